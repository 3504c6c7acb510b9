/*
 * Shows the materials and serial numbers of a notified movement, decoded from JSON strings passed
 * in as arguments. getInstance packs the strings and two type codes into the arguments.
 * onViewCreated reads them back, builds both lists with empty adapters through instanceObjects,
 * and for notification type 0 parses the JSON into MaterialMovement and SerieMovement objects that
 * replace the adapters' contents. Types 1 and 2 only show a toast, and any other type leaves both
 * lists empty.
 */
package sas.sipremcol.co.solscr.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.MaterialMovement;
import sas.sipremcol.co.solscr.domain.models.SerieMovement;
import sas.sipremcol.co.solscr.ui.adapters.MaterialsMovementAdapter;
import sas.sipremcol.co.solscr.ui.adapters.SeriesMovementAdapter;

public class ShowNotificationContentDialog extends DialogFragment {

    /*Views*/
    private Toolbar toolbar;
    private RecyclerView recyclerViewMaterials;
    private RecyclerView recyclerViewSeries;
    private TextView textViewSeriesEmpty;

    /*Adapters*/
    private MaterialsMovementAdapter materialsMovementAdapter;
    private SeriesMovementAdapter seriesMovementAdapter;

    /*Arguments*/
    private int notificationType;
    /**
     * Passed to MaterialsMovementAdapter when it is created, so it must be read from the arguments
     * before instanceObjects runs.
     */
    private int movementType;
    private String albalineas;
    private String materials;
    private String series;

    /**
     * Every value goes into the arguments bundle under its own key and is read back in
     * onViewCreated; series may be null, which loading treats as no series.
     */
    public static ShowNotificationContentDialog getInstance(String materials, String series, String albalineas, int movementType, int notificationType) {
        ShowNotificationContentDialog frag = new ShowNotificationContentDialog();
        Bundle args = new Bundle();
        args.putInt("notification_type", notificationType);
        args.putInt("movement_type", movementType);
        args.putString("albalineas", albalineas);
        args.putString("materials_info", materials);
        args.putString("series_info", series);
        frag.setArguments(args);
        return frag;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_show_notification_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read when the view is created; without them every field keeps its default,
        // and notificationType 0 then selects the parse path.
        if (getArguments() != null) {
            notificationType = getArguments().getInt("notification_type");
            movementType = getArguments().getInt("movement_type");
            albalineas = getArguments().getString("albalineas");
            materials = getArguments().getString("materials_info");
            series = getArguments().getString("series_info");
        }

        // Must come after the argument reads, because it uses movementType, and before loading,
        // because loading fills the adapters it creates.
        instanceObjects(view);

        if (notificationType == 0) {
            loadDataForNotifiedMovement(materials, series);
        } else if (notificationType == 1 || notificationType == 2) {
            Toast.makeText(getContext(), "Still Working...", Toast.LENGTH_SHORT).show();
        }

    }

    private void instanceObjects(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        recyclerViewMaterials = view.findViewById(R.id.recycler_view_materials);
        recyclerViewSeries = view.findViewById(R.id.recycler_view_series);
        textViewSeriesEmpty = view.findViewById(R.id.text_view_series_empty);
        toolbar.setTitle("Descripción");
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        toolbar.setNavigationOnClickListener(view1 -> dismiss());

        // Both adapters start with empty lists, so the RecyclerViews have something to bind before
        // any data is parsed.
        materialsMovementAdapter = new MaterialsMovementAdapter(new ArrayList<>(), movementType);
        recyclerViewMaterials.setAdapter(materialsMovementAdapter);
        recyclerViewMaterials.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewMaterials.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL));

        seriesMovementAdapter = new SeriesMovementAdapter(new ArrayList<>());
        recyclerViewSeries.setAdapter(seriesMovementAdapter);
        recyclerViewSeries.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewSeries.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    /**
     * Each array element is turned back into text with toString and mapped onto the model class by
     * Gson; "[{...},{...}]" gives two movements. Materials reach their adapter before series are
     * parsed, so a bad series string still leaves the materials shown.
     */
    private void loadDataForNotifiedMovement(String materials, String series) {
        ArrayList<MaterialMovement> movements = new ArrayList<>();
        ArrayList<SerieMovement> seriesL = new ArrayList<>();

        Gson gson = new Gson();
        try {

            // A materials string that is not a JSON array throws JSONException here, which skips
            // everything below and leaves both lists empty.
            JSONArray array = new JSONArray(materials);

            for (int i = 0; i < array.length(); i++) {
                MaterialMovement materialMovement = gson.fromJson(array.getJSONObject(i).toString(), MaterialMovement.class);
                movements.add(materialMovement);
            }

            materialsMovementAdapter.setMovements(movements);

            // A null series string counts as no series: seriesL stays empty, the series adapter
            // receives an empty list and the empty label is shown.
            if (series != null) {
                array = new JSONArray(series);

                for (int i = 0; i < array.length(); i++) {
                    SerieMovement serieMovement = gson.fromJson(array.getJSONObject(i).toString(), SerieMovement.class);
                    seriesL.add(serieMovement);
                }
            }

            seriesMovementAdapter.setMovements(seriesL);

            // The label is updated after every successful parse, so it is shown exactly when the
            // series list is empty.
            if (seriesL.isEmpty()) {
                textViewSeriesEmpty.setVisibility(View.VISIBLE);
            } else {
                textViewSeriesEmpty.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            // Parse errors are only logged; adapters set before the error keep their content, and
            // the empty label is left as it was.
            e.printStackTrace();
        }
    }
}
