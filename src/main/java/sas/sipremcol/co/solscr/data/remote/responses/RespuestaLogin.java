/*
 * Login answer filled by deserialization. All three fields are text, so fecha is never parsed
 * here, and an absent field reads as null.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

/**
 * The answer to the login: the result ("ok_login" or a "fail_" reason), the server date
 * ("yyyy-MM-dd HH:mm") and the database name of the company.
 */
public class RespuestaLogin {

    private String mensaje;
    private String fecha;
    private String empresa;

    public String getMensaje() {
        return mensaje;
    }

    public String getFecha() {
        return fecha;
    }

    public String getEmpresa() {
        return empresa;
    }
}
