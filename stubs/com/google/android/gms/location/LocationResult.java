// Stand-in for Google Play services location (the Play services app is on no machine here): the
// called members only, answering from Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public Location getLastLocation() {
        return locations.get(locations.size() - 1);
    }
}
