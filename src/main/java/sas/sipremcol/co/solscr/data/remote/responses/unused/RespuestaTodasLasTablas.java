/*
 * Holds one list per entity type, twenty-seven in all, each taken from the domain models package
 * and each reached through its own getter and setter. Nothing is computed. No constructor is
 * declared, so every list is null on a new object until its setter runs, and each getter returns
 * the stored list itself. Property names follow the field spelling, which for some fields differs
 * in case from the element type.
 */
package sas.sipremcol.co.solscr.data.remote.responses.unused;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.domain.models.OpenActa;
import sas.sipremcol.co.solscr.domain.models.OpenAnom;
import sas.sipremcol.co.solscr.domain.models.OpenApaConen;
import sas.sipremcol.co.solscr.domain.models.OpenAparatos;
import sas.sipremcol.co.solscr.domain.models.OpenClasesI;
import sas.sipremcol.co.solscr.domain.models.OpenClasesR;
import sas.sipremcol.co.solscr.domain.models.OpenCodigos;
import sas.sipremcol.co.solscr.domain.models.OpenConsuApa;
import sas.sipremcol.co.solscr.domain.models.OpenDatosum;
import sas.sipremcol.co.solscr.domain.models.OpenDescMi;
import sas.sipremcol.co.solscr.domain.models.OpenDescMr;
import sas.sipremcol.co.solscr.domain.models.OpenEstados;
import sas.sipremcol.co.solscr.domain.models.OpenEtiqueta;
import sas.sipremcol.co.solscr.domain.models.OpenLotes;
import sas.sipremcol.co.solscr.domain.models.OpenMaterI;
import sas.sipremcol.co.solscr.domain.models.OpenMaterR;
import sas.sipremcol.co.solscr.domain.models.OpenOrdenes;
import sas.sipremcol.co.solscr.domain.models.OpenOsFlujo;
import sas.sipremcol.co.solscr.domain.models.OpenOsaccion;
import sas.sipremcol.co.solscr.domain.models.OpenOsaccionFlujo;
import sas.sipremcol.co.solscr.domain.models.OpenOt;
import sas.sipremcol.co.solscr.domain.models.OpenPasos;
import sas.sipremcol.co.solscr.domain.models.OpenPasosFlujo;
import sas.sipremcol.co.solscr.domain.models.OpenPrecin;
import sas.sipremcol.co.solscr.domain.models.OpenRecibos;
import sas.sipremcol.co.solscr.domain.models.OpenTarifas;
import sas.sipremcol.co.solscr.domain.models.OpenTipos;

public class RespuestaTodasLasTablas {

    /**
     * Declaration order here differs from accessor order below: openOrdenes is declared last, but
     * its accessors come first.
     */
    private ArrayList<OpenActa> openActa;
    private ArrayList<OpenAnom> openAnom;
    private ArrayList<OpenApaConen> openApaconen;
    private ArrayList<OpenAparatos> openAparatos;
    private ArrayList<OpenClasesI> openClasesI;
    private ArrayList<OpenClasesR> openClasesR;
    private ArrayList<OpenOsaccion> openOsaccion;
    private ArrayList<OpenConsuApa> openConsuapa;
    private ArrayList<OpenDatosum> openDatosum;
    private ArrayList<OpenDescMi> openDescMi;
    private ArrayList<OpenEstados> openEstados;
    private ArrayList<OpenEtiqueta> openEtiqueta;
    private ArrayList<OpenLotes> openLotes;
    private ArrayList<OpenMaterI> openMaterI;
    private ArrayList<OpenMaterR> openMaterR;
    private ArrayList<OpenCodigos> openCodigos;
    private ArrayList<OpenDescMr> openDescMr;
    private ArrayList<OpenOsaccionFlujo> openOsaccionflujo;
    private ArrayList<OpenOsFlujo> openOsflujo;
    private ArrayList<OpenOt> openOt;
    private ArrayList<OpenPasos> openPasos;
    private ArrayList<OpenPasosFlujo> openPasosFlujo;
    private ArrayList<OpenPrecin> openPrecin;
    private ArrayList<OpenRecibos> openRecibos;
    private ArrayList<OpenTarifas> openTarifas;
    private ArrayList<OpenTipos> openTipos;
    private ArrayList<OpenOrdenes> openOrdenes;

