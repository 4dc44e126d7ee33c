package com.meldalor.superexpress.tablet.ui.view

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference of arity 1 that forwards the help item's String to onHelpClickListener
 * unchanged.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x2(fragment: TabletSuperexpressContextFragment) :
    FunctionReference(1, fragment), (String) -> Unit {

    override fun getName(): String =
        "onHelpClickListener"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    override fun getSignature(): String =
        "onHelpClickListener(Ljava/lang/String;)V"

    override fun invoke(value: String) =
        (this.receiver as TabletSuperexpressContextFragment).onHelpClickListener(value)
}
