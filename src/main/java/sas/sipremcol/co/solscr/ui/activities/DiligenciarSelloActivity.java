/*
 * Lets the user fill in one seal: its number, its state and, when the state calls for it, its
 * position, type, colour and a photo, then returns them to the caller as a Sello in the result
 * intent. The caller passes the seal text, an ordinal, a kind (found or installed), an order
 * string and an optional image-name suffix as extras. Photos come from the camera or the gallery
 * through MediaImageHelper, which reports the created file back through onImageFileCreated; the
 * path is kept in rutaImg and shown in the preview. Which fields must be filled depends on which
 * containers are visible, and that visibility is driven by the chosen state and the kind of seal.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.Sello;
import sas.sipremcol.co.solscr.utils.MediaImageHelper;
import sas.sipremcol.co.utils.media.utils.MediaImageUtils;

public class DiligenciarSelloActivity extends AppCompatActivity
        implements MediaImageHelper.SaveImageCallback {

    private Spinner spnEstados;
    private Spinner spnPosiciones;
    private Spinner spnTipos;

    private CardView cardContImg;
    private ImageView img;
    private Button btnAddImg;

    /**
     * Path of the last image loaded into the preview; it stays null until an image arrives, and
     * validarCampos requires it only while the photo card is shown.
     */
    private String rutaImg;
    private LinearLayout contDatos;

    private Spinner spnColores;
    private EditText edtSello;
    private LinearLayout contEstado;

    /**
     * Ordinal taken from the intent, 0 when absent; used in the toolbar title and in temporary
     * image names.
     */
    private int numSello;

    private MediaImageHelper mMediaImageHelper;

    /**
     * Values of the ARG_TIPO_SELLO extra; onCreate changes the layout only for INSTALADOS, and any
     * other value except the missing value -1 keeps the layout as inflated.
     */
    public interface Tipos{

        int ENCONTRADO = 0;
        int INSTALADOS = 1;
    }

    /**
     * Key of the result extra that holds the Sello; its string value differs from the constant's
     * name.
     */
    public static final String EXTRA_SELLO_DILIGENCIADO = "ARG_SELLO_DILIGENCIADO";
    public static final String ARG_SELLO = "ARG_SELLO";
    public static final String ARG_NUM_SELLO = "ARG_NUM_SELLO";
    public static final String ARG_TIPO_SELLO = "ARG_TIPO_SELLO";
    public static final String ARG_ORDEN = "ARG_ORDEN";
    public static final String ARG_POST_FIJO_NOMBRE_IMG = "ARG_POST_FIJO_NOMBRE_IMG";

    private String orden;
    private String postFijoNombreImg;

    @Override
    public void onImageFileCreated(File file) {
        // A null file means the helper could not create the image, so nothing is loaded and
        // rutaImg keeps its previous value.
        if(file != null){
            saveImage(file.getAbsolutePath());
        }else Toast.makeText(this, "No se pudo crear la imagen, intentelo nuevamente",
                Toast.LENGTH_SHORT).show();
    }

    private void saveImage(String rutaImg){
        if(rutaImg == null) Toast.makeText(this, "La imagen no pudo ser creada, intente nuevamente",
                Toast.LENGTH_SHORT).show();
        else{
            try {
                // Each failed check shows a message and returns without touching rutaImg, so an
                // image chosen earlier stays selected.
                if(rutaImg.isEmpty()) {
                    Toast.makeText(this, "La ruta no es válida, intente nuevamente", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!new File(rutaImg).exists()) {
                    Toast.makeText(this, "La imagen no existe, intente nuevamente", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both Glide caches are skipped, so an image rewritten under the same path, such
                // as a retaken photo with the same name, is read from disk again instead of shown
                // from a cached copy.
                Glide.with(getApplicationContext())
                        .load(rutaImg)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(img);

                // Stored only after the checks pass and the load is requested, so validarCampos
                // sees a path only for a file that existed at that moment.
                this.rutaImg = rutaImg;
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this, "Inconveniente al guardar la imagen", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diligenciar_sello);

        // The helper is created, initialised with this activity and given its callback here,
        // before clickAddImgSello can ask it for a picture.
        MediaImageUtils mediaImageUtils = new MediaImageUtils("sas.sipremcol.co.solscr.provider", this);
        mMediaImageHelper = new MediaImageHelper(mediaImageUtils);
        mMediaImageHelper.init(this);
        mMediaImageHelper.setCallback(this);

        String sello = getIntent().getStringExtra(DiligenciarSelloActivity.ARG_SELLO);
        // numSello must be read before enlazarXML, which builds the toolbar title from it.
        numSello = getIntent().getIntExtra(DiligenciarSelloActivity.ARG_NUM_SELLO, 0);
        int tipoSello = getIntent().getIntExtra(DiligenciarSelloActivity.ARG_TIPO_SELLO, -1);
        orden = getIntent().getStringExtra(ARG_ORDEN);
        postFijoNombreImg = getIntent().getStringExtra(ARG_POST_FIJO_NOMBRE_IMG);

        enlazarXML();

        // Runs after enlazarXML because edtSello is assigned there.
        edtSello.setText(sello);

        // -1 is the default for a missing kind, so a launch without ARG_TIPO_SELLO closes the
        // screen.
        if(tipoSello == -1){
            Toast.makeText(this, "Tipo no especificado", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // For an installed seal the state is forced to position 2, which is not one of the
        // positions that hide the data fields. The state picker and the photo card are hidden and
        // the data fields are shown, so validarCampos then requires position, type and colour but
        // no photo.
        if(tipoSello == Tipos.INSTALADOS){
            spnEstados.setSelection(2);
            contEstado.setVisibility(View.GONE);
            contDatos.setVisibility(View.VISIBLE);
            cardContImg.setVisibility(View.GONE);
        }

    }

    private void enlazarXML(){
        Toolbar toolbar = findViewById(R.id.toolbar_gestion_sello);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // With numSello 0 the title keeps its trailing space, "Digilenciar sello "; with 3 it
            // becomes "Digilenciar sello 3".
            String titulo = "Digilenciar sello ";
            if(numSello > 0){
                titulo = "Digilenciar sello "+numSello;
            }
            getSupportActionBar().setTitle(titulo);
        }

        edtSello = findViewById(R.id.edt_sello);
        spnEstados = findViewById(R.id.spn_estados_sello);
        spnPosiciones = findViewById(R.id.spn_posiciones_sello);
        spnTipos = findViewById(R.id.spn_tipos_sello);
        spnColores = findViewById(R.id.spn_colores_sello);
        cardContImg = findViewById(R.id.card_cont_img);
        img = findViewById(R.id.img_sello);
        btnAddImg = findViewById(R.id.btn_add_img_sello);
        contDatos = findViewById(R.id.cont_datos_sello);
        contEstado = findViewById(R.id.cont_estado);

        spnEstados.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // State positions 0, 1 and 7 hide the data fields, and validarCampos then skips
                // position, type, colour and photo; every other position shows them.
                if(position == 0 || position == 1 || position == 7)
                    contDatos.setVisibility(View.GONE);
                else contDatos.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Takes a View, as a layout click handler does; the activity sets no result and stays open
     * unless every check in validarCampos passes.
     */
    public void guardarDiligenciaSello(View view){
        if(!validarCampos()) return;

        String sello = edtSello.getText().toString().trim();
        // All four pickers are stored by position index, not by the text shown; position 0 is the
        // one validation rejects wherever it checks a picker.
        int estado = spnEstados.getSelectedItemPosition();
        int posicion = spnPosiciones.getSelectedItemPosition();
        int tipo = spnTipos.getSelectedItemPosition();
        int color = spnColores.getSelectedItemPosition();

        Sello s = new Sello();
        s.setSello(sello);
        s.setEstado(estado);
        s.setPosicion(posicion);
        s.setTipo(tipo);
        s.setColor(color);
        // rutaImg can be null here when the photo card or the data fields are hidden.
        s.setRutaImg(rutaImg);

        Intent data = new Intent();
        // putExtra accepts the Sello directly, so Sello must be Parcelable or Serializable.
        data.putExtra(DiligenciarSelloActivity.EXTRA_SELLO_DILIGENCIADO, s);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Both buttons build the same image name from order "123": with suffix "X" it is "o-123_X";
     * with no suffix it uses the typed seal text, e.g. "o-123_A7", or, when that is empty, the
     * ordinal, e.g. "o-123_TEMP2". The seal text is used as typed, without the trim applied when
     * saving.
     */
    public void clickAddImgSello(View v){
        new AlertDialog.Builder(this)
                .setMessage("Elija de donde tomar la imagen")
                .setPositiveButton("CAMARA", (dialog, which) -> {
                    try{
                        String nombreImg;
                        if(postFijoNombreImg.isEmpty()){
                            if(!edtSello.getText().toString().isEmpty()) nombreImg =
                                    "o-"+orden+"_"+edtSello.getText().toString();
                            else nombreImg = "o-"+orden+"_TEMP"+numSello;
                        }
                        else nombreImg = "o-"+orden+"_"+postFijoNombreImg;
                        // The camera result comes back later through onImageFileCreated; an
                        // exception while starting the camera is only reported in a message.
                        mMediaImageHelper.takePicture(nombreImg);
                    }catch (Exception e){
                        Toast.makeText(this, "No se pudo iniciar la camara.",
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("GALERIA", (dialog, which) -> {
                    String nombreImg;
                    if(postFijoNombreImg.isEmpty()){
                        if(!edtSello.getText().toString().isEmpty()) nombreImg = "o-"+orden+"_"+edtSello.getText().toString();
                        else nombreImg = "o-"+orden+"_TEMP"+numSello;
                    }
                    else nombreImg = "o-"+orden+"_"+postFijoNombreImg;
                    // A picked gallery image is reported back through the same onImageFileCreated
                    // callback.
                    mMediaImageHelper.getContent(nombreImg);
                })
                .create()
                .show();
    }

    /**
     * Checks run in order and stop at the first failure, so only one message or field error shows
     * at a time; the seal text is trimmed first, so spaces alone count as empty.
     */
    private boolean validarCampos(){
        if(edtSello.getText().toString().trim().isEmpty()){
            edtSello.setError("Campo obligatorio");
            edtSello.requestFocus();
            return false;
        }

        if(spnEstados.getSelectedItemPosition() == 0){
            Toast.makeText(this, "Debe seleccionar el estado", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(contDatos.getVisibility() == View.VISIBLE){
            if(spnPosiciones.getSelectedItemPosition() == 0){
                Toast.makeText(this, "Debe seleccionar la posición", Toast.LENGTH_SHORT).show();
                return false;
            }

            if(spnTipos.getSelectedItemPosition() == 0){
                Toast.makeText(this, "Debe seleccionar el tipo", Toast.LENGTH_SHORT).show();
                return false;
            }

            if(spnColores.getSelectedItemPosition() == 0){
                Toast.makeText(this, "Debe seleccionar el color", Toast.LENGTH_SHORT).show();
                return false;
            }

            // The photo is required only when both the data fields and the photo card are visible,
            // which after onCreate's setup means a found seal whose state shows the data fields.
            if(cardContImg.getVisibility() == View.VISIBLE){
                if(rutaImg == null){
                    Toast.makeText(this, "Debe tomar la imagen", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the up arrow as handled without passing it to super.
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
