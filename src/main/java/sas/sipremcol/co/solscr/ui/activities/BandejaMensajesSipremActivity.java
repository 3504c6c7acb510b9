/*
 * Shows the technician's stored SIPREM messages in a list and refreshes them from the server. On
 * creation it fills the adapter from the local database. It then sends the stored messages as one
 * string to the web service and asks for new ones. Any returned messages are inserted locally and
 * the list is reloaded from the database, so the adapter always shows the database, not the raw
 * response. A loading panel and an empty-inbox panel are toggled around each request, and tapping
 * an item opens the detail screen with that message's fields.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.stream.MalformedJsonException;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.remote.responses.MensajeTecnico;
import sas.sipremcol.co.solscr.data.remote.service.SipremWebService;
import sas.sipremcol.co.solscr.data.remote.utils.WebServiceInstance;
import sas.sipremcol.co.solscr.domain.models.ItemMensaje;
import sas.sipremcol.co.solscr.ui.adapters.MensajesSipremAdapter;
import sas.sipremcol.co.solscr.utils.ManagerLogin;

// Esta actividad muestra, mediante un recyclerview, todos los mensajes tecnicos SIPREM recibidos por el usuario. Permite ingresar a la
// actividad de detalles de mensaje
public class BandejaMensajesSipremActivity extends AppCompatActivity {
    private RecyclerView recyclerMensajes;
    private LinearLayout layoutNoHayMensajes;
    private LinearLayout layoutCargando;
    private AppDatabaseManager dbManager;
    /**
     * Holds the last list read from the database; extraerMensajes replaces it and hands the same
     * list to the adapter.
     */
    private ArrayList<ItemMensaje> mensajes;
    private MensajesSipremAdapter mensajesSipremAdapter;

    /**
     * Assigned in onCreate before the first request, so pedirMensajesAlSevidor must not run before
     * that point.
     */
    private SipremWebService servicioWeb;
    private String TAG="BandejaMensajes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bandeja_mensajes_siprem);

        setToolbar();

        dbManager=new AppDatabaseManager(this);

        recyclerMensajes=(RecyclerView)findViewById(R.id.recycler_mensajes_siprem);
        layoutCargando=(LinearLayout)findViewById(R.id.layout_progreso_mensajes);
        layoutNoHayMensajes=(LinearLayout)findViewById(R.id.layout_no_tiene_mensajes);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerMensajes.setLayoutManager(linearLayoutManager);
        recyclerMensajes.setHasFixedSize(true);
        // The adapter starts with the local messages, so the list has content before the server
        // answers.
        mensajes=dbManager.getMensajesSiprem();
        mensajesSipremAdapter=new MensajesSipremAdapter(this,mensajes,new MiListener());
        recyclerMensajes.setAdapter(mensajesSipremAdapter);

        // Must run after the adapter exists, since it pushes the list into it and sets the empty
        // panel.
        extraerMensajes();

        servicioWeb= WebServiceInstance.getWebService("");


        // Runs only after servicioWeb is assigned above; the request is asynchronous, so onCreate
        // returns while the loading panel is still visible.
        pedirMensajesAlSevidor();


    }

    private void setToolbar(){
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar_mensajes_bandeja);
        if(toolbar != null){
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("Mensajes Siprem");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bandeja_mensajes,menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId() ){
            case android.R.id.home:
                finish();
                return true;
            // Starts a new request; unlike home, this case falls through to the superclass result
            // instead of returning true.
            case R.id.item_actualizar_mensajes:
                pedirMensajesAlSevidor();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // Enviamos los mensajes que tenemos almacenados en la db local y pedimos al servidor si hay algun mensaje nuevo, mediante retrofit al servicio web
    private void pedirMensajesAlSevidor(){
        layoutCargando.setVisibility(View.VISIBLE);
        layoutNoHayMensajes.setVisibility(View.GONE);

        // The locally stored messages go to the server as a single string, together with the
        // action name, the logged-in user and the company.
        String string=dbManager.getMensajesEnCadena();

        Call<List<MensajeTecnico>> call=servicioWeb.pedirMensajesNuevos("misMensajes",
                ManagerLogin.getUsuarioLogueado(this),
                ManagerLogin.getEmpresa(this), string
                );

        call.enqueue(new Callback<List<MensajeTecnico>>() {
            @Override
            public void onResponse(Call<List<MensajeTecnico>> call, Response<List<MensajeTecnico>> response) {

                // An unsuccessful status or a null body leaves the database and the list
                // untouched; only the panels below change.
                if(response.isSuccessful()){
                    List<MensajeTecnico> mensajes=response.body();


                    if(mensajes != null){
                        // New messages are stored first and then read back, so the list reflects
                        // the database after insertion rather than the response order or content.
                        dbManager.insertarListaMensajes(mensajes);
                        extraerMensajes();
                    }
                }



                layoutCargando.setVisibility(View.GONE);
                // The empty panel shows only when the adapter has no items, for example zero local
                // messages and none returned by the server.
                layoutNoHayMensajes.setVisibility(mensajesSipremAdapter.getItemCount()>0 ? View.GONE : View.VISIBLE);

            }

            @Override
            public void onFailure(Call<List<MensajeTecnico>> call, Throwable t) {
                Log.e(TAG,"pedirMensajes onFailure "+t.getClass()+" "+t.getMessage());

                // Only these three failure types produce a message for the user; any other error
                // is just logged before the loading panel is hidden.
                if (t instanceof MalformedJsonException) {
                    Toast.makeText(BandejaMensajesSipremActivity.this,
                            "Inconveniente con el servidor, vuelva a intentar.",
                            Toast.LENGTH_SHORT).show();
                }

                if (t instanceof SSLHandshakeException) {
                    Toast.makeText(BandejaMensajesSipremActivity.this,
                            "Verifique su conexión a internet y vuelva a intentar",
                            Toast.LENGTH_SHORT).show();
                }

                if (t instanceof UnknownHostException) {
                    Toast.makeText(BandejaMensajesSipremActivity.this,
                            "Asegúrese de estar conectado a internet.",
                            Toast.LENGTH_SHORT).show();
                }

                layoutCargando.setVisibility(View.GONE);
                layoutNoHayMensajes.setVisibility(mensajesSipremAdapter.getItemCount()>0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void extraerMensajes(){
        mensajes=dbManager.getMensajesSiprem();
        mensajesSipremAdapter.setMensaje(mensajes);

        // Sets only the empty panel and leaves the loading panel alone; the request callbacks hide
        // that one separately.
        if(mensajes.isEmpty()){
            layoutNoHayMensajes.setVisibility(View.VISIBLE);
        }else{
            layoutNoHayMensajes.setVisibility(View.GONE);
        }
    }

    // Listener para el adapter cuando se clickea sobre cada item.
    private class MiListener implements MensajesSipremAdapter.ListenerClickMensaje{

        @Override
        public void clickItem(View view, int position) {


            Intent intent=new Intent(BandejaMensajesSipremActivity.this,MensajeDetallesActivity.class);

            // Reads from the adapter's current list at the tapped position, so the item matches
            // what is displayed even after a refresh replaced the list.
            intent.putExtra("id",mensajesSipremAdapter.getMensajes().get(position).getId());
            intent.putExtra("color",mensajesSipremAdapter.getMensajes().get(position).getColor());
            intent.putExtra("titulo",mensajesSipremAdapter.getMensajes().get(position).getTitulo());
            intent.putExtra("subtitulo",mensajesSipremAdapter.getMensajes().get(position).getSubtitulo());
            // The detail screen receives only these individual fields as extras, not the message
            // object itself.
            intent.putExtra("insertar","no");

            startActivity(intent);

        }
    }
}
