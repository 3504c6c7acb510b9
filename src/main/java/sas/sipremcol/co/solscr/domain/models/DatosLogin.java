/*
 * Immutable pair of user code and company, set once in the constructor and only read afterwards.
 */
package sas.sipremcol.co.solscr.domain.models;

/**
 * User and company of the latest login row. usuario is the numeric user code as stored in the
 * login table.
 */
public class DatosLogin {
    /**
     * An int, so a user code with leading zeros loses them here.
     */
    private int usuario;
    private String empresa;

    public DatosLogin(int usuario, String empresa) {
        this.usuario = usuario;
        this.empresa = empresa;
    }

    public int getUsuario() {
        return usuario;
    }

    public String getEmpresa() {
        return empresa;
    }
}
