/*
 * Lists MaterialMovement entries for one movement type that is fixed at construction. Each row
 * shows a short description, a labelled reference, the quantity with a unit suffix, and a type
 * label. The label is worked out from movementType rather than from each movement.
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
import sas.sipremcol.co.solscr.domain.models.MaterialMovement;

public class MaterialsMovementAdapter extends RecyclerView.Adapter<MaterialsMovementAdapter.MaterialsViewHolder> {

    /**
     * The same value is applied to every row and never changes after construction.
     */
    private int movementType;
    private ArrayList<MaterialMovement> movements;

    public MaterialsMovementAdapter(ArrayList<MaterialMovement> movements, int movementType) {
        this.movements = movements;
        this.movementType = movementType;
    }

    @NonNull
    @Override
    public MaterialsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_material_to_movement, parent, false);

        return new MaterialsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialsViewHolder holder, int position) {
        MaterialMovement movement = movements.get(position);

        // For example, a reference of 1020 gives "Referencia: 1020", and a quantity of 3 gives "3
        // cant.".
        String reference = "Referencia: " + movement.getReferencia();
        String quantity = movement.getCantidad() + " cant.";
        // Only the value 1 gives "ENTREGA"; every other number, including 0 or 2, is labelled
        // "DEVOLUCION".
        String movementTypeTxt = (movementType == MovementTypes.ENTREGA)? "ENTREGA": "DEVOLUCION";

        holder.textViewDescription.setText(movement.getDescripcion_corta());
        holder.textViewReference.setText(reference);
        holder.textViewQuantity.setText(quantity);
        holder.textViewMovement.setText(movementTypeTxt);
    }

    @Override
    public int getItemCount() {
        return movements.size();
    }

    public ArrayList<MaterialMovement> getMovements() {
        return movements;
    }

    public void setMovements(ArrayList<MaterialMovement> movements) {
        // Replaces the list reference only, with no notify call, so the rows shown change only
        // once the caller triggers a refresh.
        this.movements = movements;
    }

    public static class MaterialsViewHolder extends RecyclerView.ViewHolder {

        TextView textViewDescription;
        TextView textViewReference;
        TextView textViewQuantity;
        TextView textViewMovement;

        public MaterialsViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewDescription = itemView.findViewById(R.id.text_view_description);
            textViewReference = itemView.findViewById(R.id.text_view_reference);
            textViewQuantity = itemView.findViewById(R.id.text_view_quantity);
            textViewMovement = itemView.findViewById(R.id.text_view_movement);
        }
    }

    /**
     * Private holder of the single movement-type constant that onBindViewHolder compares against.
     */
    private interface MovementTypes {
        int ENTREGA = 1;
    }
}
