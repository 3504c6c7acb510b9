/*
 * Holds one activity type code with its name and maps both to open_tipos through toContentValues
 * and getNombreTabla. The blank constructor lets a reader fill the two fields through the setters.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

/***
 * Plantillas para los tipos de actividades
 */

public class OpenTipos implements BaseModelo {
    //Atributos
    private String TIPO;        //Codigo de la actividad
    private String DESC_TIPO;   //Nombre de la actividad

    public OpenTipos(String TIPO, String DESC_TIPO) {
        this.TIPO           = TIPO;
        this.DESC_TIPO      = DESC_TIPO;
    }

    /**
     * Leaves TIPO and DESC_TIPO null until they are set; toContentValues then puts them as null
     * values.
     */
    public OpenTipos(){}

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("TIPO",       this.TIPO);
        values.put("DESC_TIPO",  this.DESC_TIPO);

        return values;
    }

    @Override
    public String getNombreTabla() {
        return  "open_tipos";
    }

    //SETTERS - GETEERS
    public String getTIPO() {
        return TIPO;
    }

    public void setTIPO(String TIPO) {
        this.TIPO = TIPO;
    }

    public String getDESC_TIPO() {
        return DESC_TIPO;
    }

    public void setDESC_TIPO(String DESC_TIPO) {
        this.DESC_TIPO = DESC_TIPO;
    }
}
