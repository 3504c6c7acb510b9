/*
 * Shows label and value pairs, taking a row's label and value from the same position in two
 * parallel lists.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;

public class StringAdapter extends RecyclerView.Adapter<StringAdapter.ViewHolder> {
    private ArrayList<String> textosDescriptivos;
    private ArrayList<String> textosContenidos;

    public StringAdapter(ArrayList<String> textosDescriptivos, ArrayList<String> textosContenidos) {
        this.textosContenidos = textosContenidos;
        this.textosDescriptivos = textosDescriptivos;
    }

    @NonNull
    @Override
    public StringAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ver_orden_movil, parent, false);
        return new StringAdapter.ViewHolder(v);    }

    @Override
    public void onBindViewHolder(@NonNull StringAdapter.ViewHolder holder, int position) {
        // Errors here are printed instead of thrown, so one bad row does not stop the rest of the
        // list from drawing.
        try {
            holder.textoDescriptivo.setText(textosDescriptivos.get(position));
            holder.textoContenido.setText(textosContenidos.get(position));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from textosContenidos only; when textosDescriptivos is shorter, the
        // first get above throws for the missing positions, the error is caught, and neither text
        // of that row is set.
        return textosContenidos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textoDescriptivo;
        public TextView textoContenido;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textoDescriptivo = itemView.findViewById(R.id.texto_descriptivo);
            textoContenido = itemView.findViewById(R.id.txt_contenido);

        }
    }
}
