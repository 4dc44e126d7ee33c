/*
 * Reads the recovery payload out of a fragment's arguments whenever it is invoked, instead of
 * holding it in a field.
 */
package com.meldalor.process.passwordrecovery.ui.view.orchestrator

import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.meldalor.process.passwordrecovery.ui.data.PasswordRecoveryPayload

import kotlin.UninitializedPropertyAccessException

/**
 * Достаёт payload из аргументов фрагмента, а при его отсутствии бросает исключение
 */
class PasswordRecoveryOrchestratorFragmentSpecialInlinedGetPayloadClosure(private val fragment: Fragment) : () -> PasswordRecoveryPayload {
    /**
     * The arguments are read again on each call; a missing bundle or a missing "payload" entry
     * both end in the exception, whose message is the payload class's canonical name followed by "
     * missing".
     */
    override fun invoke(): PasswordRecoveryPayload = fragment.arguments
        ?.getParcelable("payload")
        ?: throw(UninitializedPropertyAccessException(PasswordRecoveryPayload::class.java.canonicalName + " missing"))
}
