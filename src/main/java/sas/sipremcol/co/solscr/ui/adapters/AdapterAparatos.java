/*
 * Binds a list of ItemAparato entries to rows showing the equipment name and an editable quantity.
 * Each row's text watcher writes edits straight back into the item at the holder's adapter
 * position. That makes the list held here the live data that getAparatos and getTotal read.
 * Replacing the list through setAparatos refreshes every row.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.ItemAparato;

public class AdapterAparatos extends RecyclerView.Adapter<AdapterAparatos.ViewHolder> {

    private String TAG = "AdapterAparatos";
    private ArrayList<ItemAparato> aparatos;

    public AdapterAparatos(ArrayList<ItemAparato> aparatos) {
        this.aparatos = aparatos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.item_aparato_censo, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.textoNombreAparato.setText(aparatos.get(position).getEquipo());

        int cantidad = aparatos.get(position).getCantidad();
        // A quantity of 0 or less is shown as an empty field rather than "0". Setting the text
        // also fires the row's watcher, which writes the shown value back: a stored 5 is shown as
        // "5" and saved again as 5, while a stored -2 is shown empty and saved as 0.
        String texto = "";
        if (cantidad > 0)
            texto = cantidad + "";

        holder.edtCantidadAparato.setText(texto);
    }

    public ArrayList<ItemAparato> getAparatos() {
        return aparatos;
    }

    @Override
    public int getItemCount() {
        return aparatos.size();
    }

    /**
     * Sums quantity times getWatunidad over every item, bound on screen or not. For example, 2
     * units at 100 plus 1 unit at 60 give 260; an empty list gives 0.
     */
    public double getTotal() {
        double total = 0;
        for (ItemAparato aparato : aparatos) {
            total += (aparato.getCantidad() * aparato.getWatunidad());
        }
        return total;
    }

    public void setAparatos(ArrayList<ItemAparato> aparatos) {
        this.aparatos = aparatos;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textoNombreAparato;
        public EditText edtCantidadAparato;

        public ViewHolder(View itemView) {
            super(itemView);
            textoNombreAparato = (TextView) itemView.findViewById(R.id.txt_nombre_aparato);
            edtCantidadAparato = (EditText) itemView.findViewById(R.id.edt_cantidad_aparato);
            // The watcher is attached once per holder, not on each bind. It looks up its item at
            // edit time through getAdapterPosition, so a recycled holder updates whichever item it
            // currently shows.
            edtCantidadAparato.addTextChangedListener(new ObservadorDeCambios());
        }

        private class ObservadorDeCambios implements TextWatcher {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that is empty or only whitespace stores 0; any other text is parsed as an
                // int and stored as the quantity.
                if (!s.toString().trim().isEmpty()) {
                    ItemAparato apt = aparatos.get(getAdapterPosition());
                    apt.setCantidad(Integer.parseInt(s + ""));
                    Log.v(TAG, "cantidad actualizada a: " + s);
                } else {
                    ItemAparato apt = aparatos.get(getAdapterPosition());
                    apt.setCantidad(0);
                    Log.v(TAG, "cantidad actualizada a: 0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }
    }
}
