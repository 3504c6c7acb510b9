/*
 * Acts as the single access point between the app's screens and its local SQLite store, which
 * holds work orders, inspection records (actas), images, GPS positions, exceptions, alarms, tests
 * and lookup tables. The constructor takes the open helper from AppDbOpenHelper.getInstance. Most
 * methods then ask that helper for a readable or writable handle, keep it in the sqLiteDatabase
 * field, run one or more statements, and map the cursor rows into domain models, counts or
 * delimited strings. Entity helpers such as Articulos or Login are created lazily on first request
 * and reused by the same manager. Queries that combine open_ordenes with open_datosum join on both
 * NIC and NUM_LOTE, and many methods filter or change orders through the ESTADO2 column. When
 * nothing matches, most reads return an empty list, an empty string, zero, null or a freshly
 * constructed empty model, and each method's comment says which.
 */
package sas.sipremcol.co.solscr.data.local;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.location.Location;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sas.sipremcol.co.solscr.data.local.entities.Articulos;
import sas.sipremcol.co.solscr.data.local.entities.ArticulosCliente;
import sas.sipremcol.co.solscr.data.local.entities.Clientes;
import sas.sipremcol.co.solscr.data.local.entities.Logger;
import sas.sipremcol.co.solscr.data.local.entities.Login;
import sas.sipremcol.co.solscr.data.local.entities.LoginEstados;
import sas.sipremcol.co.solscr.data.local.entities.Notification;
import sas.sipremcol.co.solscr.data.local.entities.NotificationForcedTemp;
import sas.sipremcol.co.solscr.data.local.entities.OrdenesReprogramadas;
import sas.sipremcol.co.solscr.data.local.entities.PrincipalGpsTrafo;
import sas.sipremcol.co.solscr.data.local.entities.Series;
import sas.sipremcol.co.solscr.data.local.utils.DBConstantsHelper;
import sas.sipremcol.co.solscr.data.remote.responses.MensajeTecnico;
import sas.sipremcol.co.solscr.domain.models.Alarma;
import sas.sipremcol.co.solscr.domain.models.Aporte;
import sas.sipremcol.co.solscr.domain.models.DatoIrregularidades;
import sas.sipremcol.co.solscr.domain.models.DatosCenso;
import sas.sipremcol.co.solscr.domain.models.DatosImprimir;
import sas.sipremcol.co.solscr.domain.models.DatosLogin;
import sas.sipremcol.co.solscr.domain.models.DatosMedidor;
import sas.sipremcol.co.solscr.domain.models.FormIrregularidades;
import sas.sipremcol.co.solscr.domain.models.FormVerOrdenMovil;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.Irregularidad;
import sas.sipremcol.co.solscr.domain.models.ItemAparato;
import sas.sipremcol.co.solscr.domain.models.ItemImagen;
import sas.sipremcol.co.solscr.domain.models.ItemMensaje;
import sas.sipremcol.co.solscr.domain.models.ManoObra;
import sas.sipremcol.co.solscr.domain.models.ManoObras;
import sas.sipremcol.co.solscr.domain.models.Material;
import sas.sipremcol.co.solscr.domain.models.MaterialInstalado;
import sas.sipremcol.co.solscr.domain.models.MaterialRetirado;
import sas.sipremcol.co.solscr.domain.models.Medidor;
import sas.sipremcol.co.solscr.domain.models.MedidorNuevo;
import sas.sipremcol.co.solscr.domain.models.OpenCodigos;
import sas.sipremcol.co.solscr.domain.models.OpenOrdenes;
import sas.sipremcol.co.solscr.domain.models.OpenOsaccion;
import sas.sipremcol.co.solscr.domain.models.OpenOsaccionFlujo;
import sas.sipremcol.co.solscr.domain.models.OpenPasosFlujo;
import sas.sipremcol.co.solscr.domain.models.OpenRPasos;
import sas.sipremcol.co.solscr.domain.models.OpenTipos;
import sas.sipremcol.co.solscr.domain.models.PeticionOrden;
import sas.sipremcol.co.solscr.domain.models.PosOrden;
import sas.sipremcol.co.solscr.domain.models.Principal;
import sas.sipremcol.co.solscr.domain.models.Principal2;
import sas.sipremcol.co.solscr.domain.models.Principal3;
import sas.sipremcol.co.solscr.domain.models.Principal4;
import sas.sipremcol.co.solscr.domain.models.PrincipalDatoAcometida;
import sas.sipremcol.co.solscr.domain.models.PrincipalPreguntas;
import sas.sipremcol.co.solscr.domain.models.PrincipalPreguntasSeguridad;
import sas.sipremcol.co.solscr.domain.models.PrincipalPruebasBaja;
import sas.sipremcol.co.solscr.domain.models.PrincipalPruebasMec;
import sas.sipremcol.co.solscr.domain.models.PrincipalRespuestasSeguridad;
import sas.sipremcol.co.solscr.domain.models.PruebasRST;
import sas.sipremcol.co.solscr.domain.models.Sello;
import sas.sipremcol.co.solscr.domain.models.SellosMedidorEncontrado;
import sas.sipremcol.co.solscr.domain.models.TensionTrafo;
import sas.sipremcol.co.solscr.domain.models.TipoIrregularidad;
import sas.sipremcol.co.solscr.domain.models.UbicacionMed;
import sas.sipremcol.co.solscr.domain.utils.BaseModelo;
import sas.sipremcol.co.solscr.utils.ManagerLogin;

/**
 * Instances hold no connection of their own. Every statement goes through appDbOpenHelper, and the
 * entity helpers below belong to this instance, so two managers built from the same context each
 * get their own helper objects.
 */
public class AppDatabaseManager implements Serializable {
    /**
     * Kept so that the lazily built entity helpers, and the Imagen objects created by the image
     * readers, receive the same Context that was given to the constructor.
     */
    private Context context;
    /**
     * Holds the handle from the last open call. The methods here assign it before they use it, so
     * a value left by an earlier call is never relied upon. Nested calls, such as
     * getPosiblesMateriales calling esElMaterialPermitidoPorElFlujo, overwrite it in the middle of
     * the outer method.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Set once in the constructor. Both private and public open methods delegate to it, and it is
     * public so callers can reach the helper directly.
     */
    public AppDbOpenHelper appDbOpenHelper;

    /**
     * The entity helper fields below all start as null. Each is created by its accessor method on
     * first use and returned unchanged after that.
     */
    private Logger logger;
    private Articulos articulos;
    private ArticulosCliente articulosCliente;
    private Clientes clientes;
    private Login login;
    private LoginEstados loginEstados;
    private Series series;
    private Notification notification;
    private NotificationForcedTemp notificationForcedTemp;
    private PrincipalGpsTrafo principalGpsTrafo;

    private OrdenesReprogramadas ordenesReprogramadas;

    /**
     * Only stores the helper and the context. No database is opened here; the first open happens
     * when a method calls abrirEnModoEscritura or abrirEnModoLectura.
     */
    public AppDatabaseManager(Context context) {
        this.appDbOpenHelper = AppDbOpenHelper.getInstance(context);
        this.context = context;
    }

    /**
     * Synchronized on this manager, so two threads sharing one instance do not enter
     * getWritableDatabase at the same moment. Threads using different managers are not serialized
     * by this lock. It is public so callers can run writes of their own on the returned handle.
     */
    public synchronized SQLiteDatabase abrirEnModoEscritura() {
        return this.appDbOpenHelper.getWritableDatabase();
    }

    /**
     * Read-mode counterpart used by most queries in this class. It is synchronized on the same
     * monitor as abrirEnModoEscritura.
     */
    private synchronized SQLiteDatabase abrirEnModoLectura() {
        return this.appDbOpenHelper.getReadableDatabase();
    }

    /**
     * Builds the Articulos helper from the stored context on the first call and returns that same
     * object on later calls. The accessors that follow, up to ordenesReprogramadas, use the same
     * lazy pattern with their own field.
     */
    public Articulos articulos() {
        if (articulos == null) {
            articulos = new Articulos(context);
        }
        return articulos;
    }

    public ArticulosCliente articulosCliente() {
        if (articulosCliente == null) {
            articulosCliente = new ArticulosCliente(context);
        }
        return articulosCliente;
    }

    public Clientes clientes() {
        if (clientes == null) {
            clientes = new Clientes(context);
        }
        return clientes;
    }

    public Logger logger() {
        if (logger == null) {
            logger = new Logger(context);
        }
        return logger;
    }

    public Login login() {
        if (login == null) {
            login = new Login(context);
        }
        return login;
    }

    public LoginEstados loginEstados() {
        if (loginEstados == null) {
            loginEstados = new LoginEstados(context);
        }
        return loginEstados;
    }

    public Series series() {
        if (series == null) {
            series = new Series(context);
        }
        return series;
    }

    public Notification notification() {
        if (notification == null) {
            notification = new Notification(context);
        }
        return notification;
    }

    public NotificationForcedTemp notificationForcedTemp() {
        if (notificationForcedTemp == null) {
            notificationForcedTemp = new NotificationForcedTemp(context);
        }
        return notificationForcedTemp;
    }
    public OrdenesReprogramadas ordenesReprogramadas(){
        if (ordenesReprogramadas == null) {
            ordenesReprogramadas = new OrdenesReprogramadas(context);
        }
        return ordenesReprogramadas;
    }

    /**
     * Unlike the other accessors, this helper is built with a no-argument constructor and then
     * receives the context through setContext. That call happens only when the object is first
     * created.
     */
    public PrincipalGpsTrafo principalGpsTrafo() {
        if (principalGpsTrafo == null) {
            principalGpsTrafo = new PrincipalGpsTrafo();
            principalGpsTrafo.setContext(context);
        }
        return principalGpsTrafo;
    }

    /**
     * The model supplies both its own table name and its column values, so any BaseModelo subclass
     * can be stored without a dedicated method. The row id returned by insert is not passed back
     * to the caller.
     */
    public void insertarModelo(BaseModelo modelo){
        sqLiteDatabase = abrirEnModoEscritura();
        sqLiteDatabase.insert(modelo.getNombreTabla(),null,modelo.toContentValues());
    }

