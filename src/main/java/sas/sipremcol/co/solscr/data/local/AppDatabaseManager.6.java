package sas.sipremcol.co.solscr.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.io.Serializable;
import java.util.ArrayList;
import sas.sipremcol.co.solscr.domain.models.DatoIrregularidades;
import sas.sipremcol.co.solscr.domain.models.DatosCenso;
import sas.sipremcol.co.solscr.domain.models.DatosImprimir;
import sas.sipremcol.co.solscr.domain.models.DatosMedidor;
import sas.sipremcol.co.solscr.domain.models.ManoObra;
import sas.sipremcol.co.solscr.domain.models.MaterialInstalado;
import sas.sipremcol.co.solscr.domain.models.MaterialRetirado;
import sas.sipremcol.co.solscr.domain.models.MedidorNuevo;
import sas.sipremcol.co.solscr.domain.models.PrincipalDatoAcometida;
import sas.sipremcol.co.solscr.domain.models.SellosMedidorEncontrado;

/**
 * Reads the local SQLite tables filled in for a work order and assembles them into print-ready
 * models.
 */
public class AppDatabaseManager implements Serializable {

    private SQLiteDatabase sqLiteDatabase;

    /*
     * Collects from the local database everything that is printed for the given work order.
     */
    public DatosImprimir getDatosImprimir(String numOrden){
        // The handle is kept in the field and reused by every query below. This method never
        // closes the handle itself.
        sqLiteDatabase = abrirEnModoLectura();
        DatosImprimir datos = new DatosImprimir();

        // Only the first matching order row is read. The break inside the loop stops after one
        // row, so duplicate NUM_OS rows are ignored.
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

        // Reads the client, technician and witness data for the order. Only the first row is used.
        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM  principal_2 WHERE ca_orden=?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            do {
                String _tarifa =mitabla.getString(mitabla.getColumnIndex("tarifa"));
                // Drops the last two characters of the tariff to get the client type. For example,
                // "RES12" has length 5, so the cut is at 3 and the result is "RES". A null tariff,
                // or one of two characters or fewer, gives an empty string.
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
                // The stored flag is inverted for printing: 0 is shown as "SI" and any other value
                // as "NO".
                int respAsesor =mitabla.getInt(mitabla.getColumnIndex("solicita_asesoria"));
                datos.setSolicitaAsesoria(respAsesor==0?"SI":"NO");
                break;
            } while (mitabla.moveToNext());
        }
        mitabla.close();

        // The acta read here is used later as the filter for installed and retired materials and
        // for the census count. This query must therefore run before those lookups.
        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal WHERE ca_orden=?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            do {
                datos.setFecha(mitabla.getString(mitabla.getColumnIndex("ca_f_ejecucion")));
                datos.setNumeroMedidor(mitabla.getString(mitabla.getColumnIndex("med_num")));
                datos.setLecturaMedidor(mitabla.getString(mitabla.getColumnIndex("lectura")));
                // A null latitude or longitude is concatenated as the text "null", so the field is
                // never null.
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
        // Labour items whose catalogue value is the text '0.00' are left out of the printed list.
        mitabla = sqLiteDatabase.rawQuery("SELECT mano_obras.mo_tipo, mano_obras.mo_descrip FROM dato_manoobra, mano_obras WHERE mano_obras.mo_codigo = dato_manoobra.do_codigo AND dato_manoobra.do_orden=? AND mano_obras.mo_valor != '0.00'",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            // Labour lines are numbered from 1 in cursor order. The numbers are not stored.
            int i=1;
            do {
                String tipo = mitabla.getString(mitabla.getColumnIndex("mo_tipo"));
                String descripcion = mitabla.getString(mitabla.getColumnIndex("mo_descrip"));
                datosManoObras.add(new ManoObra(i++,tipo,descripcion));
            } while (mitabla.moveToNext());
        }
        mitabla.close();

        // Only the first row of the four operational-control answers is used.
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

        // This is set even when no labour rows matched, so the printed list is empty rather than
        // null.
        datos.setManoObras(datosManoObras);

        // The clientes table is read without a filter. The contract and professional card are
        // taken from its first row, whichever order this is.
        mitabla = sqLiteDatabase.rawQuery("SELECT contrato, tarjeta_profesional as tecnicotar FROM clientes",null);
        if (mitabla.moveToFirst()) {
            do {
                datos.setEmpresa(mitabla.getString(mitabla.getColumnIndex("contrato")));
                datos.setTecnicotar(mitabla.getString(mitabla.getColumnIndex("tecnicotar")));
                break;
            } while (mitabla.moveToNext());
        }
        mitabla.close();

        // Field mechanical test readings are limited to one row per order.
        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_pruebasmec WHERE ca_orden = ? LIMIT 1",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            datos.setCargaCorrienteNR(mitabla.getString(mitabla.getColumnIndex("cn")));
            datos.setCargaCorrienteFnR(mitabla.getString(mitabla.getColumnIndex("cfn")));
            datos.setCargaVoltajeNtR(mitabla.getString(mitabla.getColumnIndex("vnt")));
            datos.setCargaVoltajeRsR(mitabla.getString(mitabla.getColumnIndex("vrs")));
        }
        mitabla.close();


