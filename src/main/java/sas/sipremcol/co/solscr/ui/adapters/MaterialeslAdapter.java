/*
 * Lists ItemMateriales rows showing reference, description, quantity and state, plus a removal
 * type line that appears only when that value is not empty. A long press anywhere on a row is
 * passed to ListenerClikMateriales with the item and its adapter position. The list is replaced
 * through setMateriales, which redraws all rows.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.ItemMateriales;

public class MaterialeslAdapter extends RecyclerView.Adapter<MaterialeslAdapter.ViewHolder> {
    /**
     * Log tag used by the long-click trace.
     */
    private static final String TAG = "AdaptadorMat";

    private ArrayList<ItemMateriales> materiales;

    /**
     * Public and set by the constructor, so outside code can also swap it. When it is null, long
     * presses fall through unconsumed.
     */
    public ListenerClikMateriales listener;

    public MaterialeslAdapter(ArrayList<ItemMateriales> materiales, ListenerClikMateriales listener) {
        this.materiales = materiales;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_materiales, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Calling equals on the value means getTipoRetiro() must not be null. An empty string
        // hides the line with GONE, and any other value, even a blank one, is shown.
        if(!materiales.get(position).getTipoRetiro().equals("")){
            // Visibility is set on both branches because holders are recycled and may still show
            // the previous row's value.
            holder.tvTipoRetiro.setVisibility(View.VISIBLE);
            holder.tvTipoRetiro.setText(materiales.get(position).getTipoRetiro());
        }else {
            holder.tvTipoRetiro.setVisibility(View.GONE);
        }
        holder.txtReferencia.setText(materiales.get(position).getReferencia());
        holder.txtDescripcion.setText(materiales.get(position).getDescripcion());
        holder.txtCantidad.setText(materiales.get(position).getCantidad());
        holder.txtEstado.setText(materiales.get(position).getEstado());
    }

    @Override
    public int getItemCount() {return materiales.size(); }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public TextView txtReferencia;
        public TextView txtDescripcion;
        public TextView txtCantidad;
        public TextView txtEstado;
        public TextView tvTipoRetiro;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtReferencia = itemView.findViewById(R.id.txtvReferencia);
            txtDescripcion = itemView.findViewById(R.id.txtvDescripcion);
            txtCantidad = itemView.findViewById(R.id.txtvCantidad);
            txtEstado = itemView.findViewById(R.id.txtvEstado);
            tvTipoRetiro = itemView.findViewById(R.id.tv_tipoRetiro);

            // The whole row listens for long presses, not one child view.
            itemView.setOnLongClickListener(this);
        }


        @Override
        public boolean onLongClick(View v) {
            Log.v(TAG, "LOngCLick");
            // Returning true consumes the press only when a listener exists and the holder still
            // has a valid position.
            if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                listener.longClickMaterial(materiales.get(getAdapterPosition()), getAdapterPosition());
                return true;
            }else return false;
        }
    }

    /*Listener para eventos click*/
    public interface ListenerClikMateriales{
        void longClickMaterial(ItemMateriales material, int posicionClick);
    }

    public void setMateriales(ArrayList<ItemMateriales> materiales) {
        this.materiales = materiales;
        notifyDataSetChanged();
    }
}
