/*
 * Maps participation status strings to enum constants by a linear search over values(). Any
 * unmatched text, null included, resolves to NOT_PARTICIPATING.
 */
package com.meldalor.sdk.features.loyalty.model;

public enum ParticipationStatus {

    NOT_PARTICIPATING("notParticipating"),

    PARTICIPATING("participating"),

    DECLINED("declined");

    private final String jsonValue;

    private ParticipationStatus(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static ParticipationStatus fromJsonValue(String value) {
        for (ParticipationStatus participationStatus : values()) {
            if (participationStatus.jsonValue.equals(value)) {
                return participationStatus;
            }
        }
        return NOT_PARTICIPATING;
    }

}
