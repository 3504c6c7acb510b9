/*
 * Holds one row of the principal_2 table as plain fields and turns it into an Android
 * ContentValues map. Values go in through the 31-argument constructor or setter by setter.
 * getNombreTabla and toContentValues, both overrides of BaseModelo, then give the table name and a
 * column map whose keys match the field names. A second group of fields (sello_4, sello_5,
 * obser_sellos, med_fases) lives only in memory: setters and the get(String) lookup reach them,
 * but toContentValues does not write them. No method here reads a row back from a Cursor.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class Principal2 implements BaseModelo {
    /**
     * Written under the column key "id"; only the constructor and setId set it, and the
     * no-argument constructor leaves it at 0.
     */
    private int id;
    private String ca_orden;
    private String cliente;
    private String tarifa;
    private String ciudad;
    private String direccion;
    private String barrio;
    private String hora_inicio;
    private String hora_fina;
    private String obser_irreg;
    /**
     * solicita_acesoria, alarma and the other int fields go into ContentValues as boxed Integers;
     * as primitives they can never be null, so one that was never set is written as 0.
     */
    private int solicita_acesoria;
    private int alarma;
    private int med_digitos;
    private String med_kh;
    private String med_kd;
    private String med_corriente;
    private String sello_tapa;
    private String sello_bornera;
    private String sello_caja;
    private String sello_custodia;
    private int carga_kva;
    private int es_predio;
    private int es_servicio;
    /**
     * These eight strings are declared together, but each has its own constructor argument,
     * getter, setter and column key of the same name.
     */
    private String usuario, cc_usuario, tecnico, cc_tenico, testigo, cc_testigo, ct, mt;

    /**
     * Unlike the fields above, these four are absent from the constructor and from
     * toContentValues, so their values stay on this object; sello_4 and sello_5 are also reachable
     * through get(String).
     */
    private String sello_4, sello_5, obser_sellos, med_fases;

    /**
     * Leaves every String null and every int 0, so toContentValues on such an object puts null for
     * all text columns and 0 for the numeric ones.
     */
    public Principal2(){}

    /**
     * Assigns each argument to the field of the same name. Many neighbouring parameters are all
     * String, so arguments passed in the wrong position still compile and end up under the wrong
     * column key.
     */
    public Principal2(int id, String ca_orden, String cliente, String tarifa, String ciudad, String direccion, String barrio, String hora_inicio, String hora_fina, String obser_irreg, int solicita_acesoria, int alarma, int med_digitos, String med_kh, String med_kd, String med_corriente, String sello_tapa, String sello_bornera, String sello_caja, String sello_custodia, int carga_kva, int es_predio, int es_servicio, String usuario, String cc_usuario, String tecnico, String cc_tenico, String testigo, String cc_testigo, String ct, String mt) {
        this.id = id;
        this.ca_orden = ca_orden;
        this.cliente = cliente;
        this.tarifa = tarifa;
        this.ciudad = ciudad;
        this.direccion = direccion;
        this.barrio = barrio;
        this.hora_inicio = hora_inicio;
        this.hora_fina = hora_fina;
        this.obser_irreg = obser_irreg;
        this.solicita_acesoria = solicita_acesoria;
        this.alarma = alarma;
        this.med_digitos = med_digitos;
        this.med_kh = med_kh;
        this.med_kd = med_kd;
        this.med_corriente = med_corriente;
        this.sello_tapa = sello_tapa;
        this.sello_bornera = sello_bornera;
        this.sello_caja = sello_caja;
        this.sello_custodia = sello_custodia;
        this.carga_kva = carga_kva;
        this.es_predio = es_predio;
        this.es_servicio = es_servicio;
        this.usuario = usuario;
        this.cc_usuario = cc_usuario;
        this.tecnico = tecnico;
        this.cc_tenico = cc_tenico;
        this.testigo = testigo;
        this.cc_testigo = cc_testigo;
        this.ct = ct;
        this.mt = mt;
    }
    @Override
    public String getNombreTabla() {
        return "principal_2";
    }
    @Override
    public ContentValues toContentValues(){
        // Builds a fresh map on each call with one put per constructor field, 31 in all, each
        // keyed by the field's own name. Null strings are stored as null values rather than
        // skipped, and ints are boxed.
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("ca_orden", ca_orden);
        contentValues.put("cliente", cliente);
        contentValues.put("tarifa", tarifa);
        contentValues.put("ciudad", ciudad);
        contentValues.put("direccion", direccion);
        contentValues.put("barrio", barrio);
        contentValues.put("hora_inicio",hora_inicio);
        contentValues.put("hora_fina", hora_fina);
        contentValues.put("obser_irreg", obser_irreg);
        contentValues.put("solicita_acesoria", solicita_acesoria);
        contentValues.put("alarma", alarma);
        contentValues.put("med_digitos", med_digitos);
        contentValues.put("med_kh", med_kh);
        contentValues.put("med_kd", med_kd);
        contentValues.put("med_corriente", med_corriente);
        contentValues.put("sello_tapa", sello_tapa);
        contentValues.put("sello_bornera", sello_bornera);
        contentValues.put("sello_caja", sello_caja);
        contentValues.put("sello_custodia", sello_custodia);
        contentValues.put("carga_kva", carga_kva);
        contentValues.put("es_predio", es_predio);
        contentValues.put("es_servicio", es_servicio);
        // The person fields and ct/mt follow; each key string, cc_tenico included, is written out
        // by hand, so renaming a field does not change its column unless the key string is changed
        // too.
        contentValues.put("usuario",usuario);
        contentValues.put("cc_usuario",cc_usuario);
        contentValues.put("tecnico",tecnico);
        contentValues.put("cc_tenico",cc_tenico);
        contentValues.put("testigo",testigo);
        contentValues.put("cc_testigo", cc_testigo);
        contentValues.put("ct",ct);
        contentValues.put("mt",mt);
        return contentValues;
    }



    /**
     * Looks up a seal field by its column-style name, so callers can walk seal slots by string.
     * Only five keys match, and sello_custodia is not one of them. A null key throws
     * NullPointerException, as any Java switch on a null String does.
     */
    public String get(String key){
        switch (key){
            case "sello_tapa": return sello_tapa;
            case "sello_bornera": return sello_bornera;
            case "sello_caja": return sello_caja;
            case "sello_4": return sello_4;
            case "sello_5": return sello_5;
            // Unknown keys give "" but a known key whose field was never set gives null, so an
            // empty result alone does not mean the key was unknown; for example
            // get("sello_custodia") returns "" even after setSello_custodia("X").
            default:
                return "";
        }
    }

    /**
     * obser_sellos is filled only by setObser_sellos; the constructor and toContentValues both
     * leave it out.
     */
    public String getObser_sellos() {
        return obser_sellos;
    }

    public void setObser_sellos(String observaciones) {
        this.obser_sellos = observaciones;
    }

    /**
     * med_fases, like obser_sellos, is reachable only through this getter and setter pair.
     */
    public String getMed_fases() {
        return med_fases;
    }

    public void setMed_fases(String med_fases) {
        this.med_fases = med_fases;
    }

    /**
     * The accessors from here on return or replace their field with no checks, so null strings and
     * any int value are accepted.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCa_orden() {
        return ca_orden;
    }

    public void setCa_orden(String ca_orden) {
        this.ca_orden = ca_orden;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getTarifa() {
        return tarifa;
    }

    public void setTarifa(String tarifa) {
        this.tarifa = tarifa;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getBarrio() {
        return barrio;
    }

    public void setBarrio(String barrio) {
        this.barrio = barrio;
    }

    public String getHora_inicio() {
        return hora_inicio;
    }

    public void setHora_inicio(String hora_inicio) {
        this.hora_inicio = hora_inicio;
    }

    public String getHora_fina() {
        return hora_fina;
    }

    public void setHora_fina(String hora_fina) {
        this.hora_fina = hora_fina;
    }

    public String getObser_irreg() {
        return obser_irreg;
    }

    public void setObser_irreg(String obser_irreg) {
        this.obser_irreg = obser_irreg;
    }

    public int getSolicita_acesoria() {
        return solicita_acesoria;
    }

    public void setSolicita_acesoria(int solicita_acesoria) {
        this.solicita_acesoria = solicita_acesoria;
    }

    public int getAlarma() {
        return alarma;
    }

    public void setAlarma(int alarma) {
        this.alarma = alarma;
    }

    public int getMed_digitos() {
        return med_digitos;
    }

    public void setMed_digitos(int med_digitos) {
        this.med_digitos = med_digitos;
    }

    public String getMed_kh() {
        return med_kh;
    }

    public void setMed_kh(String med_kh) {
        this.med_kh = med_kh;
    }

    public String getMed_kd() {
        return med_kd;
    }

    public void setMed_kd(String med_kd) {
        this.med_kd = med_kd;
    }

    public String getMed_corriente() {
        return med_corriente;
    }

    public void setMed_corriente(String med_corriente) {
        this.med_corriente = med_corriente;
    }

    public String getSello_tapa() {
        return sello_tapa;
    }

    public void setSello_tapa(String sello_tapa) {
        this.sello_tapa = sello_tapa;
    }

    public String getSello_bornera() {
        return sello_bornera;
    }

    public void setSello_bornera(String sello_bornera) {
        this.sello_bornera = sello_bornera;
    }

    public String getSello_caja() {
        return sello_caja;
    }

    public void setSello_caja(String sello_caja) {
        this.sello_caja = sello_caja;
    }

    public String getSello_custodia() {
        return sello_custodia;
    }

    public void setSello_custodia(String sello_custodia) {
        this.sello_custodia = sello_custodia;
    }

    public int getCarga_kva() {
        return carga_kva;
    }

    public void setCarga_kva(int carga_kva) {
        this.carga_kva = carga_kva;
    }

    public int getEs_predio() {
        return es_predio;
    }

    public void setEs_predio(int es_predio) {
        this.es_predio = es_predio;
    }

    public int getEs_servicio() {
        return es_servicio;
    }

    public void setEs_servicio(int es_servicio) {
        this.es_servicio = es_servicio;
    }
    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getCc_usuario() {
        return cc_usuario;
    }

    public void setCc_usuario(String cc_usuario) {
        this.cc_usuario = cc_usuario;
    }

    public String getTecnico() {
        return tecnico;
    }

    public void setTecnico(String tecnico) {
        this.tecnico = tecnico;
    }

    public String getCc_tenico() {
        return cc_tenico;
    }

    public void setCc_tenico(String cc_tenico) {
        this.cc_tenico = cc_tenico;
    }

    public String getTestigo() {
        return testigo;
    }

    public void setTestigo(String testigo) {
        this.testigo = testigo;
    }

    public String getCc_testigo() {
        return cc_testigo;
    }

    public void setCc_testigo(String cc_testigo) {
        this.cc_testigo = cc_testigo;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    /**
     * These are the same fields get("sello_4") and get("sello_5") return; setting them here
     * changes what get sees but not what toContentValues writes.
     */
    public String getSello_4() {
        return sello_4;
    }

    public void setSello_4(String sello_4) {
        this.sello_4 = sello_4;
    }

    public String getSello_5() {
        return sello_5;
    }

    public void setSello_5(String sello_5) {
        this.sello_5 = sello_5;
    }
}
