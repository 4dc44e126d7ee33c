/*
 * Supplies the lobby payload that the fragment's arguments hold as a Parcelable under the
 * "payload" key.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.meldalor.quickgames.api.ui.data.QuickGamesNativeLobbyPayload

import kotlin.UninitializedPropertyAccessException

class QuickGamesNativeLobbyPayloadProvider(private val fragment: Fragment) : () -> Parcelable {

    override fun invoke(): Parcelable =
        fragment.arguments?.getParcelable("payload")
            ?: throw UninitializedPropertyAccessException(
                "${QuickGamesNativeLobbyPayload::class.java.canonicalName} missing"
            )

}
