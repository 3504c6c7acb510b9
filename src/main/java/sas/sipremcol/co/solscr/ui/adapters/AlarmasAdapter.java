/*
 * Shows a list of Alarma descriptions and reports long presses to a Listener, passing the alarm
 * and its position. agregarAlarma and eliminarAlarma change the held list in place and send
 * item-level notifications. setAlarmas replaces the list and refreshes every row.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.Alarma;

public class AlarmasAdapter extends RecyclerView.Adapter<AlarmasAdapter.AlarmasViewHolder> {

    private ArrayList<Alarma> alarmas;
    private Listener listener;

    public AlarmasAdapter(ArrayList<Alarma> alarmas, Listener listener) {
        this.alarmas = alarmas;
        this.listener = listener;
    }

    @Override
    public AlarmasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.item_alarma, parent, false);
        AlarmasViewHolder viewHolder = new AlarmasViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AlarmasViewHolder holder, int position) {
        Alarma alarma = alarmas.get(position);
        holder.nombre.setText(alarma.getDescripcion());

    }

    @Override
    public int getItemCount() {
        return alarmas.size();
    }

    public ArrayList<Alarma> getAlarmas() {
        return alarmas;
    }

    public void setAlarmas(ArrayList<Alarma> alarmas) {
        this.alarmas = alarmas;
        notifyDataSetChanged();
    }

    /**
     * Rejects an alarm whose getId compares equal with == to one already present, returning false
     * and leaving the list unchanged. Otherwise it appends the alarm and notifies an insert at the
     * last index, e.g. index 3 when the list grows to 4 items.
     */
    public boolean agregarAlarma(Alarma alarma) {
        for (Alarma apt : alarmas) {
            if (apt.getId() == alarma.getId())
                return false;
        }
        alarmas.add(alarma);
        notifyItemInserted(alarmas.size() - 1);
        return true;
    }

    /**
     * pos must be a valid index of the current list. The removal and the notification use the same
     * index, so the RecyclerView animation matches the data.
     */
    public void eliminarAlarma(int pos) {
        alarmas.remove(pos);
        notifyItemRemoved(pos);
    }

    public class AlarmasViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        private TextView nombre;

        public AlarmasViewHolder(View itemView) {
            super(itemView);
            nombre = (TextView) itemView.findViewById(R.id.item_nombre_alarma);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // The position is NO_POSITION while a data change is waiting for layout. In that case,
            // and when no listener is set, the press is not consumed and false is returned.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.longClickAlarma(alarmas.get(getAdapterPosition()), getAdapterPosition());
                return true;
            }
            return false;
        }
    }

    public interface Listener {
        void longClickAlarma(Alarma alarma, int pos);
    }
}
