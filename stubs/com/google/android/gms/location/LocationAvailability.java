// Stand-in for play-services-location (served, but it needs the Play services app on a device):
// whether locations can be had now (some location provider is on).
package com.google.android.gms.location;

public final class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
