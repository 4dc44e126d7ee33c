package com.meldalor.superexpress.tablet.ui.view

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference of arity 1 that forwards the help item's String to onHelpClickListener
 * unchanged.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x2(fragment: TabletSuperexpressContextFragment) :
    (String) -> Unit {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val receiver: Any? = fragment


    fun getName(): String =
        "onHelpClickListener"

    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    fun getSignature(): String =
        "onHelpClickListener(Ljava/lang/String;)V"

    override fun invoke(value: String) =
        (this.receiver as TabletSuperexpressContextFragment).onHelpClickListener(value)
}
