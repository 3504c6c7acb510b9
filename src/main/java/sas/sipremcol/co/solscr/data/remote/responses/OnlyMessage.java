/*
 * Single-field status answer; mensaje reads null when the body lacks it.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

/**
 * An answer that carries only a status text, such as "ok_logout".
 */
public class OnlyMessage {

    private String mensaje;

    public String getMensaje() {
        return mensaje;
    }
}
