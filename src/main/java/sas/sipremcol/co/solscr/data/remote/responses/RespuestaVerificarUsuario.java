/*
 * Single status text of the user check; null when the body has no mensaje field.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

/**
 * The answer of send_sms/index.php to a user check: "ok" once the code is texted, another status text
 * (such as "fail_telefono") when the server refuses.
 */
public class RespuestaVerificarUsuario {

    private String mensaje;

    public String getMensaje() {
        return mensaje;
    }
}
