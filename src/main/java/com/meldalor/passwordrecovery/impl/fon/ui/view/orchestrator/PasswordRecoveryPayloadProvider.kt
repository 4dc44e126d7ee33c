/*
 * Reads the recovery payload from the hosting fragment's arguments on demand and fails loudly when
 * it is absent.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.meldalor.passwordrecovery.api.ui.data.PasswordRecoveryPayload

import kotlin.UninitializedPropertyAccessException

/**
 * Provides [PasswordRecoveryPayload] from hosting fragment arguments.
 *
 * @constructor Creates [PasswordRecoveryPayload] provider.
 * @property fragment Hosting fragment instance.
 */
internal class PasswordRecoveryPayloadProvider(
    private val fragment: Fragment
) : () -> Parcelable {

    /**
     * Null arguments and a missing "payload" key both end in UninitializedPropertyAccessException,
     * so callers never get null. The bundle is read on each call, not at construction.
     */
    override fun invoke(): Parcelable =
        fragment.arguments
            ?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException(
                "${PasswordRecoveryPayload::class.java.canonicalName} missing"
            )
}
