/*
 * Shows mobile order items in RecyclerView rows built from item_ordenes, each with type, NIC,
 * order, address, a state label, a colored vertical line and an image-status icon.
 * onBindViewHolder maps the string state code and the image-state text to labels and resources.
 * The view holder forwards row clicks to ListenerClickOrden with the item at its position. The
 * list is held by reference: setOrdenes replaces it and redraws all rows, and getOrdenes returns
 * that same instance.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.ItemOrdenMovil;

public class OrdenAdapter extends RecyclerView.Adapter<OrdenAdapter.OrdenViewHolder> {

    private ArrayList<ItemOrdenMovil> items;
    private ListenerClickOrden listener;

    public OrdenAdapter(ArrayList<ItemOrdenMovil> items, ListenerClickOrden listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull OrdenViewHolder holder, int position) {
        // Every field is set on each bind because holders are recycled between positions.
        holder.txtTipo.setText(items.get(position).getTipo());
        holder.txtNic.setText(items.get(position).getNic());
        holder.txtOrden.setText(items.get(position).getOrden());
        holder.txtDireccion.setText(items.get(position).getDireccion());

        // These defaults apply when the state code matches no case, for example "7": blank text, a
        // negro line and the blue play icon.
        String texto_estado = "";
        int color_estado = R.color.negro;
        int _id_img = R.drawable.ic_play_azul;

        // The switch compares strings, so a null state throws NullPointerException. Codes "0" and
        // "1" share the "sin ejecutar" background.
        switch (items.get(position).getEstado()){
            case "0": texto_estado = "Pendiente";
                      color_estado = R.color.fondo_item_sin_ejecutar;
                break;
            case "1": texto_estado = "Sin ejecutar";
                      color_estado = R.color.fondo_item_sin_ejecutar;
                break;
            case "2": texto_estado = "En ejecución";
                      color_estado = R.color.fondo_item_en_ejecucion;
                break;
            case "3": texto_estado = "Ejecutada";
                      color_estado = R.color.fondo_item_ejecutada;
                break;
            case "4": texto_estado = "Comprometida";
                      color_estado = R.color.fondo_item_comprometida;
                break;
            case "5": texto_estado = "Enviada";
                      color_estado = R.color.fondo_item_enviada;
                break;
            case "6": texto_estado = "Desasignada";
                      color_estado = R.color.fondo_item_desasignada;
                break;
            case "10": texto_estado = "Reprogramada";
                      color_estado = R.color.fondo_item_reprogramada;
                break;
            case "11": texto_estado = "Reprogramacion enviada";
                      color_estado = R.color.fondo_item_reprogramacion_enviada;
                break;
        }

        holder.txtEstado.setText(texto_estado);
        holder.viewLineaVertical.setBackgroundResource(color_estado);

        // Only these exact texts change the icon; any other text keeps the blue play default.
        switch (items.get(position).getEstadoImg()){
            case "Lista para enviar": // Imagen azul
                _id_img = R.drawable.ic_play_azul;
                break;
            case "Falta enviar imagenes": // imagen roja
                _id_img = R.drawable.ic_advertencia_roja;
                break;
        }

        holder.imgIconoEstadoImgs.setImageResource(_id_img);

        // The icon is shown only for state "3" (Ejecutada), and visibility is set in both branches
        // so recycled rows do not keep the previous setting.
        if(items.get(position).getEstado().equals("3")){
            holder.imgIconoEstadoImgs.setVisibility(View.VISIBLE);
        }else{
            holder.imgIconoEstadoImgs.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public OrdenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ordenes,parent,false);
        return new OrdenViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOrdenes(ArrayList<ItemOrdenMovil> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public ArrayList<ItemOrdenMovil> getOrdenes(){
        return items;
    }

    /*
    ViewHolder de Orden.
     */

    public class OrdenViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView txtTipo;
        public TextView txtNic;
        public TextView txtOrden;
        public TextView txtDireccion;
        public TextView txtEstado;
        public View viewLineaVertical;
        private ImageView imgIconoEstadoImgs;

        public OrdenViewHolder(@NonNull final View itemView) {
            super(itemView);
            txtTipo = itemView.findViewById(R.id.txt_item_tipo);
            txtNic = itemView.findViewById(R.id.txt_item_nic);
            txtOrden = itemView.findViewById(R.id.txt_item_orden);
            txtDireccion = itemView.findViewById(R.id.txt_item_direccion);
            txtEstado = itemView.findViewById(R.id.txt_item_estado);
            viewLineaVertical = itemView.findViewById(R.id.linea_vertical);
            imgIconoEstadoImgs = itemView.findViewById(R.id.img_item_estado_img);

            // The whole row is the click target, so the view passed to onClick is itemView.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reacts only when the clicked view's id is item_orden, so the root of item_ordenes
            // must carry that id or clicks are ignored. The listener is not null-checked here and
            // has to be non-null.
            if(v.getId() == R.id.item_orden){
                int posicion = getAdapterPosition();
                // The range check rejects NO_POSITION (-1) and positions past the end of a list
                // that has since shrunk.
                if(posicion >= 0 && posicion < getItemCount())
                listener.onClickItem(items.get(posicion),posicion);
            }
        }
    }

    /*
    Interface Listener para los click del adaptador.
     */

    public interface ListenerClickOrden{
        void onClickItem(ItemOrdenMovil item,int position);
    }
}
