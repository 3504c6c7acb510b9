/*
 * Renders order requests in item_peticion_orden rows, substituting placeholders for blank fields
 * and taking the state text and line color from static helpers on PeticionOrden. Clicks are taken
 * on the inner cont_item container, not on the whole row, and passed to ListenerPeticionClick.
 * setPeticiones replaces the list reference and redraws every row.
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
import sas.sipremcol.co.solscr.domain.models.PeticionOrden;

public class PeticionOrdenAdapter extends RecyclerView.Adapter<PeticionOrdenAdapter.PeticionOrdenViewHolder>{

    private ArrayList<PeticionOrden> peticiones;
    private ListenerPeticionClick listener;

    public PeticionOrdenAdapter(ArrayList<PeticionOrden> peticiones, ListenerPeticionClick listener) {
        this.peticiones = peticiones;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PeticionOrdenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_peticion_orden,parent,false);
        return new PeticionOrdenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeticionOrdenViewHolder holder, int position) {
        PeticionOrden peticion = peticiones.get(position);

        // A blank or whitespace-only NIC or meter shows "---"; the trim call means a null value
        // throws instead.
        holder.txtNic.setText(peticion.getNic().trim().isEmpty() ? "---" : peticion.getNic());
        holder.txtMedidor.setText(peticion.getNumMedidorMarca().trim().isEmpty() ? "---" : peticion.getNumMedidorMarca());
        // State 1 shows "Sin generar" in place of the order number; every other state shows
        // getOrden as is.
        holder.txtOrden.setText(peticion.getEstado() == 1 ? "Sin generar" : peticion.getOrden());
        String direccion = peticion.getDireccion();
        // An empty address falls back to the reference address, which is shown even if it is blank
        // too.
        direccion = direccion.trim().isEmpty() ? peticion.getDireccionReferencia() : direccion;
        holder.txtDireccion.setText(direccion);
        // Label and line color are both derived from the same state code, so they always match
        // each other.
        holder.txtEstado.setText(PeticionOrden.pasarEstadoToTexto(peticion.getEstado()));
        holder.lineaVertical.setBackgroundResource(PeticionOrden.getResourseColoDeEstado(peticion.getEstado()));
    }

    @Override
    public int getItemCount() {
        return peticiones.size();
    }

    public void setPeticiones(ArrayList<PeticionOrden> peticiones) {
        this.peticiones = peticiones;
        notifyDataSetChanged();
    }

    /*
    ViewHolder para las peticiones.
     */

    public class PeticionOrdenViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView txtNic;
        private final TextView txtMedidor;
        private final TextView txtDireccion;
        private final TextView txtEstado;
        private final TextView txtOrden;
        private final View lineaVertical;
        private final LinearLayout contItem;

        public PeticionOrdenViewHolder(@NonNull View itemView) {
            super(itemView);

            txtNic = itemView.findViewById(R.id.item_txt_nic);
            txtMedidor = itemView.findViewById(R.id.item_txt_medidor);
            txtDireccion = itemView.findViewById(R.id.item_txt_direccion);
            txtEstado = itemView.findViewById(R.id.item_txt_estado);
            txtOrden = itemView.findViewById(R.id.item_txt_orden);
            lineaVertical = itemView.findViewById(R.id.linea_vertical);
            contItem = itemView.findViewById(R.id.cont_item);

            // Only the cont_item container listens, so taps on parts of the row outside it trigger
            // nothing.
            contItem.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Skips the callback when there is no listener or the holder has no adapter position,
            // such as during an update.
            if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                listener.onClickPeticionOrden(peticiones.get(getAdapterPosition()),getAdapterPosition());
        }
    }

    /*
    Interface Listener para los click del adaptador.
     */

    public interface ListenerPeticionClick{
            void onClickPeticionOrden(PeticionOrden peticion, int position);
    }
}
