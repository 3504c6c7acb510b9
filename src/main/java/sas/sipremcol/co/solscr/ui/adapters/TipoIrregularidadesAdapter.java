/*
 * Shows TipoIrregularidad entries with their description and, when present, an observation line,
 * and lets the caller add, remove and long-press entries. Ids stay unique on add, because
 * addTipoIrregularidad checks the list with estaEnElArray before appending. Additions and removals
 * use item-level notify calls so only the affected row changes, while setTipoIrregularidades
 * redraws every row. The long-press listener is optional and can be given in the constructor or
 * set later.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.TipoIrregularidad;

public class TipoIrregularidadesAdapter extends RecyclerView.Adapter<TipoIrregularidadesAdapter.TipoIrregularidadesViewHolder> {
    private ArrayList<TipoIrregularidad> tipoIrregularidades;
    private ListenerLongClickItem listenerLongClickItem;

    /**
     * Leaves the long-press listener null until setListenerLongClickItem is called; long presses
     * are ignored meanwhile.
     */
    public TipoIrregularidadesAdapter(ArrayList<TipoIrregularidad> tipoIrregularidades) {
        this.tipoIrregularidades = tipoIrregularidades;
    }

    public TipoIrregularidadesAdapter(ArrayList<TipoIrregularidad> tipoIrregularidades, ListenerLongClickItem listenerLongClickItem) {
        this.tipoIrregularidades = tipoIrregularidades;
        this.listenerLongClickItem = listenerLongClickItem;
    }

    @NonNull
    @Override
    public TipoIrregularidadesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_texto, parent, false);
        return new TipoIrregularidadesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TipoIrregularidadesViewHolder holder, int position) {
        holder.txtTexto.setText(tipoIrregularidades.get(position).getDescripcion());
        holder.setSubTexto(tipoIrregularidades.get(position).getObservacion());
    }

    @Override
    public int getItemCount() {
        return tipoIrregularidades.size();
    }

    public void setTipoIrregularidades(ArrayList<TipoIrregularidad> tipoIrregularidades) {
        this.tipoIrregularidades = tipoIrregularidades;
        notifyDataSetChanged();
    }

    public ArrayList<TipoIrregularidad> getTipoIrregularidades() {
        return tipoIrregularidades;
    }

    /**
     * Appends only when no entry has the same id, and returns whether it did. Example: with ids
     * [3, 7], adding id 7 returns false and changes nothing, while adding id 9 appends it at index
     * 2 and notifies that insert.
     */
    public boolean addTipoIrregularidad(TipoIrregularidad t) {
        if (!estaEnElArray(t.getId())) {
            tipoIrregularidades.add(t);
            notifyItemInserted(tipoIrregularidades.size() - 1);
            return true;
        }

        return false;
    }

    /**
     * Linear scan comparing ids only; other fields are not compared.
     */
    public boolean estaEnElArray(int id) {
        for (TipoIrregularidad t : tipoIrregularidades) {
            if (t.getId() == id) {
                return true;
            }
        }

        return false;
    }

    public void setListenerLongClickItem(ListenerLongClickItem listenerLongClickItem) {
        this.listenerLongClickItem = listenerLongClickItem;
    }

    /**
     * An out-of-range index, including a negative one, is ignored without notifying.
     */
    public void eliminarTipoIrregularidad(int indices) {
        if (indices >= 0 && indices < tipoIrregularidades.size()) {
            tipoIrregularidades.remove(indices);
            notifyItemRemoved(indices);
        }
    }

    public interface ListenerLongClickItem {
        void longClickTipoIrregularidad(TipoIrregularidad t, int position);
    }

    public class TipoIrregularidadesViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        private TextView txtTexto;
        private final TextView txtSubTexto;
        private final LinearLayout item;

        TipoIrregularidadesViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTexto = itemView.findViewById(R.id.item_texto);
            txtSubTexto = itemView.findViewById(R.id.item_sub_texto);
            item = itemView.findViewById(R.id.cont_item_texto);
            item.setOnLongClickListener(this);

        }

        /**
         * Null, empty or only-space text hides the line with GONE so it takes no room; otherwise
         * the line is shown, which also undoes a hide left over on a reused holder.
         */
        void setSubTexto(String subTexto) {
            if (subTexto == null || subTexto.trim().isEmpty()) {
                txtSubTexto.setVisibility(View.GONE);
            } else {
                txtSubTexto.setVisibility(View.VISIBLE);
                txtSubTexto.setText(subTexto);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The NO_POSITION check skips a press on a row whose adapter position is not known,
            // such as one being removed.
            if (listenerLongClickItem != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listenerLongClickItem.longClickTipoIrregularidad(tipoIrregularidades.get(getAdapterPosition()), getAdapterPosition());
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }
}
