/*
 * Read-only shape filled by Gson through reflection, as there are no setters or constructor; both
 * classes are Serializable so the parsed object can be serialized whole.
 */
package sas.sipremcol.co.solscr.domain.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Series of one article reference in a notified movement, parsed with Gson, so the field names are
 * the JSON keys: {"referencia": ..., "series": [{"serie": ...}]}.
 */
public class SerieMovement implements Serializable {
    private String referencia;
    private ArrayList<Serie> series;

    public String getReferencia() {
        return referencia;
    }

    /**
     * Null when the JSON has no "series" key, because Gson leaves absent fields unset.
     */
    public ArrayList<Serie> getSeries() {
        return series;
    }

    public static class Serie implements Serializable {
        private String serie;

        public String getSerie() {
            return serie;
        }
    }
}
