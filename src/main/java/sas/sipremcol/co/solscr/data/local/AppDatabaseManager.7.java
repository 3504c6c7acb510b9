package sas.sipremcol.co.solscr.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.io.Serializable;
import java.util.ArrayList;
import sas.sipremcol.co.solscr.domain.models.Alarma;
import sas.sipremcol.co.solscr.domain.models.Aporte;
import sas.sipremcol.co.solscr.domain.models.Irregularidad;
import sas.sipremcol.co.solscr.domain.models.Medidor;
import sas.sipremcol.co.solscr.domain.models.OpenOsaccion;
import sas.sipremcol.co.solscr.domain.models.OpenOsaccionFlujo;
import sas.sipremcol.co.solscr.domain.models.PosOrden;
import sas.sipremcol.co.solscr.domain.models.Principal3;
import sas.sipremcol.co.solscr.domain.models.Principal4;
import sas.sipremcol.co.solscr.domain.models.PrincipalPruebasMec;
import sas.sipremcol.co.solscr.domain.models.PruebasRST;
import sas.sipremcol.co.solscr.domain.models.Sello;
import sas.sipremcol.co.solscr.domain.models.TipoIrregularidad;

/**
 * Data access over the local SQLite database. Every method assigns the shared sqLiteDatabase field
 * before its first query, so each call works with a freshly obtained handle rather than one left
 * by an earlier call.
 */
public class AppDatabaseManager implements Serializable {
    private SQLiteDatabase sqLiteDatabase;

