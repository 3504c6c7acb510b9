/*
 * Plain holder that ties a sello string to a ca_orden, with an id and an int tipo. SGP,
 * ENCONTRADOS and INSTALADOS give the static codes 1, 2 and 3 for tipo.
 */
package sas.sipremcol.co.solscr.domain.models;

public class PrincipalSellosOrden {

    private int id;
    private String ca_orden;
    private String sello;
    private int tipo;
    public static int SGP = 1;
    public static int ENCONTRADOS = 2;
    public static int INSTALADOS = 3;

    public PrincipalSellosOrden() {

    }

    /**
     * tipo arrives as an Integer and is unboxed into the int field, so passing null throws
     * NullPointerException. getTipo boxes the value back into an Integer.
     */
    public PrincipalSellosOrden(int id, String ca_orden, String sello, Integer tipo) {
        this.id = id;
        this.ca_orden = ca_orden;
        this.sello = sello;
        this.tipo = tipo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCa_orden() {
        return ca_orden;
    }

    public void setCa_orden(String ca_orden) {
        this.ca_orden = ca_orden;
    }

    public String getSello() {
        return sello;
    }

    public void setSello(String sello) {
        this.sello = sello;
    }

    public Integer getTipo() {
        return tipo;
    }

    public void setTipo(Integer tipo) {
        this.tipo = tipo;
    }

    public static int getSGP() {
        return SGP;
    }

    public static int getENCONTRADOS() {
        return ENCONTRADOS;
    }

    public static int getINSTALADOS() {
        return INSTALADOS;
    }
}
