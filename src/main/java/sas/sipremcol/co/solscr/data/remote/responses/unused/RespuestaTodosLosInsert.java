/*
 * Plain mutable holder of twenty-eight String values, each read and written through its own getter
 * and setter pair. The single constructor fills twenty-seven of them by position and leaves
 * manoObras null, so that value only appears after setManoObras is called. No method checks,
 * converts or combines values, and every accessor touches exactly one field. Instances share no
 * state, and the only order that matters is setting a value before reading it.
 */
package sas.sipremcol.co.solscr.data.remote.responses.unused;

public class RespuestaTodosLosInsert {
    /**
     * Every field starts as null. After manoObras, the declaration order matches the constructor's
     * parameter order one for one, which makes it easy to check that each argument lands in the
     * field of the same name.
     */
    private String manoObras,openOrdenes,openActa,openAnom,openApaconen,openAparatos,openClasesI,
    openClasesR,openOsaccion,openConsuapa,openDatosum,openDescMi,openEstados,openEtiqueta,
    openLotes,openMaterI,openMaterR,openCodigos,openDescMr,openOsaccionflujo,openOsflujo,openOt,openPasos,
    openPasosFlujo,openPrecin,openRecibos,openTarifas,openTipos;

    /**
     * Takes every field except manoObras, in the order declared above. All twenty-seven parameters
     * are String, so passing two arguments in swapped order still compiles and silently stores
     * each in the other's field; callers must follow the order exactly. Null arguments are stored
     * as given. This is the only constructor, so Java supplies no no-argument one, and an instance
     * can only be built with all twenty-seven values supplied.
     */
    public RespuestaTodosLosInsert(String openOrdenes, String openActa,
                                   String openAnom, String openApaconen, String openAparatos, String openClasesI,
                                   String openClasesR, String openOsaccion, String openConsuapa, String openDatosum,
                                   String openDescMi, String openEstados, String openEtiqueta, String openLotes,
                                   String openMaterI, String openMaterR, String openCodigos, String openDescMr,
                                   String openOsaccionflujo, String openOsflujo, String openOt, String openPasos,
                                   String openPasosFlujo, String openPrecin, String openRecibos, String openTarifas,
                                   String openTipos) {

        // The assignments mirror the parameter list one for one. A parameter added without a
        // matching line here would leave its field null.
        this.openOrdenes = openOrdenes;
        this.openActa = openActa;
        this.openAnom = openAnom;
        this.openApaconen = openApaconen;
        this.openAparatos = openAparatos;
        this.openClasesI = openClasesI;
        this.openClasesR = openClasesR;
        this.openOsaccion = openOsaccion;
        this.openConsuapa = openConsuapa;
        this.openDatosum = openDatosum;
        this.openDescMi = openDescMi;
        this.openEstados = openEstados;
        this.openEtiqueta = openEtiqueta;
        this.openLotes = openLotes;
        this.openMaterI = openMaterI;
        this.openMaterR = openMaterR;
        this.openCodigos = openCodigos;
        this.openDescMr = openDescMr;
        this.openOsaccionflujo = openOsaccionflujo;
        this.openOsflujo = openOsflujo;
        this.openOt = openOt;
        this.openPasos = openPasos;
        this.openPasosFlujo = openPasosFlujo;
        this.openPrecin = openPrecin;
        this.openRecibos = openRecibos;
        this.openTarifas = openTarifas;
        this.openTipos = openTipos;
    }

    /**
     * Returns null on any instance built by the constructor until setManoObras has been called,
     * because manoObras is the one field the constructor never assigns.
     */
    public String getManoObras() {
        return manoObras;
    }

    /**
     * This is the only way to give manoObras a value. The new reference replaces the old one with
     * no check, so passing null clears it again.
     */
    public void setManoObras(String manoObras) {
        this.manoObras = manoObras;
    }

    /**
     * From here on, each getter returns its field as last assigned by the constructor or its
     * setter. Each setter overwrites its field unconditionally, nulls included.
     */
    public String getOpenOrdenes() {
        return openOrdenes;
    }

    public void setOpenOrdenes(String openOrdenes) {
        this.openOrdenes = openOrdenes;
    }

    public String getOpenActa() {
        return openActa;
    }

    public void setOpenActa(String openActa) {
        this.openActa = openActa;
    }