    /**Se busca entre las imágenes pendientes la firma cuyo nombre empieza por 'f', termina en '2'
     * y contiene el código indicado tras el último guion
     * @param codAutorizar Código de autorizar involucrado en la orden
     * @return String ruta de imagen de la firma, o null si no se encuentra*/
    public String getRutaFirmaTectino(String codAutorizar){
        sqLiteDatabase = this.abrirEnModoLectura();

        // LIKE '%f%' only narrows the rows, since it matches an 'f' anywhere in the path. The
        // exact rule is applied row by row in Java below.
        String SQL = "SELECT ruta FROM imagenes WHERE estado != ? AND estado != ? AND ruta LIKE '%f%'";
        // Images in the states "ruta_nula" and "enviada_y_enviada" are never considered.
        Cursor c = sqLiteDatabase.rawQuery(SQL, new String[]{"ruta_nula","enviada_y_enviada"});
        String rutaImagenTectino = null;

        if(c.moveToFirst()){
            do{
                String codigo;
                String rutaCompleta = c.getString(c.getColumnIndex("ruta"));
                // The file name is the text between the last '/' and the last '.'. From it, the 8
                // characters after the last '-' are taken as the code. For "/a/f-123456782.jpg"
                // the name is "f-123456782" and the code is "12345678". A name with fewer than 8
                // characters after its last '-', or a path with no '.' after the last '/', makes
                // substring throw. A name with no '-' gives -1 + 1 = 0, so the code is the first 8
                // characters.
                codigo = rutaCompleta.substring(rutaCompleta.lastIndexOf('/') + 1, rutaCompleta.lastIndexOf('.'));
                codigo = codigo.substring(
                        codigo.lastIndexOf('-') + 1,
                        codigo.lastIndexOf('-') + 9);
                // The match needs three things: the code must equal codAutorizar, the name must
                // start with 'f', and the name must end with '2'. In the example above, 'f' is the
                // first character and '2' is the last. The first row that matches ends the search.
                if(codigo.equals(codAutorizar) && rutaCompleta.substring(rutaCompleta.lastIndexOf('/') + 1, rutaCompleta.lastIndexOf('.')).charAt(0) == 'f'
                        && rutaCompleta.substring(rutaCompleta.lastIndexOf('/') + 1, rutaCompleta.lastIndexOf('.')).charAt(rutaCompleta.substring(rutaCompleta.lastIndexOf('/') + 1, rutaCompleta.lastIndexOf('.')).length() - 1) == '2'){
                    rutaImagenTectino = rutaCompleta;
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

        // Only the first sent row whose name contains "Tec. Part." is used for the order. The
        // returned value is the ruta_comprimida column, not ruta.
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

        // Only the first sent row whose name contains "Testigo" is used. The returned value is the
        // full ruta column.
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

        // Only rows in state "enviada" can pass this filter. The first one whose name contains
        // "Usuario" is returned as its full ruta.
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
        // The query returns one row per NUM_OS that appears more than once. Any row at all means
        // there are duplicates.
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
        // Only codes that begin with "MC" are treated as meters.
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

    public ArrayList<Alarma> getUltimasAlarmas(String nic) {
        sqLiteDatabase = abrirEnModoLectura();
        ArrayList<Alarma> alarmas = new ArrayList<>();
        // Alarms come only from the most recent fecha recorded for this NIC, and only those with
        // estado 0. The same NIC is bound twice, once in the subquery and once in the outer
        // filter. If the NIC has no rows, the subquery is NULL and the list comes back empty.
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

    public void insertarAlarmas(ArrayList<Alarma> alarmas, String nic, String orden, String tecnico) {
        sqLiteDatabase = abrirEnModoEscritura();
        String SQL;
        Cursor cursor;
        for (Alarma alarma : alarmas) {
            SQL = "SELECT * FROM alarmas_suministros  WHERE id_alarma = ? AND NIC = ? AND orden = ?";
            // For each alarm this acts as an upsert on the key (id_alarma, NIC, orden). An
            // existing row is set back to estado 0. Otherwise a new row is inserted with estado 0.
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

    public void marcarAlarmaComoBorrara(int alarmaId, String nic, String orden, String tecnico) {
        sqLiteDatabase = abrirEnModoEscritura();
        // Estado 1 records the alarm as deleted. A new row is always inserted, and earlier rows
        // for the same alarm are not updated.
        String SQL = "INSERT INTO alarmas_suministros VALUES (null, ?, ?, ?, 1, ?)";
        sqLiteDatabase.execSQL(SQL, new String[]{nic, alarmaId + "", orden, tecnico});
    }

    /**
     * Each material in posibles_materiales triggers one or two extra queries, so the number of
     * queries grows with the size of that table.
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
        // The new flow steps (openr_nuevoflujopasos) are checked first. The old steps
        // (openr_pasos) are consulted only when the new flow gives no match.
        sqLiteDatabase = abrirEnModoLectura();

        boolean esPermitido = false;
        Cursor cursor = sqLiteDatabase.rawQuery(
                "SELECT  DISTINCT open_mater_i.CO_ELEMENTO AS coducc, open_desc_mi.DESC_ELEMENTO AS descripcion" +
                        " FROM open_mater_i, openr_nuevoflujopasos, open_desc_mi " +
                        " WHERE openr_nuevoflujopasos.NUM_OS=? " +
                        " AND open_mater_i.CO_ACCEJE=openr_nuevoflujopasos.COD_AV " +
                        "  AND open_mater_i.CO_ELEMENTO=open_desc_mi.CO_ELEMENTO " +
                        "  AND open_mater_i.CO_ELEMENTO= ?",
                new String[]{numOrden, codigoElemento});
        // Any matching row is enough to allow the material. The selected columns themselves are
        // not read.
        if (cursor.moveToFirst()) {
            esPermitido = true;
        } else {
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
     * Returns the first matching irregularity, or null when none match.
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
        // With null selection and arguments, query returns every row of the table.
        return consultarIrregularidades(null, null);
    }

    /**Se cosultan los registros de la tabla irregularidades de acuerdo a los argumentos de consulta
     *pasados por parametro
     * @param selection String con las condiciones
     * @param selectionArgs String[] con los argumentos de la condicion
     *@return Arraylist<Irregularidad>*/
    public ArrayList<Irregularidad> consultarIrregularidades(String selection, String[] selectionArgs){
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
        sqLiteDatabase = this.abrirEnModoEscritura();
        String SQL = "SELECT * FROM  irregularidades_tipo it " +
                " WHERE it.id = ? ";
        // The int id is bound as text. SQLite's type affinity still lets it compare equal to a
        // numeric id column.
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
        sqLiteDatabase = this.abrirEnModoEscritura();
        // The join returns one row per type belonging to the irregularity. An unknown id gives an
        // empty list, not null.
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
        sqLiteDatabase = this.abrirEnModoLectura();
        String clausula = "ca_orden = ?";
        Cursor cursor = sqLiteDatabase.query("principal_3", null, clausula, new String[]{numOrden}, null, null, null);
        // Callers always get an object. When the order has no row, it is an empty Principal3
        // rather than null.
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
        sqLiteDatabase = this.abrirEnModoLectura();
        String clausula = "ca_orden = ?";
        Cursor cursor = sqLiteDatabase.query("principal_4", null, clausula, new String[]{numOrden}, null, null, null);
        // Like consultarPrincipal3, an order with no row yields an empty Principal4, never null.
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

        // Only seals with aparato = 0 are returned. Rows stored with other aparato values for the
        // same order are ignored here.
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

    public void limpiarSellosEncontrados(String numOrden){
        sqLiteDatabase = this.abrirEnModoEscritura();
        // Removes every seal of the order, whatever its aparato value.
        sqLiteDatabase.delete("principal_sellos2", "ca_orden = ?", new String[]{numOrden});
    }

    public long insertarSelloDiligenciado(Sello sello, int aparato){
        sqLiteDatabase = this.abrirEnModoEscritura();
        ContentValues registro = sello.toContentValues();
        // The aparato column is added on top of the seal's own values. It is what separates found
        // seals (0) from the other kinds.
        registro.put("aparato", aparato);
        // Android's insert returns the new row id, or -1 when the insert fails.
        long id = sqLiteDatabase.insert("principal_sellos2", null, registro);
        return id;
    }

    /**Se inserta una fila en la tabla principal_3
     * @param principal3 Objeto Principal3
     * @return Long*/
    public long insertarPrincipal3(Principal3 principal3){
        sqLiteDatabase = this.abrirEnModoEscritura();
        ContentValues registro = principal3.toContentValues();
        return sqLiteDatabase.insert("principal_3", null, registro);
    }

    /**Se actualiza un registro en la tabla principal_3, si no existe se inserta
     * @param principal3 Objeto Principal3
     * @param numOrden Número de la orden de los datos a actualizar
     * @return Long*/
    public long actualizarPrincipal3(Principal3 principal3, String numOrden){
        sqLiteDatabase = this.abrirEnModoEscritura();
        // update returns the number of rows changed. When it is 0 an insert is done instead, and
        // its row id (or -1) is returned. The result is therefore a count in one case and a row id
        // in the other.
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
        sqLiteDatabase = this.abrirEnModoEscritura();
        // No insert fallback here. If the order has no row, nothing is written and 0 is returned.
        return sqLiteDatabase.update("principal_3", registro, "ca_orden = ?", new String[]{numOrden});
    }

    //Métodos pruebas mecánicas
    public PrincipalPruebasMec consultarPrincipalPruebasMec(String numOrden){
        sqLiteDatabase = this.abrirEnModoLectura();
        String clausula = "ca_orden = ?";
        Cursor cursor = sqLiteDatabase.query("principal_pruebasmec", null, clausula, new String[]{numOrden}, null, null, null);
        // Unlike principal_3 and principal_4, a missing row gives null here, so callers must check
        // for it.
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
     * Always inserts and never replaces. Any earlier row for the order stays, and
     * consultarPrincipalPruebasMec reads only the first one it finds.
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

    public ArrayList<PruebasRST> consultarPruebasPorAlta(String numOrden){
        sqLiteDatabase = this.abrirEnModoLectura();
        // Each group of tests is a fixed literal list of id_prueba values. The list is
        // concatenated into the SQL, so it must stay a constant and never come from input.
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

    public PruebasRST consultarPruebaPorId(int idAlta){
        // Returns the first test with that id, or null when none exists.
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

    public ArrayList<PruebasRST> consultarPruebas(String clausula, String[] argumentos){
        sqLiteDatabase = this.abrirEnModoLectura();
        // A null clausula with null argumentos returns every row of principal_pruebas.
        Cursor cursor = sqLiteDatabase.query("principal_pruebas", null, clausula, argumentos, null, null, null);
        ArrayList<PruebasRST> pruebasRSTS = cursorToPruebasRTS(cursor);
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
        ArrayList<PruebasRST> pruebasRSTS = cursorToPruebasRTS(cursor);
        cursor.close();
        return pruebasRSTS;
    }

    //Consulta datos tablas del Servidor
    public ArrayList<OpenOsaccionFlujo> consultarOpenOsaccionsFlujo(String clausula, String[] argumentos){
        sqLiteDatabase = this.abrirEnModoLectura();
        // DISTINCT over the three columns removes repeated actions. The results are ordered by
        // DESC_COD descending.
        Cursor cursor = sqLiteDatabase.query(true, "open_osaccionflujo", new String[]{"CO_ACCEJE",
                        "IND_LIQUIDABLE", "DESC_COD"},
                clausula, argumentos, null, null, "DESC_COD DESC", null);
        ArrayList<OpenOsaccionFlujo> osaccionFlujos = new ArrayList<>();
        OpenOsaccionFlujo osaccionFlujo;
        if(cursor.moveToFirst()){
            do{
                osaccionFlujo = OpenOsaccionFlujo.cursorToOpenOsaccionFlujo(cursor);
                // Rows whose CO_ACCEJE is "AV161" are left out of the flow actions. A null
                // CO_ACCEJE would make equals throw.
                if(!osaccionFlujo.getCO_ACCEJE().equals("AV161")){
                    osaccionFlujos.add(osaccionFlujo);
                }
            }while(cursor.moveToNext());
        }
        cursor.close();
        return osaccionFlujos;
    }

    public ArrayList<OpenOsaccion> consultarOpenOsaccions(String clausula, String[] argumentos){
        sqLiteDatabase = this.abrirEnModoLectura();
        // Same DISTINCT query and ordering as the flow version, but without the "AV161" exclusion.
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

}
