/*
 * Mutable bean filled field by field through setters and read back through getters. No setter
 * validates its value, and no field is derived from another. Counts and the lists they gate are
 * set separately, so the class does not keep them consistent. Objects and lists are held by
 * reference. A list changed by whoever set it changes what this object returns, and a list
 * obtained from a getter can be edited in place.
 */
package sas.sipremcol.co.solscr.domain.models;

import java.util.ArrayList;

/**
 * Everything printed for one work order, as AppDatabaseManager.getDatosImprimir collects it. Text
 * values are kept as read from the tables. The count fields hold the row totals that decide whether
 * each list is looked up; the labour list is always set, the other lists and objects stay null
 * when nothing was found for them.
 */
public class DatosImprimir {
    /**
     * Order and customer identity, all text. Each stays null until its setter runs, so a consumer
     * must handle null for any value never set.
     */
    private String numOrden;
    private String codigo;
    private String tipo;
    private String nic;
    private String tipoCliente;
    private String usuario;
    private String ccUsuario;
    private String usuarioCliente;
    private String direccion;
    private String barrio;
    private String mt;
    /**
     * mt, ct and carga are text set through their setters and stored as given.
     */
    private String ct;
    private String carga;
    private String tecnico;
    private String ccTecnico;
    private String nameTestigo;
    private String ccTestigo;
    /**
     * horaInicio and horaFin are plain text. Nothing here compares them or checks a format, so an
     * end before a start is kept as given.
     */
    private String horaInicio;
    private String horaFin;
    private String ciudad;
    private String solicitaAsesoria;
    /**
     * fecha holds whatever text is set; no date parsing happens in this class.
     */
    private String fecha;
    /**
     * The existing meter's number and reading are text. lecturaNuevoMedidor is an int, so
     * comparing the two readings needs parsing first.
     */
    private String numeroMedidor;
    private String lecturaMedidor;
    /**
     * Stored as one string, with no split into coordinates or range check.
     */
    private String geolocalizacion;
    private String observacion;
    private String acta;
    private String lineaAccion;
    private String censo;
    /**
     * Four separate slots, each with its own setter. Adding a fifth means adding a new field and
     * setter, since there is no array.
     */
    private String respControlOperacional1;
    private String respControlOperacional2;
    private String respControlOperacional3;
    private String respControlOperacional4;
    /**
     * Null until setManoObras runs; the list object is then shared with the caller that passed it.
     */
    private ArrayList<ManoObra> manoObras;
    private String empresa;
    private String tecnicotar;
    /**
     * Measurement values kept as text, so an empty string or a decimal written with a comma passes
     * through unchanged.
     */
    private String cargaCorrienteNR;
    private String cargaCorrienteFnR;
    private String cargaVoltajeNtR;
    private String cargaVoltajeRsR;
    /**
     * Held by reference, so later changes to the passed object show here; null until set.
     */
    private PrincipalDatoAcometida principalDatoAcometida;
    /**
     * The three name parts and the cedula are stored apart, and joining them is left to the code
     * that reads them.
     */
    private String tecParName;
    private String tecParApellido1;
    private String tecParApellido2;
    private String cedulaTecPar;
    private String comteTecnico;
    /**
     * fasesMedidor and tecnologiaMedidor are ints, so a value never set reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int fasesMedidor;
    private int tecnologiaMedidor;
    /**
     * Six slots in two groups of R, S and T, each with its own setter. Nothing ties a group
     * together, so one letter can be set while the others stay null.
     */
    private String cargaVoltajeFnR;
    private String cargaVoltajeFnS;
    private String cargaVoltajeFnT;
    private String cargaVoltajeFtR;
    private String cargaVoltajeFtS;
    private String cargaVoltajeFtT;
    /**
     * cargaCte R, S and T, like the groups above, are independent text slots.
     */
    private String cargaCteR;
    private String cargaCteS;
    private String cargaCteT;
    /**
     * factorR, factorS and factorT are text. Nothing here checks them against the single factor
     * field further down.
     */
    private String factorR;
    private String factorS;
    private String factorT;
    /**
     * Field casing differs inside this group (voltajeFNRAlta, voltajeFNSAlta, voltajeFnTAlta). The
     * setters follow it exactly, so the third is setVoltajeFnTAlta.
     */
    private String voltajeFNRAlta;
    private String voltajeFNSAlta;
    private String voltajeFnTAlta;
    private String cteFaseRAlta;
    private String cteFaseSAlta;
    private String cteFaseTAlta;
    private String voltajeRNTAlta;
    /**
     * The error values are stored as given; none is computed from the voltages beside them.
     */
    private String errorVoltajeAltaR;
    private String errorVoltajeAltaS;
    private String errorVoltajeAltaT;
    /**
     * voltaje and corriente for R, S and T each have their own setter and may be set in any order.
     */
    private String voltajeRBaja;
    private String voltajeSBaja;
    private String voltajeTBaja;
    private String corrienteRBaja;
    private String corrienteSBaja;
    private String corrienteTBaja;
    /**
     * As in the Alta group, each error value is text supplied by the caller, not derived here.
     */
    private String errorVoltajeBajaR;
    private String errorVoltajeBajaS;
    private String errorVoltajeBajaT;
    /**
     * The three observations are free text of any length; null means never set.
     */
    private String obsUsuario;
    private String obsTestigo;
    private String obsTecnicoParticular;
    /**
     * Check results kept as text, one per field. This class holds no fixed set of allowed values
     * for them.
     */
    private String conexiones;
    private String puentes;
    private String continuidad;
    private String display;
    private String integrador;
    private String revisionLab;
    private String factor;
    private String giroNormal;
    private String rozamiento;
    private String freno;
    /**
     * idNuevoMedidor, lecturaNuevoMedidor and digitosNuevoMedidor are ints defaulting to 0.
     * digitosNuevoMedidor does not pad the reading, so a five-digit reading 00042 is stored as 42,
     * and a reading past the int range cannot be held.
     */
    private int idNuevoMedidor;
    private int lecturaNuevoMedidor;
    private int digitosNuevoMedidor;
    /**
     * The new meter's descriptive values are text and independent of the medidorNuevo object
     * below.
     */
    private String numeroNuevoMedidor;
    private String marcaNuevoMedidor;
    private String labNuevoMedidor;
    private String protocoloNuevoMedidor;
    private String tipoNuevoMedidor;
    private String rangoNuevoMedidor;
    private String fasesNuevoMedidor;
    /**
     * Each count sits beside the list it gates. Because the setters are independent, a count of 3
     * may arrive with a null list or a list of another size, and a consumer that trusts the count
     * should check the list.
     */
    private int countMaterialInstalado;
    private ArrayList<MaterialInstalado> materialesInstalados;
    /**
     * Gates the single medidorNuevo object, not a list.
     */
    private int countMedidorNuevo;
    private MedidorNuevo medidorNuevo;
    /**
     * Count for materialesRetirados, set separately from it.
     */
    private int countMaterialRetirado;
    private ArrayList<MaterialRetirado> materialesRetirados;
    /**
     * No count sits beside it, so null is its only sign that nothing was found.
     */
    private DatosMedidor datosMedidor;
    /**
     * The irregularities, seals and census pairs follow the same count-then-list pattern as the
     * materials.
     */
    private int countIrregularidades;
    private ArrayList<DatoIrregularidades> datosIrregularidades;
    private int countSellosEncontrados;
    private ArrayList<SellosMedidorEncontrado> sellosMedidorEncontrados;
    private int countDatosCenso;
    private ArrayList<DatosCenso> datosCenso;
    /**
     * Text; kept as set, with no transformation.
     */
    private String clave;

