/*
 * Shows ItemMensaje entries as rows with title, subtitle, date, time and a one-letter badge. The
 * badge background comes from a resource id carried by each message. Row clicks go to the
 * ListenerClickMensaje given to the constructor, which receives the clicked view and the adapter
 * position rather than the message itself. getMensajes and setMensaje give direct access to the
 * list, and the caller maps the position back to an item.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.ItemMensaje;

public class MensajesSipremAdapter extends RecyclerView.Adapter<MensajesSipremAdapter.MensajeViewHolder> {
    /**
     * Stored by the constructor but not read by any method here.
     */
    private Context contexto;
    private ArrayList<ItemMensaje> mensajes;
    private ListenerClickMensaje miListener;

    public MensajesSipremAdapter(Context contexto, ArrayList<ItemMensaje> mensajes, ListenerClickMensaje miListener) {
        this.contexto = contexto;
        this.mensajes = mensajes;
        this.miListener = miListener;
    }

    @Override
    public MensajeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Crear vista para enlazarla con el Holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mensajes_siprem, parent, false);

        //Crear holder
        return new MensajeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MensajeViewHolder holder, int position) {
        holder.txtTitulo.setText(mensajes.get(position).getTitulo());
        holder.txtSubtitulo.setText(mensajes.get(position).getSubtitulo());
        holder.txtFecha.setText(mensajes.get(position).getFecha());
        holder.txtHora.setText(mensajes.get(position).getHora());
        // Appending "" turns the getLetra() value into a String, so setText gets text to show.
        holder.txtLetra.setText(mensajes.get(position).getLetra()+"");
        // getColor() is used as a drawable or color resource id for the badge background, not as a
        // raw color value.
        holder.layoutFondoLetra.setBackgroundResource(mensajes.get(position).getColor());
    }

    @Override
    public int getItemCount() {return mensajes.size();}

    public class MensajeViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{

        private TextView txtTitulo;
        private TextView txtSubtitulo;
        private TextView txtFecha;
        private TextView txtHora;
        private TextView txtLetra;
        private LinearLayout layoutFondoLetra;

        public MensajeViewHolder(View itemView) {
            super(itemView);
            txtTitulo = itemView.findViewById(R.id.item_titulo_mensaje);
            txtSubtitulo = itemView.findViewById(R.id.item_subtitulo_mensaje);
            txtFecha = itemView.findViewById(R.id.item_fecha_mensaje);
            txtHora = itemView.findViewById(R.id.item_hora_mensaje);
            txtLetra = itemView.findViewById(R.id.item_letra_mensaje);
            layoutFondoLetra = itemView.findViewById(R.id.item_layout_letra_mensaje);

            // The listener is attached to the whole row view, so onClick receives itemView.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Calls the listener only when the clicked view's id is item_mensaje_siprem. The
            // position passed is whatever getAdapterPosition returns at that moment, and it is not
            // checked against NO_POSITION.
            if (view.getId() == R.id.item_mensaje_siprem)
                miListener.clickItem(view, getAdapterPosition());
        }
    }

    public ArrayList<ItemMensaje> getMensajes(){
        return mensajes;
    }

    public void setMensaje(ArrayList<ItemMensaje> mensajes){
        // Replaces the list reference without notifying the adapter, so the caller must trigger a
        // refresh for the new messages to appear.
        this.mensajes = mensajes;
    }

    public interface ListenerClickMensaje{
        /**
         * Receives the clicked row view and its position, and looks the message up by position.
         */
        void clickItem(View view, int posicionClick);
    }
}
