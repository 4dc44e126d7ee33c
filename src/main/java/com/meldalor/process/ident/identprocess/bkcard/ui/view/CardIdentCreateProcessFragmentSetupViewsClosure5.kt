/*
 * Wraps a view model so that its showScreenByType method can be handed around as a (String) ->
 * Unit callback while still carrying Kotlin reflection metadata. FunctionReference keeps the model
 * as the receiver, and each call casts it back.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view

import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentCreateProcessViewModel
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference to [ICardIdentCreateProcessViewModel.showScreenByType].
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a raw Function<Any?> in Kotlin 2's stdlib
internal class CardIdentCreateProcessFragmentSetupViewsClosure5(model: ICardIdentCreateProcessViewModel) :
    FunctionReference(1, model), (String) -> Unit {

    /**
     * The arity of 1 given to FunctionReference matches this single String parameter.
     */
    override fun invoke(p1: String) =
        (this.receiver as ICardIdentCreateProcessViewModel).showScreenByType(p1)

    override fun getOwner(): KDeclarationContainer = ICardIdentCreateProcessViewModel::class
    override val name: String get() = "showScreenByType"
    /**
     * This is the JVM descriptor form: it takes one String and returns void.
     */
    override fun getSignature(): String = "showScreenByType(Ljava/lang/String;)V"
}
