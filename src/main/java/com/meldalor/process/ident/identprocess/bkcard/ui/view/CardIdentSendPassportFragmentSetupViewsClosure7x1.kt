/*
 * Binds an ICardIdentSendPassportViewModel into a () -> Unit that calls its cancelProcess when
 * invoked. The name, owner and signature let Kotlin reflection identify the bound member as the
 * view model's cancelProcess.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view

import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentSendPassportViewModel

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a raw Function<Any?> in Kotlin 2's stdlib
internal class CardIdentSendPassportFragmentSetupViewsClosure7x1(
    receiver: ICardIdentSendPassportViewModel
) : FunctionReference(0, receiver), Function0<Unit> {
    /**
     * The receiver is stored untyped by FunctionReference, so it is cast back to the constructor's
     * type.
     */
    override fun invoke() {
        (receiver as ICardIdentSendPassportViewModel).cancelProcess()
    }

    override val name: String
        get() = "cancelProcess"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ICardIdentSendPassportViewModel::class.java)
    }

    /**
     * No arguments and a void return, matching the arity 0 given to FunctionReference.
     */
    override fun getSignature(): String {
        return "cancelProcess()V"
    }
}
