/*
 * Binds an ICardIdentSendSmsCodeViewModel into a () -> Unit that runs its cancelProcess.
 * CardIdentSendSmsCodeFragment hands one to the cancel-process dialog, so the view model is only
 * cancelled when the dialog invokes it.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view

import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentSendSmsCodeViewModel

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a raw Function<Any?> in Kotlin 2's stdlib
internal class CardIdentSendSmsCodeCancelProcessReference(
    receiver: ICardIdentSendSmsCodeViewModel
) : FunctionReference(0, receiver), Function0<Unit> {
    /**
     * The receiver is stored untyped by FunctionReference, so it is cast back to the constructor's
     * type.
     */
    override fun invoke() {
        (receiver as ICardIdentSendSmsCodeViewModel).cancelProcess()
    }

    override val name: String
        get() = "cancelProcess"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ICardIdentSendSmsCodeViewModel::class.java)
    }

    override fun getSignature(): String {
        return "cancelProcess()V"
    }
}
