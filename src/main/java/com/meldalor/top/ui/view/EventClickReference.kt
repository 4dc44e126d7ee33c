/*
 * Wraps an ITopViewModel as an (Int) -> Unit callback that forwards its argument to goToEvent, and
 * exposes that method's name, owner and signature.
 */
package com.meldalor.top.ui.view

import com.meldalor.top.ui.viewmodel.ITopViewModel
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class EventClickReference(private val receiver: ITopViewModel) :
    (Int) -> Unit {

    val name: String
        get() = "goToEvent"

    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(ITopViewModel::class.java)

    /**
     * JVM descriptor: one int parameter, void return.
     */
    fun getSignature(): String = "goToEvent(I)V"

    override fun invoke(p1: Int) {
        (receiver as ITopViewModel).goToEvent(p1)
    }
}
