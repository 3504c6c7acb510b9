/*
 * Captures a signature drawn on a SignaturePad and saves it as an image for one order, on behalf
 * of the signer named by the "quien" extra. Both the "quien" and "orden" extras are required;
 * without them the activity finishes. Saving runs on a background thread that writes the bitmap
 * through SaveSignatureUtil. That thread then posts back to the UI thread to record the path in
 * the "firmas" preferences, under a key per signer, and to return it to the caller as the
 * "rutaFirma" result extra.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.utils.SaveSignatureUtil;

import se.warting.signatureview.views.SignaturePad;

public class FirmaActivity extends AppCompatActivity {

    private final String TAG = "ActividadFirma";

    private Bitmap bitmap;
    private SignaturePad signatureView;
    private SharedPreferences preferencesRutasImg;
    /**
     * Holds one of the FirmaDeQuien values; it selects both the image-name suffix and the
     * preferences key.
     */
    private String firmaDeQuien;
    private LinearLayout layoutProgresoImagen;
    private static final int REDIMENCIONAR_IMAGEN_PORCENTAJE = 40;
    private String orden;

    /**
     * Accepted values of the "quien" extra; any other value gives no suffix and writes no
     * preferences key, though the result is still returned.
     */
    public interface FirmaDeQuien{
        String TECNICO = "tecnico";
        String TECNICO_PARTICULAR = "tecnico_particular";
        String USUARIO = "usuario";
        String TESTIGO = "testigo";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firma);

        setToolbar();

        bitmap = null;

        preferencesRutasImg = getSharedPreferences("firmas", MODE_PRIVATE);
        firmaDeQuien = null;
        Bundle datos = getIntent().getExtras();
        if(datos != null){
            // Both extras must be non-null; a missing "orden" or "quien", or no extras at all,
            // finishes the activity before the views are looked up.
            if(datos.getString("quien") != null && datos.getString("orden") != null){
                firmaDeQuien = datos.getString("quien");
                orden = datos.getString("orden");
            }else {
                finish();
                Toast.makeText(this, "Orden no especificada", Toast.LENGTH_SHORT).show();
                return;
            }
        }else {
            finish();
            Toast.makeText(this, "Orden no especificada", Toast.LENGTH_SHORT).show();
            return;
        }

        layoutProgresoImagen = (LinearLayout)findViewById(R.id.layout_progreso_firma);

        signatureView = (SignaturePad) findViewById(R.id.firma);
    }

    private void setToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_firma);
        if(toolbar != null){
            setSupportActionBar(toolbar);
        }
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle("Firma");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_firma_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.item_limpiarfirma:
                // Clearing resets only the drawing; nothing saved earlier is removed.
                signatureView.clearView();
                return true;
            case R.id.item_guardarfirma:
                // The progress layout is shown before the work starts and hidden only after a
                // successful save.
                layoutProgresoImagen.setVisibility(View.VISIBLE);
                // Writing the image runs off the UI thread; everything that touches views or
                // preferences is posted back with runOnUiThread.
                Thread guardarFirma = new Thread(() -> {
                    SaveSignatureUtil saveSignatureUtil = new SaveSignatureUtil(FirmaActivity.this);
                    String postfijo = "";
                    switch (firmaDeQuien){
                        case FirmaDeQuien.TECNICO:
                            postfijo = "2";
                            break;
                        case FirmaDeQuien.USUARIO:
                            postfijo = "1";
                            break;
                        case FirmaDeQuien.TESTIGO:
                            postfijo = "3";
                            break;
                        case FirmaDeQuien.TECNICO_PARTICULAR:
                            postfijo = "4";
                            break;
                    }
                    // Suffixes are user 1, technician 2, witness 3 and private technician 4; e.g.
                    // orden "123" signed by the witness gives "f-1233".
                    String nombreImg = "f-"+orden+postfijo;
                    // The bitmap is read from the pad on the background thread; a null path means
                    // the save failed.
                    String rutaFirma = saveSignatureUtil.saveSignatureToBitmap(signatureView.getSignatureBitmap(), nombreImg);
                    runOnUiThread(() -> {
                        if(firmaDeQuien != null && rutaFirma != null){
                            SharedPreferences.Editor editor = preferencesRutasImg.edit();
                            switch (firmaDeQuien) {
                                case FirmaDeQuien.TECNICO:
                                    editor.putString("rutaFirmaTecnico", rutaFirma);
                                    break;
                                case FirmaDeQuien.USUARIO:
                                    editor.putString("rutaFirmaUsuario", rutaFirma);
                                    break;
                                case FirmaDeQuien.TESTIGO:
                                    editor.putString("rutaFirmaTestigo", rutaFirma);
                                    break;
                                case FirmaDeQuien.TECNICO_PARTICULAR:
                                    editor.putString("rutaFirmaTecnicoParticular", rutaFirma);
                                    break;
                            }
                            // commit writes synchronously on the UI thread, so the path is stored
                            // before the result is set and the activity finishes.
                            editor.commit();

                            Intent data = new Intent();
                            data.putExtra("rutaFirma", rutaFirma);
                            setResult(RESULT_OK, data);
                            finish();

                            layoutProgresoImagen.setVisibility(View.GONE);
                        }else{
                            // On failure the activity stays open with the drawing intact, so
                            // saving can be tried again.
                            Toast.makeText(FirmaActivity.this,
                                    "No se pudo guardar la firma, revise almacenamiento y vuelva a intentar.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                });
                guardarFirma.start();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
