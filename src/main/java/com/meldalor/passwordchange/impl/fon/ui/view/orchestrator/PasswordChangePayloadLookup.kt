package com.meldalor.passwordchange.impl.fon.ui.view.orchestrator

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.meldalor.passwordchange.api.ui.data.PasswordChangePayload

import kotlin.UninitializedPropertyAccessException

/**
 * Reads the payload from the fragment arguments, failing when it is absent.
 */
class PasswordChangePayloadLookup(private val fragment: Fragment) : () -> Parcelable {

    /**
     * Throws when the arguments or the "payload" entry are absent, so the fragment must be created
     * with that argument set.
     */
    override fun invoke(): Parcelable {
        return fragment.arguments?.getParcelable("payload") ?:
                throw UninitializedPropertyAccessException("${PasswordChangePayload::class.java.canonicalName} missing")
    }

}
