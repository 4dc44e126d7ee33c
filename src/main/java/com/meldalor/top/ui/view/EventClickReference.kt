package com.meldalor.top.ui.view

import com.meldalor.top.ui.viewmodel.ITopViewModel
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to ITopViewModel.goToEvent taking one Int, bound to the model given at
 * construction.
 */
internal class EventClickReference(model: ITopViewModel) : FunctionReference(1, model),
    (Int) -> Unit {

    override val name: String
        get() = "goToEvent"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(ITopViewModel::class.java)

    override fun getSignature(): String = "goToEvent(I)V"

    override fun invoke(p1: Int) {
        (receiver as ITopViewModel).goToEvent(p1)
    }
}
