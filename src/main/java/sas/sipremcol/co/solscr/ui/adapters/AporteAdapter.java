/*
 * Lists Aporte entries with a check icon on the selected one and forwards row taps to a Listener.
 * Selection is stored in each Aporte's own flag. seleccionarAporte clears every flag before
 * setting one, which keeps at most one item selected while changes go through this adapter.
 * hayAlgunoSeleccionado and getSeleccionado scan the list for that flag.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.Aporte;

public class AporteAdapter extends RecyclerView.Adapter<AporteAdapter.AporteViewHolder> {

    private ArrayList<Aporte> aportes;
    private Listener listener;

    public AporteAdapter(ArrayList<Aporte> aportes, Listener listener) {
        this.aportes = aportes;
        this.listener = listener;
    }

    @Override
    public AporteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.item_simple, parent, false);
        AporteViewHolder viewHolder = new AporteViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AporteViewHolder holder, int position) {
        Aporte aporte = aportes.get(position);
        holder.txt.setText(aporte.getDescripcion());
        // Visibility is set in both branches because a recycled row keeps the icon state of the
        // item it showed last.
        if (aporte.isSeleccionado())
            holder.imgCheck.setVisibility(View.VISIBLE);
        else
            holder.imgCheck.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return aportes.size();
    }

    public void setAportes(ArrayList<Aporte> aportes) {
        this.aportes = aportes;
        notifyDataSetChanged();
    }

    /**
     * Tracks the position alongside the loop so that only rows whose flag actually changed are
     * notified.
     */
    public void desseleccionarTodos() {
        int i = 0;
        for (Aporte aporte : aportes) {
            if (aporte.isSeleccionado()) {
                aporte.setSeleccionado(false);
                notifyItemChanged(i);
            }
            i++;
        }
    }

    /**
     * Clearing first redraws the previously selected row unchecked; moving the selection from 1 to
     * 3 notifies positions 1 and 3. Selecting the row that is already selected clears it and sets
     * it again, notifying it twice.
     */
    public void seleccionarAporte(int pos) {
        desseleccionarTodos();
        aportes.get(pos).setSeleccionado(true);
        notifyItemChanged(pos);
    }

    public boolean hayAlgunoSeleccionado() {
        for (Aporte aporte : aportes) {
            if (aporte.isSeleccionado()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first flagged item in list order, or null when nothing is selected or the list
     * is empty.
     */
    public Aporte getSeleccionado() {
        for (Aporte aporte : aportes) {
            if (aporte.isSeleccionado()) {
                return aporte;
            }
        }
        return null;
    }

    public void eliminarAporte(int pos) {
        aportes.remove(pos);
        notifyItemRemoved(pos);
    }

    public class AporteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txt;
        private ImageView imgCheck;

        public AporteViewHolder(View itemView) {
            super(itemView);
            txt = (TextView) itemView.findViewById(R.id.item_aporte_texto);
            imgCheck = (ImageView) itemView.findViewById(R.id.item_aporte_img_check);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while the position is NO_POSITION or when no listener is set. A tap
            // only reports the item; it does not change the selection here.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.clickAporte(aportes.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public interface Listener {
        void clickAporte(Aporte aporte, int pos);
    }
}
