/*
 * Lets the user pick a paired Bluetooth printer, opens an RFCOMM socket to it, and sends it either
 * a test page or the record of the order whose number came in the intent. Connecting and writing
 * run one after another on a single background thread. The socket field, the adapter's per-device
 * state strings ("desconectado", "cargando", "conectado") and the alert text are changed only on
 * the UI thread. A print needs a socket opened by clickConectar first. desconectar closes that
 * socket and resets its row, and onDestroy closes it before stopping the executor. The record is
 * built in memory from AppDatabaseManager data as a sequence of byte chunks formatted by
 * ImpresionBluetooth.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.databinding.ActivityImprimirBinding;
import sas.sipremcol.co.solscr.domain.models.DatoIrregularidades;
import sas.sipremcol.co.solscr.domain.models.DatosCenso;
import sas.sipremcol.co.solscr.domain.models.DatosImprimir;
import sas.sipremcol.co.solscr.domain.models.ItemDispositivo;
import sas.sipremcol.co.solscr.domain.models.ManoObra;
import sas.sipremcol.co.solscr.domain.models.MaterialInstalado;
import sas.sipremcol.co.solscr.domain.models.MaterialRetirado;
import sas.sipremcol.co.solscr.domain.models.MedidorNuevo;
import sas.sipremcol.co.solscr.domain.models.SellosMedidorEncontrado;
import sas.sipremcol.co.solscr.ui.adapters.DispositivosAdapter;
import sas.sipremcol.co.solscr.utils.ImpresionBluetooth;

/**
 * Imprime el acta de una orden ejecutada o enviada (extra "numorden") en una impresora térmica
 * Bluetooth vinculada: lista los dispositivos vinculados, conecta uno por RFCOMM (SPP) y le envía el
 * acta como texto ESC/POS (ImpresionBluetooth). Los errores del Bluetooth o de la impresora se
 * muestran en txt_alerta.
 */
@SuppressLint("MissingPermission")
public class ImprimirActivity extends AppCompatActivity implements DispositivosAdapter.ListenerClick {

    // Serial Port Profile: el servicio que exponen las impresoras térmicas Bluetooth
    private static final UUID UUID_SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so only
     * this request reloads the device list.
     */
    private static final int REQUEST_BLUETOOTH = 1;