    public String getOpenAnom() {
        return openAnom;
    }

    public void setOpenAnom(String openAnom) {
        this.openAnom = openAnom;
    }

    public String getOpenApaconen() {
        return openApaconen;
    }

    public void setOpenApaconen(String openApaconen) {
        this.openApaconen = openApaconen;
    }

    public String getOpenAparatos() {
        return openAparatos;
    }

    public void setOpenAparatos(String openAparatos) {
        this.openAparatos = openAparatos;
    }

    public String getOpenClasesI() {
        return openClasesI;
    }

    public void setOpenClasesI(String openClasesI) {
        this.openClasesI = openClasesI;
    }

    public String getOpenClasesR() {
        return openClasesR;
    }

    public void setOpenClasesR(String openClasesR) {
        this.openClasesR = openClasesR;
    }

    public String getOpenOsaccion() {
        return openOsaccion;
    }

    public void setOpenOsaccion(String openOsaccion) {
        this.openOsaccion = openOsaccion;
    }

    public String getOpenConsuapa() {
        return openConsuapa;
    }

    public void setOpenConsuapa(String openConsuapa) {
        this.openConsuapa = openConsuapa;
    }

    public String getOpenDatosum() {
        return openDatosum;
    }

    public void setOpenDatosum(String openDatosum) {
        this.openDatosum = openDatosum;
    }

    public String getOpenDescMi() {
        return openDescMi;
    }

    public void setOpenDescMi(String openDescMi) {
        this.openDescMi = openDescMi;
    }

    public String getOpenEstados() {
        return openEstados;
    }

    public void setOpenEstados(String openEstados) {
        this.openEstados = openEstados;
    }

    public String getOpenEtiqueta() {
        return openEtiqueta;
    }

    public void setOpenEtiqueta(String openEtiqueta) {
        this.openEtiqueta = openEtiqueta;
    }

    public String getOpenLotes() {
        return openLotes;
    }

    public void setOpenLotes(String openLotes) {
        this.openLotes = openLotes;
    }

    public String getOpenMaterI() {
        return openMaterI;
    }

    public void setOpenMaterI(String openMaterI) {
        this.openMaterI = openMaterI;
    }

    public String getOpenMaterR() {
        return openMaterR;
    }

    public void setOpenMaterR(String openMaterR) {
        this.openMaterR = openMaterR;
    }

    public String getOpenCodigos() {
        return openCodigos;
    }

    public void setOpenCodigos(String openCodigos) {
        this.openCodigos = openCodigos;
    }

    public String getOpenDescMr() {
        return openDescMr;
    }

    public void setOpenDescMr(String openDescMr) {
        this.openDescMr = openDescMr;
    }

    public String getOpenOsaccionflujo() {
        return openOsaccionflujo;
    }

    public void setOpenOsaccionflujo(String openOsaccionflujo) {
        this.openOsaccionflujo = openOsaccionflujo;
    }

    public String getOpenOsflujo() {
        return openOsflujo;
    }

    public void setOpenOsflujo(String openOsflujo) {
        this.openOsflujo = openOsflujo;
    }

    public String getOpenOt() {
        return openOt;
    }

    public void setOpenOt(String openOt) {
        this.openOt = openOt;
    }

    public String getOpenPasos() {
        return openPasos;
    }

    public void setOpenPasos(String openPasos) {
        this.openPasos = openPasos;
    }

    public String getOpenPasosFlujo() {
        return openPasosFlujo;
    }

    public void setOpenPasosFlujo(String openPasosFlujo) {
        this.openPasosFlujo = openPasosFlujo;
    }

    public String getOpenPrecin() {
        return openPrecin;
    }

    public void setOpenPrecin(String openPrecin) {
        this.openPrecin = openPrecin;
    }

    public String getOpenRecibos() {
        return openRecibos;
    }

    public void setOpenRecibos(String openRecibos) {
        this.openRecibos = openRecibos;
    }

    public String getOpenTarifas() {
        return openTarifas;
    }

    public void setOpenTarifas(String openTarifas) {
        this.openTarifas = openTarifas;
    }

    public String getOpenTipos() {
        return openTipos;
    }

    /**
     * Like the other setters, this replaces one field in place, so every holder of the same
     * instance sees the change.
     */
    public void setOpenTipos(String openTipos) {
        this.openTipos = openTipos;
    }
}
