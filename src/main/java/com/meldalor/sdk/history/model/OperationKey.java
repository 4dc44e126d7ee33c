/*
 * A composite map key made of a coupon marker and a bet type definition. HistoryOperationState
 * keys its merged operations by it. The bet type takes part through its id-based equals and hash.
 */
package com.meldalor.sdk.history.model;

import com.meldalor.core.util.GeneralUtils;

import java.io.Serializable;

/**
 * Key identifying account operation uniquely.
 *
 */
public class OperationKey implements Serializable {
    private final String marker;
    private final OperationBetType type;

    public OperationKey(String marker, OperationBetType type) {
        this.marker = marker;
        this.type = type;
    }

    public String getMarker() {
        return marker;
    }

    public OperationBetType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OperationKey that = (OperationKey) o;

        // When both types are null, two distinct keys are never equal, even with the same marker.
        // Only the same instance matches, so in a map each such key gets its own entry.
        if (type == null && that.type == null) return false;

        return GeneralUtils.equals(marker, that.marker) && GeneralUtils.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        // Combines the marker with the bet type's id-based hash, so it stays consistent with
        // equals.
        return GeneralUtils.hash(marker, type);
    }
}
