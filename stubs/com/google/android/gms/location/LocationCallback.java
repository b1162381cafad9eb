// Stand-in for Google Play services location (the Play services app is on no machine here): the
// called members only, answering from Android's LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
