/*
 * Holds one row of the principal_censo table as three fields and turns it into an Android
 * ContentValues whose keys are the column names, so code working through BaseModelo can pair
 * toContentValues with getNombreTabla to write the row.
 */
package sas.sipremcol.co.solscr.domain.models.unused;

import android.content.ContentValues;

import sas.sipremcol.co.solscr.domain.utils.BaseModelo;

public class PrincipalCenso implements BaseModelo{
    private int codigo;
    private String equipo;
    private int watunidad;

    public PrincipalCenso(int codigo, String equipo, int watunidad) {
        this.codigo = codigo;
        this.equipo = equipo;
        this.watunidad = watunidad;
    }

    /**
     * Leaves codigo and watunidad at 0 and equipo null, so calling toContentValues right away
     * writes 0, null and 0; set the fields first.
     */
    public PrincipalCenso() {
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("codigo", codigo);
        contentValues.put("equipo", equipo);
        contentValues.put("watunidad", watunidad);
        return contentValues;
    }

    @Override
    public String getNombreTabla() {
        return "principal_censo";
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getEquipo() {
        return equipo;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    public int getWatunidad() {
        return watunidad;
    }

    public void setWatunidad(int watunidad) {
        this.watunidad = watunidad;
    }
}
