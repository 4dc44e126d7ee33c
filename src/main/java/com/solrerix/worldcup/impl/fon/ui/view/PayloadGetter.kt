/*
 * Reads the Parcelable stored under the "payload" key in the fragment's arguments. It throws
 * UninitializedPropertyAccessException, naming WorldCupScheduleDetailsPayload, when the arguments
 * or that entry are absent.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.solrerix.worldcup.api.ui.data.WorldCupScheduleDetailsPayload

class PayloadGetter(
    private val fragment: Fragment
) : Function0<Parcelable> {
    override fun invoke(): Parcelable =
        fragment
            .arguments
            ?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException(
                "${WorldCupScheduleDetailsPayload::class.java.canonicalName} missing"
            )
}
