/*
 * Lists OtherSupply entries, showing description, amount and watts in item_other_supply rows, and
 * lets callers add or remove entries. setSupply and deleteSupply change the constructor's list in
 * place and redraw every row, so the caller's list and getOtherSupplies see the same change. Row
 * clicks go to AdapterListener with the entry and its position.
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
import sas.sipremcol.co.solscr.domain.models.OtherSupply;

public class OtherSupplyAdapter extends RecyclerView.Adapter<OtherSupplyAdapter.SupplyViewHolder>{

    private ArrayList<OtherSupply> otherSupplies;
    private AdapterListener adapterListener;

    public OtherSupplyAdapter(ArrayList<OtherSupply> otherSupplies, AdapterListener adapterListener) {
        this.otherSupplies = otherSupplies;
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public SupplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the XML root are not turned into
        // layout params and RecyclerView supplies default ones.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_supply,null);
        return new SupplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupplyViewHolder holder, int position) {

        holder.textViewDescription.setText(otherSupplies.get(position).getDescripcion());
        // Numbers are turned into strings first because setText(int) would treat the value as a
        // string resource id.
        holder.textViewAmount.setText(String.valueOf(otherSupplies.get(position).getAmount()));
        holder.textViewKiloWatts.setText(String.valueOf(otherSupplies.get(position).getWatts()));
    }

    @Override
    public int getItemCount() {
        return otherSupplies.size();
    }

    public ArrayList<OtherSupply> getOtherSupplies() {
        return otherSupplies;
    }

    public void setSupply(OtherSupply otherSupply){
        // Appends at the end with no duplicate check; the same entry can be added twice.
        otherSupplies.add(otherSupply);
        notifyDataSetChanged();
    }

    public void deleteSupply(OtherSupply otherSupply){
        // Removes the first element equal to the argument by OtherSupply.equals; if none matches,
        // nothing is removed but the rows are still redrawn.
        otherSupplies.remove(otherSupply);
        notifyDataSetChanged();
    }

    class SupplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView textViewDescription;
        TextView textViewAmount;
        TextView textViewKiloWatts;

        SupplyViewHolder(View view){
            super(view);
            textViewDescription = view.findViewById(R.id.textview_description);
            textViewAmount = view.findViewById(R.id.textview_amount);
            textViewKiloWatts = view.findViewById(R.id.textview_kilowatts);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read three times; the guard makes sure the value is a real
            // position before indexing the list.
            if(adapterListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                adapterListener.onClick(otherSupplies.get(getAdapterPosition()),getAdapterPosition());
        }
    }

    public interface AdapterListener{
        void onClick(OtherSupply otherSupply,int position);
    }
}
