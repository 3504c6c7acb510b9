// Stand-in for play-services-maps (served, but it needs the Play services app on a device):
// a fragment whose view is a MapView; callbacks asked for before the view exists get the map once it does.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private MapView mapView;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(requireContext());
        mapView.onCreate(savedInstanceState);
        for (OnMapReadyCallback callback : pending) mapView.getMapAsync(callback);
        pending.clear();
        return mapView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null) mapView.onDestroy();
        mapView = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView != null) mapView.getMapAsync(callback);
        else pending.add(callback);
    }
}