    /**
     * Returns the stored list, not a copy, so adding or removing entries through it also changes
     * this object.
     */
    public ArrayList<OpenOrdenes> getOpenOrdenes() {
        return openOrdenes;
    }

    /**
     * Replaces the reference only; passing null clears the list, and a later getter call returns
     * null.
     */
    public void setOpenOrdenes(ArrayList<OpenOrdenes> openOrdenes) {
        this.openOrdenes = openOrdenes;
    }

    public ArrayList<OpenActa> getOpenActa() {
        return openActa;
    }

    public void setOpenActa(ArrayList<OpenActa> openActa) {
        this.openActa = openActa;
    }

    public ArrayList<OpenAnom> getOpenAnom() {
        return openAnom;
    }

    public void setOpenAnom(ArrayList<OpenAnom> openAnom) {
        this.openAnom = openAnom;
    }

    /**
     * The property is spelled Apaconen with a lower-case c, while the element type is
     * OpenApaConen, so search by the field spelling.
     */
    public ArrayList<OpenApaConen> getOpenApaconen() {
        return openApaconen;
    }

    public void setOpenApaconen(ArrayList<OpenApaConen> openApaconen) {
        this.openApaconen = openApaconen;
    }

    public ArrayList<OpenAparatos> getOpenAparatos() {
        return openAparatos;
    }

    public void setOpenAparatos(ArrayList<OpenAparatos> openAparatos) {
        this.openAparatos = openAparatos;
    }

    /**
     * OpenClasesI and OpenClasesR lists are kept in two separate fields, and setting one never
     * touches the other.
     */
    public ArrayList<OpenClasesI> getOpenClasesI() {
        return openClasesI;
    }

    public void setOpenClasesI(ArrayList<OpenClasesI> openClasesI) {
        this.openClasesI = openClasesI;
    }

    public ArrayList<OpenClasesR> getOpenClasesR() {
        return openClasesR;
    }

    public void setOpenClasesR(ArrayList<OpenClasesR> openClasesR) {
        this.openClasesR = openClasesR;
    }

    /**
     * Separate from openOsaccionflujo, which holds OpenOsaccionFlujo entries through its own
     * accessors.
     */
    public ArrayList<OpenOsaccion> getOpenOsaccion() {
        return openOsaccion;
    }

    public void setOpenOsaccion(ArrayList<OpenOsaccion> openOsaccion) {
        this.openOsaccion = openOsaccion;
    }

    /**
     * The property is spelled Consuapa for OpenConsuApa elements, another place where field and
     * type case differ.
     */
    public ArrayList<OpenConsuApa> getOpenConsuapa() {
        return openConsuapa;
    }

    public void setOpenConsuapa(ArrayList<OpenConsuApa> openConsuapa) {
        this.openConsuapa = openConsuapa;
    }

    public ArrayList<OpenDatosum> getOpenDatosum() {
        return openDatosum;
    }

    public void setOpenDatosum(ArrayList<OpenDatosum> openDatosum) {
        this.openDatosum = openDatosum;
    }

    /**
     * The matching OpenDescMr list is declared and accessed further down, after openCodigos.
     */
    public ArrayList<OpenDescMi> getOpenDescMi() {
        return openDescMi;
    }

    public void setOpenDescMi(ArrayList<OpenDescMi> openDescMi) {
        this.openDescMi = openDescMi;
    }

    public ArrayList<OpenEstados> getOpenEstados() {
        return openEstados;
    }

    public void setOpenEstados(ArrayList<OpenEstados> openEstados) {
        this.openEstados = openEstados;
    }

    public ArrayList<OpenEtiqueta> getOpenEtiqueta() {
        return openEtiqueta;
    }

