// Stand-in for play-services-maps (served, but it needs the Play services app on a device):
// receives the map once its view is created.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