        // The connection data object is created only when a row exists. Otherwise the model keeps
        // whatever default it has.
        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_datos_acometida WHERE ca_orden = ?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            PrincipalDatoAcometida _datoAcometida = new PrincipalDatoAcometida();
            _datoAcometida.setEstadoAcom(mitabla.getString(mitabla.getColumnIndex("estado_acometida")));
            _datoAcometida.setTipoAcom(mitabla.getString(mitabla.getColumnIndex("tipo_acometida")));
            _datoAcometida.setCalibreAcom(mitabla.getString(mitabla.getColumnIndex("calibre_acometida")));
            datos.setPrincipalDatoAcometida(_datoAcometida);
        }
        mitabla.close();

        // Private technician data and meter phases and technology come from the first matching
        // row.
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





        // Each test row in principal_pruebas is identified by id_prueba. Here 1, 2 and 3 fill
        // three separate groups of R, S and T readings. All three cursors are opened before any is
        // read and are closed together afterwards.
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

        // One row of high-voltage tests supplies both the factors and the voltage and current
        // values below.
        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_pruebas_alta WHERE ca_orden=? LIMIT 1",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            datos.setFactorR(mitabla.getString(mitabla.getColumnIndex("factor_r")));
            datos.setFactorS(mitabla.getString(mitabla.getColumnIndex("factor_s")));
            datos.setFactorT(mitabla.getString(mitabla.getColumnIndex("factor_t")));
        }
        // This moves to the same first row again, so both groups of setters read from one record.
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


        // Each of the next four queries picks one id_prueba (26, 13, 14 and 28) and maps its R, S
        // and T columns to a different set of printed fields.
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

        // The integer columns in this table are indexes into the label arrays declared below. A
        // value of -1 prints as "No!".
        mitabla = sqLiteDatabase.rawQuery("SELECT * FROM principal_pruebas_baja WHERE ca_orden=?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {

            // Index order matters: 0 is "CONFORME", 1 is "NO CONFORME" and 2 is "NO APLICA".
            // Reordering these arrays changes every printed answer.
            String[] array_conformidad ={"CONFORME","NO CONFORME","NO APLICA"};
            String[] array_registra ={"REGISTRA","NO REGISTRA"};
            String[] array_giro_rozamiento ={"NO", "SI" ,"NO APLICA"};
            String[] array_aceptable ={"SI","NO"};


            int conexion =  mitabla.getInt(mitabla.getColumnIndex("conexiones"));
            // A stored value above the last index of the array throws
            // ArrayIndexOutOfBoundsException and aborts the whole method.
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
            // These three fields use a greater-than-zero check instead of greater than -1, so a
            // stored 0 prints as "No!".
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

        // New-meter details come from the first row only. Reading and digits are read as integers
        // here.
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


        // The count both fills a printed counter and decides whether the detail query runs at all.
        // When the count is 0, the list setter is never called.
        mitabla = sqLiteDatabase.rawQuery("SELECT COUNT(*) as total FROM dato_material WHERE dm_acta = ? AND dm_orden = ?",new String[]{datos.getActa(), numOrden});
        if (mitabla.moveToFirst()) {
            datos.setCountMaterialInstalado(mitabla.getInt(0));
            if (datos.getCountMaterialInstalado()>0) {
                ArrayList<MaterialInstalado> listaMaterialesInstalados = new ArrayList<>();
                // DISTINCT collapses rows that repeat the same description, price, quantity and
                // chargeable flag into one printed line.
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

                    // The list is set only when at least one joined row exists. A material code
                    // with no matching article is counted but not listed.
                    datos.setMaterialesInstalados(listaMaterialesInstalados);
                }
                cursorMaterialesInstalados.close();
            }
        }
        mitabla.close();


        // The same table is counted again. This second read fills the MedidorNuevo model, and only
        // the first row is used.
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
                // This detail query filters by order only, while the count above uses both acta
                // and order.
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

        // Joins the meter data spread across four tables by order. The left joins keep the
        // principal_2 row even when the other tables have no match.
        mitabla = sqLiteDatabase.rawQuery("SELECT DISTINCT pr.med_num as nummed , pr.med_tipo as tipomed, pr.med_marca as marcamed, "
                +" pr2.med_digitos as digitosmed, pr2.med_kh as khmed, pr2.med_kd as kdmed, pr2.med_corriente as corrientemed, pr2.med_fases, pr3.num_fases as numero_fases, pr4.suministro as suministro, pr.lectura as lectura "
                +" FROM principal_2 as pr2 LEFT JOIN principal_3 as pr3 ON pr3.ca_orden = pr2.ca_orden LEFT JOIN principal_4 as pr4 ON pr4.ca_orden = pr2.ca_orden "
                +" LEFT JOIN principal as pr ON pr.ca_orden = pr2.ca_orden  "
                +" WHERE pr2.ca_orden = ?",new String[]{numOrden});
        DatosMedidor _datosMedidor = new DatosMedidor();

        // moveToLast is used, so if the joins produce several rows, the last one supplies the
        // printed meter data.
        if (mitabla.moveToLast()) {

            _datosMedidor.setNumMedidor(mitabla.getString(mitabla.getColumnIndex("nummed")));
            _datosMedidor.setMarca(mitabla.getString(mitabla.getColumnIndex("marcamed")));
            _datosMedidor.setTipoMedidor(mitabla.getString(mitabla.getColumnIndex("tipomed")));
            _datosMedidor.setNumeroFases(mitabla.getString(mitabla.getColumnIndex("numero_fases")));
            _datosMedidor.setSuministro(mitabla.getString(mitabla.getColumnIndex("suministro")));
            _datosMedidor.setLectura(mitabla.getString(mitabla.getColumnIndex("lectura")));
            // The meter model is attached only when the join returns a row.
            datos.setDatosMedidor(_datosMedidor);
        }
        mitabla.close();

        // Irregularities are listed only when the count is above zero.
        mitabla = sqLiteDatabase.rawQuery("SELECT COUNT(*) as total FROM principal_irregularidades WHERE numorden = ?",new String[]{numOrden});
        if (mitabla.moveToFirst()) {
            datos.setCountIrregularidades(mitabla.getInt(0));

            if (datos.getCountIrregularidades()>0) {
                ArrayList <DatoIrregularidades> datoIrregularidades = new ArrayList<>();
                // The inner joins drop any irregularity whose type or parent category is missing
                // from the catalogue tables. The printed list can therefore be shorter than the
                // count.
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


        // Found seals are counted and, when any exist, listed.
        mitabla = sqLiteDatabase.rawQuery("SELECT COUNT(*) as total FROM principal_sellos2 as prs2 WHERE prs2.ca_orden = ?",new String[]{numOrden});

        if (mitabla.moveToFirst()) {

            datos.setCountSellosEncontrados(mitabla.getInt(0));

            if (datos.getCountSellosEncontrados()>0) {
                ArrayList<SellosMedidorEncontrado> arraySellosEncontrados = new ArrayList<>();
                // Only seals whose serial also appears in principal_sellos_orden are listed,
                // because of the inner join.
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
                        // The seal type from the order table is read as an integer, separate from
                        // the text tipo column.
                        _sellosMedidorE.setTipo2(sellosEncontrados.getInt(sellosEncontrados.getColumnIndex("tipo_sello")));

                        arraySellosEncontrados.add(_sellosMedidorE);
                    } while (sellosEncontrados.moveToNext());
                    datos.setSellosMedidorEncontrados(arraySellosEncontrados);
                }
            }
        }

        // This count is filtered by the acta value, and the detail queries below use the order
        // number.
        mitabla = sqLiteDatabase.rawQuery("SELECT COUNT(*) as total FROM principal_censo_datos WHERE ca_orden = ?",new String[]{datos.getActa()});
        if (mitabla.moveToFirst()) {

            datos.setCountDatosCenso(mitabla.getInt(0));

            if (datos.getCountDatosCenso()>0) {

                ArrayList<DatosCenso> arrayDatosCenso = new ArrayList<>();
                // Census equipment is joined to its catalogue entry to get the description and
                // watts per unit.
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

                    // The list is attached here only if catalogue equipment was found.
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


        // The verification key for the order is read last. When no row exists, clave keeps its
        // default.
        Cursor cursorTblNumVerificaciones = sqLiteDatabase.rawQuery("SELECT clave FROM clave_orden WHERE num_orden = ?",new String[]{numOrden});

        if (cursorTblNumVerificaciones.moveToFirst()) {
            datos.setClave(cursorTblNumVerificaciones.getString(cursorTblNumVerificaciones.getColumnIndex("clave")));
        }
        cursorTblNumVerificaciones.close();


        return datos;
    }

}