    /**
     * Picks the most recent login: rows are filtered on accion = 'login', sorted by contador in
     * descending order and limited to one, so the highest contador wins. Returns null when no
     * login row exists, so callers must check for null before use.
     */
    public DatosLogin getDatosLogin(){
        DatosLogin datosLogin = null;
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM login WHERE accion=? ORDER BY contador DESC LIMIT 1",
                new String[]{"login"});
        if(cursor.moveToFirst()){
            datosLogin = new DatosLogin(
                    cursor.getInt(cursor.getColumnIndex("usuario")),
                    cursor.getString(cursor.getColumnIndex("empresa")));
        }
        cursor.close();
        return datosLogin;
    }

    /**
     * Returns an empty string without querying when numOs is null. Otherwise it returns
     * fecha_fact_venc from the first row whose NUM_OS matches, or an empty string when no row
     * matches.
     */
    public String getFechaFact(String numOs) {
        String fechaFactVenc = "";
        sqLiteDatabase = abrirEnModoLectura();
        if (numOs == null) {
            return fechaFactVenc;
        }
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + DBConstantsHelper.TABLE_DATO_FECHA_FACT+ " WHERE NUM_OS = ? ", new String[]{numOs});
        if (cursor.moveToFirst()) {
            fechaFactVenc = cursor.getString(cursor.getColumnIndex("fecha_fact_venc"));
        }
        cursor.close();
        return fechaFactVenc;
    }

    /**
     * Answers with a code rather than a boolean. It returns 1 when the order exists with any state
     * other than "6", 2 when it exists with ESTADO2 "6", and 3 when no row has that NUM_OS. Only
     * the first matching row is inspected.
     */
    public int tengoEsaOrden(String orden){
        int ordenValida = 1; // is OK
        sqLiteDatabase = abrirEnModoLectura();
        Cursor CLC = sqLiteDatabase.rawQuery("SELECT NUM_OS, ESTADO2 FROM open_ordenes WHERE NUM_OS=? ", new String[]{orden});
        // moveToNext on a new cursor moves from before the first row onto the first row, so this
        // branch runs exactly when at least one row matched.
        if(CLC.moveToNext() && CLC.getCount() > 0) {
            String estado2 = CLC.getString(CLC.getColumnIndex("ESTADO2"));
            // The state is compared as the text "6", so the stored value must read back as exactly
            // that string for the order to count as closed.
            if (estado2.equals("6")) {
                ordenValida = 2; // Cerrada
            }
        }else{
            ordenValida = 3; // No existe
        }
        CLC.close();
        return ordenValida;
    }

    /**
     * Lists every appliance in principal_censo, ordered by codigo, along with the quantity already
     * recorded for this order. The LEFT JOIN keeps appliances that have no principal_censo_datos
     * row for the order. Their cantidad is NULL, which the cursor reads back as 0. Filtering on
     * ca_orden inside the subquery, rather than in an outer WHERE, is what keeps those unmatched
     * appliances in the list. For example, if the order recorded 2 of codigo 5, that item comes
     * back with 2 and every other item with 0.
     */
    public ArrayList<ItemAparato> getAparatosCenso(String orden) {
        sqLiteDatabase = abrirEnModoLectura();
        String query = "SELECT pc.*, pcd.cantidad FROM principal_censo pc " +
                "LEFT JOIN (" +
                "  SELECT * FROM principal_censo_datos pcd WHERE ca_orden  = ?  ) AS pcd" +
                "  ON pc.codigo = pcd.cod_equipo ORDER BY pc.codigo ASC";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{orden});
        ArrayList<ItemAparato> aparatos = new ArrayList<>();
        if(cursor.moveToFirst()){
            do{
                ItemAparato itemAparato = new ItemAparato(
                        cursor.getInt(cursor.getColumnIndex("codigo")),
                        cursor.getString(cursor.getColumnIndex("equipo")),
                        cursor.getInt(cursor.getColumnIndex("watunidad")),
                        cursor.getInt(cursor.getColumnIndex("cantidad")));
                aparatos.add(itemAparato);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return aparatos;
    }

    /**
     * Fixed catalogue of 73 entries, coded 1 to 73, each with its watunidad value and a quantity
     * of 0. llenarTablaCenso inserts the same codes, names and values into the censo table. No
     * database access happens here.
     */
    @Deprecated
    public ArrayList<ItemAparato> getAparatosCensoDeprecado(){
        ArrayList<ItemAparato> aparatos = new ArrayList<>();
        aparatos.add(new ItemAparato(1, "ABANICO DE TECHO", 167,0));
        aparatos.add(new ItemAparato(2, "ABANICO DE MESA", 57,0));
        aparatos.add(new ItemAparato(3, "AIRE ACOND 3/4 HP", 710,0));
        aparatos.add(new ItemAparato(4, "AIRE ACOND 1 HP", 1700,0));
        aparatos.add(new ItemAparato(5, "AIRE ACOND 1.5 HP", 2251,0));
        aparatos.add(new ItemAparato(6, "AIRE ACOND 2 HP", 2654,0));
        aparatos.add(new ItemAparato(7, "ASADOR", 1500,0));
        aparatos.add(new ItemAparato(8, "ASPIRADORA ", 435,0));
        aparatos.add(new ItemAparato(9, "BATIDORA", 151,0));
        aparatos.add(new ItemAparato(10, "BRILLADORA", 150,0));
        aparatos.add(new ItemAparato(11, "BOTELLERO GDE 19 PIES", 493,0));
        aparatos.add(new ItemAparato(12, "BOTELLERO MED 10 PIES", 464,0));
        aparatos.add(new ItemAparato(13, "BOTELLERO PQÑ 7 PIES",303,0));
        aparatos.add(new ItemAparato(14, "CAFETERA", 625,0));
        aparatos.add(new ItemAparato(15, "CALENTADOR", 1755,0));
        aparatos.add(new ItemAparato(16, "COMPUTADOR", 100,0));
        aparatos.add(new ItemAparato(17, "CONGELADOR GRANDE", 417,0));
        aparatos.add(new ItemAparato(18, "CONGELADOR PQÑ", 250,0));
        aparatos.add(new ItemAparato(19, "EQUIPO DE SONIDO", 60,0));
        aparatos.add(new ItemAparato(20, "ESTUFA 1 HORNILLA", 1085,0));
        aparatos.add(new ItemAparato(21, "ESTUFA 2 HORNILLA", 2170,0));
        aparatos.add(new ItemAparato(22, "ESTUFA 3 HORNILLA", 3255,0));
        aparatos.add(new ItemAparato(23, "ESTUFA 4 HORNILLA", 4340,0));
        aparatos.add(new ItemAparato(24, "ENFRIADOR 2 CUERPOS (COOLER BANK)",987,0));
        aparatos.add(new ItemAparato(25, "ENFRIADOR 3 CUERPOS (COOLER BANK)",2831,0));
        aparatos.add(new ItemAparato(26, "FOCO (BONBILLO) 60W",60,0));
        aparatos.add(new ItemAparato(27, "FOCO (BONBILLO) 100W",100,0));
        aparatos.add(new ItemAparato(28, "FOTOCOPIADORA PEQUEÑA",700,0));
        aparatos.add(new ItemAparato(29, "FOTOCOPIADORA GRANDE",1102,0));
        aparatos.add(new ItemAparato(30, "GRABADORA",22,0));
        aparatos.add(new ItemAparato(31, "HORNO ELECTRICO",2400,0));
        aparatos.add(new ItemAparato(32, "HORNO MICROONDAS",770,0));
        aparatos.add(new ItemAparato(33, "LAMPARA FLUORES 20 W",20,0));
        aparatos.add(new ItemAparato(34, "LAMPARA FLUORES 40 W",40,0));
        aparatos.add(new ItemAparato(35, "LAMPARA FLUORES 96 W",75,0));
        aparatos.add(new ItemAparato(36, "LAVADORA DE ROPA PQÑ",330,0));
        aparatos.add(new ItemAparato(37, "LAVADORA DE ROPA GDE",450,0));
        aparatos.add(new ItemAparato(38, "LAVADOR PLATOS AUT.",450,0));
        aparatos.add(new ItemAparato(39, "LICUADORA",100,0));
        aparatos.add(new ItemAparato(40, "MAQUINA DE COSER",110,0));
        aparatos.add(new ItemAparato(41, "ELECTROBOMBA 1 HP",746,0));
        aparatos.add(new ItemAparato(42, "ELECTROBOMBA 1.5 HP",1200,0));
        aparatos.add(new ItemAparato(43, "ELECTROBOMBA 2 HP",1500,0));
        aparatos.add(new ItemAparato(44, "NEVERA MOSTRADOR DOBLE",776,0));
        aparatos.add(new ItemAparato(45, "NEVERA MOSTRADOR SENCILLA",426,0));
        aparatos.add(new ItemAparato(46, "NEVERA GRANDE",227,0));
        aparatos.add(new ItemAparato(47, "NEVERA MEDIANA",189,0));
        aparatos.add(new ItemAparato(48, "NEVERA PEQUEÑA",140,0));
        aparatos.add(new ItemAparato(49, "PLANCHA",1100,0));
        aparatos.add(new ItemAparato(50, "RADIO",22,0));
        aparatos.add(new ItemAparato(51, "REPRODUCTOR DE DVD",25,0));
        aparatos.add(new ItemAparato(52, "REGISTRADORA", 40,0));
        aparatos.add(new ItemAparato(53, "SECADOR DE PELO",516,0));
        aparatos.add(new ItemAparato(54, "SECADOR DE ROPA",1500,0));
        aparatos.add(new ItemAparato(55, "SOLDADOR",2000,0));
        aparatos.add(new ItemAparato(56, "TALADRO",150,0));
        aparatos.add(new ItemAparato(57, "TOSTADORA DE PAN",750,0));
        aparatos.add(new ItemAparato(58, "TRITURADORA",550,0));
        aparatos.add(new ItemAparato(59, "TELEVISOR GRANDE",100,0));
        aparatos.add(new ItemAparato(60, "TELEVISOR PEQUEÑO",55,0));
        aparatos.add(new ItemAparato(61, "TELEVISOR LCD 19pg",100,0));
        aparatos.add(new ItemAparato(62, "TELEVISOR LCD 26pg",124,0));
        aparatos.add(new ItemAparato(63, "TELEVISOR LCD 32pg",155,0));
        aparatos.add(new ItemAparato(64, "TELEVISOR PLASMA 32pg",190,0));
        aparatos.add(new ItemAparato(65, "TELEVISOR PLASMA 42pg",330,0));
        aparatos.add(new ItemAparato(66, "VENTILADOR PATTON PQÑ",160,0));
        aparatos.add(new ItemAparato(67, "VENTILADOR PATTON GND",240,0));
        aparatos.add(new ItemAparato(68, "VITRINA CALENADORA",100,0));
        aparatos.add(new ItemAparato(69, "VITRINA ENFRIADORA ",278,0));
        aparatos.add(new ItemAparato(70, "VIDEO",60,0));
        aparatos.add(new ItemAparato(71, "WAFLERA", 1100,0));
        aparatos.add(new ItemAparato(72, "ESPRIMIDOR", 125,0));
        aparatos.add(new ItemAparato(73, "IMPRESORA RESIDENCIAL", 180,0));
        return aparatos;
    }

    /**
     * Returns the number of images not sent yet (no_enviada or ruta_nula), or 0 when there are
     * none or the database cannot be opened.
     */
    public int getNumImgNoEnviadas(){
        int numero =0;
        sqLiteDatabase = abrirEnModoLectura();
        // try-with-resources closes the cursor whether or not an exception occurs. Only
        // SQLiteCantOpenDatabaseException thrown inside the block is caught and logged to
        // Crashlytics; other SQLite errors reach the caller.
        try (Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + DBConstantsHelper.TABLE_IMAGENES + " WHERE " +
                "estado = ? OR estado = ?", new String[]{"no_enviada","ruta_nula"})){
            // Counts by stepping through the rows instead of using COUNT(*). Each row adds one to
            // numero, so three pending images give 3.
            if(cursor.moveToFirst()){
                do {
                    numero++;
                } while (cursor.moveToNext());
            }
        }catch (SQLiteCantOpenDatabaseException  e){
            FirebaseCrashlytics.getInstance().log(e.toString());
        }
        return numero;
    }

    /**
     * Reads the images whose stored estado is no_enviada or ruta_nula, then recomputes each state
     * from the file system. The state becomes no_enviada when the file at ruta exists and
     * ruta_nula when it does not. The new state is set only on the returned objects; the table
     * itself is not updated here.
     */
    public ArrayList<Imagen> getImagenesParaEnviar(){
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + DBConstantsHelper.TABLE_IMAGENES + " WHERE " +
                "estado = ? OR estado = ?", new String[]{"no_enviada","ruta_nula"});
        ArrayList<Imagen> imagenes = new ArrayList<>();
        if(cursor.moveToFirst()) {
            do {
                // Each Imagen receives its own new manager built from the same context, rather
                // than this one.
                Imagen imagen = new Imagen(new AppDatabaseManager(this.context), cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("nombre")),
                        cursor.getString(cursor.getColumnIndex("paso")),
                        cursor.getString(cursor.getColumnIndex("ruta")),
                        cursor.getString(cursor.getColumnIndex("ruta_comprimida")),
                        cursor.getString(cursor.getColumnIndex("estado")),
                        cursor.getString(cursor.getColumnIndex("fecha_guardada")),
                        cursor.getString(cursor.getColumnIndex("fecha_borrada")),
                        cursor.getString(cursor.getColumnIndex("num_orden")));
                File archivo = new File(imagen.getRuta());
                // A file that reappeared after being marked ruta_nula is returned as no_enviada
                // again, and a file that has vanished since it was stored is returned as
                // ruta_nula.
                imagen.setEstado(archivo.exists() ? "no_enviada" : "ruta_nula");
                imagenes.add(imagen);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return imagenes;
    }

    /**
     * The where clause and its arguments go straight to query on the imagenes table, and only the
     * first matching row is used. With no match, a default-constructed Imagen is returned rather
     * than null, so callers cannot test for null to detect absence.
     */
    public Imagen getImagen(String where, String[] whereArgs) {
        Imagen imagen = new Imagen();
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.query("imagenes", null, where,
                whereArgs, null, null, null);
        if (cursor.moveToFirst()) {
           imagen = new Imagen(new AppDatabaseManager(context) ,
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("nombre")),
                    cursor.getString(cursor.getColumnIndex("paso")),
                    cursor.getString(cursor.getColumnIndex("ruta")),
                    cursor.getString(cursor.getColumnIndex("ruta_comprimida")),
                    cursor.getString(cursor.getColumnIndex("estado")),
                    cursor.getString(cursor.getColumnIndex("fecha_guardada")),
                    cursor.getString(cursor.getColumnIndex("fecha_borrada")),
                    cursor.getString(cursor.getColumnIndex("num_orden")));

        }
        cursor.close();
        return imagen;
    }

    /**
     * Maps every matching row the same way as getImagen. Rows in enviada_y_enviada keep their
     * stored state with no file check. For every other row, a missing file turns the state into
     * ruta_nula and an existing file keeps the stored state.
     */
    public ArrayList<Imagen> getImagenes(String where, String[] whereArgs) {
        ArrayList<Imagen> imagens = new ArrayList<>();
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.query("imagenes", null, where,
                whereArgs, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                Imagen imagen = new Imagen(
                        new AppDatabaseManager(context),
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("nombre")),
                        cursor.getString(cursor.getColumnIndex("paso")),
                        cursor.getString(cursor.getColumnIndex("ruta")),
                        cursor.getString(cursor.getColumnIndex("ruta_comprimida")),
                        cursor.getString(cursor.getColumnIndex("estado")),
                        cursor.getString(cursor.getColumnIndex("fecha_guardada")),
                        cursor.getString(cursor.getColumnIndex("fecha_borrada")),
                        cursor.getString(cursor.getColumnIndex("num_orden")));
                // Rows in enviada_y_enviada are the ones borrarRegistrosImgBorradas deletes, so
                // their file is not checked here.
                if (!imagen.getEstado().equals("enviada_y_enviada")) {
                    File archivo = new File(imagen.getRuta());
                    imagen.setEstado(archivo.exists() ? imagen.getEstado() : "ruta_nula");
                }
                imagens.add(imagen);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return imagens;
    }

    /**
     * Removes every imagenes row in state enviada_y_enviada. Rows in any other state are kept,
     * including no_enviada, ruta_nula and enviada.
     */
    public void borrarRegistrosImgBorradas() {
        sqLiteDatabase = abrirEnModoEscritura();
        String query = "DELETE FROM " + DBConstantsHelper.TABLE_IMAGENES + " WHERE " +
                "estado = ?";
        sqLiteDatabase.execSQL(query, new String[]{"enviada_y_enviada"});
    }
    public void deleteSendImages(){
        sqLiteDatabase = abrirEnModoEscritura();
        String query = "DELETE FROM " + DBConstantsHelper.TABLE_IMAGENES + " WHERE " +
                " estado = ?";
    }

    /**
     * The same string is matched as NUM_OS in openr_sconstr and as acta in dato_material_ret.
     * Callers therefore pass a value that identifies the rows in both tables.
     */
    public void deleteMatRet(String acta) {
        sqLiteDatabase = abrirEnModoEscritura();
        sqLiteDatabase.execSQL("DELETE FROM openr_sconstr WHERE NUM_OS = ? ", new String[]{acta});
        sqLiteDatabase.execSQL("DELETE FROM dato_material_ret WHERE acta = ? ", new String[]{acta});

    }
    /**
     * Looks up today's safety questionnaire row for the user and returns its estado, or -1 when
     * there is no row for today. Today is formatted as yyyy-MM-dd in the default locale and read
     * at call time, so a call just after midnight looks at the new day. The user name is trimmed
     * before matching, so usuario must not be null.
     */
    public int getEstadoCuestionarioInicial(String usuario) {
        sqLiteDatabase = abrirEnModoLectura();
        String fechaHoy = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT estado FROM principal_respuestas_seguridad WHERE usuario=? AND fecha=? LIMIT 1",
                new String[]{usuario.trim(), fechaHoy});
        int idx = cursor.getColumnIndex("estado");
        if (!cursor.moveToFirst()) {
            cursor.close();
            return -1;
        }
        int estado = cursor.getInt(idx);
        cursor.close();
        return estado;
    }
    /**
     * Adds the ca_orden, numero_serie and tipo_sello combination only when COUNT(*) reports no
     * existing row for it. Repeated calls with the same three values therefore leave a single row.
     */
    public void insertSellosOrden(Context context, String caOrden, String numeroSerie, int tipoSello) {
        sqLiteDatabase = abrirEnModoEscritura();
        Cursor cursor = sqLiteDatabase.rawQuery(
                "SELECT COUNT(*) FROM principal_sellos_orden WHERE ca_orden = ? AND numero_serie = ? AND tipo_sello = ?",
                new String[]{caOrden, numeroSerie, String.valueOf(tipoSello)});
        // COUNT(*) always returns one row, so moveToNext succeeds whenever the query runs, and the
        // count decides whether the insert happens.
        if (cursor.moveToNext()) {
            int existe = cursor.getInt(0);
            if (existe == 0) {
                ContentValues values = new ContentValues();
                values.put("ca_orden", caOrden);
                values.put("numero_serie", numeroSerie);
                values.put("tipo_sello", tipoSello);
                sqLiteDatabase.insert("principal_sellos_orden", null, values);
            }
        }
        cursor.close();
    }

    /**
     * Creates the acta header for an order. It writes one row to principal with the order's
     * identifiers, the logged-in user, today's date in three date columns and the current time. It
     * then writes a row to principal_4 holding only ca_orden, so that later updatePrincipal4 calls
     * have a row to update.
     */
    public void crearActa(FormVerOrdenMovil principal, Context context, Location loc) {

        sqLiteDatabase = abrirEnModoEscritura();

        String fecha = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        fecha += formatoFecha.format(new Date());

        String hora = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatoHora = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        hora += formatoHora.format(new Date());

        // Looked up before the insert. verLineaAcc returns null when tipo_os has no matching code,
        // and that null is then stored in ca_lineaac.
        String lineaAccion = verLineaAcc(principal.getTipoOs());

        // "NA" is stored in both coordinates when no location fix is passed in.
        String lat = "NA", longitu = "NA";

        if (loc != null) {
            lat = loc.getLatitude() + "";//Latitud
            longitu = loc.getLongitude() + "";//Longitud
            // Keeps only the first 9 characters when the text is longer than 10. For example,
            // "10.123456789" (12 characters) becomes "10.123456", while a value of exactly 10
            // characters is kept whole.
            if (lat.length() > 10) {
                lat = lat.substring(0, 9);
            }
            if (longitu.length() > 10) {
                longitu = longitu.substring(0, 9);
            }
        }

        //agrega column principal
        ContentValues cvp = new ContentValues();

        cvp.put("ca_acta", principal.getActa());
        cvp.put("ca_nic", principal.getNic());
        cvp.put("ca_orden", principal.getNorden());
        cvp.put("ca_cod_tec", principal.getCliente());//ca_cod_tec = cliente
        cvp.put("ca_lineaac", lineaAccion);// ca_lineaac = linea accion
        // The recording user comes from ManagerLogin with the context passed to this method, not
        // from the login table that getUsuarioLogueado reads.
        cvp.put("ca_usugraba", ManagerLogin.getUsuarioLogueado(context));
        cvp.put("ca_f_codifica", fecha);
        cvp.put("ca_f_ejecucion", fecha);
        cvp.put("ca_f_legalizacion", fecha);
        cvp.put("ca_hora_legaliza", hora);
        cvp.put("ca_placa", "");
        cvp.put("ca_tipoacc", principal.getTipoOs());
        cvp.put("ca_observacion", "");
        // The censo and lectura flags start at 0, and med_tipo, ca_placa and ca_observacion start
        // empty. Later screens fill them in.
        cvp.put("censo", 0);
        cvp.put("lectura", 0);
        cvp.put("med_num", principal.getMed_num());
        cvp.put("med_tipo", "");
        cvp.put("med_marca", principal.getMed_marca());
        cvp.put("latitud", lat);//Latitud
        cvp.put("longitud", longitu);//Longitud

        sqLiteDatabase.insert("principal", null, cvp);

        //agregar column principal_4
        ContentValues cvp4 = new ContentValues();
        cvp4.put("ca_orden", principal.getNorden());

        // This row holds only ca_orden. updatePrincipal4 later fills its other columns one at a
        // time by matching ca_orden, so without this row those updates change nothing.
        sqLiteDatabase.insert("principal_4", null, cvp4);
    }

    /**
     * Counts the dato_manoobra rows recorded for the acta by stepping through them. Returns 0 when
     * there are none.
     */
    public int getManoObras(String acta) {

        sqLiteDatabase = abrirEnModoLectura();
        int contador = 0;
        String query = "SELECT * FROM " + "dato_manoobra" + " WHERE " + "do_acta" + " = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{acta});

        if (cursor.moveToFirst()) {
            do {
                contador++;
            } while (cursor.moveToNext());
        }
        return contador;
    }

    /**
     * No where clause is given, so every question row is deleted.
     */
    public void borrarPreguntasCuestionario() {
        sqLiteDatabase = abrirEnModoEscritura();
        sqLiteDatabase.delete("principal_preguntas_seguridad", null, null);
    }

    /**
     * Deletes every stored answer row, for all users and all dates, not just today's answers.
     */
    public void borrarRespuestasAnterioresCuestionario() {
        sqLiteDatabase = abrirEnModoEscritura();
        sqLiteDatabase.delete("principal_respuestas_seguridad", null, null);
    }

    /**
     * Returns DESC_COD from the first row whose COD matches. An empty string comes back when no
     * row matches or when the column is null. buscarCodigoOpen performs the same lookup but can
     * return null.
     */
    public String getDescripcionOpenCodigos(String codigo) {

        String query = "SELECT DESC_COD FROM open_codigos WHERE COD=?";
        sqLiteDatabase = abrirEnModoLectura();
        Cursor to_return = sqLiteDatabase.rawQuery(query, new String[]{codigo});
        if (to_return.moveToFirst()) {
            final String DESC_COD = to_return.getString(to_return.getColumnIndex("DESC_COD"));
            if (DESC_COD != null) {
                to_return.close();
                return DESC_COD;
            }
        }
        to_return.close();
        return "";
    }

    /**
     * Same pattern as getDescripcionOpenCodigos for open_tipos. Returns an empty string when
     * nothing matches or when DESC_TIPO is null.
     */
    public String getDescripcionOpenTipos(String tipo) {

        String query = "SELECT DESC_TIPO FROM open_tipos WHERE TIPO=?";
        sqLiteDatabase = abrirEnModoLectura();
        Cursor to_return = sqLiteDatabase.rawQuery(query, new String[]{tipo});
        if (to_return.moveToFirst()) {
            final String DESC_TIPO = to_return.getString(to_return.getColumnIndex("DESC_TIPO"));
            if (DESC_TIPO != null) {
                to_return.close();
                return DESC_TIPO;
            }
        }
        to_return.close();
        return "";
    }

    /**
     * Returns every row ordered by cod_tension_trafo in ascending order, or an empty list when the
     * table is empty.
     */
    public ArrayList<TensionTrafo> getTensionTrafo() {

        final String query = "SELECT * FROM tension_trafo ORDER BY cod_tension_trafo ASC";
        sqLiteDatabase = abrirEnModoLectura();
        final ArrayList<TensionTrafo> to_return = new ArrayList<>();
        final Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                TensionTrafo tensionTrafo = new TensionTrafo();
                tensionTrafo.setIdTension(cursor.getInt(cursor.getColumnIndex("id_tension_trafo")));
                tensionTrafo.setCodTension(cursor.getString(cursor.getColumnIndex("cod_tension_trafo")));
                tensionTrafo.setDescTension(cursor.getString(cursor.getColumnIndex("desc_tension_trafo")));
                to_return.add(tensionTrafo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return to_return;
    }

    /**
     * Returns every meter location ordered by id_ubicacion_med in ascending order, or an empty
     * list when the table is empty.
     */
    public ArrayList<UbicacionMed> getUbicacionMed() {

        final String query = "SELECT * FROM ubicacion_medidor ORDER BY id_ubicacion_med ASC";
        sqLiteDatabase = abrirEnModoLectura();
        final ArrayList<UbicacionMed> to_return = new ArrayList<>();
        final Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                UbicacionMed ubicacionMed = new UbicacionMed();
                ubicacionMed.setIdUbicacion(cursor.getInt(cursor.getColumnIndex("id_ubicacion_med")));
                ubicacionMed.setCodUbicacion(cursor.getString(cursor.getColumnIndex("cod_ubicacion_med")));
                ubicacionMed.setDescUbicacion(cursor.getString(cursor.getColumnIndex("desc_ubicacion_med")));
                to_return.add(ubicacionMed);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return to_return;
    }

    /**
     * titulo is used as the ContentValues key, so it must be an existing column of principal_4.
     * The row is matched by ca_orden. If crearActa has not yet created the row for this order, the
     * update touches nothing and nothing is inserted.
     */
    public void updatePrincipal4(String num_os, String titulo, String valor) {
        sqLiteDatabase = abrirEnModoEscritura();

        ContentValues cv = new ContentValues();
        cv.put(titulo, valor);

        sqLiteDatabase.update("principal_4", cv, "ca_orden = ?", new String[]{num_os});
    }

    /**
     * Reads principal_preguntas_seguridad ordered by id and reads opcion as an int.
     * listarPreguntasSeguridad reads a different table, principal_preguntas, and reads opcion as a
     * string.
     */
    public ArrayList<PrincipalPreguntasSeguridad> getPreguntasSeguridad() {

        final String query = "SELECT * FROM principal_preguntas_seguridad ORDER BY id ASC";
        sqLiteDatabase = abrirEnModoLectura();
        ArrayList<PrincipalPreguntasSeguridad> to_return = new ArrayList<>();
        final Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                PrincipalPreguntasSeguridad preguntam = new PrincipalPreguntasSeguridad();
                preguntam.setId(cursor.getInt(cursor.getColumnIndex("id")));
                preguntam.setPregunta(cursor.getString(cursor.getColumnIndex("pregunta")));
                preguntam.setOpcion(cursor.getInt(cursor.getColumnIndex("opcion")));
                to_return.add(preguntam);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return to_return;
    }

    /**
     * Returns an open cursor for today's answer row of the user. The cursor has already been moved
     * to its first row when one exists, and the caller owns it and must close it. Unlike
     * getEstadoCuestionarioInicial, the user name is not trimmed, so a trailing space prevents a
     * match.
     */
    public Cursor getRespuestasCuestionarioInicial(String usuario) {

        sqLiteDatabase = abrirEnModoLectura();
        final String query = "SELECT * FROM principal_respuestas_seguridad" +
                " WHERE usuario=?" +
                " AND fecha=? LIMIT 1";

        String fecha = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        fecha += formatoFecha.format(new Date());

        final ArrayList<PrincipalRespuestasSeguridad> to_return = new ArrayList<>();
        final Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{usuario, fecha});
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Matches the row on the model's user and date and writes the values from
     * toContentValuesToUpdate. If no row matches, nothing is inserted.
     */
    public void actualizarRespuestasSeguridad(PrincipalRespuestasSeguridad principalRespuestasSeguridad) {
        sqLiteDatabase = abrirEnModoEscritura();
        sqLiteDatabase.update(
                principalRespuestasSeguridad.getNombreTabla(),
                principalRespuestasSeguridad.toContentValuesToUpdate(),
                "usuario=? AND fecha=?",
                new String[]{principalRespuestasSeguridad.getUsuario(), principalRespuestasSeguridad.getFecha()}
        );
    }

    /**
     * Counts every row in open_ordenes. COUNT(*) always produces one row, so moveToFirst succeeds
     * and getInt(0) reads that count.
     */
    public int getNumeroDeOrdenes(String usuario) {
        String query = "SELECT COUNT(*) FROM open_ordenes";
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        int cantidadOrdenes = 0;
        cursor.moveToFirst();
        cantidadOrdenes = cursor.getInt(0);
        cursor.close();
        return cantidadOrdenes;
    }

    /**
     * Selects the orders whose ESTADO2 is "3" and returns only NUM_OS, NUM_LOTE and NIC for each.
     * getCantidadOrdenesEstado3 counts the same set of rows.
     */
    public ArrayList<OpenOrdenes> getOrdenesListasParaEnviar() {

        final String query = "SELECT NUM_OS, NUM_LOTE, NIC FROM open_ordenes WHERE ESTADO2= ?";
        sqLiteDatabase = abrirEnModoLectura();
        final Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{"3"});

        ArrayList<OpenOrdenes> to_return = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                String NUM_OS = cursor.getString(cursor.getColumnIndex("NUM_OS"));
                String NUM_LOTE = cursor.getString(cursor.getColumnIndex("NUM_LOTE"));
                String NIC = cursor.getString(cursor.getColumnIndex("NIC"));

                OpenOrdenes ordenesComplementarios = new OpenOrdenes();
                ordenesComplementarios.setNUM_OS(NUM_OS);
                ordenesComplementarios.setNUM_LOTE(NUM_LOTE);
                ordenesComplementarios.setNIC(NIC);
                to_return.add(ordenesComplementarios);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return to_return;
    }

    /**
     * Lists the user's orders with ESTADO2 below 12, joined to open_datosum on NIC and NUM_LOTE.
     * The list is sorted by department, municipality, locality, street type, street, duplicator
     * and door number, so it follows the address. For each order it also builds a readable address
     * and counts the images still pending.
     */
    public ArrayList<OpenOrdenes> getOrdenesMovil(String usuario) {
        ArrayList<OpenOrdenes> Ordenes = new ArrayList<>();

        sqLiteDatabase = abrirEnModoLectura();
        // Columns are read by position further down: 0 to 6 are order fields and 7 to 13 are
        // address fields. Reordering this SELECT list shifts every one of those reads.
        String query = "SELECT DISTINCT open_ordenes.NUM_LOTE,open_ordenes.F_GEN,open_ordenes.NUM_OS,open_ordenes.NIC,open_ordenes.TIP_OS,open_ordenes.USUARIO,open_ordenes.ESTADO2, open_datosum.DEPARTAMENTO,open_datosum.MUNICIPIO,open_datosum.LOCALIDAD,open_datosum.TIP_VIA, open_datosum.CALLE ,open_datosum.DUPLICADOR, open_datosum.NUM_PUERTA FROM open_ordenes,open_datosum WHERE  open_ordenes.USUARIO=? AND ESTADO2<12 AND open_ordenes.NIC=open_datosum.NIC AND open_ordenes.NUM_LOTE = open_datosum.NUM_LOTE ORDER BY open_datosum.DEPARTAMENTO,open_datosum.MUNICIPIO ASC,open_datosum.LOCALIDAD ASC,open_datosum.TIP_VIA ASC, open_datosum.CALLE ASC,open_datosum.DUPLICADOR ASC, open_datosum.NUM_PUERTA ASC";
        final Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{usuario});

        if (cursor.moveToFirst()) {
            do {
                Log.e("getDatos", "una orden sacada");
                OpenOrdenes orden = new OpenOrdenes();
                orden.setNUM_LOTE(cursor.getString(0));
                orden.setF_GEN(cursor.getString(1));
                orden.setNUM_OS(cursor.getString(2));
                orden.setNIC(cursor.getString(3));
                orden.setTIP_OS(cursor.getString(4));
                orden.setUSUARIO(cursor.getString(5));
                orden.setESTADO2(cursor.getString(6));

                // Looks up the street-type description with LIKE on the TIP_VIA value (column 10)
                // wrapped in %. Any TIPO containing that text can match, and the first row
                // returned is the one used.
                final Cursor c1 = sqLiteDatabase.rawQuery("SELECT DISTINCT TIPO,DESC_TIPO FROM open_tipos WHERE TIPO LIKE ?", new String[]{"%" + cursor.getString(10) + "%"});

                if (c1.moveToFirst()) {
                    String DESC_TIPO = c1.getString(1);
                    // Removes the last two characters of DESC_TIPO, so "ABCDEF" becomes "ABCD".
                    // The description must have at least two characters.
                    DESC_TIPO = DESC_TIPO.substring(0, DESC_TIPO.length() - 2);
                    // Produces DEPARTAMENTO - MUNICIPIO - LOCALIDAD - street type, then CALLE,
                    // "No." DUPLICADOR, and - NUM_PUERTA. When no tipo matches, DIRECCION is left
                    // unset.
                    orden.setDIRECCION(cursor.getString(7) + " - " + cursor.getString(8) + " - " + cursor.getString(9) + " - " + DESC_TIPO + " " + cursor.getString(11) + " No. " + cursor.getString(12) + " - " + cursor.getString(13));
                }

                // The order is added to the list before its image count is set. The list holds the
                // same object, so the count set afterwards still shows through the list.
                Ordenes.add(orden);

                orden.setCantidadImgPendientes(0);
                //Consultar Imagenes pendientes por enviar
                Cursor cursorCantidadImg = sqLiteDatabase.rawQuery("SELECT COUNT(*) FROM imagenes WHERE num_orden = ? AND (estado = ? OR estado = ?)", new String[]{orden.getNUM_OS(), "no_enviada", "ruta_nula"} );

                if ( cursorCantidadImg.moveToFirst() ) {
                        orden.setCantidadImgPendientes(cursorCantidadImg.getInt(0));
                }
                cursorCantidadImg.close();
                c1.close();

            } while (cursor.moveToNext());
        }
        cursor.close();
        return Ordenes;
    }

    /**
     * Same query shape as getOrdenesMovil, but narrowed to one NUM_OS. It keeps only ESTADO2 below
     * 7 and only the user of the latest login row, taken from getUsuarioLogueado. Returns null
     * when nothing matches. If several rows match, the loop keeps the last one.
     */
    public OpenOrdenes getDatosOrden(String norden) {
        OpenOrdenes orden = null;

        sqLiteDatabase = abrirEnModoLectura();
        String query = "SELECT DISTINCT open_ordenes.NUM_LOTE,open_ordenes.F_GEN,open_ordenes.NUM_OS," +
                "open_ordenes.NIC,open_ordenes.TIP_OS,open_ordenes.USUARIO,open_ordenes.ESTADO2, " +
                " open_datosum.DEPARTAMENTO,open_datosum.MUNICIPIO,open_datosum.LOCALIDAD,open_datosum.TIP_VIA, " +
                "open_datosum.CALLE ,open_datosum.DUPLICADOR, open_datosum.NUM_PUERTA " +
                " FROM open_ordenes,open_datosum " +
                "WHERE  open_ordenes.USUARIO=? AND ESTADO2<7  AND open_ordenes.NIC=open_datosum.NIC " +
                "AND open_ordenes.NUM_LOTE = open_datosum.NUM_LOTE AND open_ordenes.NUM_OS = ?  " +
                "ORDER BY open_datosum.DEPARTAMENTO,open_datosum.MUNICIPIO ASC,open_datosum.LOCALIDAD " +
                "ASC,open_datosum.TIP_VIA ASC, open_datosum.CALLE ASC,open_datosum.DUPLICADOR  ASC, " +
                "open_datosum.NUM_PUERTA ASC";
        final Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{getUsuarioLogueado(), norden});

        if (cursor.moveToFirst()) {
            do {
                orden = new OpenOrdenes();
                orden.setNUM_LOTE(cursor.getString(0));
                orden.setF_GEN(cursor.getString(1));
                orden.setNUM_OS(cursor.getString(2));
                orden.setNIC(cursor.getString(3));
                orden.setTIP_OS(cursor.getString(4));
                orden.setUSUARIO(cursor.getString(5));
                orden.setESTADO2(cursor.getString(6));

                final Cursor c1 = sqLiteDatabase.rawQuery("SELECT DISTINCT TIPO,DESC_TIPO FROM open_tipos WHERE TIPO LIKE ?", new String[]{"%" + cursor.getString(10) + "%"});

                if (c1.moveToFirst()) {
                    String DESC_TIPO = c1.getString(1);
                    DESC_TIPO = DESC_TIPO.substring(0, DESC_TIPO.length() - 2);
                    orden.setDIRECCION(cursor.getString(7) + " - " + cursor.getString(8) + " - " + cursor.getString(9) + " - " + DESC_TIPO + " " + cursor.getString(11) + " No. " + cursor.getString(12) + " - " + cursor.getString(13));
                }

                orden.setCantidadImgPendientes(0);

                //Consultar Imagenes pendientes por enviar
                Cursor cursorCantidadImg = sqLiteDatabase.rawQuery("SELECT COUNT(*) FROM imagenes WHERE num_orden = ? AND (estado = ? OR estado = ?)", new String[]{orden.getNUM_OS(), "no_enviada", "ruta_nula"} );

                if ( cursorCantidadImg.moveToFirst() ) {
                    orden.setCantidadImgPendientes(cursorCantidadImg.getInt(0));
                }

                cursorCantidadImg.close();
                c1.close();

            } while (cursor.moveToNext());
        }
        cursor.close();
        return orden;
    }

    /**
     * Stores a payload that has been sent, together with the date string the caller supplies, in
     * paquetesjson_enviados.
     */
    public void insertarPaqueteEnviado(String json, String Date) {
        sqLiteDatabase = abrirEnModoEscritura();
        ContentValues cv = new ContentValues();
        cv.put("fecha", Date);
        cv.put("datos", json);
        sqLiteDatabase.insert("paquetesjson_enviados", null, cv);
    }

    /**
     * Builds one display line per article reference that has series, in the form "referencia -
     * descripcion - Series: s1, s2." A first grouped query collects the references, then one query
     * per reference collects its series.
     */
    public CharSequence[] getSeries() {

        sqLiteDatabase = abrirEnModoLectura();
        String query_retrive = "SELECT articulos.referencia, articulos.descripcion FROM " +
                "series, articulos WHERE series.codarticulo=articulos.codarticulo GROUP BY articulos.referencia";
        Cursor cursor = sqLiteDatabase.rawQuery(query_retrive, null);

        // Both arrays are sized from the grouped cursor's count before reading begins, giving one
        // slot per reference.
        String[] ref = new String[cursor.getCount()];
        String[] desc = new String[cursor.getCount()];
        String serie[];

        CharSequence[] datosParaMostrar;

        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {

                ref[i] = cursor.getString(cursor.getColumnIndex("referencia"));
                desc[i] = cursor.getString(cursor.getColumnIndex("descripcion"));
                cursor.moveToNext();
            }
        }
        cursor.close();
        serie = new String[ref.length];
        datosParaMostrar = new CharSequence[ref.length];

        for (int h = 0; h < ref.length; h++) {
            cursor = sqLiteDatabase.rawQuery("SELECT series.serie FROM series, articulos " +
                    "WHERE series.codarticulo=articulos.codarticulo AND articulos.referencia=?", new String[]{ref[h]});
            if (cursor.moveToFirst()) {
                serie[h] = "";

                // Each series is appended followed by ", ", and afterwards the last two characters
                // are replaced with a period. For example, series A1 and B2 become "A1, B2.".
                for (int n = 0; n < cursor.getCount(); n++) {
                    serie[h] = serie[h] + cursor.getString(cursor.getColumnIndex("serie")) + ", ";
                    cursor.moveToNext();
                }
                serie[h] = serie[h].substring(0, serie[h].length() - 2) + ".";
            }
            cursor.close();
        }

        for (int l = 0; l < ref.length; l++) {
            datosParaMostrar[l] = ref[l] + " - " + desc[l] + " - Series: " + serie[l];
        }

        return datosParaMostrar;
    }

    /**
     * Metodo encargado de retornar la información completa de una orden de TRABAJO ASIGNADA al funcionario
     *
     * @param num_orden String
     * @param user      String
     * @return FormVerOrdenMovil
     */
    public FormVerOrdenMovil getVerOrdenMovil(String num_orden, String user) {

        FormVerOrdenMovil formVerOrdenMovil = new FormVerOrdenMovil();
        sqLiteDatabase = this.abrirEnModoLectura();
        String orden = "SELECT " +
                "   open_ordenes.F_GEN," +
                "   open_ordenes.NUM_OS," +
                "   open_ordenes.TIP_OS," +
                "   open_ordenes.F_ESTM_REST," +
                "   open_ordenes.HORA_CITA," +
                "   open_ordenes.COMENT_OS," +
                "   open_ordenes.COD_EMP_ASIG," +
                "   open_ordenes.NUM_LOTE," +
                "   open_ordenes.NIS_RAD," +
                "   open_ordenes.USUARIO," +
                "   open_datosum.REF_DIR," +
                "   open_ordenes.ESTADO2," +
                "   open_datosum.COD_TAR," +
                "   open_datosum.MUNICIPIO," +
                "   open_datosum.LOCALIDAD," +
                "   open_datosum.DEPARTAMENTO," +
                "   open_datosum.TIP_VIA," +
                "   open_datosum.CALLE ," +
                "   open_datosum.DUPLICADOR," +
                "   open_datosum.NUM_PUERTA," +
                "   open_datosum.DIRECCION," +
                "   open_datosum.APE1_CLI," +
                "   open_datosum.APE2_CLI," +
                "   open_datosum.NOM_CLI," +
                "   open_datosum.NIC," +
                "   open_datosum.TFNO_CLI," +
                "   open_datosum.POT," +
                "    open_ordenes.TIPO_SUSPENSION," +
                "    open_ordenes.DESC_TIPO_SUSPENSION " +
                "FROM" +
                " open_ordenes, open_datosum" +
                " WHERE" +
                "    open_ordenes.NUM_OS = ?" +
                "    AND open_ordenes.USUARIO = ?" +
                "    AND open_ordenes.NIC = open_datosum.NIC" +
                "    AND open_ordenes.NUM_LOTE = open_datosum.NUM_LOTE " +
                "LIMIT 1";
        // The order row is restricted to the given user. The debt, receipt, meter, device and acta
        // lookups that follow filter only by NUM_OS, so for another user's order those fields are
        // still filled while the order fields stay empty.
        Cursor cursorOrden = sqLiteDatabase.rawQuery(orden, new String[]{num_orden, user});
        // The debt is the sum of IMP_TOT_REC - IMP_CTA over the order's receipts. For example,
        // receipts of 100-30 and 50-50 give 70. With no receipts, SUM yields NULL and the debt is
        // set to null.
        String sqlCursorOrden = "SELECT SUM(IMP_TOT_REC - IMP_CTA) as deuda FROM open_recibos WHERE NUM_OS = ?";
        Cursor cursorDeuda = sqLiteDatabase.rawQuery(sqlCursorOrden, new String[]{num_orden});
        // Collects every receipt's SIMBOLO_VAR. These are later formatted as "[count] a, b", so
        // receipts R1 and R2 give "[2] R1, R2".
        String sqlCantFacturas = "SELECT SIMBOLO_VAR FROM open_recibos WHERE NUM_OS = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(sqlCantFacturas, new String[]{num_orden});
        // Counts only the receipts with a positive outstanding amount. In the example above, only
        // the 100-30 receipt counts, so Cant_fact becomes "1".
        String sqlComp = "SELECT COUNT(*) AS ven FROM open_recibos WHERE NUM_OS = ? AND (IMP_TOT_REC - IMP_CTA) > 0";
        Cursor curComp = sqLiteDatabase.rawQuery(sqlComp, new String[]{num_orden});
        if (curComp.moveToFirst()) formVerOrdenMovil.setCant_fact(curComp.getInt(curComp.getColumnIndex("ven")) + "");
        curComp.close();
        Cursor cur = null;
        Cursor cursorDescripcion = null;
        Cursor cursorTipoOrden = null;
        // By position in the SELECT list, column 12 is COD_TAR, column 2 is TIP_OS and column 16
        // is TIP_VIA. The tariff and type lookups depend on that order.
        if (cursorOrden.moveToFirst()) {
            String tarifa = cursorOrden.getString(12);
            String sqlCursor = "SELECT DESC_TAR FROM open_tarifas WHERE COD_TAR = ?";
            cur = sqLiteDatabase.rawQuery(sqlCursor, new String[]{String.valueOf(tarifa)});
            String sqlCursor2 = "SELECT DESC_TIPO FROM open_tipos WHERE TIPO = ?";
            cursorDescripcion = sqLiteDatabase.rawQuery(sqlCursor2, new String[]{String.valueOf(cursorOrden.getString(2))});
            String sqlCursor3 = "SELECT DESC_TIPO FROM open_tipos WHERE TIPO = ?";
            cursorTipoOrden = sqLiteDatabase.rawQuery(sqlCursor3, new String[]{String.valueOf(cursorOrden.getString(16))});
        }
        String sqlCursorMedidor = "SELECT NUM_APA,CO_MARCA,TIP_CSMO,NUM_RUE,LECT, F_LECT FROM open_apaconen WHERE NUM_OS = ? LIMIT 1";
        Cursor cursorMedidor = sqLiteDatabase.rawQuery(sqlCursorMedidor, new String[]{num_orden});
        String sqlCursorAparato = "SELECT TIP_APA,TIP_FASE FROM open_aparatos WHERE NUM_OS = ? LIMIT 1";
        Cursor cursorAparato = sqLiteDatabase.rawQuery(sqlCursorAparato, new String[]{num_orden});
        String sqlPrincipal = "SELECT COUNT(*) as total FROM principal  WHERE ca_orden = ?";
        Cursor cursorPrincipal = sqLiteDatabase.rawQuery(sqlPrincipal, new String[]{num_orden});
        Cursor curMarca = null;
        if (cursorMedidor.moveToFirst()) {
            formVerOrdenMovil.setCO_MARCA(cursorMedidor.getString(cursorMedidor.getColumnIndex("CO_MARCA")));
            formVerOrdenMovil.setTIP_CSMO(cursorMedidor.getString(cursorMedidor.getColumnIndex("TIP_CSMO")));
            formVerOrdenMovil.setLECT(cursorMedidor.getString(cursorMedidor.getColumnIndex("LECT")));
            formVerOrdenMovil.setF_LECT(cursorMedidor.getString(cursorMedidor.getColumnIndex("F_LECT")));
            String sqlCurMarca = "SELECT DESC_COD FROM open_codigos WHERE COD = ?";
            // The brand description is read from open_codigos using CO_MARCA, which is column 1 of
            // the meter query.
            curMarca = sqLiteDatabase.rawQuery(sqlCurMarca, new String[]{String.valueOf(cursorMedidor.getString(1))});
        }
        Cursor cursorActa;
        // The acta stays "N.A." while no principal row exists for the order, which means until
        // crearActa has run for it.
        if (cursorPrincipal.moveToFirst() && cursorPrincipal.getInt(0) > 0) {
            String sqlCursorActa = "SELECT ca_acta FROM principal WHERE ca_orden = ?";
            cursorActa = sqLiteDatabase.rawQuery(sqlCursorActa, new String[]{num_orden});
            if (cursorActa.moveToFirst()) {
                formVerOrdenMovil.setActa(cursorActa.getString(cursorActa.getColumnIndex("ca_acta")));
            }
        } else {
            formVerOrdenMovil.setActa("N.A.");
            cursorActa = null;
        }
        if (cursorOrden.moveToFirst()) {
            formVerOrdenMovil.setNorden(cursorOrden.getString(1));
            formVerOrdenMovil.setTipoOs(cursorOrden.getString(2));
            formVerOrdenMovil.setNic(cursorOrden.getString(24));
            // The client name is assembled as NOM_CLI, APE1_CLI and APE2_CLI, which are columns
            // 23, 21 and 22, joined with spaces.
            formVerOrdenMovil.setCliente(cursorOrden.getString(23) + " " + cursorOrden.getString(21) + " " + cursorOrden.getString(22));
            formVerOrdenMovil.setMunicipio(cursorOrden.getString(13));
            formVerOrdenMovil.setDireccion(cursorOrden.getString(20));
            formVerOrdenMovil.setDir_ref(cursorOrden.getString(cursorOrden.getColumnIndex("REF_DIR")));
            formVerOrdenMovil.setComentario(cursorOrden.getString(cursorOrden.getColumnIndex("COMENT_OS")));
            formVerOrdenMovil.setEstado(cursorOrden.getInt(cursorOrden.getColumnIndex("ESTADO2")));
            formVerOrdenMovil.setTelefono(cursorOrden.getString(25));
            formVerOrdenMovil.setDir_ref(cursorOrden.getString(10));
            formVerOrdenMovil.setNumLote(cursorOrden.getString(7));
            formVerOrdenMovil.setNIS_RAD(cursorOrden.getString(cursorOrden.getColumnIndex("NIS_RAD")));
            formVerOrdenMovil.setF_ESTM_REST(cursorOrden.getString(cursorOrden.getColumnIndex("F_ESTM_REST")));
            formVerOrdenMovil.setCOD_EMP_ASIG(cursorOrden.getString(cursorOrden.getColumnIndex("COD_EMP_ASIG")));
            formVerOrdenMovil.setLOCALIDAD(cursorOrden.getString(cursorOrden.getColumnIndex("LOCALIDAD")));
            formVerOrdenMovil.setPOT(cursorOrden.getString(cursorOrden.getColumnIndex("POT")));
            formVerOrdenMovil.setTIP_SUSPENSION(cursorOrden.getString(cursorOrden.getColumnIndex("TIPO_SUSPENSION")));
            formVerOrdenMovil.setDESC_TIP_SUSPENSION(cursorOrden.getString(cursorOrden.getColumnIndex("DESC_TIPO_SUSPENSION")));
        }

        if (cursorDeuda.moveToFirst()) {
            formVerOrdenMovil.setDeuda(cursorDeuda.getString(0));
        }
        if (cursor.moveToFirst()) {
            ArrayList<String> listado = new ArrayList<>();
            do {
                listado.add(cursor.getString(0));
            } while (cursor.moveToNext());
            formVerOrdenMovil.setN_FACTURAS("[" + listado.size() + "] " +String.join(", ", listado));
        }
        // When the order has no meter row, Medidor becomes an empty string and NUM_APA is left
        // unset.
        if (cursorMedidor.moveToFirst()) {
            formVerOrdenMovil.setMedidor(cursorMedidor.getString(cursorMedidor.getColumnIndex("NUM_APA")));
            formVerOrdenMovil.setNUM_APA(formVerOrdenMovil.getMedidor());
        } else {
            formVerOrdenMovil.setMedidor("");
        }

        if (cursorDescripcion != null) {
            if (cursorDescripcion.moveToFirst()) {
                formVerOrdenMovil.setDescripcion(cursorDescripcion.getString(cursorDescripcion.getColumnIndex("DESC_TIPO")));
            }
        }
        if (curMarca != null) {
            if (curMarca.moveToFirst()) {
                formVerOrdenMovil.setMarca(curMarca.getString(0));
            }
        }

        if (cur != null) {

            if (cur.moveToFirst()) {
                formVerOrdenMovil.setTarifa(cur.getString(0));
            }
        }

        // Without a device row, both TIP_APA and TIP_FASE fall back to empty strings rather than
        // null.
        if (cursorAparato.moveToFirst()) {
            formVerOrdenMovil.setTIP_APA(cursorAparato.getString(cursorAparato.getColumnIndex("TIP_APA")));
            formVerOrdenMovil.setTIP_FASE(cursorAparato.getString(cursorAparato.getColumnIndex("TIP_FASE")));
        } else {
            formVerOrdenMovil.setTIP_FASE("");
            formVerOrdenMovil.setTIP_APA("");
        }
        // Every cursor opened above is closed here. The conditional ones are closed only if their
        // lookup actually ran.
        cursorOrden.close();
        cursorDeuda.close();
        cursor.close();
        if (cur != null) cur.close();
        if (cursorDescripcion != null) cursorDescripcion.close();
        if (cursorTipoOrden != null) cursorTipoOrden.close();
        cursorMedidor.close();
        cursorAparato.close();
        cursorPrincipal.close();
        if (curMarca != null) curMarca.close();
        if (cursorActa != null) cursorActa.close();
        return formVerOrdenMovil;
    }

    //Metodo encargado de verificar si hay ordenes de trabajo sin cerrar. Es decir estas no se habia pulsado Finalizar Orden

    public int consultarOrdenesProceso(String usuario){
        sqLiteDatabase = this.abrirEnModoLectura();
        int total = 0;
        String consulta = "SELECT COUNT(*) as total FROM open_ordenes  WHERE  open_ordenes.usuario=? AND (ESTADO2='2' OR ESTADO2='4')";
        Cursor  cursor = sqLiteDatabase.rawQuery(consulta, new String[]{String.valueOf(usuario)});
        if (cursor.moveToFirst()) {

            total= cursor.getInt(cursor.getColumnIndex("total"));

        }

        cursor.close();
        return total;
    }

    /**
     * Updates every row with that NUM_OS. If the order appears more than once (see
     * hayOrdenesRepetidas), all copies change together.
     */
    public  void cambiaEstadoOrden(String numOrden, int estado){
        sqLiteDatabase = this.abrirEnModoEscritura();
        ContentValues valoresEstado = new ContentValues();
        valoresEstado.put("ESTADO2", estado);

        sqLiteDatabase.update("open_ordenes", valoresEstado, "NUM_OS = ?", new String[]{String.valueOf(numOrden)});
    }

    /**
     * No where clause is given, so every order of every user receives the new state.
     */
    public void cambiarEstadoATodasLasOrdenes(int nuevoEstado) {
        sqLiteDatabase = this.abrirEnModoEscritura();
        ContentValues valoresEstado = new ContentValues();
        valoresEstado.put("ESTADO2", nuevoEstado);
        sqLiteDatabase.update("open_ordenes", valoresEstado, null, null);
    }

    /**
     * Returns the stored ESTADO2 as text, or an empty string when the order does not exist.
     */
    public  String getEstadoOrden(String numOrden ) {

        String estado = "";
        sqLiteDatabase = this.abrirEnModoLectura();
        String sqlOrdenAsignadas = "SELECT ESTADO2 FROM open_ordenes WHERE NUM_OS=?";

        Cursor cursor = sqLiteDatabase.rawQuery(sqlOrdenAsignadas, new String[]{numOrden});
        if (cursor.moveToFirst()) {
            estado = cursor.getString(cursor.getColumnIndex("ESTADO2"));
        }
        cursor.close();
        return  estado;
    }

    /**
     * Purges every order in ESTADO2 '5' or '6' along with its data. For each order it first
     * deletes the open_datosum row for its NIC and NUM_LOTE, then the rows in each table listed
     * below that are keyed by the order number.
     */
    public  void eliminarOrdenesEstado5y6(){
        Cursor c;

        sqLiteDatabase = this.abrirEnModoLectura();

        c = sqLiteDatabase.rawQuery("SELECT NUM_OS, NIC, NUM_LOTE FROM open_ordenes WHERE ESTADO2='5' OR ESTADO2='6'", null);
        sqLiteDatabase = this.abrirEnModoEscritura();
        if(c.moveToFirst() && (c.getCount() > 0)) {
            do {
                // Each entry is split on ':' into a table name and a where clause, so a clause
                // must not contain a colon. Each clause must hold exactly one ?, because only the
                // order number is bound.
                ArrayList<String> borrados = new ArrayList<>();
                String nOrden =c.getString(c.getColumnIndex("NUM_OS"));
                String nic = c.getString(c.getColumnIndex("NIC"));
                String nLote= c.getString(c.getColumnIndex("NUM_LOTE"));

                sqLiteDatabase.delete("open_datosum", "NIC = ? AND NUM_LOTE = ?",
                        new String[]{String.valueOf(nic), String.valueOf(nLote)});

                // Cada entrada es "tabla:condicion"
                borrados.add("series:orden=?");
                // Only the openr_pasos rows with IND_AV '1' are deleted; the order's other steps
                // remain.
                borrados.add("openr_pasos:IND_AV='1' AND NUM_OS=?");
                borrados.add("open_ordenes:NUM_OS=?");
                borrados.add("dato_manoobra:do_orden=?");
                borrados.add("dato_material:dm_orden=?");
                borrados.add("dato_material_ret:orden=?");
                borrados.add("openr_anomalia:NUM_OS=?");
                borrados.add("openr_conapanu:NUM_OS=?");
                borrados.add("openr_lectuapa:NUM_OS=?");
                borrados.add("openr_nuevoapa:NUM_OS=?");
                borrados.add("openr_nuevoflujopasos:NUM_OS=?");
                borrados.add("openr_observa:NUM_OS=?");
                borrados.add("openr_precirel:NUM_OS=?");
                borrados.add("openr_resulord:NUM_OS=?");
                borrados.add("openr_sconstr:NUM_OS=?");
                borrados.add("openr_tipopago:NUM_OS=?");
                borrados.add("openr_visita:NUM_OS=?");
                borrados.add("principal:ca_orden=?");
                borrados.add("principal_2:ca_orden=?");
                borrados.add("principal_censo_datos:ca_orden=?");
                borrados.add("principal_control:ca_orden=?");
                borrados.add("principal_encuesta:ca_orden=?");
                borrados.add("principal_normal:ca_orden=?");
                borrados.add("principal_nuevo_medidor:ca_orden=?");
                borrados.add("principal_pruebas_alta:ca_orden=?");
                borrados.add("principal_pruebas_baja:ca_orden=?");
                borrados.add("principal_sellos:ca_orden=?");
                borrados.add("clave_orden:num_orden=?");
                borrados.add("persona_atiende:num_orden=?");

                for(String borrado: borrados){
                    String[] sql = borrado.split(":");
                    sqLiteDatabase.delete(sql[0], sql[1], new String[]{String.valueOf(nOrden)});
                }

            } while (c.moveToNext());
        }
        c.close();
    }



    /**
     * Deletes all rows from the listed work tables. open_ordenes, open_datosum, imagenes,
     * posiciones, login and the lookup tables are not in the list and keep their rows.
     */
    public  void limpiarTodaLaBaseDeDatos(){

        sqLiteDatabase = this.abrirEnModoEscritura();
        ArrayList<String> borrados = new ArrayList<>();
        borrados.add("dato_manoobra");
        borrados.add("dato_material");
        borrados.add("dato_material_ret");
        borrados.add("openr_anomalia");
        borrados.add("openr_conapanu");
        borrados.add("openr_lectuapa");
        borrados.add("openr_nuevoapa");
        borrados.add("openr_nuevoflujopasos");
        borrados.add("openr_observa");
        borrados.add("openr_precirel");
        borrados.add("openr_resulord");
        borrados.add("openr_sconstr");
        borrados.add("openr_tipopago");
        borrados.add("openr_visita");
        borrados.add("principal");
        borrados.add("principal_2");
        borrados.add("principal_censo_datos");
        borrados.add("principal_control");
        borrados.add("principal_encuesta");
        borrados.add("principal_normal");
        borrados.add("principal_nuevo_medidor");
        borrados.add("principal_pruebas_alta");
        borrados.add("principal_pruebas_baja");
        borrados.add("principal_sellos");
        borrados.add("actividades_eco");
        borrados.add("actividades_tipo_eco");

        for(String borrado: borrados){
            String consultaSql = "DELETE FROM "+borrado;
            sqLiteDatabase.execSQL(consultaSql);
        }
    }

    /**
     * Metodo encargado de eliminar los registros asociados a una orden de trabajo
     * @param orden String
     */
    public void eliminarTablasSegunOrden(String orden) {
        sqLiteDatabase = this.abrirEnModoEscritura();

        ArrayList<String> sqls = new ArrayList<>();
        // In this first list, entries whose clause has no ? run with null arguments. As a result,
        // articuloscliente is emptied completely and every openr_pasos row with IND_AV=1 is
        // deleted, whatever order it belongs to.
        sqls.add("ordenes:orden=?");
        sqls.add("series:orden=?");
        sqls.add("articuloscliente:1=1");
        sqls.add("openr_pasos:IND_AV=1");

        for (String borrado : sqls) {
            String[] sql = borrado.split(":");
            String[] argumentos = sql[1].contains("?") ? new String[]{orden} : null;
            sqLiteDatabase.delete(sql[0], sql[1], argumentos);
        }

        // NIC is read here, before open_ordenes is deleted further down; after that delete this
        // lookup would find nothing. open_datosum rows are removed by NIC alone, unlike the purge
        // in eliminarOrdenesEstado5y6, which also matches NUM_LOTE.
        Cursor c = sqLiteDatabase.rawQuery("SELECT NIC FROM open_ordenes WHERE NUM_OS=?", new String[]{orden});
        ArrayList<String> borrados = new ArrayList<>();
        if (c.moveToFirst()) {
            sqLiteDatabase.delete("open_datosum", "NIC = ?",
                    new String[]{String.valueOf(c.getString(c.getColumnIndex("NIC")))});
        }
        c.close();
        borrados.add("open_ordenes:NUM_OS=?");
        borrados.add("dato_manoobra:do_orden=?");
        borrados.add("dato_material:dm_orden=?");
        borrados.add("dato_material_ret:orden=?");
        borrados.add("openr_anomalia:NUM_OS=?");
        borrados.add("openr_conapanu:NUM_OS=?");
        borrados.add("openr_lectuapa:NUM_OS=?");
        borrados.add("openr_nuevoapa:NUM_OS=?");
        borrados.add("openr_nuevoflujopasos:NUM_OS=?");
        borrados.add("openr_observa:NUM_OS=?");
        borrados.add("openr_precirel:NUM_OS=?");
        borrados.add("openr_resulord:NUM_OS=?");
        borrados.add("openr_sconstr:NUM_OS=?");
        borrados.add("openr_tipopago:NUM_OS=?");
        borrados.add("openr_visita:NUM_OS=?");
        borrados.add("principal:ca_orden=?");
        borrados.add("principal_2:ca_orden=?");
        borrados.add("principal_censo_datos:ca_orden=?");
        borrados.add("principal_control:ca_orden=?");
        borrados.add("principal_encuesta:ca_orden=?");
        borrados.add("principal_normal:ca_orden=?");
        borrados.add("principal_nuevo_medidor:ca_orden=?");
        borrados.add("principal_pruebas_alta:ca_orden=?");
        borrados.add("principal_pruebas_baja:ca_orden=?");
        borrados.add("principal_sellos:ca_orden=?");

        // Every clause in this second list contains exactly one ?, which is bound to the order
        // number.
        for (String borrado : borrados) {
            String[] sql = borrado.split(":");
            sqLiteDatabase.delete(sql[0], sql[1], new String[]{orden});
        }
    }

    /**
     * latitud and longitud must not be null. Each is cut to its first 9 characters when it is
     * longer than 10, the same rule crearActa applies, so "-74.1234567" (11 characters) is stored
     * as "-74.12345".
     */
    public  void insertarPosiciones(String latitud,String longitud,String fecha,String  hora ,String usuario, String imei,String bd ){


        if(latitud.length()>10){
            latitud  =latitud.substring(0, 9);
        }

        if(longitud.length()>10){
            longitud =longitud.substring(0, 9);
        }

        sqLiteDatabase = this.abrirEnModoEscritura();

        ContentValues valores = new ContentValues();

        valores.put("latitud",latitud);
        valores.put("longitud",longitud);
        valores.put("fecha",fecha);
        valores.put("hora",hora);
        valores.put("usuario",usuario);
        valores.put("imei",imei);
        valores.put("bd",bd);
        sqLiteDatabase.insert("posiciones",null , valores);
    }




    /*******************************************************************************************************************************************
     *******************************************************************************************************************************************
     *   INSERTAR EXCEPCIONES REGISTRADAS POR LA APP
     */

    public  void insertarExcepcion(String usuario , String empresa , String fecha , String hora , String clase, String mensaje , String observacion ,String datos_adicionales ){


        // Adds one exceptions row. getCadenaExcepciones later reads these rows and
        // borrarExcepciones clears them.
        ContentValues valores = new ContentValues();

        valores.put("usuario",usuario);
        valores.put("empresa",empresa);
        valores.put("fecha",fecha);
        valores.put("hora",hora);
        valores.put("clase",clase);
        valores.put("mensaje",mensaje);
        valores.put("observacion",observacion);
        valores.put("datos_adicionales",datos_adicionales);

        sqLiteDatabase = this.abrirEnModoEscritura();
        sqLiteDatabase.insert("excepciones",null , valores);
    }



    /*******************************************************************************************************************************************
     *******************************************************************************************************************************************
     *   OBTENER EXCEPCIONES REGISTRADAS POR LA APP
     *
     */




    public String getCadenaExcepciones(){

        String cadena ="";
        sqLiteDatabase = this.abrirEnModoLectura();
        Cursor c = sqLiteDatabase.rawQuery("SELECT * FROM excepciones",null);

        if(c.moveToFirst()){
            do{

                cadena=cadena+c.getString(c.getColumnIndex("usuario"))+","+
                        c.getString(c.getColumnIndex("empresa"))+","+
                        c.getString(c.getColumnIndex("fecha"))+","+
                        c.getString(c.getColumnIndex("hora"))+","+
                        c.getString(c.getColumnIndex("clase"))+","+
                        c.getString(c.getColumnIndex("mensaje"))+","+
                        c.getString(c.getColumnIndex("observacion"))+","+
                        c.getString(c.getColumnIndex("datos_adicionales"))
                        +"#";

            }while(c.moveToNext());
            cadena=cadena.substring(0,cadena.length()-1);
        }

        c.close();
        return cadena;
    }

    /*******************************************************************************************************************************************
     *******************************************************************************************************************************************
     *   BORRAR EXCEPCIONES
     *
     *
     */


    public  void borrarExcepciones(){

        sqLiteDatabase = this.abrirEnModoEscritura();
        sqLiteDatabase.delete("excepciones", null, null);
    }

    /*******************************************************************************************************************************************
     *******************************************************************************************************************************************
     *   OBTENER POSICIONES REGISTRADAS POR LA APP
     *
     */




    public String getCadenaPosiciones(){

        String cadena ="";
        sqLiteDatabase = this.abrirEnModoLectura();
        Cursor c = sqLiteDatabase.rawQuery("SELECT * FROM posiciones",null);

        if(c.moveToFirst()){
            do{

                cadena=cadena+c.getString(c.getColumnIndex("latitud"))+","+
                        c.getString(c.getColumnIndex("longitud"))+","+
                        c.getString(c.getColumnIndex("fecha"))+","+
                        c.getString(c.getColumnIndex("hora"))+","+
                        c.getString(c.getColumnIndex("usuario"))+","+
                        c.getString(c.getColumnIndex("imei"))+","+
                        c.getString(c.getColumnIndex("bd"))
                        +"#";

            }while(c.moveToNext());
            cadena=cadena.substring(0, cadena.length()-1);
        }

        c.close();
        return cadena;
    }

    /*******************************************************************************************************************************************
     *******************************************************************************************************************************************
     *   BORRAR POSICIONES
     *
     *
     */


    public  void borrarPosiciones(long hastaId){
        sqLiteDatabase = this.abrirEnModoEscritura();
        sqLiteDatabase.delete("posiciones", "id <= ?", new String[]{String.valueOf(hastaId)});
    }

    /**
     * Loads only the order's own columns, with no user filter and no join to open_datosum. With no
     * match, an empty form is returned.
     */
    public FormVerOrdenMovil datosOrden (String nOrden){
        FormVerOrdenMovil formVerOrdenMovil = new FormVerOrdenMovil();


        sqLiteDatabase = this.abrirEnModoLectura();
        String orden = "SELECT NUM_OS,NIC,ESTADO2,TIP_OS,COD_EMP_ASIG,NUM_LOTE,F_GEN FROM open_ordenes WHERE NUM_OS=?";
        Cursor c = sqLiteDatabase.rawQuery(orden, new String[]{String.valueOf(nOrden)});
        if (c.moveToFirst()) {
            formVerOrdenMovil.setNorden(c.getString(c.getColumnIndex("NUM_OS")));
            formVerOrdenMovil.setNic(c.getString(c.getColumnIndex("NIC")));
            formVerOrdenMovil.setEstado(c.getInt(c.getColumnIndex("ESTADO2")));
            formVerOrdenMovil.setTipoOs(c.getString(c.getColumnIndex("TIP_OS")));
            formVerOrdenMovil.setCOD_EMP_ASIG(c.getString(c.getColumnIndex("COD_EMP_ASIG")));
            formVerOrdenMovil.setNumLote(c.getString(c.getColumnIndex("NUM_LOTE")));
            formVerOrdenMovil.setF_GEN(c.getString(c.getColumnIndex("F_GEN")));
        }
        c.close();
        return formVerOrdenMovil;
    }

    /**
     * Inserts one survey row holding the eleven answers and the observation. Nothing checks for an
     * existing row for the order.
     */
    public void llenaEncuestaOrden(String ca_orden, int pre1, int pre2, int pre3, int pre4, int pre5, int pre6, int pre7, int pre8, int pre9, int pre10, int pre11, String aObservacion) {
        sqLiteDatabase = abrirEnModoEscritura();
        ContentValues values = new ContentValues();
        values.put("ca_orden", ca_orden);
        values.put("pre1", pre1);
        values.put("pre2", pre2);
        values.put("pre3", pre3);
        values.put("pre4", pre4);
        values.put("pre5", pre5);
        values.put("pre6", pre6);
        values.put("pre7", pre7);
        values.put("pre8", pre8);
        values.put("pre9", pre9);
        values.put("pre10", pre10);
        values.put("pre11", pre11);
        values.put("observacion", aObservacion);
        sqLiteDatabase.insert("principal_encuesta", null, values);
    }

    /**
     * Starts the principal_2 row for an order with the current time, formatted as HH:mm:ss, as
     * hora_inicio.
     */
    public void iniciarActaPrincipal2(String orden) {
        sqLiteDatabase = abrirEnModoEscritura();

        final SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String horaInicio =  df.format(new Date());

        ContentValues values = new ContentValues();
        values.put("ca_orden", orden);
        values.put("hora_inicio", horaInicio);
        sqLiteDatabase.insert("principal_2", null, values);
    }

    /**
     * Reads principal_preguntas, which llenarTablaCuestionarioCrearActa seeds, ordered by id.
     * opcion is kept as the stored text, such as '0|0|1'.
     */
    public ArrayList<PrincipalPreguntas> listarPreguntasSeguridad() {
        sqLiteDatabase = abrirEnModoLectura();
        ArrayList<PrincipalPreguntas> objPreguntas = new ArrayList<>();
        String sql = "SELECT * FROM principal_preguntas ORDER BY id ASC";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);

        if (cursor.moveToFirst()) {
            do {
                PrincipalPreguntas objPregunta = new PrincipalPreguntas();
                objPregunta.setId(cursor.getInt(cursor.getColumnIndex("id")));
                objPregunta.setPregunta(cursor.getString(cursor.getColumnIndex("pregunta")));
                objPregunta.setOpcion(cursor.getString(cursor.getColumnIndex("opcion")));
                objPreguntas.add(objPregunta);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return objPreguntas;
    }

    /**
     * Returns an open cursor that the caller must close. A row whose borrado is NULL is also
     * excluded, because NULL != '1' is not true in SQL.
     */
    public Cursor verClienteMovil(String nif) {
        sqLiteDatabase = abrirEnModoLectura();
        String sqLiteQuery = "SELECT codcliente, codsupervisor FROM clientes WHERE nif=? AND borrado!='1'";
        return sqLiteDatabase.rawQuery(sqLiteQuery, new String[]{nif});
    }

    /**
     * Seeds censo only when the table is empty. If the emptiness check throws SQLiteException, the
     * error is logged and the insert still runs.
     */
    public void llenarTablaCenso() {
        sqLiteDatabase = abrirEnModoLectura();
        try {
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM censo", null);
            if (cursor.moveToFirst()) {
                if (cursor.getCount() > 0) {
                    cursor.close();
                    return;
                }
            }
            cursor.close();
        } catch (SQLiteException e) {
            FirebaseCrashlytics.getInstance().log(e.toString());
        }

        sqLiteDatabase = abrirEnModoEscritura();
        // A single multi-row INSERT, so either all 73 rows go in or the statement fails as a
        // whole.
        sqLiteDatabase.execSQL("INSERT INTO `censo` (`codigo`, `equipo`, `watunidad`) VALUES" +
                " (1, 'ABANICO DE TECHO', 167)," +
                " (2, 'ABANICO DE MESA', 57)," +
                " (3, 'AIRE ACOND 3/4 HP', 710)," +
                " (4, 'AIRE ACOND 1 HP', 1700)," +
                " (5, 'AIRE ACOND 1.5 HP', 2251)," +
                " (6, 'AIRE ACOND 2 HP', 2654)," +
                " (7, 'ASADOR', 1500)," +
                " (8, 'ASPIRADORA ', 435)," +
                " (9, 'BATIDORA', 151)," +
                " (10, 'BRILLADORA', 150)," +
                " (11, 'BOTELLERO GDE 19 PIES', 493)," +
                " (12, 'BOTELLERO MED 10 PIES', 464)," +
                " (13, 'BOTELLERO PQÑ 7 PIES', 303)," +
                " (14, 'CAFETERA', 625)," +
                " (15, 'CALENTADOR', 1755)," +
                " (16, 'COMPUTADOR', 100)," +
                " (17, 'CONGELADOR GRANDE', 417)," +
                " (18, 'CONGELADOR PQÑ', 250)," +
                " (19, 'EQUIPO DE SONIDO', 60)," +
                " (20, 'ESTUFA 1 HORNILLA', 1085)," +
                " (21, 'ESTUFA 2 HORNILLA', 2170)," +
                " (22, 'ESTUFA 3 HORNILLA', 3255)," +
                " (23, 'ESTUFA 4 HORNILLA', 4340)," +
                " (24, 'ENFRIADOR 2 CUERPOS (COOLER BANK)', 987)," +
                " (25, 'ENFRIADOR 3 CUERPOS (COOLER BANK)', 2831)," +
                " (26, 'FOCO (BONBILLO) 60W', 60)," +
                " (27, 'FOCO (BONBILLO) 100W', 100)," +
                " (28, 'FOTOCOPIADORA PEQUEÑA', 700)," +
                " (29, 'FOTOCOPIADORA GRANDE', 1102)," +
                " (30, 'GRABADORA', 22)," +
                " (31, 'HORNO ELECTRICO', 2400)," +
                " (32, 'HORNO MICROONDAS', 770)," +
                " (33, 'LAMPARA FLUORES 20 W', 20)," +
                " (34, 'LAMPARA FLUORES 40 W', 40)," +
                " (35, 'LAMPARA FLUORES 96 W', 75)," +
                " (36, 'LAVADORA DE ROPA PQÑ', 330)," +
                " (37, 'LAVADORA DE ROPA GDE', 450)," +
                " (38, 'LAVADOR PLATOS AUT.', 450)," +
                " (39, 'LICUADORA', 100)," +
                " (40, 'MAQUINA DE COSER', 110)," +
                " (41, 'ELECTROBOMBA 1 HP', 746)," +
                " (42, 'ELECTROBOMBA 1.5 HP', 1200)," +
                " (43, 'ELECTROBOMBA 2 HP', 1500)," +
                " (44, 'NEVERA MOSTRADOR DOBLE', 776)," +
                " (45, 'NEVERA MOSTRADOR SENCILLA', 426)," +
                " (46, 'NEVERA GRANDE', 227)," +
                " (47, 'NEVERA MEDIANA', 189)," +
                " (48, 'NEVERA PEQUEÑA', 140)," +
                " (49, 'PLANCHA', 1100)," +
                " (50, 'RADIO', 22)," +
                " (51, 'REPRODUCTOR DE DVD', 25)," +
                " (52, 'REGISTRADORA', 40)," +
                " (53, 'SECADOR DE PELO', 516)," +
                " (54, 'SECADOR DE ROPA', 1500)," +
                " (55, 'SOLDADOR', 2000)," +
                " (56, 'TALADRO', 150)," +
                " (57, 'TOSTADORA DE PAN', 750)," +
                " (58, 'TRITURADORA', 550)," +
                " (59, 'TELEVISOR GRANDE', 100)," +
                " (60, 'TELEVISOR PEQUEÑO', 55)," +
                " (61, 'TELEVISOR LCD 19pg', 100)," +
                " (62, 'TELEVISOR LCD 26pg', 124)," +
                " (63, 'TELEVISOR LCD 32pg', 155)," +
                " (64, 'TELEVISOR PLASMA 32pg', 190)," +
                " (65, 'TELEVISOR PLASMA 42pg', 330)," +
                " (66, 'VENTILADOR PATTON PQÑ', 160)," +
                " (67, 'VENTILADOR PATTON GND', 240)," +
                " (68, 'VITRINA CALENADORA', 100)," +
                " (69, 'VITRINA ENFRIADORA ', 278)," +
                " (70, 'VIDEO', 60)," +
                " (71, 'WAFLERA', 1100)," +
                " (72, 'ESPRIMIDOR', 125)," +
                " (73, 'IMPRESORA RESIDENCIAL', 180);");
    }

    /**
     * Seeds the eleven creation questions only when principal_preguntas has no rows. This uses the
     * same empty-table check as llenarTablaCenso, but without its exception handling.
     */
    public void llenarTablaCuestionarioCrearActa() {
        sqLiteDatabase = abrirEnModoLectura();
        String sqLiteQuery = "SELECT * FROM principal_preguntas";
        Cursor cursor = sqLiteDatabase.rawQuery(sqLiteQuery, null);
        if (cursor.moveToFirst()) {
            // Existen registros en la tabla principal_preguntas
            if (cursor.getCount() > 0) {
                cursor.close();
                return;
            }
        }
        cursor.close();

        sqLiteDatabase = abrirEnModoEscritura();
        sqLiteDatabase.execSQL("INSERT INTO `principal_preguntas` (`id`, `pregunta`, `opcion`) VALUES" +
                " (1, '¿Es posible el acceso al lugar de trabajo?', '0|0|1')," +
                "(2, 'En trabajos a la interperie, ¿Las condiciones climáticas permiten la ejecución con seguridad?', '0|0|0')," +
                "(3, '¿Existe trabajo en altura? ¿Existe riesgo de trabajo en altura?', '0|0|1')," +
                "(4, '¿Se encuentra la instalación en correcto estado antes de iniciar los trabajos?', '0|0|1')," +
                "(5, '¿Es necesaria la supervisión (Auxiliar de brigada) de un recurso preventivo?', '0|0|1')," +
                "(6, '¿Es necesaria la delimitación y/o señalización de la zona de trabajo? ¿El tráfico de vehículos puede incidir en la seguridad a la hora de realizar los trabajos?', '0|0|0')," +
                "(7, '¿Se ha realizado el corte de tensión previo a la realización de los trabajos?', '0|0|0')," +
                "(8, '¿Se ha verificado ausencia de tensión?', '0|0|0')," +
                "(9, '¿Se han tomado medidas para evitar una retroalimentación accidental de la tensión?', '0|0|0')," +
                "(10, 'En trabajos en tensión, ¿se han protegido las partes activas de la instalación? (Entramados, armarios de chapa, ...)', '0|0|0')," +
                "(11, 'En trabajos en tensión, ¿se dispone y porta los equipos de protección individual?', '0|0|0');");
    }

    /**
     * COD_EMP_ASIG is rebuilt by replacing its first two characters with "11", so "0412" becomes
     * "1112". The value must not be null and must have at least two characters. HORA_CITA is set
     * to the current time.
     */
    public void llenarResolurod(FormVerOrdenMovil objVerOrden) {
        sqLiteDatabase = abrirEnModoEscritura();

        final SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String horaCita = df.format(new Date());
        String codEmpresaAsignada = "11" + objVerOrden.getCOD_EMP_ASIG().substring(2);

        ContentValues values = new ContentValues();
        values.put("NUM_LOTE", objVerOrden.getNumLote());
        values.put("NUM_OS", objVerOrden.getNorden());
        values.put("NIS_RAD", objVerOrden.getNIS_RAD());
        values.put("NIC", objVerOrden.getNic());
        values.put("F_ESTM_REST", objVerOrden.getF_ESTM_REST());
        values.put("HORA_CITA", horaCita);
        values.put("COD_EMP_ASIG", codEmpresaAsignada);
        sqLiteDatabase.insert("openr_resulord", null, values);
    }


    /**
     * Returns to_programa for the code, or null, not an empty string, when tipo_os has no matching
     * row.
     */
    public String verLineaAcc(String codigoServAcc) {
        sqLiteDatabase = abrirEnModoLectura();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT to_programa FROM tipo_os WHERE to_codigo=?", new String[]{codigoServAcc});
        if (cursor.moveToFirst()) {
            String lineaAcc = cursor.getString(cursor.getColumnIndex("to_programa"));
            cursor.close();
            return lineaAcc;
        }
        cursor.close();
        return null;
    }

    /**
     * Loads the principal row for the order. ca_lineaac is taken fresh from tipo_os using the
     * trimmed nOrdenTrab, not from the stored principal row. When no principal row exists, only
     * Ca_lineaac may be set on the returned object.
     */
    public Principal verActaOrden(String nOrden, String nOrdenTrab) {
        Principal objPrincipal = new Principal();

        sqLiteDatabase = abrirEnModoLectura();
        String sqLiteQuery;

        sqLiteQuery = "SELECT * FROM principal WHERE ca_orden=? LIMIT 1";
        Cursor cPrincipal = sqLiteDatabase.rawQuery(sqLiteQuery, new String[]{String.valueOf(nOrden)});
        sqLiteQuery = "SELECT to_programa FROM tipo_os WHERE to_codigo=?";
        Cursor cLineaAccion = sqLiteDatabase.rawQuery(sqLiteQuery, new String[]{nOrdenTrab.trim()});
        if (cLineaAccion.moveToFirst()) {
            objPrincipal.setCa_lineaac(cLineaAccion.getString(cLineaAccion.getColumnIndex("to_programa")));
        }

        if (cPrincipal.moveToFirst()) {
            objPrincipal.setId(cPrincipal.getInt(cPrincipal.getColumnIndex("id")));
            objPrincipal.setCa_acta(cPrincipal.getString(cPrincipal.getColumnIndex("ca_acta")));
            objPrincipal.setCa_nic(cPrincipal.getString(cPrincipal.getColumnIndex("ca_nic")));
            objPrincipal.setCa_orden(cPrincipal.getString(cPrincipal.getColumnIndex("ca_orden")));
            objPrincipal.setCa_cod_tec(cPrincipal.getInt(cPrincipal.getColumnIndex("ca_cod_tec")));
            objPrincipal.setCa_codsup(cPrincipal.getInt(cPrincipal.getColumnIndex("ca_codsup")));
            objPrincipal.setCa_usugraba(cPrincipal.getString(cPrincipal.getColumnIndex("ca_usugraba")));
            objPrincipal.setCa_usumodifica(cPrincipal.getString(cPrincipal.getColumnIndex("ca_usumodifica")));
            objPrincipal.setCa_f_codifica(cPrincipal.getString(cPrincipal.getColumnIndex("ca_f_codifica")));
            objPrincipal.setCa_f_ejecucion(cPrincipal.getString(cPrincipal.getColumnIndex("ca_f_ejecucion")));
            objPrincipal.setCa_f_legalizacion(cPrincipal.getString(cPrincipal.getColumnIndex("ca_f_legalizacion")));
            objPrincipal.setCa_codingeniero(cPrincipal.getString(cPrincipal.getColumnIndex("ca_codingeniero")));
            objPrincipal.setCa_hora_legaliza(cPrincipal.getString(cPrincipal.getColumnIndex("ca_hora_legaliza")));
            objPrincipal.setCa_f_modif(cPrincipal.getString(cPrincipal.getColumnIndex("ca_f_modif")));
            objPrincipal.setCa_f_resolucion(cPrincipal.getString(cPrincipal.getColumnIndex("ca_f_resolucion")));
            objPrincipal.setCa_tipoacc(cPrincipal.getString(cPrincipal.getColumnIndex("ca_tipoacc")));
            objPrincipal.setCa_campa(cPrincipal.getString(cPrincipal.getColumnIndex("ca_campa")));
            objPrincipal.setCa_placa(cPrincipal.getString(cPrincipal.getColumnIndex("ca_placa")));
            objPrincipal.setCa_envioacta(cPrincipal.getInt(cPrincipal.getColumnIndex("ca_envioacta")));
            objPrincipal.setCa_codirregularidad(cPrincipal.getInt(cPrincipal.getColumnIndex("ca_codirregularidad")));
            objPrincipal.setCa_observacion(cPrincipal.getString(cPrincipal.getColumnIndex("ca_observacion")));
            objPrincipal.setLectura(cPrincipal.getInt(cPrincipal.getColumnIndex("lectura")));
            objPrincipal.setCenso(cPrincipal.getString(cPrincipal.getColumnIndex("censo")));
            objPrincipal.setMed_num(cPrincipal.getString(cPrincipal.getColumnIndex("med_num")));
            objPrincipal.setMed_tipo(cPrincipal.getString(cPrincipal.getColumnIndex("med_tipo")));
            objPrincipal.setMed_marca(cPrincipal.getString(cPrincipal.getColumnIndex("med_marca")));
        }

        cPrincipal.close();
        cLineaAccion.close();

        return objPrincipal;
    }

    /**
     * Returns an empty Principal2 when the order has no principal_2 row. Otherwise the first row's
     * columns are copied onto it.
     */
    public Principal2 verPrincipal2(String nOrden) {
        Principal2 objPrincipal2 = new Principal2();

        sqLiteDatabase = abrirEnModoLectura();

        String sqLiteQuery = "SELECT * FROM principal_2 WHERE ca_orden=? LIMIT 1";
        Cursor cursor = sqLiteDatabase.rawQuery(sqLiteQuery, new String[]{String.valueOf(nOrden)});
        if (cursor.moveToFirst()) {
            objPrincipal2.setId(cursor.getInt(cursor.getColumnIndex("id")));
            objPrincipal2.setCa_orden(cursor.getString(cursor.getColumnIndex("ca_orden")));
            objPrincipal2.setCliente(cursor.getString(cursor.getColumnIndex("cliente")));
            objPrincipal2.setTarifa(cursor.getString(cursor.getColumnIndex("tarifa")));
            objPrincipal2.setCiudad(cursor.getString(cursor.getColumnIndex("ciudad")));
            objPrincipal2.setDireccion(cursor.getString(cursor.getColumnIndex("direccion")));
            objPrincipal2.setBarrio(cursor.getString(cursor.getColumnIndex("barrio")));
            objPrincipal2.setHora_inicio(cursor.getString(cursor.getColumnIndex("hora_inicio")));
            objPrincipal2.setHora_fina(cursor.getString(cursor.getColumnIndex("hora_final")));
            objPrincipal2.setObser_irreg(cursor.getString(cursor.getColumnIndex("obser_irreg")));
            objPrincipal2.setSolicita_acesoria(cursor.getInt(cursor.getColumnIndex("solicita_asesoria")));
            objPrincipal2.setAlarma(cursor.getInt(cursor.getColumnIndex("alarma")));
            objPrincipal2.setMed_digitos(cursor.getInt(cursor.getColumnIndex("med_digitos")));
            objPrincipal2.setMed_kh(cursor.getString(cursor.getColumnIndex("med_kh")));
            objPrincipal2.setMed_kd(cursor.getString(cursor.getColumnIndex("med_kd")));
            objPrincipal2.setMed_corriente(cursor.getString(cursor.getColumnIndex("med_corriente")));
            objPrincipal2.setMed_fases(cursor.getString(cursor.getColumnIndex("med_fases")));
            objPrincipal2.setSello_tapa(cursor.getString(cursor.getColumnIndex("sello_tapa")));
            objPrincipal2.setSello_bornera(cursor.getString(cursor.getColumnIndex("sello_bornera")));
            objPrincipal2.setSello_caja(cursor.getString(cursor.getColumnIndex("sello_caja")));
            objPrincipal2.setSello_custodia(cursor.getString(cursor.getColumnIndex("sello_custodia")));
            objPrincipal2.setObser_sellos(cursor.getString(cursor.getColumnIndex("obser_sellos")));
            objPrincipal2.setCarga_kva(cursor.getInt(cursor.getColumnIndex("carga_kva")));
            objPrincipal2.setEs_predio(cursor.getInt(cursor.getColumnIndex("es_predio")));
            objPrincipal2.setEs_servicio(cursor.getInt(cursor.getColumnIndex("es_servicio")));
            objPrincipal2.setUsuario(cursor.getString(cursor.getColumnIndex("usuario")));
            objPrincipal2.setCc_usuario(cursor.getString(cursor.getColumnIndex("cc_usuario")));
            objPrincipal2.setTecnico(cursor.getString(cursor.getColumnIndex("tecnico")));
            objPrincipal2.setCc_tenico(cursor.getString(cursor.getColumnIndex("cc_tecnico")));
            objPrincipal2.setTestigo(cursor.getString(cursor.getColumnIndex("testigo")));
            objPrincipal2.setCc_testigo(cursor.getString(cursor.getColumnIndex("cc_testigo")));
            objPrincipal2.setCt(cursor.getString(cursor.getColumnIndex("ct")));
            objPrincipal2.setMt(cursor.getString(cursor.getColumnIndex("mt")));
            objPrincipal2.setSello_4(cursor.getString(cursor.getColumnIndex("sello_4")));
            objPrincipal2.setSello_5(cursor.getString(cursor.getColumnIndex("sello_5")));
        }
        cursor.close();

        return objPrincipal2;
    }

    /**
     * Hands the cursor to Principal.fromCursor without calling moveToFirst here, and closes it
     * after fromCursor returns.
     */
    public Principal verPrincipal(String nOrden) {
        Principal objPrincipal = new Principal();

        sqLiteDatabase = abrirEnModoLectura();

        String sqLiteQuery = "SELECT * FROM principal WHERE ca_orden=? LIMIT 1";
        Cursor cursor = sqLiteDatabase.rawQuery(sqLiteQuery, new String[]{String.valueOf(nOrden)});
        objPrincipal = objPrincipal.fromCursor(cursor);
        cursor.close();

        return objPrincipal;
    }

    /**
     * Returns the NUM_OS of every order not in ESTADO2 '6', joined by commas, for example
     * "101,102,103", or an empty string when there are none.
     */
    public String getNumOrdenesEnCadena() {
        sqLiteDatabase = abrirEnModoLectura();
        Cursor mCursor = null;
        String cadenaNumOS = "";

        try {
            String sqLiteQuery = "SELECT NUM_OS FROM open_ordenes WHERE ESTADO2<>'6'";
            mCursor = sqLiteDatabase.rawQuery(sqLiteQuery, null);

            if (mCursor.moveToFirst()) {
                do {
                    cadenaNumOS = cadenaNumOS + mCursor.getString(mCursor.getColumnIndex("NUM_OS")) + ",";
                } while (mCursor.moveToNext());
                cadenaNumOS = cadenaNumOS.substring(0, cadenaNumOS.length() - 1);
            }
        } catch (SQLiteCantOpenDatabaseException e) {
            FirebaseCrashlytics.getInstance().log(e.toString());
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return cadenaNumOS;
    }

    /**
     * Like getNumOrdenesEnCadena, but each entry is NUM_OS:ESTADO2, for example "101:2,102:3".
     */
    public String getNumOrdenesConEstadoEnCadena() {
        sqLiteDatabase = abrirEnModoLectura();
        Cursor mCursor = null;
        String cadenaNumOS = "";

        try {
            String sqLiteQuery = "SELECT NUM_OS, ESTADO2 FROM open_ordenes WHERE ESTADO2<>'6'";
            mCursor = sqLiteDatabase.rawQuery(sqLiteQuery, null);

            if (mCursor.moveToFirst()) {
                do {
                    cadenaNumOS = cadenaNumOS + mCursor.getString(mCursor.getColumnIndex("NUM_OS")) + ":" + mCursor.getString(mCursor.getColumnIndex("ESTADO2")) + ",";
                } while (mCursor.moveToNext());
                cadenaNumOS = cadenaNumOS.substring(0, cadenaNumOS.length() - 1);
            }
        } catch (SQLiteCantOpenDatabaseException e) {
            Log.e("getNumOrdenesCadena", "No se pudo abrir la base de datos");
            FirebaseCrashlytics.getInstance().log(e.toString());
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }

        return cadenaNumOS;
    }

    /**
     * Both arguments are trimmed before matching, so neither may be null. Returns 0 when the order
     * has no steps for that lote.
     */
    public int contarNumPasos(String nOrden, String nRuta) {
        sqLiteDatabase = abrirEnModoLectura();
        String query = "SELECT COUNT(*) as numpasos FROM openr_pasos WHERE NUM_OS=? AND NUM_LOTE=?";

        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{nOrden.trim(), nRuta.trim()});
        int numpasos = 0;
        if (c.moveToFirst()) {
            numpasos = c.getInt(c.getColumnIndex("numpasos"));
        }

        c.close();

        return numpasos;
    }

    /**
     * Obtiene el tipo de flujo para una orden.
     */
    public String tipoFlujoMovil(String os, String tipoOs) {
        // Does the lookup in two steps. First it reads the COD_AV chosen in step 2 of the order's
        // openr_pasos. Then it reads TIP_FLUJO from open_osflujo for the order type and that
        // action. Returns "0" when either lookup misses.
        String queryCoAv,queryTipoFlujo;
        Cursor cursorCoAv,cursorTipoFlujo;
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String tipo_flujo = "0";
        queryCoAv = "SELECT COD_AV FROM openr_pasos WHERE NUM_OS=? AND NO_PASO='2'";
        cursorCoAv = db.rawQuery(queryCoAv, new String[]{String.valueOf(os)});
        if (cursorCoAv.moveToFirst()) {
            queryTipoFlujo = "SELECT TIP_FLUJO FROM open_osflujo WHERE TIP_OS=? AND CO_ACCEJE=?";
            cursorTipoFlujo = db.rawQuery(queryTipoFlujo, new String[]{String.valueOf(tipoOs),
                    String.valueOf(cursorCoAv.getString(cursorCoAv.getColumnIndex("COD_AV")))});
            if(cursorTipoFlujo.moveToFirst()){
                tipo_flujo =cursorTipoFlujo.getString(cursorTipoFlujo.getColumnIndex("TIP_FLUJO"));
            }
            cursorTipoFlujo.close();
        }
        cursorCoAv.close();
        return tipo_flujo;
    }
    /**
     * Empties open_mater_i, open_mater_r, open_desc_mi, open_desc_mr and open_pasosFlujo. SQLite
     * matches table names without regard to case, so this is the same open_pasosflujo table that
     * contarNumPasosFlujo reads. Until open_mater_i and open_desc_mi are reloaded,
     * esElMaterialPermitidoPorElFlujo finds no match, and getPosiblesMateriales returns nothing.
     */
    public void borrarTablasReenviadas(){
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        db.delete("open_mater_i", null, null);
        db.delete("open_mater_r", null, null);
        db.delete("open_desc_mi", null, null);
        db.delete("open_desc_mr", null, null);
        db.delete("open_pasosFlujo", null, null);
    }
    /**
     * Cuenta el numero de pasos que tiene un tipo de flujo en particular.
     */
    public int contarNumPasosFlujo(String os, String flujo) {
        // Counts the rows of open_pasosflujo matching TIP_FLUJO alone. Returns 0 for an unknown
        // flow.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        int numPasos = 0;
        String selectQuery = "SELECT COUNT(*) as numpasos FROM open_pasosflujo WHERE TIP_FLUJO=? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(flujo)});
        if (cursor.moveToFirst()) {
            numPasos = cursor.getInt(0);
        }
        cursor.close();
        return numPasos;
    }

    /**
     * Lista las posibles acciones del paso 2 de acuerdo al tipo de orden.
     */
    public ArrayList<OpenOsaccionFlujo> listarAvPaso2(String tipoOrden, String os) {
        // Returns the CO_ACCEJE and IND_LIQUIDABLE pairs for the order type, sorted by CO_ACCEJE.
        // contarAvPaso2 gives the size of this same set.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<OpenOsaccionFlujo> list = new ArrayList<OpenOsaccionFlujo>();
        String selectQuery = "SELECT CO_ACCEJE,IND_LIQUIDABLE FROM open_osaccionflujo " +
                "WHERE TIP_OS=? ORDER BY CO_ACCEJE ASC";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tipoOrden)});
        if (cursor.moveToFirst()) {
            do {
                OpenOsaccionFlujo pregunta = new OpenOsaccionFlujo();
                pregunta.setCO_ACCEJE(cursor.getString(cursor.getColumnIndex("CO_ACCEJE")));
                pregunta.setIND_LIQUIDABLE(cursor.getString(cursor.getColumnIndex("IND_LIQUIDABLE")));
                list.add(pregunta);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Cuenta las posibles acciones del paso 2 para un tipo de orden.
     */
    public int contarAvPaso2(String tipoOrden, String os) {
        // COUNT(*) over the same filter as listarAvPaso2, so the two always agree for the same
        // tipoOrden.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        int numPasos = 0;
        String selectQuery = "SELECT count(*) as numpasos FROM open_osaccionflujo WHERE TIP_OS=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tipoOrden)});
        if (cursor.moveToFirst()) {
            numPasos = cursor.getInt(0);
        }
        cursor.close();
        return numPasos;
    }


    /**
     * Obtiene un paso de un tipo de flujo.
     *
     * @return OpenPasosFlujo
     */
    public OpenPasosFlujo verPasoOrdenNuevoFlujo(String os, String tipoFlujo, int NoPaso1) {
        // NoPaso1 is concatenated into the SQL as a quoted literal. Since it is an int, it can
        // only contribute digits and a sign. Returns an empty OpenPasosFlujo when no step matches.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        OpenPasosFlujo openRPasos = new OpenPasosFlujo();
        String selectQuery = "SELECT * FROM open_pasosflujo WHERE TIP_FLUJO=? AND NUM_PASO='" + NoPaso1 + "'";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tipoFlujo)});
        if (cursor.moveToFirst()) {
            openRPasos.setNUM_LOTE(cursor.getString(cursor.getColumnIndex("NUM_LOTE")));
            openRPasos.setTIP_FLUJO(cursor.getString(cursor.getColumnIndex("TIP_FLUJO")));
            openRPasos.setNUM_PASO(cursor.getInt(cursor.getColumnIndex("NUM_PASO")));
            openRPasos.setOPCOND(cursor.getInt(cursor.getColumnIndex("OPCOND")));
            openRPasos.setDESCRIPCION(cursor.getString(cursor.getColumnIndex("DESCRIPCION")));
            openRPasos.setCONDICION(cursor.getInt(cursor.getColumnIndex("CONDICION")));
            openRPasos.setELSEACCION(cursor.getInt(cursor.getColumnIndex("ELSEACCION")));
            openRPasos.setCO_ACCEJE(cursor.getString(cursor.getColumnIndex("CO_ACCEJE")));
        }
        cursor.close();
        return openRPasos;
    }


    public OpenRPasos verPasoOrden(String os, int NoPaso) {
        // Same pattern as verPasoOrdenNuevoFlujo, applied to the order's own steps in openr_pasos.
        // Returns an empty OpenRPasos when the step does not exist.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        OpenRPasos openRPasos = new OpenRPasos();
        String selectQuery = "SELECT * FROM openr_pasos  WHERE  NUM_OS=? AND NO_PASO='" + NoPaso + "'";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(os)});
        if (cursor.moveToFirst()) {
            openRPasos.setNUM_LOTE(cursor.getString(cursor.getColumnIndex("NUM_LOTE")));
            openRPasos.setNUM_OS(cursor.getString(cursor.getColumnIndex("NUM_OS")));
            openRPasos.setNO_PASO(cursor.getInt(cursor.getColumnIndex("NO_PASO")));
            openRPasos.setOPCOND(cursor.getString(cursor.getColumnIndex("OPCOND")));
            openRPasos.setPASO(cursor.getString(cursor.getColumnIndex("PASO")));
            openRPasos.setCONDICION(cursor.getString(cursor.getColumnIndex("CONDICION")));
            openRPasos.setCUMPLIDO(cursor.getString(cursor.getColumnIndex("CUMPLIDO")));
            openRPasos.setIND_AV(cursor.getString(cursor.getColumnIndex("IND_AV")));
            openRPasos.setCOD_AV(cursor.getString(cursor.getColumnIndex("COD_AV")));
        }
        cursor.close();
        return openRPasos;
    }

    public ArrayList<FormIrregularidades> listarIrregularidades(){
        // Reads columns 0 and 1 by position as id and irregularity text, so the table's first two
        // columns must be in that order.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<FormIrregularidades> list = new ArrayList<FormIrregularidades>();
        String selectQuery = "SELECT * FROM irregularidades ORDER BY id ASC";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                FormIrregularidades pregunta = new FormIrregularidades();
                pregunta.setId(cursor.getInt(0));
                pregunta.setIrregularidad(cursor.getString(1));
                list.add(pregunta);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public int realizarDelete(String tabla, String where, String id) {
        // Deletes every row when both where and id are null. Otherwise id is bound as the single
        // argument, so where must hold exactly one ?. Returns the number of rows deleted.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoEscritura();
        if( where == null && id == null) return db.delete(tabla, null, null);
        else return db.delete(tabla, where, new String[]{id});
    }

    public int realizarUpdate(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // Returns the number of rows changed, which is 0 when nothing matched.
        return (sqLiteDatabase = abrirEnModoEscritura()).update(table, values, whereClause, whereArgs);
    }

    public Cursor realizarQuery(String sql, String[] args) {
        // Returns the open cursor unpositioned. The caller must move and close it.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        return db.rawQuery(sql, args);
    }

    /**
     * Metodo para saber el numero de ordenes estado 3.
     */
    public int getCantidadOrdenesEstado3() {
        // Counts the orders in ESTADO2 '3'. It returns 0 both when there are none and when the
        // database cannot be opened while running the query; the second case is logged to
        // Crashlytics.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String query = "SELECT COUNT(*) as total FROM open_ordenes WHERE ESTADO2='3'";
        Cursor cursor = null;
        int cantidad = 0;
        try {
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                cantidad = cursor.getInt(cursor.getColumnIndex("total"));
            }
        }catch(SQLiteCantOpenDatabaseException crashException){
            FirebaseCrashlytics.getInstance().log(crashException.toString());
        }finally {
            if (cursor != null)
                cursor.close();
        }
        return cantidad;
    }

    /**
     * Metodo general para insertar datos en cualquier tabla.
     */
    public long ejecutarInsert(String TABLA_DESTINO, ContentValues values) {
        // Returns the new row id, or -1 when the insert fails.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoEscritura();
        // insert row
        return db.insert(TABLA_DESTINO, null, values);
    }
    
    public ArrayList<ManoObras> getWithAvm(String tipo){
        // Lists the mano_obras entries whose mo_tipo equals tipo, in the order SQLite returns
        // them.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<ManoObras> manoObras = new ArrayList<>();
        String selectQuery = "SELECT * FROM mano_obras WHERE mo_tipo = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{tipo});
        if (cursor.moveToFirst()) {
            do {
                ManoObras manoObra = new ManoObras();
                manoObra.setMoDescrip(cursor.getString(cursor.getColumnIndex("mo_descrip")));
                manoObra.setMoTipo(cursor.getString(cursor.getColumnIndex("mo_tipo")));
                manoObra.setMoValor(cursor.getString(cursor.getColumnIndex("mo_valor")));
                manoObra.setMo_codigo(cursor.getString(cursor.getColumnIndex("mo_codigo")));
                manoObras.add(manoObra);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return manoObras;
    }

    /**
     * Returns desc_act_eco for the activity code, or an empty string when the code is unknown.
     */
    public String getActividad(String codAct) {
        String descAct = "";
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String selectQuery = "SELECT * FROM actividades_eco WHERE cod_act_eco = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{codAct});
        if (cursor.moveToFirst()) {
            descAct = cursor.getString(cursor.getColumnIndex("desc_act_eco"));
        }
        cursor.close();
        return descAct;
    }

    /**
     * Returns without opening the database when sql is null or empty. A null bindArgs runs the
     * statement without bindings. A constraint violation is thrown to the caller.
     */
    public void ejecutarSQL(String sql, String[] bindArgs) throws SQLiteConstraintException {
        if (sql == null || sql.isEmpty()) return;
        sqLiteDatabase = this.abrirEnModoEscritura();
        if (bindArgs == null)
            sqLiteDatabase.execSQL(sql);
        else
            sqLiteDatabase.execSQL(sql, bindArgs);
    }

    /**
     * Deletes every row of the table and returns how many were removed.
     */
    public long ejecutarDelete(String TABLA_DESTINO) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoEscritura();
        return db.delete(TABLA_DESTINO, null, null);
    }

    /**
     * Applies the same latest-login rule as getDatosLogin and returns only usuario. Returns an
     * empty string when no login exists or when the database cannot be opened; the second case is
     * logged. getDatosOrden uses this to restrict its query.
     */
    private String getUsuarioLogueado() {
        String usuario = "";
        Cursor cursor = null;
        try {
            cursor = realizarQuery("SELECT usuario FROM login WHERE accion=?  ORDER BY contador DESC LIMIT 1", new String[]{"login"});
            if (cursor.moveToFirst()) {
                usuario = cursor.getString(cursor.getColumnIndex("usuario"));
            }
        } catch (SQLiteCantOpenDatabaseException ex) {
            FirebaseCrashlytics.getInstance().log(ex.toString());
        } finally {
            if(cursor != null)
                cursor.close();
        }
        return usuario;
    }

    /**
     * Same latest-login lookup, returning empresa. Returns an empty string when no login row
     * exists.
     */
    public String getEmpresaDeUsuario() {
        String empresa = "";
        Cursor cursor = realizarQuery("SELECT empresa FROM login WHERE accion=? ORDER BY contador DESC LIMIT 1", new String[]{"login"});
        if (cursor.moveToFirst()) {
            empresa = cursor.getString(cursor.getColumnIndex("empresa"));
        }
        cursor.close();
        return empresa;
    }

    /**
     * Insertar en base de datos
     */
    public Long realizarInsert(String tabla, ContentValues valores) {
        // Same as ejecutarInsert, but returns a boxed Long: the row id, or -1 on failure.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoEscritura();
        return db.insert(tabla, null, valores);
    }

    /**
     * Deletes the rows matching whereClause and whereArgs and returns how many were removed. With
     * a null clause, every row goes.
     */
    public int ejecutarDelete(String TABLA_DESTINO, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        return db.delete(TABLA_DESTINO, whereClause, whereArgs);
    }

    /**
     * Returns the nombre from the first clientes row with that nif. That can be null when the
     * column is null. Returns an empty string when no row matches.
     */
    public String getNombreTecnico(String nif) {
        String nombre = "";
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String selectQuery = "SELECT nombre FROM clientes WHERE nif=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] {nif});
        if (cursor.moveToFirst()) {
            nombre = cursor.getString(cursor.getColumnIndex("nombre"));
            cursor.close();
            return nombre;
        }
        cursor.close();
        return "";
    }

    public ArrayList<ItemMensaje> getMensajesSiprem() {
        // Returns every message with its id, title, subtitle, date and time, but without
        // contenido, which getContenidoMensaje loads on demand.
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<ItemMensaje> listaTecnicos = new ArrayList<>();
        String selectQuery = "SELECT * FROM mensajes_siprem";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ItemMensaje itempMensaje = new ItemMensaje();
                itempMensaje.setId(cursor.getInt(cursor.getColumnIndex("id")));
                itempMensaje.setTitulo(cursor.getString(cursor.getColumnIndex("titulo")));
                itempMensaje.setSubtitulo(cursor.getString(cursor.getColumnIndex("subtitulo")));
                itempMensaje.setFecha(cursor.getString(cursor.getColumnIndex("fecha")));
                itempMensaje.setHora(cursor.getString(cursor.getColumnIndex("hora")));
                listaTecnicos.add(itempMensaje);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return listaTecnicos;
    }

    /**
     * Returns the message ids joined by commas, for example "4,7,9", or an empty string when there
     * are no messages.
     */
    public String getMensajesEnCadena() {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String selectQuery = "SELECT id FROM mensajes_siprem";
        String listaTecnicosEnCadena = "";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                listaTecnicosEnCadena += cursor.getString(0)+",";
            } while (cursor.moveToNext());
            listaTecnicosEnCadena = listaTecnicosEnCadena.substring(0,listaTecnicosEnCadena.length()-1);
        }
        cursor.close();
        return listaTecnicosEnCadena;
    }

    /**
     * Each message goes to the table its own getNombreTabla names. SQLiteDatabase.insert reports a
     * failed row, such as a duplicate key, by returning -1 instead of throwing, so the loop
     * continues past it.
     */
    public void insertarListaMensajes(List<MensajeTecnico> mList) {
        sqLiteDatabase = abrirEnModoEscritura();
        for (MensajeTecnico mt : mList){
            sqLiteDatabase.insert(mt.getNombreTabla(), null, mt.toContentValues());
        }
    }

    public void insertarMensaje(MensajeTecnico mMensaje) {
        sqLiteDatabase = abrirEnModoEscritura();
            // Any SQLiteConstraintException raised by the insert is caught and ignored, so a
            // message already stored leaves the existing row in place.
            try {
                sqLiteDatabase.insert(mMensaje.getNombreTabla(),null,mMensaje.toContentValues());
            }catch (SQLiteConstraintException ignored){
        }
    }


    /**
     * Returns the contenido of the message, or an empty string when the id is unknown.
     */
    public String getContenidoMensaje(int id) {
        String contenido = "";
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String selectQuery = "SELECT contenido FROM mensajes_siprem WHERE id=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] {""+id});
        if (cursor.moveToFirst()) {
            contenido = cursor.getString(0);
        }
        cursor.close();
        return contenido;
    }

    /**
     * Obtiene la descripcion de un codigo especifico de la tabla open_codigos.
     *
     * @param cod [codigo open]
     * @return [String]
     */
    public String buscarCodigoOpen(String cod) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String descCod = "";
        // LIMIT 1 keeps only the first match. Returns an empty string when there is no row, but
        // null when the row exists with a null DESC_COD. getDescripcionOpenCodigos turns that null
        // case into an empty string.
        String query = "SELECT DESC_COD FROM open_codigos WHERE COD=?" + " LIMIT 1";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(cod)});
        if (cursor.moveToFirst()) descCod = cursor.getString(cursor.getColumnIndex("DESC_COD"));
        cursor.close();
        return descCod;
    }

    /**
     * Same lookup against open_tipos. Returns an empty string for no row and null for a null
     * DESC_TIPO.
     */
    public String buscarTipoOpen(String tipo) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String descTipo = "";
        String query = "SELECT DESC_TIPO FROM open_tipos WHERE TIPO=?" + " LIMIT 1";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(tipo)});
        if (cursor.moveToFirst()) descTipo = cursor.getString(cursor.getColumnIndex("DESC_TIPO"));
        cursor.close();
        return descTipo;
    }

    /**
     * The LIKE filter is applied to COD, not DESC_COD, and the results are sorted by DESC_COD. The
     * argument is wrapped in %, so "MC" matches any code containing MC, and a null argument
     * becomes the pattern "%null%".
     */
    public ArrayList<OpenCodigos> listarOpenCodigos(String likeDescCod) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<OpenCodigos> list = new ArrayList<>();
        String selectQuery = "SELECT DISTINCT * FROM " +
                "open_codigos WHERE COD like ? ORDER BY DESC_COD ASC";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + likeDescCod + "%"});
        if (cursor.moveToFirst()) {
            do {
                OpenCodigos cods = new OpenCodigos();
                cods.setCOD(cursor.getString(cursor.getColumnIndex("COD")));
                cods.setDESC_COD(cursor.getString(cursor.getColumnIndex("DESC_COD")));
                list.add(cods);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Same as listarOpenCodigos: the LIKE filter is on TIPO, and the results are sorted by
     * DESC_TIPO.
     */
    public ArrayList<OpenTipos> listarOpenTipos(String likeDescTipo) {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<OpenTipos> list = new ArrayList<>();
        String selectQuery = "SELECT DISTINCT * FROM " +
                "open_tipos WHERE TIPO like ? ORDER BY DESC_TIPO ASC";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + likeDescTipo + "%"});
        if (cursor.moveToFirst()) {
            do {
                OpenTipos tipos = new OpenTipos();
                tipos.setTIPO(cursor.getString(cursor.getColumnIndex("TIPO")));
                tipos.setDESC_TIPO(cursor.getString(cursor.getColumnIndex("DESC_TIPO")));
                list.add(tipos);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Needs both the acta and the order to match. Returns an empty string when no row matches or
     * when the query throws; the error is logged to Crashlytics.
     */
    public String getObservacionPrincipal(String actaId, String orden) {
        String observacion = "";
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String sql = "SELECT ca_observacion FROM principal WHERE ca_acta=? AND ca_orden=?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{actaId, orden});
            if (cursor.moveToFirst()) {
                observacion = cursor.getString(cursor.getColumnIndex("ca_observacion"));
            }
        } catch (SQLiteException ex) {
            FirebaseCrashlytics.getInstance().log(ex.toString());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return observacion;
    }

    /**
     * Returns every image as "ruta, estado", with entries separated by '#'. For example, two
     * images give "/p/a.jpg, enviada#/p/b.jpg, no_enviada".
     */
    public String getCadenaListaImagenes() {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        String listaImagenes = "";
        Cursor cursor = db.rawQuery("SELECT * FROM imagenes", null);
        if (cursor.moveToFirst()) {
            do {
                listaImagenes += cursor.getString(cursor.getColumnIndex("ruta")) + ", " +
                        cursor.getString(cursor.getColumnIndex("estado")) + "#";
            } while (cursor.moveToNext());
            listaImagenes = listaImagenes.substring(0, listaImagenes.length() - 1);
        }
        cursor.close();
        return listaImagenes;
    }

    /**
     * Keeps images in any state other than 'enviada' and 'borrada', sorted by the state text. Rows
     * whose estado is NULL are also excluded, because a comparison with NULL is not true.
     */
    public ArrayList<ItemImagen> getImagenesRecycler() {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<ItemImagen> list = new ArrayList<>();
        String query = "SELECT * FROM imagenes  WHERE estado <> 'enviada' AND estado <> 'borrada' ORDER BY estado";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                ItemImagen itemImagen = new ItemImagen("", "",
                        cursor.getString(cursor.getColumnIndex("ruta")),
                        cursor.getString(cursor.getColumnIndex("estado")));
                list.add(itemImagen);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Only state no_enviada qualifies. ruta_nula rows are not included here, unlike
     * getImagenesParaEnviar.
     */
    public ArrayList<ItemImagen> getImagenesNoEnviadas() {
        SQLiteDatabase db = sqLiteDatabase = abrirEnModoLectura();
        ArrayList<ItemImagen> list = new ArrayList<>();
        String selectQuery = "SELECT * FROM imagenes  WHERE estado = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"no_enviada"});
        if (cursor.moveToFirst()) {
            do {
                ItemImagen itemImagen = new ItemImagen("", "",
                        cursor.getString(cursor.getColumnIndex("ruta")),
                        cursor.getString(cursor.getColumnIndex("estado")));
                list.add(itemImagen);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /*
     * Collects from the local database everything that is printed for the given work order.
     */
    public DatosImprimir getDatosImprimir(String numOrden){
        sqLiteDatabase = abrirEnModoLectura();
        DatosImprimir datos = new DatosImprimir();

        // The break makes each of these loops read only the first matching row of its table.
        Cursor mitabla = sqLiteDatabase.rawQuery("SELECT * FROM open_ordenes WHERE NUM_OS=?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            do {
                datos.setNumOrden(mitabla.getString(mitabla.getColumnIndex("NUM_OS")));
                datos.setCodigo(mitabla.getString(mitabla.getColumnIndex("TIP_OS")));
                datos.setTipo(mitabla.getString(mitabla.getColumnIndex("DESC_TIPO_ORDEN")));
                datos.setNic(mitabla.getString(mitabla.getColumnIndex("NIC")));
                break;
            } while (mitabla.moveToNext());
        }
        mitabla.close();

        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM  principal_2 WHERE ca_orden=?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            do {
                String _tarifa =mitabla.getString(mitabla.getColumnIndex("tarifa"));
                // Removes the last two characters of tarifa. For example, "ABC12" gives "ABC". A
                // tarifa that is null or has two or fewer characters gives an empty string.
                int __posicion =  _tarifa!=null && _tarifa.length()>2?_tarifa.length()-2:0;
                datos.setTipoCliente(_tarifa!=null && _tarifa.length()>2?_tarifa.substring(0,__posicion):"");
                datos.setUsuario(mitabla.getString(mitabla.getColumnIndex("usuario")));
                datos.setCcUsuario(mitabla.getString(mitabla.getColumnIndex("cc_usuario")));
                datos.setUsuarioCliente(mitabla.getString(mitabla.getColumnIndex("cliente")));
                datos.setDireccion(mitabla.getString(mitabla.getColumnIndex("direccion")));
                datos.setBarrio(mitabla.getString(mitabla.getColumnIndex("barrio")));
                datos.setMt(mitabla.getString(mitabla.getColumnIndex("mt")));
                datos.setCt(mitabla.getString(mitabla.getColumnIndex("ct")));
                datos.setCarga(mitabla.getString(mitabla.getColumnIndex("carga_kva")));
                datos.setTecnico(mitabla.getString(mitabla.getColumnIndex("tecnico")));
                datos.setCcTecnico(mitabla.getString(mitabla.getColumnIndex("cc_tecnico")));
                datos.setNameTestigo(mitabla.getString(mitabla.getColumnIndex("testigo")));
                datos.setCcTestigo(mitabla.getString(mitabla.getColumnIndex("cc_testigo")));
                datos.setHoraInicio(mitabla.getString(mitabla.getColumnIndex("hora_inicio")));
                datos.setHoraFin(mitabla.getString(mitabla.getColumnIndex("hora_final")));
                datos.setCiudad(mitabla.getString(mitabla.getColumnIndex("ciudad")));
                int respAsesor =mitabla.getInt(mitabla.getColumnIndex("solicita_asesoria"));
                // A stored 0 prints as "SI" and any other value prints as "NO".
                datos.setSolicitaAsesoria(respAsesor==0?"SI":"NO");
                break;
            } while (mitabla.moveToNext());
        }
        mitabla.close();

        // The acta read here is used later as the filter for installed and retired materials. This
        // query must therefore run before those lookups.
        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal WHERE ca_orden=?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            do {
                datos.setFecha(mitabla.getString(mitabla.getColumnIndex("ca_f_ejecucion")));
                datos.setNumeroMedidor(mitabla.getString(mitabla.getColumnIndex("med_num")));
                datos.setLecturaMedidor(mitabla.getString(mitabla.getColumnIndex("lectura")));
                datos.setGeolocalizacion(mitabla.getString(mitabla.getColumnIndex("latitud"))+", "+mitabla.getString(mitabla.getColumnIndex("longitud")));
                datos.setObservacion(mitabla.getString(mitabla.getColumnIndex("ca_observacion")));
                datos.setActa(mitabla.getString(mitabla.getColumnIndex("ca_acta")));
                datos.setLineaAccion(mitabla.getString(mitabla.getColumnIndex("ca_lineaac")));
                datos.setCenso(mitabla.getString(mitabla.getColumnIndex("censo")));
                break;
            } while (mitabla.moveToNext());
        }
        mitabla.close();

        ArrayList<ManoObra> datosManoObras = new ArrayList<>();
        // Only labour items whose mo_valor is not '0.00' are printed. They are numbered from 1 in
        // cursor order.
        mitabla = sqLiteDatabase.rawQuery("SELECT mano_obras.mo_tipo, mano_obras.mo_descrip FROM dato_manoobra, mano_obras WHERE mano_obras.mo_codigo = dato_manoobra.do_codigo AND dato_manoobra.do_orden=? AND mano_obras.mo_valor != '0.00'",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            int i=1;
            do {
                String tipo = mitabla.getString(mitabla.getColumnIndex("mo_tipo"));
                String descripcion = mitabla.getString(mitabla.getColumnIndex("mo_descrip"));
                datosManoObras.add(new ManoObra(i++,tipo,descripcion));
            } while (mitabla.moveToNext());
        }
        mitabla.close();

        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_control WHERE ca_orden=?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            do {
                datos.setRespControlOperacional1(mitabla.getString(mitabla.getColumnIndex("con1")));
                datos.setRespControlOperacional2(mitabla.getString(mitabla.getColumnIndex("con2")));
                datos.setRespControlOperacional3(mitabla.getString(mitabla.getColumnIndex("con3")));
                datos.setRespControlOperacional4(mitabla.getString(mitabla.getColumnIndex("con4")));
                break;
            } while (mitabla.moveToNext());
        }
        mitabla.close();

        datos.setManoObras(datosManoObras);

        // Reads the first clientes row with no filter, so contrato and tarjeta_profesional come
        // from whichever row SQLite returns first.
        mitabla = sqLiteDatabase.rawQuery("SELECT contrato, tarjeta_profesional as tecnicotar FROM clientes",null);
        if (mitabla.moveToFirst()) {
            do {
                datos.setEmpresa(mitabla.getString(mitabla.getColumnIndex("contrato")));
                datos.setTecnicotar(mitabla.getString(mitabla.getColumnIndex("tecnicotar")));
                break;
            } while (mitabla.moveToNext());
        }
        mitabla.close();

        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_pruebasmec WHERE ca_orden = ? LIMIT 1",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            datos.setCargaCorrienteNR(mitabla.getString(mitabla.getColumnIndex("cn")));
            datos.setCargaCorrienteFnR(mitabla.getString(mitabla.getColumnIndex("cfn")));
            datos.setCargaVoltajeNtR(mitabla.getString(mitabla.getColumnIndex("vnt")));
            datos.setCargaVoltajeRsR(mitabla.getString(mitabla.getColumnIndex("vrs")));
        }
        mitabla.close();


        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_datos_acometida WHERE ca_orden = ?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            PrincipalDatoAcometida _datoAcometida = new PrincipalDatoAcometida();
            _datoAcometida.setEstadoAcom(mitabla.getString(mitabla.getColumnIndex("estado_acometida")));
            _datoAcometida.setTipoAcom(mitabla.getString(mitabla.getColumnIndex("tipo_acometida")));
            _datoAcometida.setCalibreAcom(mitabla.getString(mitabla.getColumnIndex("calibre_acometida")));
            datos.setPrincipalDatoAcometida(_datoAcometida);
        }
        mitabla.close();

        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_3 WHERE ca_orden = ?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            datos.setTecParName(mitabla.getString(mitabla.getColumnIndex("nom_tecnico")));
            datos.setTecParApellido1(mitabla.getString(mitabla.getColumnIndex("ape1_tecnico")));
            datos.setTecParApellido2(mitabla.getString(mitabla.getColumnIndex("ape2_tecnico")));
            datos.setCedulaTecPar(mitabla.getString(mitabla.getColumnIndex("cedula_tecnico")));
            datos.setComteTecnico(mitabla.getString(mitabla.getColumnIndex("comte_tecnico")));
            datos.setFasesMedidor(mitabla.getInt(mitabla.getColumnIndex("num_fases")));
            datos.setTecnologiaMedidor(mitabla.getInt(mitabla.getColumnIndex("tecnologia")));
        }
        mitabla.close();





        // Tests 1, 2 and 3 fill the three groups of R, S and T load values. A missing test leaves
        // its group unset.
        Cursor cursor1 = sqLiteDatabase.rawQuery("SELECT * FROM principal_pruebas WHERE id_prueba = 1 AND ca_orden = ? LIMIT 1",new String[]{numOrden});
        Cursor cursor2 = sqLiteDatabase.rawQuery("SELECT * FROM principal_pruebas WHERE id_prueba = 2 AND ca_orden = ? LIMIT 1",new String[]{numOrden});
        Cursor cursor3 = sqLiteDatabase.rawQuery("SELECT * FROM principal_pruebas WHERE id_prueba = 3 AND ca_orden = ? LIMIT 1",new String[]{numOrden});
        if (cursor1.moveToFirst()) {
            datos.setCargaVoltajeFnR(cursor1.getString(cursor1.getColumnIndex("r")));
            datos.setCargaVoltajeFnS(cursor1.getString(cursor1.getColumnIndex("s")));
            datos.setCargaVoltajeFnT(cursor1.getString(cursor1.getColumnIndex("t")));
        }
        if (cursor2.moveToFirst()) {
            datos.setCargaVoltajeFtR(cursor2.getString(cursor2.getColumnIndex("r")));
            datos.setCargaVoltajeFtS(cursor2.getString(cursor2.getColumnIndex("s")));
            datos.setCargaVoltajeFtT(cursor2.getString(cursor2.getColumnIndex("t")));
        }
        if (cursor3.moveToFirst()) {
            datos.setCargaCteR(cursor3.getString(cursor3.getColumnIndex("r")));
            datos.setCargaCteS(cursor3.getString(cursor3.getColumnIndex("s")));
            datos.setCargaCteT(cursor3.getString(cursor3.getColumnIndex("t")));
        }
        cursor1.close();
        cursor2.close();
        cursor3.close();

        // One principal_pruebas_alta row fills both the factor values and the voltage and current
        // values read in the second block.
        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_pruebas_alta WHERE ca_orden=? LIMIT 1",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            datos.setFactorR(mitabla.getString(mitabla.getColumnIndex("factor_r")));
            datos.setFactorS(mitabla.getString(mitabla.getColumnIndex("factor_s")));
            datos.setFactorT(mitabla.getString(mitabla.getColumnIndex("factor_t")));
        }
        if (mitabla.moveToFirst()) {
            datos.setVoltajeFNRAlta(mitabla.getString(mitabla.getColumnIndex("voltaje_fn_r")));
            datos.setVoltajeFNSAlta(mitabla.getString(mitabla.getColumnIndex("voltaje_fn_s")));
            datos.setVoltajeFnTAlta(mitabla.getString(mitabla.getColumnIndex("voltaje_fn_t")));
            datos.setCteFaseRAlta(mitabla.getString(mitabla.getColumnIndex("cte_fase_r")));
            datos.setCteFaseSAlta(mitabla.getString(mitabla.getColumnIndex("cte_fase_s")));
            datos.setCteFaseTAlta(mitabla.getString(mitabla.getColumnIndex("cte_fase_t")));
            datos.setVoltajeRNTAlta(mitabla.getString(mitabla.getColumnIndex("voltaje_nt_r")));
        }
        mitabla.close();


        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_pruebas WHERE id_prueba = 26 AND ca_orden = ? LIMIT 1",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            datos.setErrorVoltajeAltaR(mitabla.getString(mitabla.getColumnIndex("r")));
            datos.setErrorVoltajeAltaS(mitabla.getString(mitabla.getColumnIndex("s")));
            datos.setErrorVoltajeAltaT(mitabla.getString(mitabla.getColumnIndex("t")));
        }
        mitabla.close();

        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_pruebas WHERE id_prueba = 13 AND ca_orden = ? LIMIT 1",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            datos.setVoltajeRBaja(mitabla.getString(mitabla.getColumnIndex("r")));
            datos.setVoltajeSBaja(mitabla.getString(mitabla.getColumnIndex("s")));
            datos.setVoltajeTBaja(mitabla.getString(mitabla.getColumnIndex("t")));
        }
        mitabla.close();

        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_pruebas WHERE id_prueba = 14 AND ca_orden = ? LIMIT 1",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            datos.setCorrienteRBaja(mitabla.getString(mitabla.getColumnIndex("r")));
            datos.setCorrienteSBaja(mitabla.getString(mitabla.getColumnIndex("s")));
            datos.setCorrienteTBaja(mitabla.getString(mitabla.getColumnIndex("t")));
        }
        mitabla.close();

        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_pruebas WHERE id_prueba = 28 AND ca_orden = ? LIMIT 1",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            datos.setErrorVoltajeBajaR(mitabla.getString(mitabla.getColumnIndex("r")));
            datos.setErrorVoltajeBajaS(mitabla.getString(mitabla.getColumnIndex("s")));
            datos.setErrorVoltajeBajaT(mitabla.getString(mitabla.getColumnIndex("t")));
        }
        mitabla.close();


         /*principal 4*/
        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_4 WHERE ca_orden = ?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            datos.setObsUsuario(mitabla.getString(mitabla.getColumnIndex("observacion_usuario_nf")));
            datos.setObsTestigo(mitabla.getString(mitabla.getColumnIndex("observacion_testigo_nf")));
            datos.setObsTecnicoParticular(mitabla.getString(mitabla.getColumnIndex("observacion_tecnicopart_nf")));
        }
        mitabla.close();

        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_pruebas_baja WHERE ca_orden=?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {

            // Stored answers are indexes into these arrays. For example, conexiones 0 prints
            // "CONFORME", 1 prints "NO CONFORME" and 2 prints "NO APLICA", while -1 or lower
            // prints "No!". Values must stay within each array's size.
            String[] array_conformidad ={"CONFORME","NO CONFORME","NO APLICA"};
            String[] array_registra ={"REGISTRA","NO REGISTRA"};
            String[] array_giro_rozamiento ={"NO", "SI" ,"NO APLICA"};
            String[] array_aceptable ={"SI","NO"};


            int conexion =  mitabla.getInt(mitabla.getColumnIndex("conexiones"));
            String _conexion = conexion> -1? array_conformidad[conexion] :"No!";
            int puentes = mitabla.getInt(mitabla.getColumnIndex("puentes"));
            String _puentes = puentes> -1? array_conformidad[puentes] :"No!";
            int continuidad = mitabla.getInt(mitabla.getColumnIndex("continuidad"));
            String _continuidad = continuidad> -1? array_conformidad[continuidad] :"No!";
            int display = mitabla.getInt(mitabla.getColumnIndex("display"));
            String _display = display> -1? array_conformidad[display] :"No!";
            int integrador = mitabla.getInt(mitabla.getColumnIndex("integrador"));
            String _integrador = integrador> -1? array_registra[integrador] :"No!";
            int revision_lab = mitabla.getInt(mitabla.getColumnIndex("revision_lab"));
            String _revision_lab = revision_lab> -1? array_aceptable[revision_lab] :"No!";
            int giro = mitabla.getInt(mitabla.getColumnIndex("giro"));
            // giro, rozamiento and freno use > 0 rather than > -1. A stored 0 prints "No!", 1
            // prints "SI" and 2 prints "NO APLICA".
            String _giro = giro> 0? array_giro_rozamiento[giro] :"No!";
            int rozamiento = mitabla.getInt(mitabla.getColumnIndex("rozamiento"));
            String _rozamiento = rozamiento> 0? array_giro_rozamiento[rozamiento] :"No!";
            int freno = mitabla.getInt(mitabla.getColumnIndex("freno"));
            String _freno = freno> 0? array_giro_rozamiento[freno] :"No!";

            datos.setConexiones(_conexion);
            datos.setPuentes(_puentes);
            datos.setContinuidad(_continuidad);
            datos.setDisplay(_display);
            datos.setIntegrador(_integrador);
            datos.setRevisionLab(_revision_lab);
            datos.setFactor(mitabla.getString(mitabla.getColumnIndex("factor")));
            datos.setGiroNormal(_giro);
            datos.setRozamiento(_rozamiento);
            datos.setFreno(_freno);

        }
        mitabla.close();

        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_nuevo_medidor  WHERE  ca_orden = ? LIMIT 1",new String[]{numOrden});
        if (mitabla.moveToFirst()) {

            datos.setIdNuevoMedidor(mitabla.getInt(mitabla.getColumnIndex("id")));
            datos.setLecturaNuevoMedidor(mitabla.getInt(mitabla.getColumnIndex("lectura")));
            datos.setDigitosNuevoMedidor(mitabla.getInt(mitabla.getColumnIndex("digitos")));
            datos.setNumeroNuevoMedidor(mitabla.getString(mitabla.getColumnIndex("numero")));
            datos.setMarcaNuevoMedidor(mitabla.getString(mitabla.getColumnIndex("marca")));
            datos.setLabNuevoMedidor(mitabla.getString(mitabla.getColumnIndex("laboratorio")));
            datos.setProtocoloNuevoMedidor(mitabla.getString(mitabla.getColumnIndex("protocolo")));
            datos.setTipoNuevoMedidor(mitabla.getString(mitabla.getColumnIndex("tipo")));
            datos.setRangoNuevoMedidor(mitabla.getString(mitabla.getColumnIndex("rango")));
            datos.setFasesNuevoMedidor(mitabla.getString(mitabla.getColumnIndex("fases")));

        }
        mitabla.close();


        // Installed materials are counted by the acta read earlier from principal together with
        // the order, so that lookup must already have run. The list is set only when the count is
        // above zero and the detail query returns rows.
        mitabla = sqLiteDatabase.rawQuery("SELECT COUNT(*) as total FROM dato_material WHERE dm_acta = ? AND dm_orden = ?",new String[]{datos.getActa(), numOrden});
        if (mitabla.moveToFirst()) {
            datos.setCountMaterialInstalado(mitabla.getInt(0));
            if (datos.getCountMaterialInstalado()>0) {
                ArrayList<MaterialInstalado> listaMaterialesInstalados = new ArrayList<>();
                Cursor cursorMaterialesInstalados = sqLiteDatabase.rawQuery("SELECT DISTINCT articulos.descripcion, articulos.precio_compra as precio, dato_material.dm_cantmat as cantidad, dato_material.dm_cobrable as cobrable  FROM dato_material,articulos  WHERE dato_material.dm_acta= ? AND dato_material.dm_orden= ?  AND dato_material.dm_codigo=articulos.codarticulo",new String[]{datos.getActa(), numOrden});
                if (cursorMaterialesInstalados.moveToFirst()) {
                    do {
                        MaterialInstalado _materialInstalado = new MaterialInstalado();
                        _materialInstalado.setCantidad(cursorMaterialesInstalados.getInt(cursorMaterialesInstalados.getColumnIndex("cantidad")));
                        _materialInstalado.setDescripcion(cursorMaterialesInstalados.getString(cursorMaterialesInstalados.getColumnIndex("descripcion")));
                        _materialInstalado.setCobrable(cursorMaterialesInstalados.getString(cursorMaterialesInstalados.getColumnIndex("cobrable")));
                        _materialInstalado.setPrecio(cursorMaterialesInstalados.getString(cursorMaterialesInstalados.getColumnIndex("precio")));
                        listaMaterialesInstalados.add(_materialInstalado);

                    } while (cursorMaterialesInstalados.moveToNext());

                    datos.setMaterialesInstalados(listaMaterialesInstalados);
                }
                cursorMaterialesInstalados.close();
            }
        }
        mitabla.close();


        mitabla = sqLiteDatabase.rawQuery("SELECT COUNT(*) as total FROM principal_nuevo_medidor\n"+
                "                 WHERE ca_orden = ?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {

            datos.setCountMedidorNuevo(mitabla.getInt(0));
            if (datos.getCountMedidorNuevo()>0) {
                Cursor cursorNuevoMedidor = sqLiteDatabase.rawQuery("SELECT * FROM principal_nuevo_medidor WHERE ca_orden = ?",new String[]{numOrden});

                if (cursorNuevoMedidor.moveToFirst()) {
                    MedidorNuevo medidorNuevo = new MedidorNuevo();
                    medidorNuevo.setNumeroSerie(cursorNuevoMedidor.getString(cursorNuevoMedidor.getColumnIndex("numero")));
                    medidorNuevo.setMarca(cursorNuevoMedidor.getString(cursorNuevoMedidor.getColumnIndex("marca")));
                    medidorNuevo.setTipo(cursorNuevoMedidor.getString(cursorNuevoMedidor.getColumnIndex("tipo")));
                    medidorNuevo.setLectura(cursorNuevoMedidor.getString(cursorNuevoMedidor.getColumnIndex("lectura")));
                    medidorNuevo.setFases(cursorNuevoMedidor.getString(cursorNuevoMedidor.getColumnIndex("fases")));
                    medidorNuevo.setRango(cursorNuevoMedidor.getString(cursorNuevoMedidor.getColumnIndex("rango")));

                    datos.setMedidorNuevo(medidorNuevo);
                }
                cursorNuevoMedidor.close();
            }
        }
        mitabla.close();

        mitabla = sqLiteDatabase.rawQuery("SELECT COUNT(*) as total FROM dato_material_ret WHERE acta = ? AND orden = ?",new String[]{datos.getActa(), numOrden});
        if (mitabla.moveToFirst()) {

            datos.setCountMaterialRetirado(mitabla.getInt(0));
            if (datos.getCountMaterialRetirado()>0) {
                ArrayList<MaterialRetirado> listaMaterialesRetirados = new ArrayList<>();
                // The detail query for retired materials filters by order only, while the count
                // just above filters by both acta and order.
                Cursor cursorMaterialesRetirados = sqLiteDatabase.rawQuery("SELECT DISTINCT material_retirado.descripcion, dato_material_ret.cantidad  as cantidad  FROM dato_material_ret, material_retirado  WHERE dato_material_ret.orden= ?  AND dato_material_ret.id_mr = material_retirado.id_mr",new String[]{numOrden});
                if (cursorMaterialesRetirados.moveToFirst()) {
                    do {
                        MaterialRetirado _materialRetirado = new MaterialRetirado();
                        _materialRetirado.setCantidad(cursorMaterialesRetirados.getString(cursorMaterialesRetirados.getColumnIndex("cantidad")));
                        _materialRetirado.setDescripcion(cursorMaterialesRetirados.getString(cursorMaterialesRetirados.getColumnIndex("descripcion")));
                        listaMaterialesRetirados.add(_materialRetirado);
                    } while (cursorMaterialesRetirados.moveToNext());

                    datos.setMaterialesRetirados(listaMaterialesRetirados);
                }
                cursorMaterialesRetirados.close();
            }
        }
        mitabla.close();

        mitabla = sqLiteDatabase.rawQuery("SELECT DISTINCT pr.med_num as nummed , pr.med_tipo as tipomed, pr.med_marca as marcamed, "
                +" pr2.med_digitos as digitosmed, pr2.med_kh as khmed, pr2.med_kd as kdmed, pr2.med_corriente as corrientemed, pr2.med_fases, pr3.num_fases as numero_fases, pr4.suministro as suministro, pr.lectura as lectura "
                +" FROM principal_2 as pr2 LEFT JOIN principal_3 as pr3 ON pr3.ca_orden = pr2.ca_orden LEFT JOIN principal_4 as pr4 ON pr4.ca_orden = pr2.ca_orden "
                +" LEFT JOIN principal as pr ON pr.ca_orden = pr2.ca_orden  "
                +" WHERE pr2.ca_orden = ?",new String[]{numOrden});
        DatosMedidor _datosMedidor = new DatosMedidor();

        // moveToLast takes the last joined row, so when the LEFT JOINs return several rows for the
        // order, the last one is printed.
        if (mitabla.moveToLast()) {

            _datosMedidor.setNumMedidor(mitabla.getString(mitabla.getColumnIndex("nummed")));
            _datosMedidor.setMarca(mitabla.getString(mitabla.getColumnIndex("marcamed")));
            _datosMedidor.setTipoMedidor(mitabla.getString(mitabla.getColumnIndex("tipomed")));
            _datosMedidor.setNumeroFases(mitabla.getString(mitabla.getColumnIndex("numero_fases")));
            _datosMedidor.setSuministro(mitabla.getString(mitabla.getColumnIndex("suministro")));
            _datosMedidor.setLectura(mitabla.getString(mitabla.getColumnIndex("lectura")));
            datos.setDatosMedidor(_datosMedidor);
        }
        mitabla.close();

        mitabla = sqLiteDatabase.rawQuery("SELECT COUNT(*) as total FROM principal_irregularidades WHERE numorden = ?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            datos.setCountIrregularidades(mitabla.getInt(0));

            if (datos.getCountIrregularidades()>0) {
                ArrayList <DatoIrregularidades> datoIrregularidades = new ArrayList<>();
                Cursor cursorIrregularidades = sqLiteDatabase.rawQuery("SELECT ir.irregularidad as nomir, irt.descripcion as subir, pir.observacion as obsIr FROM principal_irregularidades as pir " +
                        "INNER JOIN  irregularidades_tipo as irt ON pir.codigo_irreg = irt.id\n" +
                        "INNER JOIN irregularidades as ir ON irt.cod_irreg = ir.id\n" +
                        "WHERE pir.numorden = ? ", new String[]{numOrden});

                if (cursorIrregularidades.moveToFirst()) {

                    do {
                        DatoIrregularidades _datoIrregularidad = new DatoIrregularidades();
                        _datoIrregularidad.setIrregularidad(cursorIrregularidades.getString(cursorIrregularidades.getColumnIndex("nomir")));
                        _datoIrregularidad.setSubIrregularidad(cursorIrregularidades.getString(cursorIrregularidades.getColumnIndex("subir")));
                        _datoIrregularidad.setObsIrregularidad(cursorIrregularidades.getString(cursorIrregularidades.getColumnIndex("obsIr")));
                        datoIrregularidades.add(_datoIrregularidad);

                    } while (cursorIrregularidades.moveToNext());

                    datos.setDatosIrregularidades(datoIrregularidades);
                }
            }
        }
        mitabla.close();


        // The count covers every principal_sellos2 row of the order. The list only includes seals
        // whose serial also appears in principal_sellos_orden, because of the INNER JOIN.
        mitabla = sqLiteDatabase.rawQuery("SELECT COUNT(*) as total FROM principal_sellos2 as prs2 WHERE prs2.ca_orden = ?",new String[]{numOrden});

        if (mitabla.moveToFirst()) {

            datos.setCountSellosEncontrados(mitabla.getInt(0));

            if (datos.getCountSellosEncontrados()>0) {
                ArrayList<SellosMedidorEncontrado> arraySellosEncontrados = new ArrayList<>();
                Cursor sellosEncontrados = sqLiteDatabase.rawQuery("SELECT ps2.serial, ps2.estado, ps2.posicion, ps2.tipo, ps2.color, pso.tipo_sello FROM principal_sellos2 as ps2 \n" +
                        "INNER JOIN principal_sellos_orden as pso ON ps2.serial = pso.numero_serie\n" +
                        "WHERE ps2.ca_orden = ?", new String[]{numOrden});


                if (sellosEncontrados.moveToFirst()) {
                    do {
                        SellosMedidorEncontrado _sellosMedidorE = new SellosMedidorEncontrado();
                        _sellosMedidorE.setSerieSello(sellosEncontrados.getString(sellosEncontrados.getColumnIndex("serial")));
                        _sellosMedidorE.setEstado(sellosEncontrados.getString(sellosEncontrados.getColumnIndex("estado")));
                        _sellosMedidorE.setPosicion(sellosEncontrados.getString(sellosEncontrados.getColumnIndex("posicion")));
                        _sellosMedidorE.setTipo(sellosEncontrados.getString(sellosEncontrados.getColumnIndex("tipo")));
                        _sellosMedidorE.setColor(sellosEncontrados.getString(sellosEncontrados.getColumnIndex("color")));
                        _sellosMedidorE.setTipo2(sellosEncontrados.getInt(sellosEncontrados.getColumnIndex("tipo_sello")));

                        arraySellosEncontrados.add(_sellosMedidorE);
                    } while (sellosEncontrados.moveToNext());
                    datos.setSellosMedidorEncontrados(arraySellosEncontrados);
                }
            }
        }

        mitabla = sqLiteDatabase.rawQuery("SELECT COUNT(*) as total FROM principal_censo_datos WHERE ca_orden = ?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {

            datos.setCountDatosCenso(mitabla.getInt(0));

            if (datos.getCountDatosCenso()>0) {

                // Catalogue appliances come first, from principal_censo_datos joined to
                // principal_censo. Any hand-entered appliances from principal_censo_otros_datos
                // are then appended to the same list.
                ArrayList<DatosCenso> arrayDatosCenso = new ArrayList<>();
                Cursor cursorDatosCenso = sqLiteDatabase.rawQuery("SELECT DISTINCT equipo  as descripcion ,\n" +
                        " pc.watunidad, pcd.cantidad as cantidad FROM principal_censo_datos AS pcd INNER JOIN principal_censo as pc\n" +
                        " ON pc.codigo = pcd.cod_equipo\n" +
                        " WHERE pcd.ca_orden = ? ", new String[]{numOrden});
                if (cursorDatosCenso.moveToFirst()) {
                    do {
                        DatosCenso datos_censo = new DatosCenso();
                        datos_censo.setCantidad(cursorDatosCenso.getInt(cursorDatosCenso.getColumnIndex("cantidad")));
                        datos_censo.setDescripcion(cursorDatosCenso.getString(cursorDatosCenso.getColumnIndex("descripcion")));
                        datos_censo.setwUnidad(cursorDatosCenso.getString(cursorDatosCenso.getColumnIndex("watunidad")));
                        arrayDatosCenso.add(datos_censo);
                    } while (cursorDatosCenso.moveToNext());

                    datos.setDatosCenso(arrayDatosCenso);
                }
                cursorDatosCenso.close();

                // Other appliances declared by hand are appended to the same list
                cursorDatosCenso = sqLiteDatabase.rawQuery("SELECT descripcion, cantidad, vatios as watunidad  FROM principal_censo_otros_datos WHERE  ca_orden = ?", new String[]{numOrden});
                if (cursorDatosCenso.moveToFirst()) {
                    do {
                        DatosCenso datos_other_censo = new DatosCenso();
                        datos_other_censo.setCantidad(cursorDatosCenso.getInt(cursorDatosCenso.getColumnIndex("cantidad")));
                        datos_other_censo.setDescripcion(cursorDatosCenso.getString(cursorDatosCenso.getColumnIndex("descripcion")));
                        datos_other_censo.setwUnidad(cursorDatosCenso.getString(cursorDatosCenso.getColumnIndex("watunidad")));
                        arrayDatosCenso.add(datos_other_censo);


                    } while (cursorDatosCenso.moveToNext());

                    datos.setDatosCenso(arrayDatosCenso);
                }

                cursorDatosCenso.close();
            }

        }


        // Sets the order's clave from clave_orden when one exists; otherwise the field stays
        // unset.
        Cursor cursorTblNumVerificaciones = sqLiteDatabase.rawQuery("SELECT clave FROM clave_orden WHERE num_orden = ?",new String[]{numOrden});

        if (cursorTblNumVerificaciones.moveToFirst()) {
            datos.setClave(cursorTblNumVerificaciones.getString(cursorTblNumVerificaciones.getColumnIndex("clave")));
        }
        cursorTblNumVerificaciones.close();


        return datos;
    }

    /**Se busca entre las imágenes pendientes la firma cuyo nombre empieza por 'f', termina en '2'
     * y contiene el código indicado tras el último guion
     * @param codAutorizar Código de autorizar involucrado en la orden
     * @return String ruta de imagen de la firma, o null si no se encuentra*/
    public String getRutaFirmaTectino(String codAutorizar){
        sqLiteDatabase = this.abrirEnModoLectura();

        // Pre-filters in SQL on paths that contain 'f' anywhere and excludes ruta_nula and
        // enviada_y_enviada. The exact checks on the file name are done in Java below.
        String SQL = "SELECT ruta FROM imagenes WHERE estado != ? AND estado != ? AND ruta LIKE '%f%'";
        Cursor c = sqLiteDatabase.rawQuery(SQL, new String[]{"ruta_nula","enviada_y_enviada"});
        String rutaImagenTectino = null;

        if(c.moveToFirst()){
            do{
                String codigo;
                String rutaCompleta = c.getString(c.getColumnIndex("ruta"));
                // The file name is the text between the last '/' and the last '.'. From it, the 8
                // characters after the last '-' are taken as the code. For "/a/f-123456782.jpg"
                // the name is "f-123456782" and the code is "12345678". A name with fewer than 8
                // characters after its last '-', or a path with no '.' after the last '/', is
                // skipped. A name with no '-' gives -1 + 1 = 0, so the code is the first 8
                // characters.
                if (rutaCompleta.lastIndexOf('.') < rutaCompleta.lastIndexOf('/') + 1) continue;
                codigo = rutaCompleta.substring(rutaCompleta.lastIndexOf('/') + 1, rutaCompleta.lastIndexOf('.'));
                if (codigo.lastIndexOf('-') + 9 > codigo.length()) continue;
                codigo = codigo.substring(
                        codigo.lastIndexOf('-') + 1,
                        codigo.lastIndexOf('-') + 9);
                if(codigo.equals(codAutorizar) && rutaCompleta.substring(rutaCompleta.lastIndexOf('/') + 1, rutaCompleta.lastIndexOf('.')).charAt(0) == 'f'
                        && rutaCompleta.substring(rutaCompleta.lastIndexOf('/') + 1, rutaCompleta.lastIndexOf('.')).charAt(rutaCompleta.substring(rutaCompleta.lastIndexOf('/') + 1, rutaCompleta.lastIndexOf('.')).length() - 1) == '2'){
                    rutaImagenTectino = rutaCompleta;
                    // Stops at the first match, so when several files qualify, the one SQLite
                    // returns first is used.
                    break;
                }
            }while (c.moveToNext());

        }
        c.close();
        return rutaImagenTectino;
    }

    /**Se consulta la firma enviada del técnico particular de una orden
     * @param numOrden Número de la orden
     * @return String ruta comprimida de imagen de la firma de técnico particular*/
    //CORREGIR, ESTE MÉTODO ESTA MAL, NO SE TIENE EN CUENTA EL USUARIO, SE TOMA LA PRIMERA FIRMA ENCONTRADA QUE CONTIENE EL TEXTO TÉC. PART
    public String getRutaFirmaTectinoParticular(String numOrden){
        sqLiteDatabase = this.abrirEnModoLectura();

        // Returns ruta_comprimida of the first sent image whose nombre contains 'Tec. Part.' for
        // the order, or null when there is none.
        String SQL = "SELECT ruta, ruta_comprimida FROM imagenes WHERE estado = ? AND nombre LIKE '%Tec. Part.%' AND num_orden = ?";
        Cursor c = sqLiteDatabase.rawQuery(SQL, new String[]{"enviada", numOrden});
        String rutaImagenTectino = null;

        if(c.moveToFirst()) {
            String rutaComprimida = c.getString(c.getColumnIndex("ruta_comprimida"));
            rutaComprimida.substring(rutaComprimida.lastIndexOf('/') + 1, rutaComprimida.lastIndexOf('.'));
            rutaImagenTectino = rutaComprimida;
        }
        c.close();
        return rutaImagenTectino;
    }

    /**Se consulta la firma enviada del testigo de una orden
     * @param numOrden Número de la orden
     * @return String ruta de imagen de la firma del testigo*/
    public String getRutaFirmaTestigo(String numOrden){
        sqLiteDatabase = this.abrirEnModoLectura();

        // Matches sent images whose nombre contains 'Testigo' for the order and returns the full
        // ruta, not ruta_comprimida. Returns null when none is found.
        String SQL = "SELECT ruta, ruta_comprimida FROM imagenes WHERE estado = ? AND nombre LIKE '%Testigo%' AND num_orden = ?";
        Cursor c = sqLiteDatabase.rawQuery(SQL, new String[]{"enviada", numOrden});
        String rutaImagenTectino = null;

        if(c.moveToFirst()) {
            String rutaCompleta = c.getString(c.getColumnIndex("ruta"));
            rutaCompleta.substring(rutaCompleta.lastIndexOf('/') + 1, rutaCompleta.lastIndexOf('.'));
            rutaImagenTectino = rutaCompleta;
        }
        c.close();
        return rutaImagenTectino;
    }

    /**Se consulta la firma enviada del usuario de una orden
     * @param numOrden Número de la orden
     * @return String ruta de imagen de la firma del usuario*/
    public String getRutaFirmaUsuario(String numOrden){
        sqLiteDatabase = this.abrirEnModoLectura();

        // The two estado conditions together reduce to estado = 'enviada'. Returns the ruta of the
        // first matching 'Usuario' image, or null.
        String SQL = "SELECT ruta, ruta_comprimida FROM imagenes WHERE (estado != ? AND estado = ?) AND nombre LIKE '%Usuario%' AND num_orden = ?";
        Cursor c = sqLiteDatabase.rawQuery(SQL, new String[]{"ruta_nula", "enviada", numOrden});
        String rutaImagenTectino = null;

        if(c.moveToFirst()) {
            String rutaCompleta = c.getString(c.getColumnIndex("ruta"));
            rutaCompleta.substring(rutaCompleta.lastIndexOf('/') + 1, rutaCompleta.lastIndexOf('.'));
            rutaImagenTectino = rutaCompleta;
        }
        c.close();
        return rutaImagenTectino;
    }

    /**Se consulta si la tabla open_ordenes contiene ordenes repetidas, es decir con el mismo
     * NUM_OS
     * @return boolean*/
    public boolean hayOrdenesRepetidas() {
        boolean hayOrdenesRepetidas;
        sqLiteDatabase = this.abrirEnModoLectura();
        // GROUP BY with HAVING returns one row per duplicated NUM_OS, so any returned row means at
        // least one order number appears twice or more.
        String SQL = "SELECT NUM_OS FROM open_ordenes GROUP BY NUM_OS HAVING COUNT(*) > 1 ";
        Cursor c = sqLiteDatabase.rawQuery(SQL, null);
        if (c.moveToFirst()) {
            hayOrdenesRepetidas = (c.getCount() > 0);
        } else {
            hayOrdenesRepetidas = false;
        }
        c.close();
        return hayOrdenesRepetidas;
    }

    public ArrayList<Medidor> getMedidores() {
        sqLiteDatabase = abrirEnModoLectura();
        ArrayList<Medidor> medidores = new ArrayList<>();
        // Lists the open_codigos entries whose code starts with MC. SQLite's LIKE ignores ASCII
        // case, so codes starting with 'mc' are included as well.
        String SQL = "SELECT * FROM open_codigos WHERE cod LIKE 'MC%' ";
        Cursor cursor = sqLiteDatabase.rawQuery(SQL, null);
        if (cursor.moveToFirst()) {
            do {
                medidores.add(new Medidor(
                        cursor.getString(cursor.getColumnIndex("COD")),
                        cursor.getString(cursor.getColumnIndex("DESC_COD")))
                );
            } while (cursor.moveToNext());
        }
        return medidores;
    }

    /**
     * Returns the NIC's alarms whose fecha equals the latest fecha recorded for that NIC and whose
     * estado is 0. The NIC is bound twice, once for the subquery and once for the outer filter.
     */
    public ArrayList<Alarma> getUltimasAlarmas(String nic) {
        sqLiteDatabase = abrirEnModoLectura();
        ArrayList<Alarma> alarmas = new ArrayList<>();
        String SQL = "SELECT DISTINCT alarmas.*, alarmas_suministros.estado " +
                " FROM " +
                " alarmas, alarmas_suministros " +
                " WHERE alarmas.id = alarmas_suministros.id_alarma " +
                " AND fecha = (SELECT fecha FROM alarmas_suministros WHERE NIC = ? ORDER BY fecha DESC LIMIT 1) " +
                " AND alarmas_suministros.NIC = ? " +
                " AND alarmas_suministros.estado = ? ";
        Cursor cursor = sqLiteDatabase.rawQuery(SQL, new String[]{nic, nic, "0"});
        if (cursor.moveToFirst()) {
            do {
                alarmas.add(new Alarma(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("descripcion")),
                        cursor.getInt(cursor.getColumnIndex("estado"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return alarmas;
    }

    public ArrayList<Alarma> getAlarmas() {
        sqLiteDatabase = this.abrirEnModoLectura();
        ArrayList<Alarma> alarmas = new ArrayList<>();
        String SQL = "SELECT * FROM alarmas";
        Cursor c = sqLiteDatabase.rawQuery(SQL, null);
        if (c.moveToFirst()) {
            do {
                alarmas.add(new Alarma(
                        c.getInt(c.getColumnIndex("id")),
                        c.getString(c.getColumnIndex("descripcion"))));
            } while (c.moveToNext());
        }
        c.close();
        return alarmas;
    }

    /**
     * For each alarm, if a row for the same id_alarma, NIC and orden exists, every such row is set
     * back to estado 0. Otherwise a new row is inserted with a null id, the NIC, the alarm id, the
     * order, estado 0 and the technician. That positional INSERT depends on the table having
     * exactly six columns in this order.
     */
    public void insertarAlarmas(ArrayList<Alarma> alarmas, String nic, String orden, String tecnico) {
        sqLiteDatabase = abrirEnModoEscritura();
        String SQL;
        Cursor cursor;
        for (Alarma alarma : alarmas) {
            SQL = "SELECT * FROM alarmas_suministros  WHERE id_alarma = ? AND NIC = ? AND orden = ?";
            cursor = sqLiteDatabase.rawQuery(SQL, new String[]{"" + alarma.getId(), nic, orden});
            if (cursor.moveToFirst())
                sqLiteDatabase.execSQL(
                        "UPDATE alarmas_suministros SET estado = 0  WHERE id_alarma = ? AND NIC = ? AND orden = ?",
                        new String[]{"" + alarma.getId(), nic, orden});
            else
                sqLiteDatabase.execSQL(
                        "INSERT INTO alarmas_suministros VALUES (null, ?, ?, ?, 0, ?)",
                        new String[]{nic, "" + alarma.getId(), orden, tecnico});
            cursor.close();
        }
    }

    /**
     * Inserts a new row with estado 1 instead of updating the existing one, so the same alarm can
     * end up with rows in both states. A later insertarAlarmas call for the same alarm, NIC and
     * order sets every matching row back to 0.
     */
    public void marcarAlarmaComoBorrara(int alarmaId, String nic, String orden, String tecnico) {
        sqLiteDatabase = abrirEnModoEscritura();
        String SQL = "INSERT INTO alarmas_suministros VALUES (null, ?, ?, ?, 1, ?)";
        sqLiteDatabase.execSQL(SQL, new String[]{nic, alarmaId + "", orden, tecnico});
    }

    /**
     * Lists the catalogue materials that the order's flow allows. Each row of posibles_materiales
     * costs one or two permission queries, so the time grows with the size of the catalogue.
     */
    public ArrayList<Aporte> getPosiblesMateriales(String numOrden) {
        sqLiteDatabase = abrirEnModoLectura();
        ArrayList<Aporte> aportes = new ArrayList<>();
        String SQL = "SELECT * FROM posibles_materiales";
        Cursor c = sqLiteDatabase.rawQuery(SQL, null);

        if (c.moveToFirst()) {
            do {
                Aporte aporte = new Aporte(
                        c.getString(c.getColumnIndex("codarticulo")),
                        c.getString(c.getColumnIndex("referencia")),
                        c.getString(c.getColumnIndex("descripcion")),
                        c.getString(c.getColumnIndex("codigoucc")),
                        c.getString(c.getColumnIndex("codmarca")),
                        c.getString(c.getColumnIndex("marca")));
                // solo se agregan los materiales permitidos por los pasos del flujo de la orden
                if (esElMaterialPermitidoPorElFlujo(aporte.getCodigoucc(), numOrden)) {
                    aportes.add(aporte);
                }
            } while (c.moveToNext());
        }
        c.close();
        return aportes;
    }

    /**
     * se consulta en open_mater_i si el elemento está relacionado con alguna acción (COD_AV) de
     * los pasos de la orden, primero en openr_nuevoflujopasos y luego en openr_pasos, con la
     * intencion de determinar si ese material está permitido
     *
     * @param codigoElemento Código UCC del elemento
     * @param numOrden Número de la orden
     * @return true si el material está permitido
     */
    private boolean esElMaterialPermitidoPorElFlujo(String codigoElemento, String numOrden) {
        sqLiteDatabase = abrirEnModoLectura();

        boolean esPermitido = false;
        // Both queries also require a matching open_desc_mi row. An element that has no
        // description entry is therefore never permitted, even when its action matches.
        Cursor cursor = sqLiteDatabase.rawQuery(
                "SELECT  DISTINCT open_mater_i.CO_ELEMENTO AS coducc, open_desc_mi.DESC_ELEMENTO AS descripcion" +
                        " FROM open_mater_i, openr_nuevoflujopasos, open_desc_mi " +
                        " WHERE openr_nuevoflujopasos.NUM_OS=? " +
                        " AND open_mater_i.CO_ACCEJE=openr_nuevoflujopasos.COD_AV " +
                        "  AND open_mater_i.CO_ELEMENTO=open_desc_mi.CO_ELEMENTO " +
                        "  AND open_mater_i.CO_ELEMENTO= ?",
                new String[]{numOrden, codigoElemento});
        if (cursor.moveToFirst()) {
            esPermitido = true;
        } else {
            cursor.close();
            cursor = sqLiteDatabase.rawQuery(
                    "SELECT  DISTINCT open_mater_i.CO_ELEMENTO AS coducc, open_desc_mi.DESC_ELEMENTO AS descripcion" +
                            " FROM  open_mater_i, openr_pasos, open_desc_mi " +
                            "  WHERE openr_pasos.NUM_OS=? " +
                            "  AND open_mater_i.CO_ACCEJE=openr_pasos.COD_AV  " +
                            "   AND open_mater_i.CO_ELEMENTO=open_desc_mi.CO_ELEMENTO " +
                            " AND open_mater_i.CO_ELEMENTO=?",
                    new String[]{numOrden, codigoElemento});
            if (cursor.moveToFirst()) {
                esPermitido = true;
            }
        }
        cursor.close();
        return esPermitido;
    }

    /**
     * Returns the stored coordinates for the order, or null when no position has been recorded.
     */
    public PosOrden getPosicion(String orden) {
        sqLiteDatabase = abrirEnModoLectura();
        PosOrden posOrden = null;
        String SQL = "SELECT * FROM posicion_orden WHERE num_orden = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(SQL, new String[]{orden});
        if (cursor.moveToFirst()) {
            posOrden = new PosOrden(
                    cursor.getString(cursor.getColumnIndex("num_orden")),
                    cursor.getDouble(cursor.getColumnIndex("latitud")),
                    cursor.getDouble(cursor.getColumnIndex("longitud")));
        }
        cursor.close();
        return posOrden;
    }

    /**
     * Returns every stored order position, or an empty list when none has been recorded.
     */
    public ArrayList<PosOrden> getPosicionesOrden() {
        sqLiteDatabase = abrirEnModoLectura();
        ArrayList<PosOrden> posOrdenes = new ArrayList<>();
        String SQL = "SELECT * FROM posicion_orden";
        Cursor cursor = sqLiteDatabase.rawQuery(SQL, null);
        if (cursor.moveToFirst()) {
            do {
                posOrdenes.add(new PosOrden(
                        cursor.getString(cursor.getColumnIndex("num_orden")),
                        cursor.getDouble(cursor.getColumnIndex("latitud")),
                        cursor.getDouble(cursor.getColumnIndex("longitud"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return posOrdenes;
    }

    /**
     * Builds the full list through consultarIrregularidades and keeps its first element. Returns
     * null when nothing matches.
     */
    public Irregularidad consultarUnaIrregularidad(String selection, String[] selectionArgs) {
        Irregularidad irregularidad = null;
        ArrayList<Irregularidad> irregularidades = consultarIrregularidades(selection, selectionArgs);
        if (!irregularidades.isEmpty()) {
            irregularidad = irregularidades.get(0);
        }
        return irregularidad;
    }

    /**Se cosultan todos los registros de la tabla irregularidades
     *@return Arraylist<Irregularidad>*/
    public ArrayList<Irregularidad> consultarIrregularidades(){
        // With null selection and arguments, the query returns every row of the table.
        return consultarIrregularidades(null, null);
    }

    /**Se cosultan los registros de la tabla irregularidades de acuerdo a los argumentos de consulta
     *pasados por parametro
     * @param selection String con las condiciones
     * @param selectionArgs String[] con los argumentos de la condicion
     *@return Arraylist<Irregularidad>*/
    public ArrayList<Irregularidad> consultarIrregularidades(String selection, String[] selectionArgs){
        // Passes selection and selectionArgs straight to query on irregularidades. Each row is
        // mapped by Irregularidad.cursorToIrregularidad.
        sqLiteDatabase = this.abrirEnModoEscritura();
        Cursor cursor = sqLiteDatabase.query("irregularidades", null,
                selection, selectionArgs, null, null, null);
        ArrayList<Irregularidad> irregularidades = new ArrayList<>();
        Irregularidad irregularidad;
        if(cursor.moveToFirst()){
            do{
                irregularidad = Irregularidad.cursorToIrregularidad(cursor);
                irregularidades.add(irregularidad);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return irregularidades;
     }

    /**
     * Adds one entry per order row, so a NIC shared by several orders appears several times, in
     * table order.
     */
    public ArrayList<String> consultarNics() {
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM open_ordenes", null);
        ArrayList<String> nics = new ArrayList<>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                nics.add(cursor.getString(cursor.getColumnIndex("NIC")));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return nics;
    }

    /**Se consulta un tipo de irregularidad por su id
     * @param id ID del tipo de irregularidad
     * @return Irreularidad Tipo
     * */
    public TipoIrregularidad consultarUnTipoIrregularidad(int id){
        // Returns the type with that id, or null when it does not exist.
        sqLiteDatabase = this.abrirEnModoEscritura();
        String SQL = "SELECT * FROM  irregularidades_tipo it " +
                " WHERE it.id = ? ";
        Cursor cursor = sqLiteDatabase.rawQuery(SQL, new String[]{id + ""});
        TipoIrregularidad tipoIrregularidad = null;
        if(cursor.moveToFirst()){
            tipoIrregularidad = TipoIrregularidad.cursorToTipoIrregularidad(cursor);
        }
        cursor.close();
        return tipoIrregularidad;
    }

    /**Se consultan los tipos de irregularidad asociados a una irreularidad o daño
     * @param irregularidadId Id de la irregularidad o daño
     * @return ArrayList<TipoIrregularidad>*/
    public ArrayList<TipoIrregularidad> consultarTipoIrregularidadesDeUnaOrden(int irregularidadId){
        // Filters by the id of the irregularity (irregularidades.id), not by an order. It returns
        // every type whose cod_irreg points to that id.
        sqLiteDatabase = this.abrirEnModoEscritura();
        String SQL = "SELECT * FROM irregularidades i, irregularidades_tipo it " +
                " WHERE i.id = it.cod_irreg " +
                " AND i.id = ? ";
        Cursor cursor = sqLiteDatabase.rawQuery(SQL, new String[]{irregularidadId + ""});
        ArrayList<TipoIrregularidad> tiposIrregularidad = new ArrayList<>();
        TipoIrregularidad tipoIrregularidad;
        if(cursor.moveToFirst()){
            do{
                tipoIrregularidad = TipoIrregularidad.cursorToTipoIrregularidad(cursor);
                tiposIrregularidad.add(tipoIrregularidad);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return tiposIrregularidad;
        }

    /**Se consulta en la tabla principal_3 por un registro, si está vacía se devuelve un
     * principal3 vacio
     * @param numOrden Número de la orden de los datos a consultar
     * @return Principal3*/
    public Principal3 consultarPrincipal3(String numOrden){
        // Never returns null. An empty Principal3 stands in when the order has no principal_3 row,
        // and only the first row is mapped when there are several.
        sqLiteDatabase = this.abrirEnModoLectura();
        String clausula = "ca_orden = ?";
        Cursor cursor = sqLiteDatabase.query("principal_3", null, clausula, new String[]{numOrden}, null, null, null);
        Principal3 principal3 = new Principal3();
        if(cursor.moveToFirst()){
            principal3 = Principal3.cursorToPrincipal3(cursor);
        }
        cursor.close();
        return principal3;
    }

    /**Se consulta en la tabla principal_4 por un registro, si está vacia se devuelve un
     * principal_4 vacio
     * @param numOrden Número de la orden de los datos a consultar
     * @return Principal4*/
    public Principal4 consultarPrincipal4(String numOrden){
        // Same contract as consultarPrincipal3: an empty Principal4 is returned when the order has
        // no row.
        sqLiteDatabase = this.abrirEnModoLectura();
        String clausula = "ca_orden = ?";
        Cursor cursor = sqLiteDatabase.query("principal_4", null, clausula, new String[]{numOrden}, null, null, null);
        Principal4 principal4 = new Principal4();
        if(cursor.moveToFirst()){
            principal4 = Principal4.cursorToPrincipal4(cursor);
        }
        cursor.close();
        return principal4;
    }

    /**Se consultan los sellos encontrados (aparato = 0) asociados a la orden
     * @param numOrden Número de la orden
     * @return ArrayList<Sello>
     */
    public ArrayList<Sello> consultarSellosEncontrados(String numOrden){
        sqLiteDatabase = this.abrirEnModoLectura();

        // aparato is compared with the text '0'. Rows written by insertarSelloDiligenciado with
        // aparato 0 are the ones returned here.
        String SQL = "SELECT * FROM principal_sellos2 " +
                " WHERE ca_orden = ? " +
                " AND aparato = ? ";

        Cursor cursor = sqLiteDatabase.rawQuery(SQL, new String[]{numOrden, "0"});
        ArrayList<Sello> sellos = new ArrayList<>();
        Sello sello;
        if(cursor.moveToFirst()) {
            do {
                sello = Sello.cursorToSello(cursor);
                sellos.add(sello);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return sellos;
    }

    /**
     * Deletes every principal_sellos2 row of the order, whatever its aparato value.
     */
    public void limpiarSellosEncontrados(String numOrden){
        sqLiteDatabase = this.abrirEnModoEscritura();
        sqLiteDatabase.delete("principal_sellos2", "ca_orden = ?", new String[]{numOrden});
    }

    /**
     * The aparato value is added to the seal's own values before the insert. Returns the new row
     * id, or -1 on failure.
     */
    public long insertarSelloDiligenciado(Sello sello, int aparato){
        sqLiteDatabase = this.abrirEnModoEscritura();
        ContentValues registro = sello.toContentValues();
        registro.put("aparato", aparato);
        long id = sqLiteDatabase.insert("principal_sellos2", null, registro);
        return id;
    }

    /**Se inserta una fila en la tabla principal_3
     * @param principal3 Objeto Principal3
     * @return Long*/
    public long insertarPrincipal3(Principal3 principal3){
        // Returns the new row id, or -1 on failure.
        sqLiteDatabase = this.abrirEnModoEscritura();
        ContentValues registro = principal3.toContentValues();
        return sqLiteDatabase.insert("principal_3", null, registro);
    }

    /**Se actualiza un registro en la tabla principal_3, si no existe se inserta
     * @param principal3 Objeto Principal3
     * @param numOrden Número de la orden de los datos a actualizar
     * @return Long*/
    public long actualizarPrincipal3(Principal3 principal3, String numOrden){
        // Works as an upsert, but the return value changes meaning with the path taken. An update
        // returns the number of rows changed, for example 1. An insert returns the new row id, for
        // example 57, or -1 on failure. The inserted row carries whatever ca_orden the model
        // holds; numOrden is not added to it.
        sqLiteDatabase = this.abrirEnModoEscritura();
        long filas = sqLiteDatabase.update("principal_3", principal3.toContentValues(), "ca_orden = ?", new String[]{numOrden});
        if(filas <= 0){
            filas = sqLiteDatabase.insert("principal_3", null, principal3.toContentValues());
        }
        return filas;
    }

    /**Se actualiza un registro en la tabla principal_3
     * @param registro Valores a actualizar
     * @param numOrden Número de la orden de los datos a actualizar
     * @return Long*/
    public long actualizarPrincipal3(ContentValues registro, String numOrden){
        // Returns the number of rows changed. It is 0 when the order has no principal_3 row, and
        // in that case nothing is inserted.
        sqLiteDatabase = this.abrirEnModoEscritura();
        return sqLiteDatabase.update("principal_3", registro, "ca_orden = ?", new String[]{numOrden});
    }

    //Métodos pruebas mecánicas
    public PrincipalPruebasMec consultarPrincipalPruebasMec(String numOrden){
        // Unlike consultarPrincipal3, this returns null when the order has no mechanical test row.
        sqLiteDatabase = this.abrirEnModoLectura();
        String clausula = "ca_orden = ?";
        Cursor cursor = sqLiteDatabase.query("principal_pruebasmec", null, clausula, new String[]{numOrden}, null, null, null);
        PrincipalPruebasMec pruebasMec = null;
        if(cursor.moveToFirst()){
            pruebasMec = PrincipalPruebasMec.cursoToPrincipalPruebasMec(cursor);
        }
        cursor.close();
        return pruebasMec;
    }

    public void limpiarPruebasMec(String numOrden){
        sqLiteDatabase = this.abrirEnModoEscritura();
        sqLiteDatabase.delete("principal_pruebasmec", "ca_orden = ?", new String[]{numOrden});
    }

    /**
     * Inserts without checking for an existing row. limpiarPruebasMec removes earlier rows for the
     * order.
     */
    public void insertarPruebasMec(PrincipalPruebasMec pruebasMec, String numOrden){
        sqLiteDatabase = this.abrirEnModoEscritura();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ca_orden", numOrden);
        contentValues.put("cn", pruebasMec.getCn());
        contentValues.put("cfn", pruebasMec.getCfn());
        contentValues.put("vnt", pruebasMec.getVnt());
        contentValues.put("vrs", pruebasMec.getVrs());
        contentValues.put("vst", pruebasMec.getVst());
        contentValues.put("vrt", pruebasMec.getVrt());
        sqLiteDatabase.insert("principal_pruebasmec", null, contentValues);
    }

    // PRUEBAS RST

    public void limpiarPruebas(String numOrden){
        sqLiteDatabase = this.abrirEnModoEscritura();
        sqLiteDatabase.delete("principal_pruebas", "ca_orden = ?", new String[]{numOrden});
    }

    /**
     * Each of these four methods passes a fixed list of id_prueba values to the private overload,
     * here 4, 6, 11 and 26.
     */
    public ArrayList<PruebasRST> consultarPruebasPorAlta(String numOrden){
        sqLiteDatabase = this.abrirEnModoLectura();
        return consultarPruebas("(4,6,11,26)", numOrden);
    }

    public ArrayList<PruebasRST> consultarPruebasCargas(String numOrden){
        sqLiteDatabase = this.abrirEnModoLectura();
        return consultarPruebas("(1,2,3)", numOrden);
    }

    public ArrayList<PruebasRST> consultarPruebasBaja(String numOrden){
        sqLiteDatabase = this.abrirEnModoLectura();
        return consultarPruebas("(13,14,28)", numOrden);
    }

    public ArrayList<PruebasRST> consultarPruebasDosificacion(String numOrden){
        sqLiteDatabase = this.abrirEnModoLectura();
        return consultarPruebas("(19,20,21,22,24)", numOrden);
    }

    /**
     * Matches id_prueba only, with no order filter, so the first stored test with that id from any
     * order is returned.
     */
    public PruebasRST consultarPruebaPorId(int idAlta){
        return consultarUnaPrueba("id_prueba = ?", new String[]{idAlta + ""});
    }

    public PruebasRST consultarUnaPrueba(String clausula, String[] argumentos){
        ArrayList<PruebasRST> pruebas = consultarPruebas(clausula, argumentos);
        PruebasRST pruebasRST = null;
        if(!pruebas.isEmpty()){
            pruebasRST = pruebas.get(0);
        }
        return pruebasRST;
    }

    /**
     * With a null clause and null arguments, every principal_pruebas row of every order is
     * returned.
     */
    public ArrayList<PruebasRST> consultarPruebas(String clausula, String[] argumentos){
        sqLiteDatabase = this.abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.query("principal_pruebas", null, clausula, argumentos, null, null, null);
        ArrayList<PruebasRST> pruebasRSTS = cursorToPruebasRST(cursor);
        cursor.close();
        return pruebasRSTS;
    }

    /** ids es una lista SQL fija, p. ej. "(1,2,3)", que se concatena en la consulta */
    private ArrayList<PruebasRST> consultarPruebas(String ids, String numOrden){
        sqLiteDatabase = this.abrirEnModoLectura();
        String SQL = "SELECT * FROM principal_pruebas " +
                " WHERE id_prueba IN " + ids +
                " AND ca_orden = ? ";

        Cursor cursor = sqLiteDatabase.rawQuery(SQL, new String[]{numOrden});
        ArrayList<PruebasRST> pruebasRSTS = cursorToPruebasRST(cursor);
        cursor.close();
        return pruebasRSTS;
    }

    //Consulta datos tablas del Servidor
    public ArrayList<OpenOsaccionFlujo> consultarOpenOsaccionsFlujo(String clausula, String[] argumentos){
        sqLiteDatabase = this.abrirEnModoLectura();
        // Distinct rows of three columns, sorted by DESC_COD in descending order. Entries whose
        // CO_ACCEJE is "AV161" are dropped after mapping.
        Cursor cursor = sqLiteDatabase.query(true, "open_osaccionflujo", new String[]{"CO_ACCEJE",
                        "IND_LIQUIDABLE", "DESC_COD"},
                clausula, argumentos, null, null, "DESC_COD DESC", null);
        ArrayList<OpenOsaccionFlujo> osaccionFlujos = new ArrayList<>();
        OpenOsaccionFlujo osaccionFlujo;
        if(cursor.moveToFirst()){
            do{
                osaccionFlujo = OpenOsaccionFlujo.cursorToOpenOsaccionFlujo(cursor);
                if(!osaccionFlujo.getCO_ACCEJE().equals("AV161")){
                    osaccionFlujos.add(osaccionFlujo);
                }
            }while(cursor.moveToNext());
        }
        cursor.close();
        return osaccionFlujos;
    }

    /**
     * Same query against open_osaccion, with no entries excluded.
     */
    public ArrayList<OpenOsaccion> consultarOpenOsaccions(String clausula, String[] argumentos){
        sqLiteDatabase = this.abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.query(true, "open_osaccion",
                new String[]{"CO_ACCEJE", "IND_LIQUIDABLE",
                        "DESC_COD"}, clausula, argumentos, null, null,
                "DESC_COD DESC", null);
        ArrayList<OpenOsaccion> osaccions = new ArrayList<>();
        OpenOsaccion osaccion;
        if(cursor.moveToFirst()){
            do{
                osaccion = OpenOsaccion.cursorToOpenOsaccion(cursor);
               osaccions.add(osaccion);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return osaccions;
    }

    /**
     * Returns null when the order has no principal_pruebas_baja row. Only the first row is mapped.
     */
    public PrincipalPruebasBaja consultarPrincipalPruebasBaja(String idOrden){
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.query("principal_pruebas_baja",
                null,
                "ca_orden = ?",
                new String[]{idOrden},
                null, null, null);

        PrincipalPruebasBaja pruebasBaja = null;

        if (cursor.moveToFirst()){
            pruebasBaja = PrincipalPruebasBaja.cursorToPrincipalPruebasBaja(cursor);
        }
        cursor.close();
        return pruebasBaja;
    }

    /**
     * Positions the cursor itself and leaves closing it to the caller. Ids 11, 19, 20, 24 and 25
     * get four phases and ask only for R. Ids 21 and 22 do the same and also limit R to 9
     * characters. Any other id keeps the defaults of PruebasRST.
     */
    private ArrayList<PruebasRST> cursorToPruebasRST(Cursor cursor) {
        ArrayList<PruebasRST> list = new ArrayList<>();

        if (cursor.moveToFirst()){
            do {
                PruebasRST prueba = new PruebasRST();
                prueba.setId(cursor.getInt(cursor.getColumnIndex("id_prueba")));
                prueba.setValorEdtR(cursor.getString(cursor.getColumnIndex("r")));
                prueba.setValorEdtS(cursor.getString(cursor.getColumnIndex("s")));
                prueba.setValorEdtT(cursor.getString(cursor.getColumnIndex("t")));

                switch (prueba.getId()) {
                    case 11:
                    case 19:
                    case 20:
                    case 24:
                    case 25:
                        prueba.setFases(4);
                        prueba.setPedirR(true);
                        prueba.setPedirS(false);
                        prueba.setPedirT(false);
                        break;

                    case 21:
                    case 22:
                        prueba.setFases(4);
                        prueba.setPedirR(true);
                        prueba.setPedirS(false);
                        prueba.setPedirT(false);
                        prueba.setMaxLengthR(9);
                        break;
                }

                list.add(prueba);
            } while (cursor.moveToNext());
        }

        return list;
    }

    /**
     * Phase rules: R is stored for fase 0 or any fase of 1 or more, S for fase 0 or 2 and above,
     * and T only for fase 0 or 3. A value of "0" is stored as an empty string. For example, fase 2
     * stores R and S and blanks T. The values must not be null.
     */
    public void insertarPruebas(ArrayList<PruebasRST> list, String idOrden, int fase) {
        sqLiteDatabase = abrirEnModoEscritura();

        for (PruebasRST prueba : list) {
            ContentValues values = new ContentValues();
            values.put("id_prueba", prueba.getId());
            values.put("ca_orden", idOrden);

            if ((fase == 0) || (fase >= 1)) {
                values.put("r", (prueba.getValorEdtR().equals("0") ? "" : prueba.getValorEdtR()));
            } else {
                values.put("r", "");
            }

            if ((fase == 0) || (fase >= 2)) {
                values.put("s", (prueba.getValorEdtS().equals("0") ? "" : prueba.getValorEdtS()));
            } else {
                values.put("s", "");
            }

            if ((fase == 0) || (fase == 3)) {
                values.put("t", (prueba.getValorEdtT().equals("0") ? "" : prueba.getValorEdtT()));
            } else {
                values.put("t", "");
            }

            sqLiteDatabase.insert("principal_pruebas", null, values);
        }
    }

    //Tipo de Irregularidades
    public ArrayList<TipoIrregularidad> consultarTipoIrregularidadesDePeticion(int idPeticion) {
        // Joins each type with the request's observation, which is copied onto the returned
        // TipoIrregularidad.
        sqLiteDatabase = abrirEnModoLectura();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT it.*, poi.observacion " +
                "  FROM irregularidades_tipo it, peticion_orden_irregularidad poi " +
                " WHERE it.id = poi.id_tipo_irregularidad " +
                " AND poi.id_peticion = ?", new String[]{""+idPeticion});

        ArrayList<TipoIrregularidad> list = new ArrayList<>();
        if (cursor.moveToFirst()) {

            do {
                TipoIrregularidad tipoIrreg = TipoIrregularidad.cursorToTipoIrregularidad(cursor);
                tipoIrreg.setObservacion(cursor.getString(cursor.getColumnIndex("observacion")));
                list.add(tipoIrreg);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return list;
    }

    /**
     * Same mapping as the request version, but keyed by order number in principal_irregularidades.
     */
    public ArrayList<TipoIrregularidad> consultarTipoIrregularidadesDeUnaOrden(String orden) {
        sqLiteDatabase = abrirEnModoLectura();

        Cursor cursor = sqLiteDatabase.rawQuery("SELECT it.*, pi.observacion " +
                "  FROM irregularidades_tipo it, principal_irregularidades pi " +
                " WHERE it.id = pi.codigo_irreg " +
                " AND pi.numorden = ?", new String[]{orden});

        ArrayList<TipoIrregularidad> list = new ArrayList<>();
        if (cursor.moveToFirst()) {

            do {
                TipoIrregularidad tipoIrreg = TipoIrregularidad.cursorToTipoIrregularidad(cursor);
                tipoIrreg.setObservacion(cursor.getString(cursor.getColumnIndex("observacion")));
                list.add(tipoIrreg);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return list;
    }

    /******* Tabla de peticiones de ordenes****/
    public long insertarPeticionOrden(PeticionOrden peticionOrden) {

        // The request is inserted first so that its row id can be written as id_peticion on each
        // irregularity. The id is cast to int. If the request insert fails, -1 is stored as
        // id_peticion in each child row.
        sqLiteDatabase = abrirEnModoEscritura();
        long idPeticion = sqLiteDatabase.insert("peticiones_ordenes", null, peticionOrden.toContentValues());

        for (TipoIrregularidad i : peticionOrden.getTipoIrregularidades()) {
            i.setIdPeticion((int) idPeticion);
            sqLiteDatabase.insert("peticion_orden_irregularidad", null, i.toContentValues());
        }

        return idPeticion;
    }

    /**
     * Returns the first matching request, or null when none matches.
     */
    public PeticionOrden consultarUnaPeticionesDeOrden(String where, String[] args) {
        ArrayList<PeticionOrden> list =  consultarPeticionesDeOrden(where, args);
        return list.isEmpty() ? null : list.get(0);
    }

    public ArrayList<PeticionOrden> consultarPeticionesDeOrden() {
        return consultarPeticionesDeOrden(null,null);
    }

    /**
     * Each row is mapped by PeticionOrden.cursorToPeticionOrden. Null where and args return every
     * request.
     */
    public ArrayList<PeticionOrden> consultarPeticionesDeOrden(String where, String[] args) {
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.query("peticiones_ordenes",null,where,args,null,null,null);
        ArrayList<PeticionOrden> list = new ArrayList<>();

        if (cursor.moveToFirst()){
            do {
                PeticionOrden p = PeticionOrden.cursorToPeticionOrden(cursor);
                list.add(p);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Each request is updated through actualizarEstadoPeticion, which matches on id_server and
     * opens the handle again for every item.
     */
    public void actualizarEstadoPeticiones(ArrayList<PeticionOrden> list) {
        sqLiteDatabase = abrirEnModoEscritura();
        for (PeticionOrden i : list) {
            actualizarEstadoPeticion(i.getIdServer(),
                    i.getEstado(),
                    i.getOrden(),
                    i.getObservacionDeAnalista());
        }
    }

    /**
     * Overwrites orden, estado and the analyst's observation on the row whose id_server matches.
     * Nothing happens when no row matches.
     */
    public void actualizarEstadoPeticion(int idServer, int estado, String orden, String observacion) {
        sqLiteDatabase = abrirEnModoEscritura();
        ContentValues values = new ContentValues();
        values.put("orden", orden);
        values.put("estado", estado);
        values.put("observacion_de_analista", observacion);
        sqLiteDatabase.update("peticiones_ordenes", values, "id_server = ?", new String[]{""+idServer});
    }

    /**
     * Builds id_server:estado pairs separated by commas, for example "12:1,13:0", or an empty
     * string when there are no requests.
     */
    public String getPeticionesConEstadoEnCadena() {
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.query("peticiones_ordenes", new String[]{"id_server", "estado"},
                null, null, null, null, null);
        StringBuilder cadena = new StringBuilder("");
        if (cursor.moveToFirst()){
            do {
                cadena.append(cursor.getInt(cursor.getColumnIndex("id_server")));
                cadena.append(":");
                cadena.append(cursor.getInt(cursor.getColumnIndex("estado")));
                cadena.append(",");
            } while (cursor.moveToNext());
        }
        cadena = new StringBuilder(cadena.toString());
        // Quita la coma final
        cadena = new StringBuilder((cadena.length() > 0 ? cadena.substring(0, cadena.length() - 1) : cadena.toString()));
        cursor.close();
        return cadena.toString();
    }

    /*********** Lista de Materiales ***********/
    public ArrayList<Material> queryMaterials() {
        // Lists only articles that have at least one articuloscliente row, using that first row's
        // cantidad_material. referencia is read as an int.
        sqLiteDatabase = abrirEnModoEscritura();
        ArrayList<Material> list = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.query("articulos", null,
                null, null, null,
                null, null);

        if (cursor.moveToFirst()){
            do {
                Cursor cursor1 = sqLiteDatabase.rawQuery("SELECT cantidad_material as c " +
                                "FROM articuloscliente " +
                                "WHERE codigo_material = ? " +
                                "LIMIT 1",
                        new String[]{cursor.getString(cursor.getColumnIndex("codarticulo"))});

                if (cursor1.moveToFirst()){
                    list.add(new Material(cursor.getString(cursor.getColumnIndex("descripcion")),
                            cursor.getInt(cursor.getColumnIndex("referencia")),
                            cursor1.getInt(cursor1.getColumnIndex("c"))));
                }
                cursor1.close();
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }


    /**
     * Stamps each entry with the current date and time in the default locale before inserting it
     * into logger.
     */
    public void insertarLog(String cls, String function, String message) {
        sqLiteDatabase = abrirEnModoEscritura();
        ContentValues values = new ContentValues();
        String fecha = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String hora = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        values.put("fecha", fecha);
        values.put("hora", hora);
        values.put("clase", cls);
        values.put("funcion", function);
        values.put("log", message);
        sqLiteDatabase.insert("logger", null, values);
    }

    /**
     * Inserts a new row on every call. getDatosImprimir prints only the first row it finds for the
     * order.
     */
    public void insertarDatosAcom(String orden, PrincipalDatoAcometida acometida){
        sqLiteDatabase = abrirEnModoEscritura();

        ContentValues values = new ContentValues();
        values.put("ca_orden", orden);
        values.put("estado_acometida", acometida.getEstadoAcom());
        values.put("tipo_acometida", acometida.getTipoAcom());
        values.put("calibre_acometida", acometida.getCalibreAcom());

        sqLiteDatabase.insert("principal_datos_acometida", null, values);
    }

    /**
     * Returns DESC_TIPO for the type, or an empty string when the type is unknown.
     */
    public String getDescripcionTipo(String tipo) {
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM open_tipos WHERE TIPO = ?", new String[]{tipo});
        String descripcion = "";
        if (cursor.moveToFirst())
            descripcion = cursor.getString(cursor.getColumnIndex("DESC_TIPO"));
        cursor.close();
        return descripcion;
    }

    /**
     * Returns an empty string when the order has no irregularities; otherwise each entry ends with
     * ", ", including the last one.
     */
    public String searchIr(String orden) {
        sqLiteDatabase = abrirEnModoLectura();

        // Produces text such as "Irregularidades: A con tipología: B y observación: C, ", with one
        // such block for each irregularity of the order.
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT ir.irregularidad as nomir, irt.descripcion as subir, pir.observacion as obsIr " +
                "FROM principal_irregularidades as pir INNER JOIN  irregularidades_tipo as irt ON pir.codigo_irreg = irt.id\n" +
                "INNER JOIN irregularidades as ir ON irt.cod_irreg = ir.id\n" +
                "WHERE pir.numorden = ? ", new String[]{orden});

        String result = "";
        if (cursor.moveToFirst()) {
            result = "Irregularidades: ";
            do {
                result += cursor.getString(cursor.getColumnIndex("nomir")) + " con tipología: ";
                result += cursor.getString(cursor.getColumnIndex("subir")) + " y observación: ";
                result += cursor.getString(cursor.getColumnIndex("obsIr")) + ", ";
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;
    }
}
