// Stand-in for play-services-location (served, but it needs the Play services app on a device):
// the entry point for the fused location client.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
