/*
 * One geocoding result, which Gson fills from JSON keys that match the field names, with its
 * address text built when it is asked for.
 */
package com.ralrefen.openlauncher.model;

import java.io.Serializable;

/**
 * A place found by the weather search (a geocoding answer, read with Gson).
 */
public class SearchLocation implements Serializable {
    private String name;
    private String state;
    private String country;
    private String lat;
    private String lon;

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getCoord_lat() {
        return lat;
    }

    public String getCoord_lon() {
        return lon;
    }

    /**
     * Without a state the address is just the country; with one, state "Bavaria" and country "DE"
     * give "Bavaria, DE".
     */
    public String getAddress() {
        return state == null ? country : state + ", " + country;
    }
}
