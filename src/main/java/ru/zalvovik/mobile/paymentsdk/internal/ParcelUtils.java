/*
 * Reads one object from the parcel with the creator, appends it to target, and returns index +
 * increment so a read loop can advance its counter; e.g. index 2 with increment 1 returns 3.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelUtils {
    public static int readAndAppend(Parcelable.Creator creator, Parcel parcel, ArrayList target, int index, int increment) {
        target.add(creator.createFromParcel(parcel));
        return index + increment;
    }
}
