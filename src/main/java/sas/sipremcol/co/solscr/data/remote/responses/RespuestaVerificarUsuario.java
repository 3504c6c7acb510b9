package sas.sipremcol.co.solscr.data.remote.responses;

/**
 * The answer of send_sms/index.php to a user check. No caller reads its fields.
 */
public class RespuestaVerificarUsuario {
}
