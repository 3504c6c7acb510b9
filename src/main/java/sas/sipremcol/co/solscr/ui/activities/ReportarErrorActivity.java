/*
 * Collects an incident report, posts it to the web service and, only when the server answers "ok",
 * uploads the device database on a background thread and closes the screen. onCreate wires up the
 * spinner, whose selection shows or hides the "which?" field, and the send button. enviarInforme
 * checks the fields in order and stops at the first empty one. mostrarProgreso locks the button
 * while a request is in flight, and both callbacks unlock it.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.data.remote.responses.Mensaje;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.databinding.ActivityReportarErrorBinding;
import sas.sipremcol.co.solscr.utils.EnviadorArchivos;
import sas.sipremcol.co.solscr.utils.ManagerLogin;

/**
 * Reporte de incidencias (abierto desde LoginActivity): tipo de incidencia, "¿cuál?" cuando es
 * "Otro", descripción y teléfono de contacto, enviados al servicio web con la acción
 * setReporteError a nombre del último usuario y empresa que iniciaron sesión en el dispositivo, y la
 * base de datos del dispositivo subida con EnviadorArchivos.
 */
public class ReportarErrorActivity extends AppCompatActivity {

    private ActivityReportarErrorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportarErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbarReporte);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.reporte_de_incidencias);
        }

        // The types come from a resource array. Position 0 acts as the placeholder that
        // enviarInforme rejects, and the last position is the free-text type.
        ArrayAdapter<CharSequence> adapterTipos = ArrayAdapter.createFromResource(this,
                R.array.tipos_incidencia, android.R.layout.simple_spinner_item);
        adapterTipos.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnIncidencia.setAdapter(adapterTipos);
        binding.spnIncidencia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This runs on every selection change, so moving off the last item hides the
                // free-text field again. Its typed text is kept but ignored unless the last item
                // is selected.
                binding.layoutOtroCual.setVisibility(esOtro(position) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The free-text field starts hidden and shows only once the listener sees the last
        // position.
        binding.layoutOtroCual.setVisibility(View.GONE);
        binding.layoutProgresoIncidencia.setVisibility(View.GONE);
        binding.btnEnviarInforme.setOnClickListener(v -> enviarInforme());
    }

    // El último tipo de la lista es "Otro".
    private boolean esOtro(int position) {
        // With four entries, only position 3 counts. The check reads the live adapter count, so
        // adding entries to the array keeps the rule.
        return position == binding.spnIncidencia.getCount() - 1;
    }

    private void enviarInforme() {
        int tipoId = binding.spnIncidencia.getSelectedItemPosition();
        // Both position 0 and -1 (nothing selected) fail here, before any field is read.
        if (tipoId <= 0) {
            Toast.makeText(this, R.string.debe_seleccionar_un_tipo_de_incidencia, Toast.LENGTH_SHORT).show();
            return;
        }
        // For the last type, the typed text replaces the spinner label as the type, while tipoId
        // still sends the position. The server gets both the number and the user's wording.
        String tipo = esOtro(tipoId)
                ? binding.edtIncidencia.getText().toString().trim()
                : binding.spnIncidencia.getSelectedItem().toString();
        // Whitespace-only text is trimmed to empty and rejected like a blank field.
        if (tipo.isEmpty()) {
            binding.edtIncidencia.setError(getString(R.string.campo_obligatorio));
            return;
        }
        String descripcion = binding.edtDescripcionIncidencia.getText().toString().trim();
        if (descripcion.isEmpty()) {
            binding.edtDescripcionIncidencia.setError(getString(R.string.campo_obligatorio));
            return;
        }
        // The phone has no check, so an empty string is sent as is.
        String telefono = binding.edtNumeroTelIncidencia.getText().toString().trim();
        // The timestamp comes from the device clock in 24-hour form to the second, so 2:05:09 PM
        // is written as 14:05:09.
        String fecha = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        String usuario = ManagerLogin.getUsuarioLogueado(this);
        String empresa = ManagerLogin.getEmpresa(this);

        // Disabling the button here keeps a second tap from enqueuing a duplicate report until a
        // callback turns it back on.
        mostrarProgreso(true);
        // La respuesta se muestra en el hilo principal (runOnUiThread), sea cual sea el hilo del callback.
        WebServiceInstance.getWebService("ReportarError")
                .enviarInformeError("setReporteError", empresa, descripcion, fecha, usuario, empresa, tipo, tipoId, telefono)
                .enqueue(new Callback<Mensaje>() {
                    @Override
                    public void onResponse(@NonNull Call<Mensaje> call, @NonNull Response<Mensaje> response) {
                        Mensaje mensaje = response.body();
                        // Three conditions must hold: a 2xx status, a parsed body and a message
                        // exactly "ok". A 200 with message "error", or a 500, both land in the
                        // retry toast and leave the form filled.
                        boolean enviado = response.isSuccessful() && mensaje != null && "ok".equals(mensaje.getMensaje());
                        // Con el informe aceptado se sube la base de datos del dispositivo (upload_bd.php) en otro hilo.
                        if (enviado) new Thread(() -> EnviadorArchivos.uploadFile(
                                getDatabasePath(DBConstantsHelper.DATABASE_NAME).getPath(), usuario, empresa)).start();
                        runOnUiThread(() -> {
                            mostrarProgreso(false);
                            if (enviado) {
                                Toast.makeText(ReportarErrorActivity.this, "Informe enviado", Toast.LENGTH_SHORT).show();
                                // The screen finishes only after success, so a failed send keeps
                                // the typed fields for another try.
                                finish();
                            } else {
                                Toast.makeText(ReportarErrorActivity.this, "No se pudo enviar el informe, vuelva a intentar.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<Mensaje> call, @NonNull Throwable t) {
                        runOnUiThread(() -> {
                            mostrarProgreso(false);
                            Toast.makeText(ReportarErrorActivity.this, R.string.no_se_pudo_establecer_conexi_n_con_el_servidor, Toast.LENGTH_SHORT).show();
                        });
                    }
                });
    }

    private void mostrarProgreso(boolean enviando) {
        binding.layoutProgresoIncidencia.setVisibility(enviando ? View.VISIBLE : View.GONE);
        binding.btnEnviarInforme.setEnabled(!enviando);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen without sending and discards what was
        // typed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