    private ActivityImprimirBinding binding;
    private DispositivosAdapter adapter;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * The single open printer connection, or null. imprimir writes to it, and cargarDispositivos
     * compares its address to mark which paired device is connected.
     */
    private BluetoothSocket socket;
    // Un solo hilo: conectar e imprimir quedan en el orden en que se pidieron
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Order number from the "numorden" extra; getBytesActa looks up the record by it, and it is
     * null when the extra is absent.
     */
    private String numOrden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImprimirBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbarImprimir.toolbarApp);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Imprimir acta");
        }

        numOrden = getIntent().getStringExtra("numorden");
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        // A null adapter means the device has no Bluetooth; cargarDispositivos checks for it
        // before anything else.
        bluetoothAdapter = manager != null ? manager.getAdapter() : null;

        adapter = new DispositivosAdapter(this, new ArrayList<>());
        binding.recyclerDispositivos.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerDispositivos.setAdapter(adapter);
        // The progress bar is shown only while a print is being written.
        binding.progressbarDisp.setVisibility(View.GONE);

        binding.btnRefreshListaDisp.setOnClickListener(v -> cargarDispositivos());
        // The bytes are built on the UI thread at click time, including the database read in
        // getBytesActa; only the write goes to the executor.
        binding.btnImprimir.setOnClickListener(v -> imprimir(getBytesActa()));
        binding.btnProbarImprimir.setOnClickListener(v -> imprimir(getBytesPrueba()));

        // Fills the list right away; if the permission is missing, the permission result calls
        // this again once it is granted.
        cargarDispositivos();
    }

    /**
     * Rebuilds the list of paired devices, stopping at the first missing prerequisite: Bluetooth
     * hardware, then the BLUETOOTH_CONNECT runtime permission (required only from API 31), then
     * Bluetooth switched on. Each failed check shows one alert and leaves the previous list as it
     * was.
     */
    private void cargarDispositivos() {
        // Both messages are hidden first, so an alert from an earlier attempt does not stay after
        // a successful reload.
        binding.txtAlerta.setVisibility(View.GONE);
        binding.txtNoHayDisp.setVisibility(View.GONE);
        if (bluetoothAdapter == null) {
            mostrarAlerta("Este dispositivo no tiene Bluetooth");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this,
                Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            mostrarAlerta("Se necesita el permiso de Bluetooth para imprimir");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_BLUETOOTH);
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            mostrarAlerta("Active el Bluetooth y actualice la lista");
            return;
        }
        // With a socket open, its device's row shows "conectado" after a refresh. With no socket
        // this is null, equals() is false for every address, and all rows show "desconectado".
        String direccionConectada = socket != null ? socket.getRemoteDevice().getAddress() : null;
        ArrayList<ItemDispositivo> dispositivos = new ArrayList<>();
        // Only already paired devices are listed and no discovery is started, so a printer must be
        // paired in the system settings first.
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            dispositivos.add(new ItemDispositivo(device.getName(), device.getAddress(),
                    device.getAddress().equals(direccionConectada) ? "conectado" : "desconectado"));
        }
        adapter.setDispositivos(dispositivos);
        if (dispositivos.isEmpty()) {
            binding.txtNoHayDisp.setText("No hay impresoras vinculadas. Vincule la impresora en los ajustes de Bluetooth");
            binding.txtNoHayDisp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reloads only when the one requested permission was granted; after a denial the alert set
        // by cargarDispositivos stays on screen.
        if (requestCode == REQUEST_BLUETOOTH && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cargarDispositivos();
        }
    }

    /**
     * Opens a connection to the tapped device: the old socket is closed and the row is shown as
     * loading. The blocking connect() runs on the executor, and the UI thread then either stores
     * the new socket or resets the row and shows the error.
     */
    @Override
    public void clickConectar(ItemDispositivo dispositivo, int pos) {
        // Una sola impresora conectada a la vez
        desconectar();
        String direccion = dispositivo.getDireccion();
        binding.txtAlerta.setVisibility(View.GONE);
        adapter.cambiarEstadoItem(direccion, "cargando");
        executor.execute(() -> {
            BluetoothSocket nuevo = null;
            try {
                nuevo = bluetoothAdapter.getRemoteDevice(direccion).createRfcommSocketToServiceRecord(UUID_SPP);
                // connect() blocks until the link is up or throws IOException; on API 31 and later
                // a missing permission surfaces as SecurityException, hence the two-type catch.
                nuevo.connect();
                // nuevo is assigned twice, so it is not effectively final; this copy is what the
                // lambda can capture.
                BluetoothSocket conectado = nuevo;
                runOnUiThread(() -> {
                    // Cerrada la pantalla mientras conectaba, nadie más cerraría el socket
                    if (isDestroyed()) {
                        cerrar(conectado);
                        return;
                    }
                    // Una conexión pedida antes pudo terminar mientras esta se establecía
                    desconectar();
                    socket = conectado;
                    adapter.cambiarEstadoItem(direccion, "conectado");
                });
            } catch (IOException | SecurityException e) {
                // nuevo is still null when creating the socket itself failed; cerrar accepts null.
                cerrar(nuevo);
                runOnUiThread(() -> {
                    adapter.cambiarEstadoItem(direccion, "desconectado");
                    mostrarAlerta("No se pudo conectar con " + dispositivo.getNombre() + ": " + e.getMessage());
                });
            }
        });
    }

    @Override
    public void clickDesconectar(ItemDispositivo dispositivo, int pos) {
        // The tapped row is ignored: whatever socket is open is closed, since there is never more
        // than one.
        desconectar();
    }

    /**
     * The address is read before closing, so the right row can be reset afterwards. With no socket
     * this does nothing, so repeated calls are harmless.
     */
    private void desconectar() {
        if (socket != null) {
            String direccion = socket.getRemoteDevice().getAddress();
            cerrar(socket);
            socket = null;
            adapter.cambiarEstadoItem(direccion, "desconectado");
        }
    }

    /**
     * Close errors are swallowed because the socket is discarded either way.
     */
    private static void cerrar(BluetoothSocket bluetoothSocket) {
        if (bluetoothSocket != null) {
            try {
                bluetoothSocket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Writes the bytes to the current socket on the executor. The socket is copied into a local on
     * the UI thread, so the queued write uses the connection that existed at click time.
     */
    private void imprimir(byte[] datos) {
        BluetoothSocket conectado = socket;
        // Both the socket and the adapter's connected row must exist; otherwise nothing is queued
        // and the user is told to connect.
        if (conectado == null || adapter.getDispositivoConectado() == null) {
            mostrarAlerta("Conecte una impresora de la lista para imprimir");
            return;
        }
        binding.txtAlerta.setVisibility(View.GONE);
        binding.progressbarDisp.setVisibility(View.VISIBLE);
        executor.execute(() -> {
            try {
                OutputStream salida = conectado.getOutputStream();
                salida.write(datos);
                salida.flush();
                // On success the progress bar is hidden and no message is shown.
                runOnUiThread(() -> binding.progressbarDisp.setVisibility(View.GONE));
            } catch (IOException e) {
                runOnUiThread(() -> {
                    binding.progressbarDisp.setVisibility(View.GONE);
                    // A failed write closes the connection and resets its row, so the user must
                    // connect again before the next print.
                    desconectar();
                    mostrarAlerta("Error al imprimir: " + e.getMessage());
                });
            }
        });
    }

    private void mostrarAlerta(String mensaje) {
        binding.txtAlerta.setText(mensaje);
        binding.txtAlerta.setVisibility(View.VISIBLE);
    }

    /**
     * Test page: a centered title, the printer's name (empty if none is connected), the current
     * time and a fixed line, followed by three newlines that feed paper past the last line.
     */
    private byte[] getBytesPrueba() {
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        titulo(salida, "PRUEBA");
        ItemDispositivo conectado = adapter.getDispositivoConectado();
        linea(salida, "Impresora: " + (conectado != null ? conectado.getNombre() : ""));
        linea(salida, "Fecha: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        linea(salida, "Si puede leer este texto la impresora funciona.");
        escribir(salida, "\n\n\n".getBytes());
        return salida.toByteArray();
    }

    /**
     * Reads the order's print data from the local database on the calling thread and writes it
     * section by section. Header fields always print, with null values as empty text. Each list
     * section prints only when its list is non-null; labor is also skipped when its list is empty.
     */
    private byte[] getBytesActa() {
        DatosImprimir datos = new AppDatabaseManager(this).getDatosImprimir(numOrden);
        ByteArrayOutputStream salida = new ByteArrayOutputStream();

        subtitulo(salida, valor(datos.getEmpresa()));
        titulo(salida, "ACTA " + valor(datos.getActa()));
        linea(salida, "Orden: " + valor(datos.getNumOrden()));
        linea(salida, "Tipo: " + valor(datos.getCodigo()) + " - " + valor(datos.getTipo()));
        linea(salida, "Fecha: " + valor(datos.getFecha()));
        linea(salida, "Hora: " + valor(datos.getHoraInicio()) + " - " + valor(datos.getHoraFin()));
        linea(salida, "NIC: " + valor(datos.getNic()));
        linea(salida, "Usuario: " + valor(datos.getUsuario()) + " CC: " + valor(datos.getCcUsuario()));
        linea(salida, "Cliente: " + valor(datos.getUsuarioCliente()) + " " + valor(datos.getTipoCliente()));
        linea(salida, "Direccion: " + valor(datos.getDireccion()) + ", " + valor(datos.getBarrio()) + ", " + valor(datos.getCiudad()));
        linea(salida, "Medidor: " + valor(datos.getNumeroMedidor()) + " Lectura: " + valor(datos.getLecturaMedidor()));

        // This is the only section skipped for an empty list; the later list sections print their
        // heading for any non-null list, even an empty one.
        if (datos.getManoObras() != null && !datos.getManoObras().isEmpty()) {
            subtitulo(salida, "MANO DE OBRA");
            for (ManoObra manoObra : datos.getManoObras()) {
                linea(salida, manoObra.getNumero() + ". " + valor(manoObra.getTipo()) + " " + valor(manoObra.getDescripcion()));
            }
        }
        if (datos.getMaterialesInstalados() != null) {
            subtitulo(salida, "MATERIALES INSTALADOS");
            // For an empty materials list the heading is followed by "TOTAL: $0.00".
            double total = 0;
            for (MaterialInstalado material : datos.getMaterialesInstalados()) {
                // dm_cobrable: 1 cobrable, 2 no cobrable, 0 bolsa de medidor
                boolean cobrable = "1".equals(material.getCobrable());
                // Price strings are parsed leniently by numero. Example: cantidad 2 and precio
                // "1500.5" give 3001.0, printed as "2 desc $3001.00" and added to the total only
                // when cobrable is "1". An unparseable price counts as 0.
                double valor = material.getCantidad() * numero(material.getPrecio());
                if (cobrable) {
                    total += valor;
                }
                linea(salida, material.getCantidad() + " " + valor(material.getDescripcion())
                        + (cobrable ? " $" + String.format(Locale.US, "%.2f", valor) : " (no cobrable)"));
            }
            linea(salida, "TOTAL: $" + String.format(Locale.US, "%.2f", total));
        }
        if (datos.getMaterialesRetirados() != null) {
            subtitulo(salida, "MATERIALES RETIRADOS");
            for (MaterialRetirado material : datos.getMaterialesRetirados()) {
                linea(salida, valor(material.getCantidad()) + " " + valor(material.getDescripcion()));
            }
        }
        // The new meter block needs both a positive count and a meter object.
        if (datos.getCountMedidorNuevo() > 0 && datos.getMedidorNuevo() != null) {
            MedidorNuevo medidor = datos.getMedidorNuevo();
            subtitulo(salida, "MEDIDOR NUEVO");
            linea(salida, "Serie: " + medidor.getNumeroSerie() + " Marca: " + medidor.getMarca());
            linea(salida, "Tipo: " + medidor.getTipo() + " Fases: " + medidor.getFases() + " Lectura: " + medidor.getLectura());
        }
        if (datos.getSellosMedidorEncontrados() != null) {
            subtitulo(salida, "SELLOS ENCONTRADOS");
            for (SellosMedidorEncontrado sello : datos.getSellosMedidorEncontrados()) {
                linea(salida, valor(sello.getSerieSello()) + " " + valor(sello.getTipo()) + " " + valor(sello.getColor())
                        + " " + valor(sello.getPosicion()) + " " + valor(sello.getEstado()));
            }
        }
        if (datos.getDatosIrregularidades() != null) {
            subtitulo(salida, "IRREGULARIDADES");
            for (DatoIrregularidades irregularidad : datos.getDatosIrregularidades()) {
                linea(salida, valor(irregularidad.getIrregularidad()) + ": " + valor(irregularidad.getSubIrregularidad())
                        + " " + valor(irregularidad.getObsIrregularidad()));
            }
        }
        if (datos.getDatosCenso() != null) {
            subtitulo(salida, "CENSO DE CARGA");
            double carga = 0;
            for (DatosCenso censo : datos.getDatosCenso()) {
                // The load is the sum of quantity times watts per unit. Example: 3 units at "60"
                // add 180. A unit value that does not parse adds 0 but is still printed as
                // written.
                carga += censo.getCantidad() * numero(censo.getwUnidad());
                linea(salida, censo.getCantidad() + " " + valor(censo.getDescripcion()) + " " + valor(censo.getwUnidad()) + " W");
            }
            // "%.0f" rounds the total to whole watts, e.g. 180.6 prints as 181.
            linea(salida, "CARGA TOTAL: " + String.format(Locale.US, "%.0f", carga) + " W");
        }

        // The observation, signatures and key always print, even when their values are empty.
        subtitulo(salida, "OBSERVACION");
        linea(salida, valor(datos.getObservacion()));
        linea(salida, "Solicita asesoria: " + valor(datos.getSolicitaAsesoria()));
        linea(salida, "Tecnico: " + valor(datos.getTecnico()) + " CC: " + valor(datos.getCcTecnico())
                + " TP: " + valor(datos.getTecnicotar()));
        linea(salida, "Testigo: " + valor(datos.getNameTestigo()) + " CC: " + valor(datos.getCcTestigo()));
        linea(salida, "Clave: " + valor(datos.getClave()));
        // Trailing newlines feed the end of the record out past the print head.
        escribir(salida, "\n\n\n".getBytes());
        return salida.toByteArray();
    }

    /**
     * Headings are bold, in the large font at level-2 size, and centered for the width of that
     * size. conSalto makes sure each heading ends with its own newline, so the next chunk starts
     * on a new row.
     */
    private static void titulo(ByteArrayOutputStream salida, String texto) {
        escribir(salida, ImpresionBluetooth.getByteString(conSalto(ImpresionBluetooth.centrarTexto(texto, ImpresionBluetooth.TAMANO_NIVEL_2)),
                ImpresionBluetooth.CON_NEGRITA, ImpresionBluetooth.FUENTE_GRANDE, ImpresionBluetooth.TAMANO_NIVEL_2));
    }

    /**
     * Same as titulo, but at level-1 size for section headings.
     */
    private static void subtitulo(ByteArrayOutputStream salida, String texto) {
        escribir(salida, ImpresionBluetooth.getByteString(conSalto(ImpresionBluetooth.centrarTexto(texto, ImpresionBluetooth.TAMANO_NIVEL_1)),
                ImpresionBluetooth.CON_NEGRITA, ImpresionBluetooth.FUENTE_GRANDE, ImpresionBluetooth.TAMANO_NIVEL_1));
    }

    // Fuente pequeña: 42 caracteres por línea, los que corta ImpresionBluetooth.formatearTexto
    private static void linea(ByteArrayOutputStream salida, String texto) {
        // The added "\n" ends the last row that formatearTexto produces, so consecutive calls
        // never run together.
        escribir(salida, ImpresionBluetooth.getByteString(ImpresionBluetooth.formatearTexto(texto) + "\n",
                ImpresionBluetooth.SIN_NEGRITA, ImpresionBluetooth.FUENTE_PEQUENA, ImpresionBluetooth.TAMANO_NIVEL_1));
    }

    // centrarTexto solo agrega el salto de línea cuando el texto es más corto que la línea
    private static String conSalto(String texto) {
        return texto.endsWith("\n") ? texto : texto + "\n";
    }

    private static void escribir(ByteArrayOutputStream salida, byte[] bytes) {
        // A null chunk is skipped instead of failing the whole record.
        if (bytes != null) {
            salida.write(bytes, 0, bytes.length);
        }
    }

    private static String valor(String texto) {
        // Null fields print as empty text, so a missing value never shows as the word "null".
        return texto != null ? texto : "";
    }

    private static double numero(String texto) {
        try {
            // Trims before parsing. Null, blank or non-numeric text gives 0: " 60 " gives 60.0,
            // and "60W" gives 0.
            return texto != null ? Double.parseDouble(texto.trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The socket is closed before shutdown(), which accepts no new tasks but lets a running
        // connect finish. That connect's UI callback then finds the activity destroyed and closes
        // its own socket.
        desconectar();
        executor.shutdown();
        super.onDestroy();
    }
}
