/*
 * Carries eight strings and two booleans in a mutable holder that declares no constructor, so a
 * new instance starts with null strings and false flags until each setter is called. Unlike the
 * ContentValues models beside it, it has no table name or column map. It only stores what is set
 * and returns it unchanged through the getters.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

public class FormModificarActa {

    private boolean energia;
    private String estadoPredio;
    private String carga;
    private String ct;
    private String mt;
    private String personaAtiende;
    private String cedulaPersona;
    /**
     * Java starts this flag and energia at false, so a reader can't tell a flag that was never set
     * from one set to false.
     */
    private boolean usuarioSolicitaAsesoria;
    private String testigo;
    /**
     * Kept apart from cedulaPersona: no setter copies one into the other, so each must be set on
     * its own.
     */
    private String cedula;


    public boolean isEnergia() {
        return energia;
    }

    public void setEnergia(boolean energia) {
        this.energia = energia;
    }

    public String getEstadoPredio() {
        return estadoPredio;
    }

    public void setEstadoPredio(String estadoPredio) {
        this.estadoPredio = estadoPredio;
    }

    public String getCarga() {
        return carga;
    }

    public void setCarga(String carga) {
        this.carga = carga;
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

    public String getPersonaAtiende() {
        return personaAtiende;
    }

    public void setPersonaAtiende(String personaAtiende) {
        this.personaAtiende = personaAtiende;
    }

    public String getCedulaPersona() {
        return cedulaPersona;
    }

    public void setCedulaPersona(String cedulaPersona) {
        this.cedulaPersona = cedulaPersona;
    }

    public boolean isUsuarioSolicitaAsesoria() {
        return usuarioSolicitaAsesoria;
    }

    public void setUsuarioSolicitaAsesoria(boolean usuarioSolicitaAsesoria) {
        this.usuarioSolicitaAsesoria = usuarioSolicitaAsesoria;
    }

    public String getTestigo() {
        return testigo;
    }

    public void setTestigo(String testigo) {
        this.testigo = testigo;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }
}
