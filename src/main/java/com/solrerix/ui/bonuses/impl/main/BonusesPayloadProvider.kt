/*
 * Supplies the fragment's Parcelable argument stored under the key "payload", reading the
 * arguments again on each invocation.
 */
package com.solrerix.ui.bonuses.impl.main

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.solrerix.ui.bonuses.api.data.BonusesPayloadV2

class BonusesPayloadProvider(private val fragment: Fragment) : () -> Parcelable by {
    /**
     * Absent arguments and a missing key both raise the exception naming BonusesPayloadV2, while
     * the result is typed only as Parcelable.
     */
    fragment.arguments?.getParcelable("payload")
            ?: throw UninitializedPropertyAccessException("${BonusesPayloadV2::class.java.canonicalName} missing")
}
