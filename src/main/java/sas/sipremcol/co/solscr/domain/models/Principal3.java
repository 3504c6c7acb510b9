/*
 * Maps one row of a table with columns such as ca_orden, tipo_rev and voltaje_nominal between an
 * Android Cursor and a ContentValues map. cursorToPrincipal3 reads the cursor's current row into a
 * new object through the setters. toContentValues writes the same 26 fields back under the same 26
 * column names, so a read followed by a write carries every field across. Unlike Principal2, it
 * implements no interface and has no table name of its own, so the caller chooses the table.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;
import android.database.Cursor;

public class Principal3 {
    /**
     * Column ca_orden, the same key that Principal2 and Principal4 write.
     */
    private String caOrden;
    private int relacionPersona;
    private String nomTecnico;
    private String ape1Tecnico;
    private String ape2Tecnico;
    private String cedulaTecnico;
    private String comteTecnico;
    private int tipoRev;
    private int numFases;
    private int tecnologia;
    private int propiedad;
    private String certCalibracion;
    private String laboratorio;
    private String protocolo;
    private String resolAcreditacion;
    /**
     * kdkh and voltajeNominal are ints, while valorKdkh, cMax, cMin and decimales on the next line
     * are strings, so numeric-looking values in those four are kept as text and never parsed in
     * this class.
     */
    private int kdkh, voltajeNominal;
    private String valorKdkh, cMax, cMin, decimales;
    private int retiroMedidor;
    private int destMedidor;
    private int tipoPago;
    /**
     * numCuotas is a String even though the fields around it are ints; it is read with getString
     * and written as text.
     */
    private String numCuotas;
    private int tipoCenso;

    /**
     * Reads the row the cursor currently points at and does not move the cursor, so the caller
     * must position it first (for example with moveToFirst) and close it afterwards. Each column
     * is found by name with getColumnIndex, which returns -1 for a missing column, and that index
     * is passed straight to getString or getInt.
     */
    public static Principal3 cursorToPrincipal3(Cursor cursor) {
        Principal3 principal3 = new Principal3();
        principal3.setCaOrden(cursor.getString(cursor.getColumnIndex("ca_orden")));
        // int columns go through getInt, and the target fields are primitives, so a null column is
        // not kept as null in the object.
        principal3.setRelacionPersona(cursor.getInt(cursor.getColumnIndex("relacion_persona")));
        principal3.setCedulaTecnico(cursor.getString(cursor.getColumnIndex("cedula_tecnico")));
        principal3.setNomTecnico(cursor.getString(cursor.getColumnIndex("nom_tecnico")));
        principal3.setApe1Tecnico(cursor.getString(cursor.getColumnIndex("ape1_tecnico")));
        principal3.setApe2Tecnico(cursor.getString(cursor.getColumnIndex("ape2_tecnico")));
        principal3.setComteTecnico(cursor.getString(cursor.getColumnIndex("comte_tecnico")));
        principal3.setTipoRev(cursor.getInt(cursor.getColumnIndex("tipo_rev")));
        principal3.setNumFases(cursor.getInt(cursor.getColumnIndex("num_fases")));
        principal3.setTecnologia(cursor.getInt(cursor.getColumnIndex("tecnologia")));
        principal3.setPropiedad(cursor.getInt(cursor.getColumnIndex("propiedad")));
        principal3.setCertCalibracion(cursor.getString(cursor.getColumnIndex("cert_calibracion")));
        principal3.setLaboratorio(cursor.getString(cursor.getColumnIndex("laboratorio")));
        principal3.setProtocolo(cursor.getString(cursor.getColumnIndex("protocolo")));
        principal3.setResolAcreditacion(cursor.getString(cursor.getColumnIndex("resol_acreditacion")));
        // kdkh is read as an int and its companion valor_kdkh as a string; nothing here keeps the
        // two consistent.
        principal3.setKdkh(cursor.getInt(cursor.getColumnIndex("kdkh")));
        principal3.setValorKdkh(cursor.getString(cursor.getColumnIndex("valor_kdkh")));
        principal3.setcMax(cursor.getString(cursor.getColumnIndex("c_max")));
        principal3.setcMin(cursor.getString(cursor.getColumnIndex("c_min")));
        principal3.setRetiroMedidor(cursor.getInt(cursor.getColumnIndex("retiro_medidor")));
        principal3.setDestMedidor(cursor.getInt(cursor.getColumnIndex("dest_medidor")));
        principal3.setTipoPago(cursor.getInt(cursor.getColumnIndex("tipo_pago")));
        principal3.setNumCuotas(cursor.getString(cursor.getColumnIndex("num_cuotas")));
        principal3.setTipoCenso(cursor.getInt(cursor.getColumnIndex("tipo_censo")));
        // Each lookup is by name, so the order of these reads has no effect on the result.
        principal3.setDecimales(cursor.getString(cursor.getColumnIndex("decimales")));
        principal3.setVoltajeNominal(cursor.getInt(cursor.getColumnIndex("voltaje_nominal")));
        return principal3;
    }

    /**
     * Builds a new map holding all 26 fields. Null strings are put as null and int fields as boxed
     * Integers, so an object filled by no setter gives null text columns and 0 numeric ones.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("ca_orden", this.caOrden);
        values.put("relacion_persona", this.relacionPersona);
        values.put("cedula_tecnico", this.cedulaTecnico);
        values.put("nom_tecnico", this.nomTecnico);
        values.put("ape1_tecnico", this.ape1Tecnico);
        values.put("ape2_tecnico", this.ape2Tecnico);
        values.put("comte_tecnico", this.comteTecnico);
        values.put("tipo_rev", this.tipoRev);
        values.put("num_fases", this.numFases);
        values.put("tecnologia", this.tecnologia);
        values.put("propiedad", this.propiedad);
        values.put("cert_calibracion", this.certCalibracion);
        values.put("laboratorio", this.laboratorio);
        values.put("protocolo", this.protocolo);
        values.put("resol_acreditacion", this.resolAcreditacion);
        values.put("kdkh", this.kdkh);
        values.put("valor_kdkh", this.valorKdkh);
        values.put("c_max", this.cMax);
        values.put("c_min", this.cMin);
        values.put("retiro_medidor", this.retiroMedidor);
        values.put("dest_medidor", this.destMedidor);
        values.put("tipo_pago", this.tipoPago);
        values.put("num_cuotas", this.numCuotas);
        values.put("tipo_censo", this.tipoCenso);
        values.put("decimales", this.decimales);
        values.put("voltaje_nominal", this.voltajeNominal);
        return values;
    }

    /**
     * The accessors below copy values without checks. Together with cursorToPrincipal3 they are
     * the only way to fill the object, since it has only the implicit no-argument constructor.
     */
    public String getDecimales() {
        return decimales;
    }

    public void setDecimales(String decimales) {
        this.decimales = decimales;
    }

    public int getVoltajeNominal() {
        return voltajeNominal;
    }

    public void setVoltajeNominal(int voltajeNominal) {
        this.voltajeNominal = voltajeNominal;
    }

    public String getCaOrden() {
        return caOrden;
    }

    public void setCaOrden(String caOrden) {
        this.caOrden = caOrden;
    }

    public int getRelacionPersona() {
        return relacionPersona;
    }

    public void setRelacionPersona(int relacionPersona) {
        this.relacionPersona = relacionPersona;
    }

    public String getNomTecnico() {
        return nomTecnico;
    }

    public void setNomTecnico(String nomTecnico) {
        this.nomTecnico = nomTecnico;
    }

    public String getApe1Tecnico() {
        return ape1Tecnico;
    }

    public void setApe1Tecnico(String ape1Tecnico) {
        this.ape1Tecnico = ape1Tecnico;
    }

    public String getApe2Tecnico() {
        return ape2Tecnico;
    }

    public void setApe2Tecnico(String ape2Tecnico) {
        this.ape2Tecnico = ape2Tecnico;
    }

    public int getTipoRev() {
        return tipoRev;
    }

    public void setTipoRev(int tipoRev) {
        this.tipoRev = tipoRev;
    }

    public int getNumFases() {
        return numFases;
    }

    public void setNumFases(int numFases) {
        this.numFases = numFases;
    }

    public int getTecnologia() {
        return tecnologia;
    }

    public void setTecnologia(int tecnologia) {
        this.tecnologia = tecnologia;
    }

    public int getPropiedad() {
        return propiedad;
    }

    public void setPropiedad(int propiedad) {
        this.propiedad = propiedad;
    }

    public String getCertCalibracion() {
        return certCalibracion;
    }

    public void setCertCalibracion(String certCalibracion) {
        this.certCalibracion = certCalibracion;
    }

    public String getLaboratorio() {
        return laboratorio;
    }

    public void setLaboratorio(String laboratorio) {
        this.laboratorio = laboratorio;
    }

    public String getProtocolo() {
        return protocolo;
    }

    public void setProtocolo(String protocolo) {
        this.protocolo = protocolo;
    }

    public String getResolAcreditacion() {
        return resolAcreditacion;
    }

    public void setResolAcreditacion(String resolAcreditacion) {
        this.resolAcreditacion = resolAcreditacion;
    }

    /**
     * kdkh and valorKdkh have separate setters, so one can change without the other.
     */
    public int getKdkh() {
        return kdkh;
    }

    public void setKdkh(int kdkh) {
        this.kdkh = kdkh;
    }

    public String getValorKdkh() {
        return valorKdkh;
    }

    public void setValorKdkh(String valorKdkh) {
        this.valorKdkh = valorKdkh;
    }

    public String getcMax() {
        return cMax;
    }

    public void setcMax(String cMax) {
        this.cMax = cMax;
    }

    public String getcMin() {
        return cMin;
    }

    public void setcMin(String cMin) {
        this.cMin = cMin;
    }

    public int getRetiroMedidor() {
        return retiroMedidor;
    }

    public void setRetiroMedidor(int retiroMedidor) {
        this.retiroMedidor = retiroMedidor;
    }

    public int getDestMedidor() {
        return destMedidor;
    }

    /**
     * The numCuotas accessors sit between the destMedidor getter and setter; their placement has
     * no effect.
     */
    public String getNumCuotas() {
        return numCuotas;
    }

    public void setNumCuotas(String numCuotas) {
        this.numCuotas = numCuotas;
    }

    public void setDestMedidor(int destMedidor) {
        this.destMedidor = destMedidor;
    }

    public int getTipoPago() {
        return tipoPago;
    }

    public void setTipoPago(int tipoPago) {
        this.tipoPago = tipoPago;
    }

    public int getTipoCenso() {
        return tipoCenso;
    }

    public void setTipoCenso(int tipoCenso) {
        this.tipoCenso = tipoCenso;
    }

    public String getCedulaTecnico() {
        return cedulaTecnico;
    }

    public void setCedulaTecnico(String cedulaTecnico) {
        this.cedulaTecnico = cedulaTecnico;
    }

    public String getComteTecnico() {
        return comteTecnico;
    }

    public void setComteTecnico(String comteTecnico) {
        this.comteTecnico = comteTecnico;
    }
}
