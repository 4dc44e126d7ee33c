/*
 * Restriction attached to a bonus bet, with equality and hashing based on id and acceptance only.
 */
package com.meldalor.sdk.slip_info.model;

import com.meldalor.core.util.GeneralUtils;
import com.google.gson.annotations.SerializedName;

public class BonusBetRestriction {

    private int id;

    @SerializedName("accepted")
    private boolean isAccepted;

    private String description;

    public int getId() {
        return id;
    }

    public boolean isAccepted() {
        return isAccepted;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BonusBetRestriction that = (BonusBetRestriction) o;
        // description is ignored, so two restrictions that differ only in text compare equal; the
        // getClass() check keeps subclasses unequal.
        return this.id == that.id && this.isAccepted == that.isAccepted;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals(), keeping the contract for hash-based collections.
        return GeneralUtils.hash(id, isAccepted);
    }
}
