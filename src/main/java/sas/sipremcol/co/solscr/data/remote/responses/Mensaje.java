/*
 * Status answer filled by deserialization; id keeps the int default 0 when the body carries none.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

/**
 * The answer of most web service calls: a status text such as "ok", and, for a created record, its
 * id on the server.
 */
public class Mensaje {

    private String mensaje;
    private int id;

    public String getMensaje() {
        return mensaje;
    }

    public int getId() {
        return id;
    }
}
