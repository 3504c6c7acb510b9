package sas.sipremcol.co.solscr.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import sas.sipremcol.co.solscr.domain.models.DatosLogin;
import sas.sipremcol.co.solscr.domain.models.Imagen;
import sas.sipremcol.co.solscr.domain.models.ItemAparato;
import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class AppDatabaseManager implements Serializable {
    private Context context;
    private SQLiteDatabase sqLiteDatabase;
    public AppDbOpenHelper appDbOpenHelper;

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
     * The helper is obtained from AppDbOpenHelper.getInstance, so many managers can be created
     * cheaply. The table accessors are created lazily with this context.
     */
    public AppDatabaseManager(Context context) {
        this.appDbOpenHelper = AppDbOpenHelper.getInstance(context);
        this.context = context;
    }

    /**
     * Both open methods go through the shared AppDbOpenHelper, so every manager instance works on
     * the same database object.
     */
    public synchronized SQLiteDatabase abrirEnModoEscritura() {
        return this.appDbOpenHelper.getWritableDatabase();
    }

    private synchronized SQLiteDatabase abrirEnModoLectura() {
        return this.appDbOpenHelper.getReadableDatabase();
    }

    /**
     * Each accessor creates its table object on first call and returns the same instance
     * afterwards. The check is not synchronized, so two threads may each build one.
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
     * PrincipalGpsTrafo gets its context through setContext rather than the constructor. Callers
     * must use this accessor so the context is set before use.
     */
    public PrincipalGpsTrafo principalGpsTrafo() {
        if (principalGpsTrafo == null) {
            principalGpsTrafo = new PrincipalGpsTrafo();
            principalGpsTrafo.setContext(context);
        }
        return principalGpsTrafo;
    }

    /**
     * Inserts using the model's own table name and values. SQLiteDatabase.insert returns -1 on a
     * constraint failure instead of throwing, and that result is discarded here.
     */
    public void insertarModelo(BaseModelo modelo){
        sqLiteDatabase = abrirEnModoEscritura();
        sqLiteDatabase.insert(modelo.getNombreTabla(),null,modelo.toContentValues());
    }

    public DatosLogin getDatosLogin(){
        DatosLogin datosLogin = null;
        sqLiteDatabase = abrirEnModoLectura();
        // Picks the most recent "login" action by the highest contador. Returns null when no login
        // row exists.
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
     * Returns fecha_fact_venc for the first row with this NUM_OS.
     */
    public String getFechaFact(String numOs) {
        String fechaFactVenc = "";
        sqLiteDatabase = abrirEnModoLectura();
        // A null order number returns the empty string without querying. An order with no row also
        // returns "".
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

    public int tengoEsaOrden(String orden){
        int ordenValida = 1; // is OK
        sqLiteDatabase = abrirEnModoLectura();
        Cursor CLC = sqLiteDatabase.rawQuery("SELECT NUM_OS, ESTADO2 FROM open_ordenes WHERE NUM_OS=? ", new String[]{orden});
        // A matching order returns 1 unless ESTADO2 is exactly "6", which returns 2; no row
        // returns 3. Only the first row is read if NUM_OS repeats.
        if(CLC.moveToNext() && CLC.getCount() > 0) {
            String estado2 = CLC.getString(CLC.getColumnIndex("ESTADO2"));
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
     * LEFT JOIN keeps every device from principal_censo even if this order has no count for it.
     * getInt on a NULL cantidad gives 0 for those devices. The list is ordered by codigo.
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
     * Fixed catalogue with every cantidad set to 0. The third argument fills the same slot as
     * watunidad in getAparatosCenso.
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
     * Returns the integer in the first column of the last matching row, or 0 when there are none
     * or the database cannot be opened. It does not count the rows.
     */
    public int getNumImgNoEnviadas(){
        int numero =0;
        sqLiteDatabase = abrirEnModoLectura();
        try (Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + DBConstantsHelper.TABLE_IMAGENES + " WHERE " +
                "estado = ? OR estado = ?", new String[]{"no_enviada","ruta_nula"})){
            if(cursor.moveToFirst()){
                do {
                    numero = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        }catch (SQLiteCantOpenDatabaseException  e){
            FirebaseCrashlytics.getInstance().log(e.toString());
        }
        return numero;
    }

    public ArrayList<Imagen> getImagenesParaEnviar(){
        sqLiteDatabase = abrirEnModoLectura();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + DBConstantsHelper.TABLE_IMAGENES + " WHERE " +
                "estado = ? OR estado = ?", new String[]{"no_enviada","ruta_nula"});
        ArrayList<Imagen> imagenes = new ArrayList<>();
        if(cursor.moveToFirst()) {
            do {
                // Each Imagen gets its own new AppDatabaseManager. The state is recomputed from
                // disk, so any row whose file at ruta is gone is reported as "ruta_nula" even if
                // stored as "no_enviada", and a "ruta_nula" row whose file now exists comes back
                // as "no_enviada". Only the returned object changes; the table row is not updated
                // here.
                Imagen imagen = new Imagen(new AppDatabaseManager(this.context),
                        cursor.getString(cursor.getColumnIndex("nombre")),
                        cursor.getString(cursor.getColumnIndex("paso")),
                        cursor.getString(cursor.getColumnIndex("ruta")),
                        cursor.getString(cursor.getColumnIndex("ruta_comprimida")),
                        cursor.getString(cursor.getColumnIndex("estado")),
                        cursor.getString(cursor.getColumnIndex("fecha_guardada")),
                        cursor.getString(cursor.getColumnIndex("fecha_borrada")),
                        cursor.getString(cursor.getColumnIndex("num_orden")));
                File archivo = new File(imagen.getRuta());
                imagen.setEstado(archivo.exists() ? "no_enviada" : "ruta_nula");
                imagenes.add(imagen);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return imagenes;
    }

    /**
     * Returns an empty Imagen, never null, when nothing matches. Only the first matching row is
     * read; where and whereArgs go straight to SQLiteDatabase.query.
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
     * Returns every matching row, or an empty list when none match.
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
                // Rows already in "enviada_y_enviada" keep their state without a file check, since
                // their file may already be deleted. Any other row keeps its stored state only
                // while the file at ruta exists, otherwise it becomes "ruta_nula" in the returned
                // object.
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
     * Removes only rows already marked "enviada_y_enviada"; rows in any other state stay.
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
     * Deletes the order's rows from both tables by the same key. The two deletes are separate
     * statements with no transaction, so a failure after the first leaves the second table
     * untouched.
     */
    public void deleteMatRet(String acta) {
        sqLiteDatabase = abrirEnModoEscritura();
        sqLiteDatabase.execSQL("DELETE FROM openr_sconstr WHERE NUM_OS = ? ", new String[]{acta});
        sqLiteDatabase.execSQL("DELETE FROM dato_material_ret WHERE acta = ? ", new String[]{acta});

    }
    /**
     * Returns the estado of today's safety questionnaire for the user, or -1 when no row exists
     * for today. usuario is trimmed before matching, so a null usuario throws.
     */
    public int getEstadoCuestionarioInicial(String usuario) {
        sqLiteDatabase = abrirEnModoLectura();
        // The date uses the device's current day in "yyyy-MM-dd", so an answer stored yesterday
        // does not count. For example, a call made on any day matches only rows whose fecha equals
        // that day's string.
        String fechaHoy = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT estado FROM principal_respuestas_seguridad WHERE usuario=? AND fecha=? LIMIT 1",
                new String[]{usuario.trim(), fechaHoy});
        int idx = cursor.getColumnIndex("estado");
        // With no row, -1 is returned before reading the column, so callers must treat -1 as "not
        // answered today".
        if (!cursor.moveToFirst()) {
            cursor.close();
            return -1;
        }
        int estado = cursor.getInt(idx);
        cursor.close();
        return estado;
    }
    /**
     * Inserts the seal only when no row has the same ca_orden, numero_serie and tipo_sello, so
     * repeated calls with the same triple add one row. The count and insert are not wrapped in a
     * transaction. The context parameter is not used here.
     */
    public void insertSellosOrden(Context context, String caOrden, String numeroSerie, int tipoSello) {
        sqLiteDatabase = abrirEnModoEscritura();
        Cursor cursor = sqLiteDatabase.rawQuery(
                "SELECT COUNT(*) FROM principal_sellos_orden WHERE ca_orden = ? AND numero_serie = ? AND tipo_sello = ?",
                new String[]{caOrden, numeroSerie, String.valueOf(tipoSello)});
        // COUNT(*) always yields exactly one row, so this branch runs on every call.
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

}
