package com.meldalor.superexpress.tablet.ui.view

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Forwards the switch state to onAutobetClickListener. The descriptor uses Z because the parameter
 * is a primitive boolean.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x4(fragment: TabletSuperexpressContextFragment) :
    (Boolean) -> Unit {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val receiver: Any? = fragment


    fun getName(): String =
        "onAutobetClickListener"

    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    fun getSignature(): String =
        "onAutobetClickListener(Z)V"

    override fun invoke(isChecked: Boolean) =
        (this.receiver as TabletSuperexpressContextFragment).onAutobetClickListener(isChecked)
}
