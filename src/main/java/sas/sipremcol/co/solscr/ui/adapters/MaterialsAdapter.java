/*
 * Binds a list of Material entries to rows showing the description, reference and stock. It offers
 * no click handling, and setMaterials replaces the list and redraws every row.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.Material;

public class MaterialsAdapter extends RecyclerView.Adapter<MaterialsAdapter.MaterialsViewHolder> {
    private ArrayList<Material> materials;

    public MaterialsAdapter(ArrayList<Material> materials) {
        this.materials = materials;
    }

    @NonNull
    @Override
    public MaterialsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent is passed to inflate, so the item view is built without the parent's
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_material, null);
        return new MaterialsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialsViewHolder holder, int position) {
        Material material = materials.get(position);

        holder.name.setText(material.getDescription());
        // String.valueOf turns the reference into text before setText.
        holder.reference.setText(String.valueOf(material.getReference()));
        // Stock is turned into text the same way.
        holder.stock.setText(String.valueOf(material.getStock()));
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    /**
     * Static nested holder, so it keeps no reference to the adapter and only caches the three text
     * views.
     */
    static class MaterialsViewHolder extends RecyclerView.ViewHolder {

        TextView name, reference, stock;

        MaterialsViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.textview_name);
            reference = itemView.findViewById(R.id.textview_reference);
            stock = itemView.findViewById(R.id.textview_stock);
        }
    }

    public void setMaterials(ArrayList<Material> materials) {
        this.materials = materials;
        notifyDataSetChanged();
    }
}
