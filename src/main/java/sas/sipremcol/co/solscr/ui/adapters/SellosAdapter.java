/*
 * Lists Sello entries, each with a serial field, an availability label and an observation field,
 * and reports user edits of either field to a SellosListener together with the row position.
 * Binding writes model text into the fields, which fires the field watchers; to keep those writes
 * from being reported, onBindViewHolder clears the shared listener field for the duration and
 * restores it at the end. The caller updates models through setSello, setSerieAndDisponibilidad or
 * setObservacion, each of which rebinds only that row.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.Sello;

public class SellosAdapter extends RecyclerView.Adapter<SellosAdapter.SellosViewHolder> {
    private ArrayList<Sello> sellos;
    /**
     * Read by every holder's watchers on each edit; null while a row is being bound.
     */
    private SellosListener listener;

    public SellosAdapter(ArrayList<Sello> sellos, SellosListener listener) {
        this.sellos = sellos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SellosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_serie, parent, false);
        return new SellosViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SellosViewHolder holder, int position) {
        Sello s = sellos.get(position);
        // Detach the listener so the setText calls below don't report changes back
        SellosListener l = listener;
        listener = null;

        String texto;
        // Maps the availability code to the label: 2 gives "No Disponible", 3 gives "Disponible",
        // any other value gives "Disponibilidad".
        switch (s.getDisponibilidad()) {
            case 2:
                texto = "No Disponible";
                break;
            case 3:
                texto = "Disponible";
                break;
            default:
                texto = "Disponibilidad";
        }

        holder.txtDisponibilidad.setText(texto);
        holder.edtSerie.setText(s.getSello());
        // Puts the cursor after the last character so typing continues from the end; skipped for
        // an empty value.
        if (!s.getSello().isEmpty())
            holder.edtSerie.setSelection(s.getSello().length());

        holder.edtObservacion.setText(s.getObservacion());
        if (!s.getObservacion().isEmpty())
            holder.edtObservacion.setSelection(s.getObservacion().length());

        listener = l;
    }

    @Override
    public int getItemCount() {
        return sellos.size();
    }

    /**
     * Replaces the model at index and rebinds that row; index must lie within the list.
     */
    public void setSello(Sello s, int index) {
        sellos.set(index, s);
        notifyItemChanged(index);
    }

    /**
     * Changes the existing model in place instead of replacing it, then rebinds the row; the
     * rebind does not echo the new serial to the listener.
     */
    public void setSerieAndDisponibilidad(String sello, int disponibilidad, int index) {
        sellos.get(index).setSello(sello);
        sellos.get(index).setDisponibilidad(disponibilidad);
        notifyItemChanged(index);
    }

    public void setObservacion(String s, int index) {
        sellos.get(index).setObservacion(s);
        notifyItemChanged(index);
    }

    public interface SellosListener {
        void onChangeSerie(String s, int position);
        void onChangeObservacion(String s, int position);
    }

    public class SellosViewHolder extends RecyclerView.ViewHolder {
        private final EditText edtSerie;
        private final TextView txtDisponibilidad;
        private final EditText edtObservacion;


        public SellosViewHolder(@NonNull View itemView) {
            super(itemView);

            edtSerie = itemView.findViewById(R.id.edtSerie);
            edtObservacion = itemView.findViewById(R.id.edtObserva);
            txtDisponibilidad = itemView.findViewById(R.id.txtDisponibilidad);

            // The watcher fields are instance initializers, which run before this constructor
            // body, so both are already set when added here.
            edtSerie.addTextChangedListener(miSerieTextWatcher);
            edtObservacion.addTextChangedListener(miObservacionTextWatcher);
        }

        private TextWatcher miSerieTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (listener != null) {
                    // Reports the whole current text, not just the changed span, with the holder's
                    // current adapter position.
                    listener.onChangeSerie(charSequence.toString(), getAdapterPosition());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        private TextWatcher miObservacionTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (listener != null) {
                    listener.onChangeObservacion(charSequence.toString(), getAdapterPosition());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }
}
