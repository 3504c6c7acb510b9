// Stand-in for play-services-maps (served, but it needs the Play services app on a device):
// a marker icon, named by its drawable resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
