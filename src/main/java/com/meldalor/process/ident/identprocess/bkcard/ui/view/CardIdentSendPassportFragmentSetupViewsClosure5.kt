/*
 * Binds an ICardIdentSendPassportViewModel into a (String) -> Unit, so a caller holding only a
 * function can pass a screen-type string on to the view model's showScreenByType. The name, owner
 * and signature describe that target to Kotlin reflection.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view

import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentSendPassportViewModel

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a raw Function<Any?> in Kotlin 2's stdlib
internal class CardIdentSendPassportFragmentSetupViewsClosure5(
    receiver: ICardIdentSendPassportViewModel
) : FunctionReference(1, receiver), Function1<String, Unit> {
    /**
     * The cast holds because the constructor only accepts this view model type as the receiver.
     */
    override fun invoke(p1: String) {
        (receiver as ICardIdentSendPassportViewModel).showScreenByType(p1)
    }

    override val name: String
        get() = "showScreenByType"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ICardIdentSendPassportViewModel::class.java)
    }

    /**
     * One String argument and a void return, matching the arity 1 passed to FunctionReference.
     */
    override fun getSignature(): String {
        return "showScreenByType(Ljava/lang/String;)V"
    }
}