    /**
     * Leaves every reference null and every int 0; all values arrive through the setters.
     */
    public DatosImprimir() {
    }

    public String getNumOrden() {
        return numOrden;
    }

    public void setNumOrden(String numOrden) {
        this.numOrden = numOrden;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getNic() {
        return nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getCcUsuario() {
        return ccUsuario;
    }

    public void setCcUsuario(String ccUsuario) {
        this.ccUsuario = ccUsuario;
    }

    public String getUsuarioCliente() {
        return usuarioCliente;
    }

    public void setUsuarioCliente(String usuarioCliente) {
        this.usuarioCliente = usuarioCliente;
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

    public void setMt(String mt) {
        this.mt = mt;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setCarga(String carga) {
        this.carga = carga;
    }

    public String getTecnico() {
        return tecnico;
    }

    public void setTecnico(String tecnico) {
        this.tecnico = tecnico;
    }

    public String getCcTecnico() {
        return ccTecnico;
    }

    public void setCcTecnico(String ccTecnico) {
        this.ccTecnico = ccTecnico;
    }

    public String getNameTestigo() {
        return nameTestigo;
    }

    public void setNameTestigo(String nameTestigo) {
        this.nameTestigo = nameTestigo;
    }

    public String getCcTestigo() {
        return ccTestigo;
    }

    public void setCcTestigo(String ccTestigo) {
        this.ccTestigo = ccTestigo;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public String getHoraFin() {
        return horaFin;
    }

    public void setHoraFin(String horaFin) {
        this.horaFin = horaFin;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getSolicitaAsesoria() {
        return solicitaAsesoria;
    }

    public void setSolicitaAsesoria(String solicitaAsesoria) {
        this.solicitaAsesoria = solicitaAsesoria;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getNumeroMedidor() {
        return numeroMedidor;
    }

    public void setNumeroMedidor(String numeroMedidor) {
        this.numeroMedidor = numeroMedidor;
    }

    public String getLecturaMedidor() {
        return lecturaMedidor;
    }

    public void setLecturaMedidor(String lecturaMedidor) {
        this.lecturaMedidor = lecturaMedidor;
    }

    /**
     * Stores the text as given, without parsing or checking coordinates.
     */
    public void setGeolocalizacion(String geolocalizacion) {
        this.geolocalizacion = geolocalizacion;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public String getActa() {
        return acta;
    }

    public void setActa(String acta) {
        this.acta = acta;
    }

    public void setLineaAccion(String lineaAccion) {
        this.lineaAccion = lineaAccion;
    }

    public void setCenso(String censo) {
        this.censo = censo;
    }

    public void setRespControlOperacional1(String respControlOperacional1) {
        this.respControlOperacional1 = respControlOperacional1;
    }

    public void setRespControlOperacional2(String respControlOperacional2) {
        this.respControlOperacional2 = respControlOperacional2;
    }

    public void setRespControlOperacional3(String respControlOperacional3) {
        this.respControlOperacional3 = respControlOperacional3;
    }

    public void setRespControlOperacional4(String respControlOperacional4) {
        this.respControlOperacional4 = respControlOperacional4;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object.
     */
    public ArrayList<ManoObra> getManoObras() {
        return manoObras;
    }

    /**
     * Keeps the reference passed in. Passing null clears the list, and getManoObras then returns
     * null.
     */
    public void setManoObras(ArrayList<ManoObra> manoObras) {
        this.manoObras = manoObras;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getTecnicotar() {
        return tecnicotar;
    }

    public void setTecnicotar(String tecnicotar) {
        this.tecnicotar = tecnicotar;
    }

    public void setCargaCorrienteNR(String cargaCorrienteNR) {
        this.cargaCorrienteNR = cargaCorrienteNR;
    }

    public void setCargaCorrienteFnR(String cargaCorrienteFnR) {
        this.cargaCorrienteFnR = cargaCorrienteFnR;
    }

    public void setCargaVoltajeNtR(String cargaVoltajeNtR) {
        this.cargaVoltajeNtR = cargaVoltajeNtR;
    }

    public void setCargaVoltajeRsR(String cargaVoltajeRsR) {
        this.cargaVoltajeRsR = cargaVoltajeRsR;
    }

    /**
     * Stores the reference; passing null clears it.
     */
    public void setPrincipalDatoAcometida(PrincipalDatoAcometida principalDatoAcometida) {
        this.principalDatoAcometida = principalDatoAcometida;
    }

    public void setTecParName(String tecParName) {
        this.tecParName = tecParName;
    }

    public void setTecParApellido1(String tecParApellido1) {
        this.tecParApellido1 = tecParApellido1;
    }

    public void setTecParApellido2(String tecParApellido2) {
        this.tecParApellido2 = tecParApellido2;
    }

    public void setCedulaTecPar(String cedulaTecPar) {
        this.cedulaTecPar = cedulaTecPar;
    }

    public void setComteTecnico(String comteTecnico) {
        this.comteTecnico = comteTecnico;
    }

    public void setFasesMedidor(int fasesMedidor) {
        this.fasesMedidor = fasesMedidor;
    }

    public void setTecnologiaMedidor(int tecnologiaMedidor) {
        this.tecnologiaMedidor = tecnologiaMedidor;
    }

    public void setCargaVoltajeFnR(String cargaVoltajeFnR) {
        this.cargaVoltajeFnR = cargaVoltajeFnR;
    }

    public void setCargaVoltajeFnS(String cargaVoltajeFnS) {
        this.cargaVoltajeFnS = cargaVoltajeFnS;
    }

    public void setCargaVoltajeFnT(String cargaVoltajeFnT) {
        this.cargaVoltajeFnT = cargaVoltajeFnT;
    }

    public void setCargaVoltajeFtR(String cargaVoltajeFtR) {
        this.cargaVoltajeFtR = cargaVoltajeFtR;
    }

    public void setCargaVoltajeFtS(String cargaVoltajeFtS) {
        this.cargaVoltajeFtS = cargaVoltajeFtS;
    }

    public void setCargaVoltajeFtT(String cargaVoltajeFtT) {
        this.cargaVoltajeFtT = cargaVoltajeFtT;
    }

    public void setCargaCteR(String cargaCteR) {
        this.cargaCteR = cargaCteR;
    }

    public void setCargaCteS(String cargaCteS) {
        this.cargaCteS = cargaCteS;
    }

    public void setCargaCteT(String cargaCteT) {
        this.cargaCteT = cargaCteT;
    }

    public void setFactorR(String factorR) {
        this.factorR = factorR;
    }

    public void setFactorS(String factorS) {
        this.factorS = factorS;
    }

    public void setFactorT(String factorT) {
        this.factorT = factorT;
    }

    public void setVoltajeFNRAlta(String voltajeFNRAlta) {
        this.voltajeFNRAlta = voltajeFNRAlta;
    }

    public void setVoltajeFNSAlta(String voltajeFNSAlta) {
        this.voltajeFNSAlta = voltajeFNSAlta;
    }

    public void setVoltajeFnTAlta(String voltajeFnTAlta) {
        this.voltajeFnTAlta = voltajeFnTAlta;
    }

    public void setCteFaseRAlta(String cteFaseRAlta) {
        this.cteFaseRAlta = cteFaseRAlta;
    }

    public void setCteFaseSAlta(String cteFaseSAlta) {
        this.cteFaseSAlta = cteFaseSAlta;
    }

    public void setCteFaseTAlta(String cteFaseTAlta) {
        this.cteFaseTAlta = cteFaseTAlta;
    }

    public void setVoltajeRNTAlta(String voltajeRNTAlta) {
        this.voltajeRNTAlta = voltajeRNTAlta;
    }

    public void setErrorVoltajeAltaR(String errorVoltajeAltaR) {
        this.errorVoltajeAltaR = errorVoltajeAltaR;
    }

    public void setErrorVoltajeAltaS(String errorVoltajeAltaS) {
        this.errorVoltajeAltaS = errorVoltajeAltaS;
    }

    public void setErrorVoltajeAltaT(String errorVoltajeAltaT) {
        this.errorVoltajeAltaT = errorVoltajeAltaT;
    }

    public void setVoltajeRBaja(String voltajeRBaja) {
        this.voltajeRBaja = voltajeRBaja;
    }

    public void setVoltajeSBaja(String voltajeSBaja) {
        this.voltajeSBaja = voltajeSBaja;
    }

    public void setVoltajeTBaja(String voltajeTBaja) {
        this.voltajeTBaja = voltajeTBaja;
    }

    public void setCorrienteRBaja(String corrienteRBaja) {
        this.corrienteRBaja = corrienteRBaja;
    }

    public void setCorrienteSBaja(String corrienteSBaja) {
        this.corrienteSBaja = corrienteSBaja;
    }

    public void setCorrienteTBaja(String corrienteTBaja) {
        this.corrienteTBaja = corrienteTBaja;
    }

    public void setErrorVoltajeBajaR(String errorVoltajeBajaR) {
        this.errorVoltajeBajaR = errorVoltajeBajaR;
    }

    public void setErrorVoltajeBajaS(String errorVoltajeBajaS) {
        this.errorVoltajeBajaS = errorVoltajeBajaS;
    }

    public void setErrorVoltajeBajaT(String errorVoltajeBajaT) {
        this.errorVoltajeBajaT = errorVoltajeBajaT;
    }

    public void setObsUsuario(String obsUsuario) {
        this.obsUsuario = obsUsuario;
    }

    public void setObsTestigo(String obsTestigo) {
        this.obsTestigo = obsTestigo;
    }

    public void setObsTecnicoParticular(String obsTecnicoParticular) {
        this.obsTecnicoParticular = obsTecnicoParticular;
    }

    public void setConexiones(String conexiones) {
        this.conexiones = conexiones;
    }

    public void setPuentes(String puentes) {
        this.puentes = puentes;
    }

    public void setContinuidad(String continuidad) {
        this.continuidad = continuidad;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setIntegrador(String integrador) {
        this.integrador = integrador;
    }

    public void setRevisionLab(String revisionLab) {
        this.revisionLab = revisionLab;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public void setGiroNormal(String giroNormal) {
        this.giroNormal = giroNormal;
    }

    public void setRozamiento(String rozamiento) {
        this.rozamiento = rozamiento;
    }

    public void setFreno(String freno) {
        this.freno = freno;
    }

    /**
     * Stores the int as given; a negative value is accepted.
     */
    public void setIdNuevoMedidor(int idNuevoMedidor) {
        this.idNuevoMedidor = idNuevoMedidor;
    }

    /**
     * Any leading zeros of a reading are lost once it is held as an int.
     */
    public void setLecturaNuevoMedidor(int lecturaNuevoMedidor) {
        this.lecturaNuevoMedidor = lecturaNuevoMedidor;
    }

    /**
     * Stored separately from the reading and never applied to it here.
     */
    public void setDigitosNuevoMedidor(int digitosNuevoMedidor) {
        this.digitosNuevoMedidor = digitosNuevoMedidor;
    }

    public void setNumeroNuevoMedidor(String numeroNuevoMedidor) {
        this.numeroNuevoMedidor = numeroNuevoMedidor;
    }

    public void setMarcaNuevoMedidor(String marcaNuevoMedidor) {
        this.marcaNuevoMedidor = marcaNuevoMedidor;
    }

    public void setLabNuevoMedidor(String labNuevoMedidor) {
        this.labNuevoMedidor = labNuevoMedidor;
    }

    public void setProtocoloNuevoMedidor(String protocoloNuevoMedidor) {
        this.protocoloNuevoMedidor = protocoloNuevoMedidor;
    }

    public void setTipoNuevoMedidor(String tipoNuevoMedidor) {
        this.tipoNuevoMedidor = tipoNuevoMedidor;
    }

    public void setRangoNuevoMedidor(String rangoNuevoMedidor) {
        this.rangoNuevoMedidor = rangoNuevoMedidor;
    }

    public void setFasesNuevoMedidor(String fasesNuevoMedidor) {
        this.fasesNuevoMedidor = fasesNuevoMedidor;
    }

    /**
     * Reports the stored number only; it is not recomputed from materialesInstalados.
     */
    public int getCountMaterialInstalado() {
        return countMaterialInstalado;
    }

    public void setCountMaterialInstalado(int countMaterialInstalado) {
        this.countMaterialInstalado = countMaterialInstalado;
    }

    /**
     * Null when never set. Otherwise it is the same list passed to the setter, so its size may
     * differ from the count.
     */
    public ArrayList<MaterialInstalado> getMaterialesInstalados() {
        return materialesInstalados;
    }

    public void setMaterialesInstalados(ArrayList<MaterialInstalado> materialesInstalados) {
        this.materialesInstalados = materialesInstalados;
    }

    /**
     * Returns what setCountMedidorNuevo stored, 0 if never set.
     */
    public int getCountMedidorNuevo() {
        return countMedidorNuevo;
    }

    public void setCountMedidorNuevo(int countMedidorNuevo) {
        this.countMedidorNuevo = countMedidorNuevo;
    }

    /**
     * Null when never set; otherwise the object passed in, not a copy.
     */
    public MedidorNuevo getMedidorNuevo() {
        return medidorNuevo;
    }

    public void setMedidorNuevo(MedidorNuevo medidorNuevo) {
        this.medidorNuevo = medidorNuevo;
    }

    /**
     * Not derived from materialesRetirados; it only returns the value last set.
     */
    public int getCountMaterialRetirado() {
        return countMaterialRetirado;
    }

    public void setCountMaterialRetirado(int countMaterialRetirado) {
        this.countMaterialRetirado = countMaterialRetirado;
    }

    /**
     * The same list object passed to setMaterialesRetirados, or null.
     */
    public ArrayList<MaterialRetirado> getMaterialesRetirados() {
        return materialesRetirados;
    }

    public void setMaterialesRetirados(ArrayList<MaterialRetirado> materialesRetirados) {
        this.materialesRetirados = materialesRetirados;
    }

    /**
     * Stores the reference; null means no meter data for the order.
     */
    public void setDatosMedidor(DatosMedidor datosMedidor) {
        this.datosMedidor = datosMedidor;
    }

    /**
     * Returned as stored; 0 when never set.
     */
    public int getCountIrregularidades() {
        return countIrregularidades;
    }

    public void setCountIrregularidades(int countIrregularidades) {
        this.countIrregularidades = countIrregularidades;
    }

    /**
     * Shared list or null; editing it edits this object's data.
     */
    public ArrayList<DatoIrregularidades> getDatosIrregularidades() {
        return datosIrregularidades;
    }

    public void setDatosIrregularidades(ArrayList<DatoIrregularidades> datosIrregularidades) {
        this.datosIrregularidades = datosIrregularidades;
    }

    /**
     * Returned as stored, independent of the seals list size.
     */
    public int getCountSellosEncontrados() {
        return countSellosEncontrados;
    }

    public void setCountSellosEncontrados(int countSellosEncontrados) {
        this.countSellosEncontrados = countSellosEncontrados;
    }

    /**
     * The list passed to the setter, or null if none was set.
     */
    public ArrayList<SellosMedidorEncontrado> getSellosMedidorEncontrados() {
        return sellosMedidorEncontrados;
    }

    public void setSellosMedidorEncontrados(ArrayList<SellosMedidorEncontrado> sellosMedidorEncontrados) {
        this.sellosMedidorEncontrados = sellosMedidorEncontrados;
    }

    /**
     * Returned as stored; 0 when never set.
     */
    public int getCountDatosCenso() {
        return countDatosCenso;
    }

    public void setCountDatosCenso(int countDatosCenso) {
        this.countDatosCenso = countDatosCenso;
    }

    /**
     * Shared list of census lines or null; each DatosCenso inside is mutable too.
     */
    public ArrayList<DatosCenso> getDatosCenso() {
        return datosCenso;
    }

    public void setDatosCenso(ArrayList<DatosCenso> datosCenso) {
        this.datosCenso = datosCenso;
    }

    public String getClave() {
        return clave;
    }

    /**
     * Stores the text as given; null is accepted.
     */
    public void setClave(String clave) {
        this.clave = clave;
    }
}
