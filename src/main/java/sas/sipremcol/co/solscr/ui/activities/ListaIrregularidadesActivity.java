/*
 * Shows the irregularities stored in the local database as a tappable list and, for the tapped
 * one, opens a dialog where the user picks a type of irregularity and writes an observation. The
 * dialog's accept button checks both inputs and, only when both are valid, returns the chosen
 * type's id and the trimmed observation to the calling screen through setResult, then closes this
 * activity. Invalid input keeps the dialog open with an error. The database manager created in
 * onCreate is shared by the list query and by each dialog's type query, so onCreate must run
 * before any tap is handled.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.Irregularidad;
import sas.sipremcol.co.solscr.domain.models.TipoIrregularidad;
import sas.sipremcol.co.solscr.ui.adapters.IrregularidadesAdapter;
import sas.sipremcol.co.solscr.ui.adapters.SpnUnaLineaAdapter;

public class ListaIrregularidadesActivity extends AppCompatActivity implements IrregularidadesAdapter.ListenerClick {
    /**
     * Created in onCreate and reused by every dialog built later.
     */
    private AppDatabaseManager db;

    /**
     * Result extra keys. The caller reads the trimmed observation text and the chosen type's id
     * under these names when the result is RESULT_OK.
     */
    public static final String EXTRA_OBSERVACION = "extra_observacion";
    public static final String EXTRA_ID_TIPO_IRREGULARIDAD_SELECCIONADO = "extra_id_tipo_irregularidad_seleccionado";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_irregularidades);
        db = new AppDatabaseManager(this);

        Toolbar toolbar = findViewById(R.id.toolbar_lista_irregularidades);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_irregularidades);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The list is read once when the screen is created, so later changes to the database are
        // not shown until the activity is rebuilt.
        ArrayList<Irregularidad> irregularidades = db.consultarIrregularidades();
        IrregularidadesAdapter adapter = new IrregularidadesAdapter(irregularidades);
        // Registering this activity as listener routes row taps to clickIrregularidad.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void clickIrregularidad(Irregularidad irregularidad, int position) {
        // A new dialog, with a fresh type query, is built on every tap, so no earlier selection or
        // text carries over.
        crearDialogo(irregularidad.getId()).show();
    }

    /**
     * Builds the dialog for one irregularity without showing it. The spinner's options come from a
     * database query made with that irregularity's id.
     */
    private AlertDialog crearDialogo(int idIrregularidad) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Inflated without a parent because the dialog later takes this view as its content
        // through setView.
        View view = getLayoutInflater().inflate(R.layout.dialog_tipo_irregularidad, null);
        Spinner spinnerTipoIrregularidad = view.findViewById(R.id.dialog_spn_tipo_irregularidad);
        EditText edtObservacion = view.findViewById(R.id.dialog_edt_observacion_irregularidad);

        // Final so the button lambda can read it. Spinner positions map onto this list shifted by
        // one.
        final ArrayList<TipoIrregularidad> tipoIrregularidad = db.consultarTipoIrregularidadesDeUnaOrden(idIrregularidad);

        SpnUnaLineaAdapter spnUnaLineaAdapter = new SpnUnaLineaAdapter(
                this,
                R.layout.item_texto,
                TipoIrregularidad.tipoIrregularidadesToStrings(tipoIrregularidad));

        spinnerTipoIrregularidad.setAdapter(spnUnaLineaAdapter);

        builder
                .setView(view)

                .setNegativeButton("cancelar", null)
                .setPositiveButton("agregar", null);

        AlertDialog alertDialog = builder.create();
        // create() builds the buttons now, so this listener replaces the default one, which
        // always dismisses the dialog, before the dialog is shown.
        alertDialog.create();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                    String edtObsString = edtObservacion.getText().toString().trim();

                    // Checked before the spinner, so an empty observation is reported first even
                    // when no type has been chosen.
                    if (edtObsString.isEmpty()) {
                        edtObservacion.setError("Campo requerido");
                        edtObservacion.requestFocus();
                        return;
                    }

                    // Position 0 is rejected here. Any other position p reads element p - 1 of the
                    // queried list, so position 2 returns the list's second element.
                    if (spinnerTipoIrregularidad.getSelectedItemPosition() == 0) {
                        Toast.makeText(this, "Debe seleccionar un tipo de irregularidad",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // La posición 0 del spinner no corresponde a ningún tipo de la lista
                    TipoIrregularidad tipoIrregularidadSeleccionado =
                            tipoIrregularidad.get(spinnerTipoIrregularidad.getSelectedItemPosition() - 1);

                    // The keyboard is hidden before the dialog and the activity close, so it does
                    // not remain over the screen that receives the result.
                    InputMethodManager imm = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_ID_TIPO_IRREGULARIDAD_SELECCIONADO, tipoIrregularidadSeleccionado.getId());
                    intent.putExtra(EXTRA_OBSERVACION, edtObsString);

                    // The result is set before finish() so the caller gets RESULT_OK with both
                    // extras. The dialog is dismissed first so its window does not outlive the
                    // activity.
                    setResult(RESULT_OK, intent);
                    alertDialog.dismiss();
                    finish();
                });


        return alertDialog;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement,SwitchIntDef
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate closes the screen without calling setResult, so the
            // caller receives the default cancelled result.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
