/*
 * Reads the Parcelable stored under the "payload" key in the fragment's arguments and throws when
 * it is absent.
 */
package com.solrerix.bets.impl.ui.view

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.solrerix.bets.api.ui.data.BettingHistoryPayload

import kotlin.UninitializedPropertyAccessException

class PayloadArgumentLoader(private val fragment: Fragment) : () -> Parcelable {
    override fun invoke(): Parcelable {
        val arguments = fragment.arguments
        // Null arguments and a missing key both throw UninitializedPropertyAccessException naming
        // BettingHistoryPayload, and any Parcelable stored under the key is returned as is.
        return (if ((arguments != null)) arguments.getParcelable<Parcelable>("payload") else null) ?: throw UninitializedPropertyAccessException("${BettingHistoryPayload::class.java.canonicalName} missing")
    }
}
