/*
 * Carries one row of the open_datosum table as thirty-four text fields. The long positional
 * constructor fills every field. toContentValues copies all thirty-four into a column map under
 * keys spelled like the fields, and getNombreTabla gives the table that map belongs to. Getters
 * and setters read or replace single fields in between. Nothing here checks, trims, joins or
 * parses any value.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class OpenDatosum implements BaseModelo {

    /**
     * Every field, POT and NUM_PUERTA included, is a String, so values keep leading zeros and
     * formatting exactly as given, and no numeric check is made.
     */
    private String NUM_LOTE;
    /**
     * NIS_RAD is also a field of the open_aparatos model; each object holds its own value, and
     * nothing here keeps the two equal.
     */
    private String NIS_RAD;
    private String SEC_NIS;
    private String NIC;
    private String TIP_SERV;
    private String TIP_SUMINISTRO;
    private String COD_TAR;
    private String TIP_CONEXION;
    private String TIP_TENSION;
    private String POT;
    private String NUM_EXP;
    private String NUM_RE;
    private String RUTA;
    private String NUM_ITIN;
    private String MUNICIPIO;
    private String LOCALIDAD;
    private String DEPARTAMENTO;
    /**
     * DIRECCION is a separate field and is not built from TIP_VIA, CALLE, NUM_PUERTA or the other
     * parts here, so changing one of those leaves DIRECCION as it was, and the reverse holds too.
     */
    private String TIP_VIA;
    private String CALLE;
    private String NUM_PUERTA;
    private String DUPLICADOR;
    private String CGV_SUM;
    private String NOM_FINCA;
    private String REF_DIR;
    private String ACC_FINCA;
    private String APART_POSTAL;
    /**
     * APE1_CLI, APE2_CLI and NOM_CLI are three separate fields, each stored under its own key;
     * nothing here combines them into one value.
     */
    private String APE1_CLI;
    private String APE2_CLI;
    private String NOM_CLI;
    private String TFNO_CLI;
    private String TIP_CLI;
    private String DIRECCION;
    /**
     * TIP_CONEXION_SGD is distinct from TIP_CONEXION, with its own key and setter, so setting one
     * leaves the other unchanged.
     */
    private String TIP_CONEXION_SGD;
    private String MATRICULA_SGD;

    /**
     * Takes thirty-four Strings in the same order as the field declarations. Because every
     * parameter has the same type, a caller that shifts or swaps arguments gets no compile error,
     * and the values land in the wrong columns. For example, passing the NIC value before SEC_NIS
     * makes toContentValues write it under the SEC_NIS key.
     */
    public OpenDatosum(String NUM_LOTE, String NIS_RAD, String SEC_NIS, String NIC,
                       String TIP_SERV, String TIP_SUMINISTRO, String COD_TAR, String TIP_CONEXION,
                       String TIP_TENSION, String POT, String NUM_EXP, String NUM_RE, String RUTA,
                       String NUM_ITIN, String MUNICIPIO, String LOCALIDAD, String DEPARTAMENTO,
                       String TIP_VIA, String CALLE, String NUM_PUERTA, String DUPLICADOR,
                       String CGV_SUM, String NOM_FINCA, String REF_DIR, String ACC_FINCA,
                       String APART_POSTAL, String APE1_CLI, String APE2_CLI, String NOM_CLI,
                       String TFNO_CLI, String TIP_CLI, String DIRECCION, String TIP_CONEXION_SGD, String MATRICULA_SGD) {
        // Each assignment copies only the reference, and null arguments stay null.
        this.NUM_LOTE = NUM_LOTE;
        this.NIS_RAD = NIS_RAD;
        this.SEC_NIS = SEC_NIS;
        this.NIC = NIC;
        this.TIP_SERV = TIP_SERV;
        this.TIP_SUMINISTRO = TIP_SUMINISTRO;
        this.COD_TAR = COD_TAR;
        this.TIP_CONEXION = TIP_CONEXION;
        this.TIP_TENSION = TIP_TENSION;
        this.POT = POT;
        this.NUM_EXP = NUM_EXP;
        this.NUM_RE = NUM_RE;
        this.RUTA = RUTA;
        this.NUM_ITIN = NUM_ITIN;
        this.MUNICIPIO = MUNICIPIO;
        this.LOCALIDAD = LOCALIDAD;
        this.DEPARTAMENTO = DEPARTAMENTO;
        this.TIP_VIA = TIP_VIA;
        this.CALLE = CALLE;
        this.NUM_PUERTA = NUM_PUERTA;
        this.DUPLICADOR = DUPLICADOR;
        this.CGV_SUM = CGV_SUM;
        this.NOM_FINCA = NOM_FINCA;
        this.REF_DIR = REF_DIR;
        this.ACC_FINCA = ACC_FINCA;
        this.APART_POSTAL = APART_POSTAL;
        this.APE1_CLI = APE1_CLI;
        this.APE2_CLI = APE2_CLI;
        this.NOM_CLI = NOM_CLI;
        this.TFNO_CLI = TFNO_CLI;
        this.TIP_CLI = TIP_CLI;
        this.DIRECCION = DIRECCION;
        this.TIP_CONEXION_SGD = TIP_CONEXION_SGD;
        this.MATRICULA_SGD = MATRICULA_SGD;
    }

    /**
     * The name is a constant, so every instance targets open_datosum regardless of its field
     * contents.
     */
    @Override
    public String getNombreTabla() {
        return "open_datosum";
    }

    /**
     * Builds a new map on each call with exactly thirty-four entries, one per field, each keyed by
     * the field's own name. Null fields are written as null entries rather than skipped, so
     * anything using this map sees those columns as explicitly null instead of absent.
     */
    public ContentValues toContentValues() {
        ContentValues valuesToReturn = new ContentValues();
        // The order of these puts has no effect on the result, since ContentValues is keyed by
        // name; if the same key were written twice, only the last value would remain.
        valuesToReturn.put("NUM_LOTE", this.NUM_LOTE);
        valuesToReturn.put("NIS_RAD", this.NIS_RAD);
        valuesToReturn.put("SEC_NIS", this.SEC_NIS);
        valuesToReturn.put("NIC", this.NIC);
        valuesToReturn.put("TIP_SERV", this.TIP_SERV);
        valuesToReturn.put("TIP_SUMINISTRO", this.TIP_SUMINISTRO);
        valuesToReturn.put("COD_TAR", this.COD_TAR);
        valuesToReturn.put("TIP_CONEXION", this.TIP_CONEXION);
        valuesToReturn.put("TIP_TENSION", this.TIP_TENSION);
        valuesToReturn.put("POT", this.POT);
        valuesToReturn.put("NUM_EXP", this.NUM_EXP);
        valuesToReturn.put("NUM_RE", this.NUM_RE);
        valuesToReturn.put("RUTA", this.RUTA);
        valuesToReturn.put("NUM_ITIN", this.NUM_ITIN);
        valuesToReturn.put("MUNICIPIO", this.MUNICIPIO);
        valuesToReturn.put("LOCALIDAD", this.LOCALIDAD);
        valuesToReturn.put("DEPARTAMENTO", this.DEPARTAMENTO);
        valuesToReturn.put("TIP_VIA", this.TIP_VIA);
        valuesToReturn.put("CALLE", this.CALLE);
        valuesToReturn.put("NUM_PUERTA", this.NUM_PUERTA);
        valuesToReturn.put("DUPLICADOR", this.DUPLICADOR);
        valuesToReturn.put("CGV_SUM", this.CGV_SUM);
        valuesToReturn.put("NOM_FINCA", this.NOM_FINCA);
        valuesToReturn.put("REF_DIR", this.REF_DIR);
        valuesToReturn.put("ACC_FINCA", this.ACC_FINCA);
        valuesToReturn.put("APART_POSTAL", this.APART_POSTAL);
        valuesToReturn.put("APE1_CLI", this.APE1_CLI);
        valuesToReturn.put("APE2_CLI", this.APE2_CLI);
        valuesToReturn.put("NOM_CLI", this.NOM_CLI);
        valuesToReturn.put("TFNO_CLI", this.TFNO_CLI);
        valuesToReturn.put("TIP_CLI", this.TIP_CLI);
        valuesToReturn.put("DIRECCION", this.DIRECCION);
        valuesToReturn.put("TIP_CONEXION_SGD", this.TIP_CONEXION_SGD);
        valuesToReturn.put("MATRICULA_SGD", this.MATRICULA_SGD);
        return valuesToReturn;
    }

    /**
     * Getters return the stored reference as is, null included.
     */
    public String getNUM_LOTE() {
        return NUM_LOTE;
    }

    /**
     * Setters replace one field with no validation. A map already returned by toContentValues
     * keeps the old value, so call it again after any change.
     */
    public void setNUM_LOTE(String NUM_LOTE) {
        this.NUM_LOTE = NUM_LOTE;
    }

    public String getNIS_RAD() {
        return NIS_RAD;
    }

    public void setNIS_RAD(String NIS_RAD) {
        this.NIS_RAD = NIS_RAD;
    }

    public String getSEC_NIS() {
        return SEC_NIS;
    }

    public void setSEC_NIS(String SEC_NIS) {
        this.SEC_NIS = SEC_NIS;
    }

    public String getNIC() {
        return NIC;
    }

    public void setNIC(String NIC) {
        this.NIC = NIC;
    }

    public String getTIP_SERV() {
        return TIP_SERV;
    }

    public void setTIP_SERV(String TIP_SERV) {
        this.TIP_SERV = TIP_SERV;
    }

    public String getTIP_SUMINISTRO() {
        return TIP_SUMINISTRO;
    }

    public void setTIP_SUMINISTRO(String TIP_SUMINISTRO) {
        this.TIP_SUMINISTRO = TIP_SUMINISTRO;
    }

    public String getCOD_TAR() {
        return COD_TAR;
    }

    public void setCOD_TAR(String COD_TAR) {
        this.COD_TAR = COD_TAR;
    }

    public String getTIP_CONEXION() {
        return TIP_CONEXION;
    }

    public void setTIP_CONEXION(String TIP_CONEXION) {
        this.TIP_CONEXION = TIP_CONEXION;
    }

    public String getTIP_TENSION() {
        return TIP_TENSION;
    }

    public void setTIP_TENSION(String TIP_TENSION) {
        this.TIP_TENSION = TIP_TENSION;
    }

    public String getPOT() {
        return POT;
    }

    public void setPOT(String POT) {
        this.POT = POT;
    }

    public String getNUM_EXP() {
        return NUM_EXP;
    }

    public void setNUM_EXP(String NUM_EXP) {
        this.NUM_EXP = NUM_EXP;
    }

    public String getNUM_RE() {
        return NUM_RE;
    }

    public void setNUM_RE(String NUM_RE) {
        this.NUM_RE = NUM_RE;
    }

    public String getRUTA() {
        return RUTA;
    }

    public void setRUTA(String RUTA) {
        this.RUTA = RUTA;
    }

    public String getNUM_ITIN() {
        return NUM_ITIN;
    }

    public void setNUM_ITIN(String NUM_ITIN) {
        this.NUM_ITIN = NUM_ITIN;
    }

    public String getMUNICIPIO() {
        return MUNICIPIO;
    }

    public void setMUNICIPIO(String MUNICIPIO) {
        this.MUNICIPIO = MUNICIPIO;
    }

    public String getLOCALIDAD() {
        return LOCALIDAD;
    }

    public void setLOCALIDAD(String LOCALIDAD) {
        this.LOCALIDAD = LOCALIDAD;
    }

    public String getDEPARTAMENTO() {
        return DEPARTAMENTO;
    }

    public void setDEPARTAMENTO(String DEPARTAMENTO) {
        this.DEPARTAMENTO = DEPARTAMENTO;
    }

    public String getTIP_VIA() {
        return TIP_VIA;
    }

    public void setTIP_VIA(String TIP_VIA) {
        this.TIP_VIA = TIP_VIA;
    }

    public String getCALLE() {
        return CALLE;
    }

    public void setCALLE(String CALLE) {
        this.CALLE = CALLE;
    }

    public String getNUM_PUERTA() {
        return NUM_PUERTA;
    }

    public void setNUM_PUERTA(String NUM_PUERTA) {
        this.NUM_PUERTA = NUM_PUERTA;
    }

    public String getDUPLICADOR() {
        return DUPLICADOR;
    }

    public void setDUPLICADOR(String DUPLICADOR) {
        this.DUPLICADOR = DUPLICADOR;
    }

    public String getCGV_SUM() {
        return CGV_SUM;
    }

    public void setCGV_SUM(String CGV_SUM) {
        this.CGV_SUM = CGV_SUM;
    }

    public String getNOM_FINCA() {
        return NOM_FINCA;
    }

    public void setNOM_FINCA(String NOM_FINCA) {
        this.NOM_FINCA = NOM_FINCA;
    }

    public String getREF_DIR() {
        return REF_DIR;
    }

    public void setREF_DIR(String REF_DIR) {
        this.REF_DIR = REF_DIR;
    }

    public String getACC_FINCA() {
        return ACC_FINCA;
    }

    public void setACC_FINCA(String ACC_FINCA) {
        this.ACC_FINCA = ACC_FINCA;
    }

    public String getAPART_POSTAL() {
        return APART_POSTAL;
    }

    public void setAPART_POSTAL(String APART_POSTAL) {
        this.APART_POSTAL = APART_POSTAL;
    }

    public String getAPE1_CLI() {
        return APE1_CLI;
    }

    public void setAPE1_CLI(String APE1_CLI) {
        this.APE1_CLI = APE1_CLI;
    }

    public String getAPE2_CLI() {
        return APE2_CLI;
    }

    public void setAPE2_CLI(String APE2_CLI) {
        this.APE2_CLI = APE2_CLI;
    }

    public String getNOM_CLI() {
        return NOM_CLI;
    }

    public void setNOM_CLI(String NOM_CLI) {
        this.NOM_CLI = NOM_CLI;
    }

    public String getTFNO_CLI() {
        return TFNO_CLI;
    }

    public void setTFNO_CLI(String TFNO_CLI) {
        this.TFNO_CLI = TFNO_CLI;
    }

    public String getTIP_CLI() {
        return TIP_CLI;
    }

    public void setTIP_CLI(String TIP_CLI) {
        this.TIP_CLI = TIP_CLI;
    }

    /**
     * Returns only the stored DIRECCION text, never a value assembled from the separate address
     * fields.
     */
    public String getDIRECCION() {
        return DIRECCION;
    }

    public void setDIRECCION(String DIRECCION) {
        this.DIRECCION = DIRECCION;
    }

    public String getTIP_CONEXION_SGD() {
        return TIP_CONEXION_SGD;
    }

    public void setTIP_CONEXION_SGD(String TIP_CONEXION_SGD) {
        this.TIP_CONEXION_SGD = TIP_CONEXION_SGD;
    }

    public String getMATRICULA_SGD() {
        return MATRICULA_SGD;
    }

    public void setMATRICULA_SGD(String MATRICULA_SGD) {
        this.MATRICULA_SGD = MATRICULA_SGD;
    }
}
