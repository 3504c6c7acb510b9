/*
 * Models one technician message. The constructor keeps the raw fields, splits fecha at spaces into
 * a date part and a time part, and derives an initial letter and a background color resource from
 * titulo. toContentValues turns the message into a row of id, titulo, subtitulo, contenido and the
 * two split parts, while letra and color stay in memory only. setTitulo and setFecha recompute
 * their derived fields; the other setters change one field only.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.R;

public class MensajeTecnico {

    private int id;
    private String titulo;
    private String subtitulo;
    private String contenido;
    private String fecha;
    /**
     * First space-separated token of fecha; toContentValues stores it under the "fecha" key
     * instead of the full value.
     */
    private String fechaSplit;
    private String horaSplit;
    /**
     * Both are derived from the first character of titulo, and toContentValues never writes them.
     */
    private char letra;
    private int color;


    /**
     * fecha must contain a space and titulo must be non-empty, otherwise the split index or
     * charAt(0) throws.
     */
    public MensajeTecnico(int id, String titulo, String subtitulo, String contenido, String fecha) {
        this.id = id;
        this.titulo = titulo;
        this.subtitulo = subtitulo;
        this.contenido = contenido;
        this.fecha = fecha;
        // Separar fecha y hora
        String []arrFecha = fecha.split(" ");
        this.fechaSplit = arrFecha[0];
        this.horaSplit = arrFecha[1];

        setColoryLetra(titulo);
    }

    public ContentValues toContentValues(){
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("titulo", titulo);
        contentValues.put("subtitulo", subtitulo);
        contentValues.put("contenido", contenido);
        contentValues.put("fecha", fechaSplit);
        contentValues.put("hora", horaSplit);
        return contentValues;
    }

    public int getColor() {
        return color;
    }

    public char getLetra() {
        return letra;
    }

    /**
     * Este método se encarga de usar el campo titulo para obtener la letra y el color del item.
     */
    private void setColoryLetra (String titulo){
        // Establecer la letra inicial y el color según esa letra
        letra = titulo.toUpperCase().charAt(0);
        // Any first character outside A to Z, such as a digit, keeps this default; "5 avisos"
        // gives letra '5' and this color.
        color = R.color.fondo_item_ejecutada; //color por defecto
        // Letters are grouped in fours that share a color; for example, "gas" gives letra 'G' and
        // fondo_item_comprometida.
        switch (letra){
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
        }
    }

    /**
     * Returns the same string for every instance, whatever the field values are.
     */
    public String getNombreTabla(){
        return "mensajes_siprem";
    }

    public String getHoraSplit() {
        return horaSplit;
    }

    public void setHoraSplit(String horaSplit) {
        this.horaSplit = horaSplit;
    }

    public String getFechaSplit() {
        return fechaSplit;
    }

    /**
     * Leaves fecha untouched, so fecha and the split parts can differ afterwards; setHoraSplit
     * behaves the same way.
     */
    public void setFechaSplit(String fechaSplit) {
        this.fechaSplit = fechaSplit;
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

    public String getContenido() {
        return contenido;
    }

    public void setContenido(String contenido) {
        this.contenido = contenido;
    }

    public String getFecha() {
        return fecha;
    }

    /**
     * Re-splits with the same rule as the constructor, so the same requirement for a space
     * applies.
     */
    public void setFecha(String fecha) {
        this.fecha = fecha;
        // Separar fecha y hora
        String []arrFecha = fecha.split(" ");
        this.fechaSplit = arrFecha[0];
        this.horaSplit = arrFecha[1];
    }
}
