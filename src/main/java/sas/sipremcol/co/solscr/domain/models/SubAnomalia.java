/*
 * Holds one sub-anomaly row and carries two list helpers: convertToObject reads a cursor into
 * objects, and convertToListString turns such a list into spinner texts. Neither helper uses its
 * own instance's fields, so callers create an empty SubAnomalia just to call them.
 */
package sas.sipremcol.co.solscr.domain.models;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-anomaly of an anomaly, a row of sub_anomalias: id, codAnom (av_anomalia, the anomaly code)
 * and descAnom (desc_subanomalia).
 */
public class SubAnomalia {
    private String id;
    private String codAnom;
    private String descAnom;

    public SubAnomalia() {
    }

    /**
     * Reads every row of a query on sub_anomalias, in cursor order, and closes the cursor.
     */
    public ArrayList<SubAnomalia> convertToObject(Cursor cursor) {
        ArrayList<SubAnomalia> list = new ArrayList<>();
        // An empty cursor skips the loop and yields an empty list, and the cursor is closed either
        // way.
        if (cursor.moveToFirst()) {
            do {
                SubAnomalia subAnomalia = new SubAnomalia();
                // getColumnIndex returns -1 for a column the query did not select, and getString
                // then fails, so the query must return id, av_anomalia and desc_subanomalia.
                subAnomalia.id = cursor.getString(cursor.getColumnIndex("id"));
                subAnomalia.codAnom = cursor.getString(cursor.getColumnIndex("av_anomalia"));
                subAnomalia.descAnom = cursor.getString(cursor.getColumnIndex("desc_subanomalia"));
                list.add(subAnomalia);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Spinner texts: "Seleccione" first, then each description, so entry i + 1 is list item i.
     */
    public List<String> convertToListString(List<SubAnomalia> list) {
        List<String> textos = new ArrayList<>();
        textos.add("Seleccione");
        for (SubAnomalia subAnomalia : list) {
            textos.add(subAnomalia.descAnom);
        }
        return textos;
    }

    public String getId() {
        return id;
    }

    public String getCodAnom() {
        return codAnom;
    }

    public String getDescAnom() {
        return descAnom;
    }
}
