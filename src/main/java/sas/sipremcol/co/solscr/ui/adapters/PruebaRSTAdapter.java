/*
 * Shows a list of PruebasRST rows, each with a title and up to three inputs labelled R, S and T,
 * and keeps the models in step with what the user types. Binding copies each model's stored values
 * and R length limit into the holder's fields and shows only the cards whose pedir flag is set. A
 * watcher per field writes every edit back into the model at the holder's adapter position, so the
 * validation helpers read typed values straight from the shared list without touching any view.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.PruebasRST;

public class PruebaRSTAdapter extends RecyclerView.Adapter<PruebaRSTAdapter.ViewHolder> {
    private String TAG = "PruebaRSTAdapter";
    private ArrayList<PruebasRST> pruebas;

    public PruebaRSTAdapter(ArrayList<PruebasRST> pruebas) {
        this.pruebas = pruebas;
    }

    @NonNull
    @Override
    public PruebaRSTAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View currentItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prueba_r_s_t, parent, false);
        return new PruebaRSTAdapter.ViewHolder(currentItem);
    }

    @Override
    public void onBindViewHolder(@NonNull PruebaRSTAdapter.ViewHolder holder, int position) {
        PruebasRST p = pruebas.get(position);

        holder.textoTitulo.setText(p.getTitulo());
        // Only R gets a length limit. setFilters replaces whatever filter a reused holder carried
        // from its previous item, before the item's R value is set through it.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(p.getMaxLengthR());
        holder.edtR.setFilters(filterArray);

        holder.edtR.setText(p.getValorEdtR());
        holder.edtS.setText(p.getValorEdtS());
        holder.edtT.setText(p.getValorEdtT());

        holder.cardR.setVisibility(p.isPedirR() ? View.VISIBLE : View.GONE);
        holder.cardS.setVisibility(p.isPedirS() ? View.VISIBLE : View.GONE);
        holder.cardT.setVisibility(p.isPedirT() ? View.VISIBLE : View.GONE);
    }

    public ArrayList<PruebasRST> getPruebas() {
        return pruebas;
    }

    /**
     * Builds a new list of the same size holding each element's clonar() result, so adding or
     * removing entries in the returned list leaves pruebas as it is.
     */
    public ArrayList<PruebasRST> clonarPruebas() {
        ArrayList<PruebasRST> clon = new ArrayList<>(pruebas.size());
        for (PruebasRST p : pruebas) {
            clon.add(p.clonar());
        }
        return clon;
    }

    @Override
    public int getItemCount() {
        return pruebas.size();
    }

    /**
     * Returns a label for the first requested field left blank, walking tests in list order and,
     * inside each test, R, then S, then T; text of only spaces counts as blank. Example: a test
     * titled A with pedirR set and R holding "  " gives "R de A". Returns null when every
     * requested field has text.
     */
    public String getCampoFaltantePorLlenar() {
        for (PruebasRST test : pruebas) {
            if (test.isPedirR() && test.getValorEdtR().trim().isEmpty()) {
                return "R de " + test.getTitulo();
            } else if (test.isPedirS() && test.getValorEdtS().trim().isEmpty()) {
                return "S de " + test.getTitulo();
            } else if (test.isPedirT() && test.getValorEdtT().trim().isEmpty()) {
                return "T de " + test.getTitulo();
            }
        }
        return null;
    }

    /**
     * True at the first test with a non-blank R, T or S, whether or not that field is requested;
     * each test visited is logged at verbose level first, so logging stops at the first filled
     * one.
     */
    public boolean hayAlgunCampoLleno() {
        for (PruebasRST test : pruebas) {
            Log.v(TAG, test.getTitulo() + " -> R: " + test.getValorEdtR() + ", T: " + test.getValorEdtT() + ", S: " + test.getValorEdtS());
            if(!test.getValorEdtR().trim().isEmpty() || !test.getValorEdtT().trim().isEmpty() || !test.getValorEdtS().trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests whose getFases() is 4 keep their phase; every other test takes the given one, then all
     * rows are redrawn.
     */
    public void cambiarFaseEnTodos(int fase) {
        for (PruebasRST test : pruebas) {
            if (test.getFases() != 4) {
                test.setFase(fase);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The watchers read the pruebas field on each edit, so from here on they write into the new
     * list.
     */
    public void setPruebas(ArrayList<PruebasRST> pruebas) {
        this.pruebas = pruebas;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView textoTitulo;
        public EditText edtR;
        public EditText edtS;
        public EditText edtT;
        private final CardView cardR;
        private final CardView cardS;
        private final CardView cardT;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textoTitulo = itemView.findViewById(R.id.txt_titulo_item);
            edtR = itemView.findViewById(R.id.edt_r);
            edtS = itemView.findViewById(R.id.edt_s);
            edtT = itemView.findViewById(R.id.edt_t);
            cardR = itemView.findViewById(R.id.card_r);
            cardS = itemView.findViewById(R.id.card_s);
            cardT = itemView.findViewById(R.id.card_t);

            // Added once per holder in the constructor rather than in onBindViewHolder, so
            // rebinding a reused holder never stacks more watchers.
            edtR.addTextChangedListener(new ObservadorDeCambios(ObservadorDeCambios.EDT_R));
            edtS.addTextChangedListener(new ObservadorDeCambios(ObservadorDeCambios.EDT_S));
            edtT.addTextChangedListener(new ObservadorDeCambios(ObservadorDeCambios.EDT_T));
        }

        public class ObservadorDeCambios implements TextWatcher {
            /**
             * Codes passed to setValorRespectivo to choose which of the model's three values is
             * written.
             */
            public static final int EDT_R = 1;
            public static final int EDT_S = 2;
            public static final int EDT_T = 3;
            private int edtDestino;

            public ObservadorDeCambios(int edtDestino) {
                this.edtDestino = edtDestino;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stores the full text in the model at this holder's current adapter position;
                // text of only spaces is stored as "", so "  " becomes "" while " 5 " is kept as
                // typed.
                if (!charSequence.toString().trim().isEmpty()) {
                    pruebas.get(getAdapterPosition()).setValorRespectivo(edtDestino, charSequence + "");
                } else {
                    pruebas.get(getAdapterPosition()).setValorRespectivo(edtDestino, "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        }
    }
}
