package sas.sipremcol.co.solscr.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.remote.responses.MensajeTecnico;
import sas.sipremcol.co.solscr.databinding.ActivityMensajeDeServidorBinding;

/**
 * Muestra un mensaje técnico SIPREM. Desde la bandeja (extra "insertar" = "no") el contenido se lee
 * de mensajes_siprem; desde la notificación push ("insertar" = "si") llega entero en los extras y se
 * guarda en la bandeja, con lo que su id va en la lista de recibidos que se envía al pedir mensajes
 * nuevos.
 */
public class MensajeDetallesActivity extends AppCompatActivity {

    private ActivityMensajeDeServidorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMensajeDeServidorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbarMensajeServidor.toolbarApp);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Mensaje Siprem");
        }

        AppDatabaseManager dbManager = new AppDatabaseManager(this);
        Intent intent = getIntent();
        int id = intent.getIntExtra("id", 0);
        String titulo = intent.getStringExtra("titulo");
        String subtitulo = intent.getStringExtra("subtitulo");
        String contenido;

        if ("si".equals(intent.getStringExtra("insertar"))) {
            contenido = intent.getStringExtra("contenido");
            dbManager.insertarMensaje(new MensajeTecnico(id, titulo, subtitulo, contenido, intent.getStringExtra("fecha")));
        } else {
            contenido = dbManager.getContenidoMensaje(id);
        }

        // "color" es el recurso de color que MensajeTecnico/ItemMensaje asignan según la letra del título.
        binding.toolbarMensajeServidor.toolbarApp.setBackgroundResource(intent.getIntExtra("color", R.color.fondo_item_ejecutada));
        binding.txtTituloMensaje.setText(titulo);
        binding.txtSubtituloMensaje.setText(subtitulo);
        binding.txtContenidoMensaje.setText(contenido);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
