/*
 * Shows one row per SerieMovement with its reference on one line and its series below, one "Serie:
 * " line each. The adapter only reads the movements list, and a failure while binding is caught
 * and printed instead of thrown.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.SerieMovement;

public class SeriesMovementAdapter extends RecyclerView.Adapter<SeriesMovementAdapter.SeriesViewHolder> {
    private ArrayList<SerieMovement> movements;

    public SeriesMovementAdapter(ArrayList<SerieMovement> movements) {
        this.movements = movements;
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_serie_to_movement, parent, false);
        return new SeriesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, int position) {
        // If anything here throws, it is printed and the row's views keep whatever they showed
        // before this bind.
        try {
            SerieMovement aSerieMovement = movements.get(position);
            String referencia = "Referencia: " + aSerieMovement.getReferencia();
            StringBuilder series = new StringBuilder();

            // With a null series list, the series text is left empty.
            if (aSerieMovement.getSeries() != null) {
                for (SerieMovement.Serie aSerie : aSerieMovement.getSeries()) {
                    series.append("Serie: ").append(aSerie.getSerie()).append("\n");
                }

                // Drops the newline after the last entry: two series A and B give "Serie:
                // A\nSerie: B". An empty list has no newline to drop.
                if (series.length() > 0) {
                    series.deleteCharAt(series.length() - 1);
                }
            }

            holder.textViewReference.setText(referencia);
            holder.textViewSeries.setText(series.toString());
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Follows the current list reference, so after setMovements the count changes even before
        // any notify call.
        return movements.size();
    }

    /**
     * Returns the adapter's own list reference.
     */
    public ArrayList<SerieMovement> getMovements() {
        return movements;
    }

    /**
     * Only swaps the list reference; nothing is notified here, so rows already on screen keep
     * their old text until the adapter is notified.
     */
    public void setMovements(ArrayList<SerieMovement> movements) {
        this.movements = movements;
    }

    /**
     * Static, since it needs nothing from the adapter instance.
     */
    public static class SeriesViewHolder extends RecyclerView.ViewHolder {
        TextView textViewReference;
        TextView textViewSeries;

        public SeriesViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewReference = itemView.findViewById(R.id.text_view_reference);
            textViewSeries = itemView.findViewById(R.id.text_view_series);
        }
    }
}
