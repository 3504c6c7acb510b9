/*
 * Shows each Irregularidad's text in a simple row and reports taps on that text to an optional
 * ListenerClick with the item and its position. The list is held by reference and swapped whole
 * through setIrregularidades, which refreshes every row.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.Irregularidad;

public class IrregularidadesAdapter extends RecyclerView.Adapter<IrregularidadesAdapter.IrregularidadesViewHolder> {

    private ArrayList<Irregularidad> irregularidades;
    /**
     * Stays null until setListener is called; while null, taps are ignored.
     */
    private ListenerClick listener;

    public IrregularidadesAdapter(ArrayList<Irregularidad> irregularidades) {
        this.irregularidades = irregularidades;
    }

    @Override
    public IrregularidadesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Crear vista para enlazarla con el Holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_texto, parent, false);

        //Crear holder
        return new IrregularidadesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IrregularidadesViewHolder holder, int position) {
        holder.txtTexto.setText(irregularidades.get(position).getIrregularidad());
        // Rows never get a subtitle here, so passing null keeps item_sub_texto hidden on every
        // bind, including on recycled holders that may once have shown one.
        holder.setSubTexto(null);
    }

    @Override
    public int getItemCount() {return irregularidades.size();}

    public void setIrregularidades(ArrayList<Irregularidad> irregularidades){
        this.irregularidades = irregularidades;
        notifyDataSetChanged();
    }

    public ArrayList<Irregularidad> getIrregularidades(){
        return irregularidades;
    }

    public Irregularidad getIrregularidad(int position){
        // Reads straight from the list, so an out-of-range position makes ArrayList throw.
        return irregularidades.get(position);
    }

    public void setListener(ListenerClick listener){
        this.listener = listener;
    }

    public interface ListenerClick{
        void clickIrregularidad(Irregularidad irregularidad, int posicionClick);
    }

    public class IrregularidadesViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private TextView txtTexto;
        private TextView txtSubTexto;

        public IrregularidadesViewHolder(View itemView) {
            super(itemView);
            txtTexto = itemView.findViewById(R.id.item_texto);
            txtSubTexto = itemView.findViewById(R.id.item_sub_texto);
            // Only the main text view listens, so taps elsewhere in the row do not reach the
            // listener.
            txtTexto.setOnClickListener(this);
        }

        public void setSubTexto(String subTexto){
            // Null, empty and whitespace-only strings all hide the subtitle with GONE, which frees
            // its space; any other text is shown as given.
            if(subTexto == null || subTexto.trim().isEmpty()){
                txtSubTexto.setVisibility(View.GONE);
            }else {
                txtSubTexto.setVisibility(View.VISIBLE);
                txtSubTexto.setText(subTexto);
            }
        }

        @Override
        public void onClick(View v) {
            int posicion = getAdapterPosition();
            // The position is read once and checked against NO_POSITION, which covers a tap during
            // a removal or rebind.
            if(listener != null && posicion != RecyclerView.NO_POSITION){
                Irregularidad irregularidad = irregularidades.get(posicion);
                listener.clickIrregularidad(irregularidad, posicion);
            }
        }
    }
}
