/*
 * Lets the user record up to five seals found on a work order, each in a numbered slot with a text
 * field, photo preview, summary text and a button. On view creation the slots are filled from the
 * database: seal numbers from open_precin, then any saved seal records with their photos. A slot's
 * button opens DiligenciarSelloActivity for that seal, and the returned Sello is stored in the
 * matching selloDiligenciadoN field and summarised on screen. Saving first checks that every typed
 * seal was filled in, then rewrites the order's seal columns, seal records and seal images, and
 * notifies an optional listener.
 */
package sas.sipremcol.co.solscr.ui.fragments.pruebas;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.Sello;
import sas.sipremcol.co.solscr.ui.activities.DiligenciarSelloActivity;
import sas.sipremcol.co.solscr.utils.FechaUtils;

public class SellosEncontradosFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches to recognise results from
     * DiligenciarSelloActivity.
     */
    private static final int COD_DILIGENCIAR_SELLO = 463;
    /**
     * Bundle key under which tipoSelloDiligenciar survives recreation of the fragment.
     */
    private static final String STATE_TIPO_SELLO = "tipo_sello_diligenciar";

    private AppDatabaseManager db;
    private String orden;
    /**
     * Slot number (1 to 5) of the seal whose activity is open; 0 until a button is pressed.
     * onActivityResult uses it to route the returned Sello.
     */
    private int tipoSelloDiligenciar;

    private EditText edtSello1;
    private EditText edtSello2;
    private EditText edtSello3;
    private EditText edtSello4;
    private EditText edtSello5;

    private ImageView imgSello1;
    private ImageView imgSello2;
    private ImageView imgSello3;
    private ImageView imgSello4;
    private ImageView imgSello5;

    private TextView txtDiligenciaSello1;
    private TextView txtDiligenciaSello2;
    private TextView txtDiligenciaSello3;
    private TextView txtDiligenciaSello4;
    private TextView txtDiligenciaSello5;

    private Button btnDiligenciarSello1;
    private Button btnDiligenciarSello2;
    private Button btnDiligenciarSello3;
    private Button btnDiligenciarSello4;
    private Button btnDiligenciarSello5;

    private EditText edtObservaciones;

    private Button btnGuardar;

    /**
     * Completed seal per slot. Each stays null until it is loaded from the database or returned by
     * the activity; validation and saving both rely on null meaning "not filled in".
     */
    private Sello selloDiligenciado1;
    private Sello selloDiligenciado2;
    private Sello selloDiligenciado3;
    private Sello selloDiligenciado4;
    private Sello selloDiligenciado5;

    /**
     * Optional listener told after a successful save; may stay null.
     */
    private TabsPruebasFragment.OnClickGuardarPruebasFragment onClickGuardarPruebasFragment;

    public SellosEncontradosFragment() { }

    /**
     * Standard factory: the order number goes into the arguments so onCreate can read it again
     * after the system recreates the fragment.
     */
    public static SellosEncontradosFragment getInstance(String numOrden) {
        SellosEncontradosFragment sellosEncontradosFragment = new SellosEncontradosFragment();

        Bundle args = new Bundle();
        args.putString(Args.NUM_ORDEN,numOrden);
        sellosEncontradosFragment.setArguments(args);

        return sellosEncontradosFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments orden stays null, and the queries and save that use it as a parameter
        // would get no order.
        if (getArguments() != null) {
            orden = getArguments().getString(Args.NUM_ORDEN);
        }
        // Restores the pending slot so that a result arriving after recreation still lands in the
        // slot whose button was pressed.
        if (savedInstanceState != null) {
            tipoSelloDiligenciar = savedInstanceState.getInt(STATE_TIPO_SELLO, 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TIPO_SELLO, tipoSelloDiligenciar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sellos_encontrados, container, false);

        // The database manager is made here, before enlazarXML and the load, because the load
        // queries it at once.
        db = new AppDatabaseManager(getContext());

        enlazarXML(view);

        // Must run after enlazarXML, since it writes into the bound views.
        consultarAndLlenarCamposDeSellosEncontrados();

        return view;
    }

    /**
     * Binds the five slot groups plus the notes field and save button; the onClick of this
     * fragment handles all six buttons.
     */
    public void enlazarXML(View view) {
        edtSello1 = view.findViewById(R.id.edt_sello_1);
        imgSello1 = view.findViewById(R.id.img_sello_1);
        txtDiligenciaSello1 = view.findViewById(R.id.txt_diligencia_sello1);
        btnDiligenciarSello1 = view.findViewById(R.id.btn_diligenciar_sello1);
        btnDiligenciarSello1.setOnClickListener(this);

        edtSello2 = view.findViewById(R.id.edt_sello_2);
        imgSello2 = view.findViewById(R.id.img_sello_2);
        txtDiligenciaSello2 = view.findViewById(R.id.txt_diligencia_sello2);
        btnDiligenciarSello2 = view.findViewById(R.id.btn_diligenciar_sello2);
        btnDiligenciarSello2.setOnClickListener(this);

        edtSello3 = view.findViewById(R.id.edt_sello_3);
        imgSello3 = view.findViewById(R.id.img_sello_3);
        txtDiligenciaSello3 = view.findViewById(R.id.txt_diligencia_sello3);
        btnDiligenciarSello3 = view.findViewById(R.id.btn_diligenciar_sello3);
        btnDiligenciarSello3.setOnClickListener(this);

        edtSello4 = view.findViewById(R.id.edt_sello_4);
        imgSello4 = view.findViewById(R.id.img_sello_4);
        txtDiligenciaSello4 = view.findViewById(R.id.txt_diligencia_sello4);
        btnDiligenciarSello4 = view.findViewById(R.id.btn_diligenciar_sello4);
        btnDiligenciarSello4.setOnClickListener(this);

        edtSello5 = view.findViewById(R.id.edt_sello_5);
        imgSello5 = view.findViewById(R.id.img_sello_5);
        txtDiligenciaSello5 = view.findViewById(R.id.txt_diligencia_sello5);
        btnDiligenciarSello5 = view.findViewById(R.id.btn_diligenciar_sello5);
        btnDiligenciarSello5.setOnClickListener(this);

        edtObservaciones = view.findViewById(R.id.edt_observacion_sellos_encontrados);

        btnGuardar = view.findViewById(R.id.btn_guardar_sellos_encontrados);
        btnGuardar.setOnClickListener(this);
    }

    /**
     * Builds a single intent holding the shared extras, then adds the slot-specific ones according
     * to the clicked button. Ids that match no case, such as the save button, do nothing here.
     */
    public void clickGestionarSellos(View v) {
        Intent intent = new Intent(getContext(),DiligenciarSelloActivity.class);
        intent.putExtra("ARG_ORDEN",orden);
        // ARG_TIPO_SELLO is always 0 here; the slot number travels separately in ARG_NUM_SELLO.
        intent.putExtra("ARG_TIPO_SELLO", 0);
        switch (v.getId()) {
            case R.id.btn_diligenciar_sello1:
                String sello1 = edtSello1.getText().toString().trim();
                // An empty or all-space field shows a toast and starts nothing; the trimmed seal
                // number doubles as the suffix for the image name.
                if (!sello1.trim().isEmpty()) {
                    intent.putExtra("ARG_SELLO",sello1);
                    intent.putExtra("ARG_NUM_SELLO",1);
                    intent.putExtra("ARG_POST_FIJO_NOMBRE_IMG",sello1);
                    // Slot is recorded before launching so the result can be routed back; pressing
                    // slot 3 with "A12" sends ARG_SELLO "A12", ARG_NUM_SELLO 3 and sets the field
                    // to 3.
                    tipoSelloDiligenciar = 1;
                    startActivityForResult(intent,COD_DILIGENCIAR_SELLO);
                } else {
                    Toast.makeText(getContext(),"Debe digitar el sello 1",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_diligenciar_sello2:
                String sello2 = edtSello2.getText().toString().trim();
                if (!sello2.trim().isEmpty()) {
                    intent.putExtra("ARG_SELLO",sello2);
                    intent.putExtra("ARG_NUM_SELLO",2);
                    intent.putExtra("ARG_POST_FIJO_NOMBRE_IMG",sello2);
                    tipoSelloDiligenciar = 2;
                    startActivityForResult(intent,COD_DILIGENCIAR_SELLO);
                } else {
                    Toast.makeText(getContext(),"Debe digitar el sello 2",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_diligenciar_sello3:
                String sello3 = edtSello3.getText().toString().trim();
                if (!sello3.trim().isEmpty()) {
                    intent.putExtra("ARG_SELLO",sello3);
                    intent.putExtra("ARG_NUM_SELLO",3);
                    intent.putExtra("ARG_POST_FIJO_NOMBRE_IMG",sello3);
                    tipoSelloDiligenciar = 3;
                    startActivityForResult(intent,COD_DILIGENCIAR_SELLO);
                } else {
                    Toast.makeText(getContext(),"Debe digitar el sello 3",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_diligenciar_sello4:
                String sello4 = edtSello4.getText().toString().trim();
                if (!sello4.trim().isEmpty()) {
                    intent.putExtra("ARG_SELLO",sello4);
                    intent.putExtra("ARG_NUM_SELLO",4);
                    intent.putExtra("ARG_POST_FIJO_NOMBRE_IMG",sello4);
                    tipoSelloDiligenciar = 4;
                    startActivityForResult(intent,COD_DILIGENCIAR_SELLO);
                } else {
                    Toast.makeText(getContext(),"Debe digitar el sello 4",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_diligenciar_sello5:
                String sello5 = edtSello5.getText().toString().trim();
                if (!sello5.trim().isEmpty()) {
                    intent.putExtra("ARG_SELLO",sello5);
                    intent.putExtra("ARG_NUM_SELLO",5);
                    intent.putExtra("ARG_POST_FIJO_NOMBRE_IMG",sello5);
                    tipoSelloDiligenciar = 5;
                    startActivityForResult(intent,COD_DILIGENCIAR_SELLO);
                } else {
                    Toast.makeText(getContext(),"Debe digitar el sello 5",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // tipoSelloDiligenciar tells which slot this result is for. It is set just before the
        // launch and kept in this field and the saved instance state, so it must not be changed
        // between launch and result.
        if (resultCode == Activity.RESULT_OK) {
            // Cancelled results and other request codes are ignored, so a slot keeps its earlier
            // Sello when the user backs out.
            if (requestCode == COD_DILIGENCIAR_SELLO) {
                // data is read only on RESULT_OK; the activity is expected to return the Sello as
                // a serializable extra under this key.
                Sello selloDiligenciado = (Sello)data.getSerializableExtra("ARG_SELLO_DILIGENCIADO");
                setearDatosSelloDiligenciado(selloDiligenciado,tipoSelloDiligenciar);
            }
        }
    }

    /**
     * Stores the Sello in the slot named by tipo, stamps it with this order's number, and
     * refreshes that slot's photo and summary text. Called both for activity results and for
     * records loaded from the database.
     */
    private void setearDatosSelloDiligenciado(Sello selloDiligenciado, int tipo) {
        ImageView imgSello = null;
        TextView txtDiligenciarSello = null;
        // A tipo outside 1 to 5 (for example the default 0) matches no case: nothing is stored and
        // the null text view skips the display block.
        switch (tipo) {
            case 1:
                selloDiligenciado1 = selloDiligenciado;
                selloDiligenciado.setNumOrden(orden);
                txtDiligenciarSello = txtDiligenciaSello1;
                imgSello = imgSello1;
                break;
            case 2:
                selloDiligenciado2 = selloDiligenciado;
                selloDiligenciado2.setNumOrden(orden);
                txtDiligenciarSello = txtDiligenciaSello2;
                imgSello = imgSello2;
                break;
            case 3:
                selloDiligenciado3 = selloDiligenciado;
                selloDiligenciado3.setNumOrden(orden);
                txtDiligenciarSello = txtDiligenciaSello3;
                imgSello = imgSello3;
                break;
            case 4:
                selloDiligenciado4 = selloDiligenciado;
                selloDiligenciado4.setNumOrden(orden);
                txtDiligenciarSello = txtDiligenciaSello4;
                imgSello = imgSello4;
                break;
            case 5:
                selloDiligenciado5 = selloDiligenciado;
                selloDiligenciado5.setNumOrden(orden);
                txtDiligenciarSello = txtDiligenciaSello5;
                imgSello = imgSello5;
                break;
        }
        if (txtDiligenciarSello != null) {
            imgSello.setVisibility(View.VISIBLE);
            // Caching is turned off on disk and in memory so the preview always shows the file's
            // current contents, even if a new photo reuses the same path.
            if (selloDiligenciado.getRutaImg() != null) {
                Glide.with(getContext())
                        .load(selloDiligenciado.getRutaImg())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imgSello);
            } else {
                // A Sello without a photo path hides the preview instead of leaving an older image
                // visible.
                imgSello.setVisibility(View.GONE);
            }

            String[] estadosSellos = getResources().getStringArray(R.array.estados_sellos);
            String[] posicionesSellos = getResources().getStringArray(R.array.posiciones_sellos);
            String[] tiposSellos = getResources().getStringArray(R.array.tipos_sellos);
            String[] coloresSellos = getResources().getStringArray(R.array.colores_sello);

            // The Sello's estado, posicion, tipo and color are used directly as indexes into these
            // resource arrays, so each must be in range for its array.
            String estado = estadosSellos[selloDiligenciado.getEstado()];
            String posicion = posicionesSellos[selloDiligenciado.getPosicion()];
            String tipoSello = tiposSellos[selloDiligenciado.getTipo()];
            String color = coloresSellos[selloDiligenciado.getColor()];

            StringBuilder txtSelloBuilder = new StringBuilder("Estado: " + estado);

            // Estados 1 and 7 show only the state; any other estado adds position, type and color,
            // e.g. "Estado: X, Posicion: Y, Tipo: Z, Color: W".
            if (selloDiligenciado.getEstado() != 1 && selloDiligenciado.getEstado() != 7) {
                txtSelloBuilder.append(", Posicion: ").append(posicion);
                txtSelloBuilder.append(", Tipo: ").append(tipoSello);
                txtSelloBuilder.append(", Color: ").append(color);
            }

            txtDiligenciarSello.setText(txtSelloBuilder.toString());
        }
    }

    /**
     * Checks slots 1 to 5 in order and stops at the first seal that has a typed number but no
     * completed Sello, focusing its field and showing a toast. A completed Sello with an empty
     * field still passes.
     */
    public boolean validarSellosEncontrados() {
        if (!edtSello1.getText().toString().trim().isEmpty() && selloDiligenciado1 == null) {
            edtSello1.requestFocus();
            Toast.makeText(getContext(),"Debe diligenciar el sello 1",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!edtSello2.getText().toString().trim().isEmpty() && selloDiligenciado2 == null) {
            edtSello2.requestFocus();
            Toast.makeText(getContext(),"Debe diligenciar el sello 2",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!edtSello3.getText().toString().trim().isEmpty() && selloDiligenciado3 == null) {
            edtSello3.requestFocus();
            Toast.makeText(getContext(),"Debe diligenciar el sello 3",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!edtSello4.getText().toString().trim().isEmpty() && selloDiligenciado4 == null) {
            edtSello4.requestFocus();
            Toast.makeText(getContext(),"Debe diligenciar el sello 4",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!edtSello5.getText().toString().trim().isEmpty() && selloDiligenciado5 == null) {
            edtSello5.requestFocus();
            Toast.makeText(getContext(),"Debe diligenciar el sello 5",Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void consultarAndLlenarCamposDeSellosEncontrados() {
        // Seal numbers already registered for the order seed the text fields before any completed
        // records are read.
        Cursor cursorSellosOpen = db.realizarQuery(
                "SELECT NUM_PRECIN FROM open_precin WHERE NUM_OS = ?",
                new String[]{orden}
        );

        // Rows are kept in query order; only the first five are shown and any further rows are
        // ignored.
        ArrayList<String> sellosOpen = new ArrayList<>(5);
        if (cursorSellosOpen.moveToFirst()) {
            do {
                sellosOpen.add(cursorSellosOpen.getString(0));
            } while (cursorSellosOpen.moveToNext());
        }
        cursorSellosOpen.close();

        // Fields without a matching row are cleared, so with 3 rows fields 4 and 5 end up empty.
        edtSello1.setText(sellosOpen.size() > 0 ? sellosOpen.get(0) : "");
        edtSello2.setText(sellosOpen.size() > 1 ? sellosOpen.get(1) : "");
        edtSello3.setText(sellosOpen.size() > 2 ? sellosOpen.get(2) : "");
        edtSello4.setText(sellosOpen.size() > 3 ? sellosOpen.get(3) : "");
        edtSello5.setText(sellosOpen.size() > 4 ? sellosOpen.get(4) : "");

        // Completed records overwrite the seeded text slot by slot; with 3 open_precin rows and 2
        // records, fields 1 and 2 come from the records and field 3 from open_precin.
        ArrayList<Sello> sellosEncontrados = db.consultarSellosEncontrados(orden);

        if (sellosEncontrados.size() > 0) {
            selloDiligenciado1 = sellosEncontrados.get(0);
            edtSello1.setText(selloDiligenciado1.getSello());

            ArrayList<Imagen> imagenesTapa = db.getImagenes(
                    "num_orden = ? AND paso = ?",
                    new String[]{orden, Imgs.SELLO_ENC_1}
            );

            // Only the first image stored under this slot's paso is used; with none, the path is
            // set to null so the preview gets hidden.
            if(!imagenesTapa.isEmpty()) {
                selloDiligenciado1.setRutaImg(imagenesTapa.get(0).getRuta());
            } else selloDiligenciado1.setRutaImg(null);

            setearDatosSelloDiligenciado(selloDiligenciado1,1);
        }

        if (sellosEncontrados.size() > 1) {
            selloDiligenciado2 = sellosEncontrados.get(1);
            edtSello2.setText(selloDiligenciado2.getSello());
            ArrayList<Imagen> imagenesBornera = db.getImagenes(
                    "num_orden = ? AND paso = ?",
                    new String[]{orden, Imgs.SELLO_ENC_2}
            );

            if(!imagenesBornera.isEmpty()) {
                selloDiligenciado2.setRutaImg(imagenesBornera.get(0).getRuta());
            } else selloDiligenciado2.setRutaImg(null);

            setearDatosSelloDiligenciado(selloDiligenciado2,2);
        }
        if (sellosEncontrados.size() > 2) {
            selloDiligenciado3 = sellosEncontrados.get(2);
            edtSello3.setText(selloDiligenciado3.getSello());

            ArrayList<Imagen> imagenes = db.getImagenes(
                    "num_orden = ? AND paso = ?",
                    new String[]{orden, Imgs.SELLO_ENC_3}
            );

            if(!imagenes.isEmpty()) {
                selloDiligenciado3.setRutaImg(imagenes.get(0).getRuta());
            } else selloDiligenciado3.setRutaImg(null);

            setearDatosSelloDiligenciado(selloDiligenciado3,3);
        }
        if (sellosEncontrados.size() > 3) {
            selloDiligenciado4 = sellosEncontrados.get(3);
            edtSello4.setText(selloDiligenciado4.getSello());

            ArrayList<Imagen> imagenes = db.getImagenes(
                    "num_orden = ? AND paso = ?",
                    new String[]{orden, Imgs.SELLO_ENC_4}
            );

            if(!imagenes.isEmpty()) {
                selloDiligenciado4.setRutaImg(imagenes.get(0).getRuta());
            } else selloDiligenciado4.setRutaImg(null);

            setearDatosSelloDiligenciado(selloDiligenciado4,4);
        }
        if (sellosEncontrados.size() > 4) {
            selloDiligenciado5 = sellosEncontrados.get(4);
            edtSello5.setText(selloDiligenciado5.getSello());

            ArrayList<Imagen> imagenes = db.getImagenes(
                    "num_orden = ? AND paso = ?",
                    new String[]{orden, Imgs.SELLO_ENC_5}
            );

            if(!imagenes.isEmpty()) {
                selloDiligenciado5.setRutaImg(imagenes.get(0).getRuta());
            } else selloDiligenciado5.setRutaImg(null);

            setearDatosSelloDiligenciado(selloDiligenciado5,5);
        }
    }

    /**
     * The save button runs validation, save and listener in that order; a failed validation skips
     * both the save and the notification.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_guardar_sellos_encontrados) {
            if (validarSellosEncontrados()) {
                guardarSellosEncontrados();
                if (onClickGuardarPruebasFragment != null) onClickGuardarPruebasFragment.onFragmentClickGuardar(1);
            }
        }
        // Runs for every click, including the save button, whose id matches no case in
        // clickGestionarSellos.
        clickGestionarSellos(v);
    }

    private void guardarSellosEncontrados() {
        // A slot counts as recordable only when it has a Sello whose estado is neither 2 nor 7; no
        // Sello also gives false.
        boolean esGrabable1 = selloDiligenciado1 != null && (selloDiligenciado1.getEstado() != 2 && selloDiligenciado1.getEstado() != 7);
        boolean esGrabable2 = selloDiligenciado2 != null && (selloDiligenciado2.getEstado() != 2 && selloDiligenciado2.getEstado() != 7);
        boolean esGrabable3 = selloDiligenciado3 != null && (selloDiligenciado3.getEstado() != 2 && selloDiligenciado3.getEstado() != 7);
        boolean esGrabable4 = selloDiligenciado4 != null && (selloDiligenciado4.getEstado() != 2 && selloDiligenciado4.getEstado() != 7);
        boolean esGrabable5 = selloDiligenciado5 != null && (selloDiligenciado5.getEstado() != 2 && selloDiligenciado5.getEstado() != 7);

        // Each value is the field text (untrimmed) plus "~1" or "~0" from the flag above: "A12"
        // with estado 3 gives "A12~1", with estado 7 gives "A12~0", and an empty slot gives "~0".
        // The trimmed order number binds the WHERE.
        String[] argsPrincipal = {
                edtSello1.getText().toString()+"~"+(esGrabable1?1:0),
                edtSello2.getText().toString()+"~"+(esGrabable2?1:0),
                edtSello3.getText().toString()+"~"+(esGrabable3?1:0),
                edtSello4.getText().toString()+"~"+(esGrabable4?1:0),
                edtSello5.getText().toString()+"~"+(esGrabable5?1:0),
                orden.trim()
        };
        // The five values map in order to sello_tapa, sello_bornera, sello_caja, sello_4 and
        // sello_5.
        db.ejecutarSQL("UPDATE principal_2 SET sello_tapa=?,sello_bornera=?,sello_caja=?, sello_4=?, sello_5=? WHERE ca_orden=?",argsPrincipal);

        // Existing seal records and this order's five seal image steps are removed before
        // reinserting, so saving again replaces the rows and does not add duplicate image rows.
        db.limpiarSellosEncontrados(orden);
        db.ejecutarSQL("DELETE FROM imagenes  WHERE num_orden = ?  AND (      " +
                        "  paso = ?      " +
                        "  OR paso = ?      " +
                        "  OR paso = ?      " +
                        "  OR paso = ?      " +
                        "  OR paso = ?      " +
                        ")",
                new String[]{
                        orden,
                        Imgs.SELLO_ENC_1,
                        Imgs.SELLO_ENC_2,
                        Imgs.SELLO_ENC_3,
                        Imgs.SELLO_ENC_4,
                        Imgs.SELLO_ENC_5
                }
        );

        if(selloDiligenciado1 != null) {
            // Only slots holding a Sello are written; empty slots keep no record after the delete
            // above.
            db.insertarSelloDiligenciado(selloDiligenciado1, 0);

            if(selloDiligenciado1.getRutaImg() != null) {
                // The image row is named with the order plus the slot suffix, filed under the
                // slot's paso constant, and dated from the photo file through FechaUtils.
                Imagen imagenSelloEnc1 = new Imagen(
                        db,
                        orden + " SE1",
                        Imgs.SELLO_ENC_1,
                        selloDiligenciado1.getRutaImg(),
                        "",
                        "temporal",
                        FechaUtils.extraerFechaTomadaImagen(selloDiligenciado1.getRutaImg()),
                        "",
                        orden
                );

                imagenSelloEnc1.insert();
            }
        }

        if(selloDiligenciado2 != null) {
            db.insertarSelloDiligenciado(selloDiligenciado2, 0);

            if(selloDiligenciado2.getRutaImg() != null) {
                Imagen imagenSelloEnc2 = new Imagen(
                        db,
                        orden + " SE2",
                        Imgs.SELLO_ENC_2,
                        selloDiligenciado2.getRutaImg(),
                        "",
                        "temporal",
                        FechaUtils.extraerFechaTomadaImagen(selloDiligenciado2.getRutaImg()),
                        "",
                        orden
                );

                imagenSelloEnc2.insert();
            }
        }

        if(selloDiligenciado3 != null) {
            db.insertarSelloDiligenciado(selloDiligenciado3, 0);

            if(selloDiligenciado3.getRutaImg() != null) {
                Imagen imagenSelloEnc3 = new Imagen(
                        db,
                        orden + " SE3",
                        Imgs.SELLO_ENC_3,
                        selloDiligenciado3.getRutaImg(),
                        "",
                        "temporal",
                        FechaUtils.extraerFechaTomadaImagen(selloDiligenciado3.getRutaImg()),
                        "",
                        orden
                );

                imagenSelloEnc3.insert();
            }
        }

        if(selloDiligenciado4 != null) {
            db.insertarSelloDiligenciado(selloDiligenciado4, 0);

            if(selloDiligenciado4.getRutaImg() != null) {
                Imagen imagenSelloEnc4 = new Imagen(
                        db,
                        orden + " SE4",
                        Imgs.SELLO_ENC_4,
                        selloDiligenciado4.getRutaImg(),
                        "",
                        "temporal",
                        FechaUtils.extraerFechaTomadaImagen(selloDiligenciado4.getRutaImg()),
                        "",
                        orden
                );

                imagenSelloEnc4.insert();
            }
        }

        if(selloDiligenciado5 != null) {
            db.insertarSelloDiligenciado(selloDiligenciado5, 0);

            if(selloDiligenciado5.getRutaImg() != null) {
                Imagen imagenSelloEnc5 = new Imagen(
                        db,
                        orden + " SE5",
                        Imgs.SELLO_ENC_5,
                        selloDiligenciado5.getRutaImg(),
                        "",
                        "temporal",
                        FechaUtils.extraerFechaTomadaImagen(selloDiligenciado5.getRutaImg()),
                        "",
                        orden
                );

                imagenSelloEnc5.insert();
            }
        }
    }

    /**
     * Registers the listener that onClick notifies with 1 after a successful save; passing null
     * turns the notification off.
     */
    public void setOnClickGuardarPruebasFragment(TabsPruebasFragment.OnClickGuardarPruebasFragment onClickGuardarPruebasFragment) {
        this.onClickGuardarPruebasFragment = onClickGuardarPruebasFragment;
    }

    /**
     * Image paso keys per slot; the load and the save both use them, so changing one value orphans
     * images stored under the old key.
     */
    public interface Imgs {
        String SELLO_ENC_1 = "VM_SE1";
        String SELLO_ENC_2 = "VM_SE2";
        String SELLO_ENC_3 = "VM_SE3";
        String SELLO_ENC_4 = "VM_SE4";
        String SELLO_ENC_5 = "VM_SE5";
    }

    /**
     * Argument key written by getInstance and read back in onCreate.
     */
    public interface Args {
        String NUM_ORDEN = "num_orden";
    }
}