    public void setOpenEtiqueta(ArrayList<OpenEtiqueta> openEtiqueta) {
        this.openEtiqueta = openEtiqueta;
    }

    public ArrayList<OpenLotes> getOpenLotes() {
        return openLotes;
    }

    public void setOpenLotes(ArrayList<OpenLotes> openLotes) {
        this.openLotes = openLotes;
    }

    /**
     * OpenMaterI and OpenMaterR sit in adjacent fields with adjacent accessors, and each holds its
     * own list.
     */
    public ArrayList<OpenMaterI> getOpenMaterI() {
        return openMaterI;
    }

    public void setOpenMaterI(ArrayList<OpenMaterI> openMaterI) {
        this.openMaterI = openMaterI;
    }

    public ArrayList<OpenMaterR> getOpenMaterR() {
        return openMaterR;
    }

    public void setOpenMaterR(ArrayList<OpenMaterR> openMaterR) {
        this.openMaterR = openMaterR;
    }

    public ArrayList<OpenCodigos> getOpenCodigos() {
        return openCodigos;
    }

    public void setOpenCodigos(ArrayList<OpenCodigos> openCodigos) {
        this.openCodigos = openCodigos;
    }

    public ArrayList<OpenDescMr> getOpenDescMr() {
        return openDescMr;
    }

    public void setOpenDescMr(ArrayList<OpenDescMr> openDescMr) {
        this.openDescMr = openDescMr;
    }

    /**
     * The name lower-cases flujo although the element type is OpenOsaccionFlujo, and openOsflujo
     * below does the same for OpenOsFlujo.
     */
    public ArrayList<OpenOsaccionFlujo> getOpenOsaccionflujo() {
        return openOsaccionflujo;
    }

    public void setOpenOsaccionflujo(ArrayList<OpenOsaccionFlujo> openOsaccionflujo) {
        this.openOsaccionflujo = openOsaccionflujo;
    }

    public ArrayList<OpenOsFlujo> getOpenOsflujo() {
        return openOsflujo;
    }

    public void setOpenOsflujo(ArrayList<OpenOsFlujo> openOsflujo) {
        this.openOsflujo = openOsflujo;
    }

    /**
     * An empty list set here stays empty rather than becoming null, so readers can meet either
     * state depending on what was set.
     */
    public ArrayList<OpenOt> getOpenOt() {
        return openOt;
    }

    public void setOpenOt(ArrayList<OpenOt> openOt) {
        this.openOt = openOt;
    }

    public ArrayList<OpenPasos> getOpenPasos() {
        return openPasos;
    }

    public void setOpenPasos(ArrayList<OpenPasos> openPasos) {
        this.openPasos = openPasos;
    }

    /**
     * Here Flujo keeps its capital, unlike openOsaccionflujo and openOsflujo.
     */
    public ArrayList<OpenPasosFlujo> getOpenPasosFlujo() {
        return openPasosFlujo;
    }

    public void setOpenPasosFlujo(ArrayList<OpenPasosFlujo> openPasosFlujo) {
        this.openPasosFlujo = openPasosFlujo;
    }

    public ArrayList<OpenPrecin> getOpenPrecin() {
        return openPrecin;
    }

    public void setOpenPrecin(ArrayList<OpenPrecin> openPrecin) {
        this.openPrecin = openPrecin;
    }

    public ArrayList<OpenRecibos> getOpenRecibos() {
        return openRecibos;
    }

    public void setOpenRecibos(ArrayList<OpenRecibos> openRecibos) {
        this.openRecibos = openRecibos;
    }

    public ArrayList<OpenTarifas> getOpenTarifas() {
        return openTarifas;
    }

    public void setOpenTarifas(ArrayList<OpenTarifas> openTarifas) {
        this.openTarifas = openTarifas;
    }

    /**
     * Last accessor pair; like every other pair, it returns or replaces the list without null
     * checks or copies.
     */
    public ArrayList<OpenTipos> getOpenTipos() {
        return openTipos;
    }

    public void setOpenTipos(ArrayList<OpenTipos> openTipos) {
        this.openTipos = openTipos;
    }
}
