/*
 * Groups three lists returned together: Albalinea entries, Articulos as materiales, and Series.
 * The empty constructor leaves every list null, so readers must check for null until the setters
 * run.
 */
package sas.sipremcol.co.solscr.data.remote.responses;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.data.local.entities.Articulos;
import sas.sipremcol.co.solscr.data.local.entities.Series;

public class OnlyMaterialsResponse {

    private ArrayList<Albalinea> albalineas;
    private ArrayList<Articulos> materiales;
    private ArrayList<Series> series;

    public OnlyMaterialsResponse() {

    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * response.
     */
    public ArrayList<Albalinea> getAlbalineas() {
        return albalineas;
    }

    public void setAlbalineas(ArrayList<Albalinea> albalineas) {
        this.albalineas = albalineas;
    }

    public ArrayList<Articulos> getMateriales() {
        return materiales;
    }

    public void setMateriales(ArrayList<Articulos> materiales) {
        this.materiales = materiales;
    }

    public ArrayList<Series> getSeries() {
        return series;
    }

    public void setSeries(ArrayList<Series> series) {
        this.series = series;
    }

}
