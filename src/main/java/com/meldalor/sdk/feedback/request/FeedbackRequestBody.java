/*
 * Holds one feedback submission (rating, message, email) plus the client id and device details
 * read once at construction, as a serializable value whose fields never change afterwards.
 */
package com.meldalor.sdk.feedback.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;

import java.io.Serializable;

public class FeedbackRequestBody implements Serializable {
    private static final String UNKNOWN = "(UNKNOWN)";

    private final int rating;
    private final String message;
    private final String email;

    private final Long clientId;
    private final String device;
    private final String osVersion;
    private final String carrier;
    private final String appVersion;

    public FeedbackRequestBody(
            int rating,
            String message,
            String email,
            SessionInfo client,
            DeviceInfoModule device
    ) {
        this.rating = rating;
        this.message = message;
        this.email = email;
        // With no session the client id stays null. Device fields instead fall back to the
        // "(UNKNOWN)" marker.
        this.clientId = client == null ? null : client.getClientId();
        // The device label is the manufacturer and model joined by one space. A null device makes
        // all four device-derived fields "(UNKNOWN)".
        this.device = device == null ? UNKNOWN : String.format("%s %s", device.deviceManufacturer(), device.deviceModel());
        this.osVersion = device == null ? UNKNOWN : device.osVersion();
        this.appVersion = device == null ? UNKNOWN : device.appVersionName();
        this.carrier = device == null ? UNKNOWN : device.carrier();
    }
}
