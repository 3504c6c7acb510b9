/*
 * Contract for models that name their table and export ContentValues.
 */
package sas.sipremcol.co.solscr.domain.utils;

import android.content.ContentValues;

public interface BaseModelo {

    String getNombreTabla();
    ContentValues toContentValues();
}
