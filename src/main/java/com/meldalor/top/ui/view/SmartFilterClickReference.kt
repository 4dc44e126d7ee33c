/*
 * Wraps a TopFragment as an (Int) -> Unit callback that forwards its argument to
 * onSmartFilterSelected, and exposes that method's name, owning class and JVM signature.
 */
package com.meldalor.top.ui.view

import com.meldalor.top.impl.fon.ui.view.TopFragment
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SmartFilterClickReference(private val receiver: TopFragment) : (Int) -> Unit {

    val name: String
        get() = "onSmartFilterSelected"

    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TopFragment::class.java)

    /**
     * One int parameter, void return.
     */
    fun getSignature(): String = "onSmartFilterSelected(I)V"

    override fun invoke(p1: Int) {
        (receiver as TopFragment).onSmartFilterSelected(p1)
    }
}
