/*
 * Lists devices by name and address, and shows on each row a connect button, a disconnect button
 * or a progress bar according to the item's state string. Button taps go to a ListenerClick
 * together with the device and its position. State changes come back through cambiarEstadoItem,
 * which finds items by address and redraws them. getDispositivoConectado scans the same state
 * strings, so callers must use the same three strings handled in onBindViewHolder.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.ItemDispositivo;

public class DispositivosAdapter extends RecyclerView.Adapter<DispositivosAdapter.DispositivosViewHolder> {

    /**
     * Must be non-null before any button is tapped, because onClick calls it directly.
     */
    private ListenerClick miListener;
    private ArrayList<ItemDispositivo> dispositivos;

    public DispositivosAdapter(ListenerClick miListener, ArrayList<ItemDispositivo> dispositivos) {
        this.miListener = miListener;
        this.dispositivos = dispositivos;
    }

    @Override
    public DispositivosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.item_dispositivo_sincronizado, parent, false);
        DispositivosViewHolder viewHolder = new DispositivosViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DispositivosViewHolder holder, int position) {

        // The state is matched as a String. An item whose state is none of the three cases leaves
        // the row's visibilities as the recycled view last had them.
        String estado = dispositivos.get(position).getEstado();

        holder.txtNombreDisp.setText(dispositivos.get(position).getNombre());
        holder.txtDireccionDisp.setText(dispositivos.get(position).getDireccion());

        switch (estado) {
            // Exactly one of the three widgets is visible for each known state. For example,
            // cargando hides both buttons and shows only the progress bar.
            case "conectado":
                holder.btnConectar.setVisibility(View.GONE);
                holder.btnDesconectar.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                break;
            case "desconectado":
                holder.btnConectar.setVisibility(View.VISIBLE);
                holder.btnDesconectar.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                break;
            case "cargando":
                holder.btnConectar.setVisibility(View.GONE);
                holder.btnDesconectar.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dispositivos.size();
    }

    /**
     * Returns the first item in state conectado, or null when there is none. If several items are
     * connected, only the first is returned.
     */
    public ItemDispositivo getDispositivoConectado() {
        for (ItemDispositivo dispositivo : dispositivos) {
            if (dispositivo.getEstado().equals("conectado")) {
                return dispositivo;
            }
        }
        return null;
    }

    public void setDispositivos(ArrayList<ItemDispositivo> dispositivos) {
        this.dispositivos = dispositivos;
        notifyDataSetChanged();
    }

    public ArrayList<ItemDispositivo> getDispositivos() {
        return dispositivos;
    }

    /**
     * Matches addresses with equals, so every item with that address is updated and redrawn, not
     * just the first. The set call stores the same object back at its position.
     */
    public void cambiarEstadoItem(String direccion, String nuevoEstado) {
        ItemDispositivo item;
        for (int pos = 0; pos < getItemCount(); pos++) {
            item = dispositivos.get(pos);
            if (item.getDireccion().equals(direccion)) {
                item.setEstado(nuevoEstado);
                dispositivos.set(pos, item);
                notifyItemChanged(pos);
            }
        }
    }

    public class DispositivosViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView txtNombreDisp;
        public TextView txtDireccionDisp;
        public Button btnConectar;
        public Button btnDesconectar;
        public ProgressBar progressBar;

        public DispositivosViewHolder(View itemView) {
            super(itemView);
            txtNombreDisp = (TextView) itemView.findViewById(R.id.item_txt_nombre_disp);
            txtDireccionDisp = (TextView) itemView.findViewById(R.id.item_txt_direccion_disp);
            btnConectar = (Button) itemView.findViewById(R.id.item_btn_conectar);
            btnDesconectar = (Button) itemView.findViewById(R.id.item_btn_desconectar);
            progressBar = (ProgressBar) itemView.findViewById(R.id.item_progressbar);

            btnDesconectar.setOnClickListener(this);
            btnConectar.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position becomes NO_POSITION while an update is waiting for layout; returning
            // here avoids indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Both buttons share this holder as their listener, so the view id decides which
            // callback runs.
            switch (v.getId()) {
                case R.id.item_btn_conectar:
                    miListener.clickConectar(dispositivos.get(getAdapterPosition()), getAdapterPosition());
                    break;
                case R.id.item_btn_desconectar:
                    miListener.clickDesconectar(dispositivos.get(getAdapterPosition()), getAdapterPosition());
                    break;
            }
        }
    }

    public interface ListenerClick {
        void clickConectar(ItemDispositivo dispositivo, int pos);

        void clickDesconectar(ItemDispositivo dispositivo, int pos);
    }
}
