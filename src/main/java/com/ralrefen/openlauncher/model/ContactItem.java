/*
 * Immutable holder filled once through the constructor: the display name, the number, and the
 * content URIs of the person and of their thumbnail.
 */
package com.ralrefen.openlauncher.model;

import android.net.Uri;

/**
 * A contact's phone number as the slide menu's search lists it.
 */
public class ContactItem {
    private final String name;
    private final String phoneNumber;
    private final Uri uriPerson;
    private final Uri uriThumbnail;

    public ContactItem(String name, String phoneNumber, Uri uriPerson, Uri uriThumbnail) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.uriPerson = uriPerson;
        this.uriThumbnail = uriThumbnail;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Uri getUriPerson() {
        return uriPerson;
    }

    public Uri getUriThumbnail() {
        return uriThumbnail;
    }
}
