/*
 * List-item model for a message whose title also picks a display letter and a background colour
 * resource. The four-argument constructor and setTitulo both run setColoryLetra, so letra and
 * color always follow the current title; the no-argument constructor leaves them at the null
 * character and 0.
 */
package sas.sipremcol.co.solscr.domain.models;

import sas.sipremcol.co.solscr.R;

public class ItemMensaje {
    private int id;
    private String titulo;
    private String subtitulo;
    private String fecha;
    private String hora;
    /**
     * Holds an R.color resource id, not a resolved colour value.
     */
    private int color;
    private char letra;

    public ItemMensaje(String titulo, String subtitulo, String fecha, String hora) {
        this.titulo = titulo;
        this.subtitulo = subtitulo;
        this.fecha = fecha;
        this.hora = hora;
        setColoryLetra(titulo);
    }

    public ItemMensaje() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public int getColor() {
        return color;
    }

    /**
     * Uppercases the title and buckets its first character in groups of four letters: for example
     * "enviada" gives 'E', which lands in the E-H group and selects fondo_item_comprometida; Y and
     * Z share the U-X colour, and digits, symbols or letters outside A-Z such as 'Ñ' fall to
     * default. A null title throws NullPointerException and an empty one
     * StringIndexOutOfBoundsException, before letra or color change.
     */
    private void setColoryLetra(String estado) {
        letra = estado.toUpperCase().charAt(0);
        switch (letra) {
            case 'A':
            case 'B':
            case 'C':
            case 'D':
                color = R.color.fondo_item_enviada;
                break;
            case 'E':
            case 'F':
            case 'G':
            case 'H':
                color = R.color.fondo_item_comprometida;
                break;
            case 'I':
            case 'J':
            case 'K':
            case 'L':
                color = R.color.fondo_item_en_ejecucion;
                break;
            case 'M':
            case 'N':
            case 'O':
            case 'P':
                color = R.color.fondo_item_sin_ejecutar;
                break;
            case 'Q':
            case 'R':
            case 'S':
            case 'T':
                color = R.color.fondo_item_ejecutada;
                break;
            case 'U':
            case 'V':
            case 'W':
            case 'X':
                color = R.color.fondo_item_desasignada;
                break;
            case 'Y':
            case 'Z':
                color = R.color.fondo_item_desasignada;
                break;
            default:
                color = R.color.fondo_item_ejecutada;
        }
    }

    public char getLetra() {
        return letra;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
        setColoryLetra(titulo);
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public void setSubtitulo(String subtitulo) {
        this.subtitulo = subtitulo;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }
}
