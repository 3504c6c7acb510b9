/*
 * Entry screen that shows how many orders the logged-in user has in the local database, with a
 * button that opens CuestionarioInicialActivity. The count is read once, when the view is created,
 * so it does not refresh on resume.
 */
package sas.sipremcol.co.solscr.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.ui.activities.CuestionarioInicialActivity;
import sas.sipremcol.co.solscr.utils.ManagerLogin;

public class IrAFromInicialFragment extends Fragment {

    private Button btnIrACuestionario;
    private TextView txtCantidadDeOrdenes;

    public IrAFromInicialFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ir_afrom_inicial, container, false);

        // Local to this method, because it is used only for the single count below.
        AppDatabaseManager dbManager = new AppDatabaseManager(getActivity());

        // Extraer elementos
        txtCantidadDeOrdenes = view.findViewById(R.id.txtv_numero_ordenes);
        btnIrACuestionario = view.findViewById(R.id.btn_ir_a_cuestionario_inicial);

        // Counts orders for the user that ManagerLogin reports as logged in, shown e.g. as "12
        // Ordenes encontradas.".
        int ordenesUser = dbManager.getNumeroDeOrdenes(ManagerLogin.getUsuarioLogueado(getActivity()));
        txtCantidadDeOrdenes.setText(ordenesUser + " Ordenes encontradas.");

        // The button only delegates to clickIrACuestionarioInicial.
        btnIrACuestionario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickIrACuestionarioInicial();
            }
        });

        return view;
    }

    /**
     * Public and free of view state, so it can be called from outside the button; it starts the
     * questionnaire activity with no extras.
     */
    public void clickIrACuestionarioInicial() {

        Intent intent = new Intent(getActivity(), CuestionarioInicialActivity.class);
        startActivity(intent);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
