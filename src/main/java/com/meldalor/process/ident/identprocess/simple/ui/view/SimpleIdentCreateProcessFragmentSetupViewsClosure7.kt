/*
 * Bound one-argument function reference to showScreenByType on a view model; invoking it forwards
 * the screen type string to that receiver, so it can be passed where a (String) -> Unit callback
 * is expected.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view

import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentCreateProcessViewModel

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection

/**
 * Provides reference to [ISimpleIdentCreateProcessViewModel.showScreenByType]
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // FunctionReference is a raw Function<Any?> in Kotlin 2's stdlib
internal class SimpleIdentCreateProcessFragmentSetupViewsClosure7(model: ISimpleIdentCreateProcessViewModel)
    : FunctionReference(1, model), (String) -> Unit {

    override fun invoke(screenType: String) {
        (receiver as ISimpleIdentCreateProcessViewModel).showScreenByType(screenType)
    }

    override val name: String get() = "showScreenByType"

    override fun getOwner() = Reflection.getOrCreateKotlinClass(ISimpleIdentCreateProcessViewModel::class.java)

    /**
     * Descriptor for one String parameter and a void return, matching the arity of 1 given to
     * FunctionReference.
     */
    override fun getSignature() =  "showScreenByType(Ljava/lang/String;)V"
}
