/*
 * Carries one saved weather location: id, name and address are fixed when it is built, while
 * latitude and longitude can be replaced later. Being Serializable, a whole object can be put in
 * an Intent extra or a Bundle.
 */
package com.ralrefen.openlauncher.model;

import java.io.Serializable;

/**
 * A saved weather location; coordinates are kept as text. Id "1" is the device's own location.
 */
public class LocationWeather implements Serializable {
    private final String id;
    private final String name;
    /**
     * Latitude and longitude are the only mutable fields, so the setters change the coordinates in
     * place for every holder of the same instance.
     */
    private String latitude;
    private String longitude;
    private final String address;

    public LocationWeather(String id, String name, String latitude, String longitude, String address) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }
}
