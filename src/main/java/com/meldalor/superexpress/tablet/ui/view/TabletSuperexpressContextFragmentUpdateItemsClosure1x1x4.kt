package com.meldalor.superexpress.tablet.ui.view

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Forwards the switch state to onAutobetClickListener. The descriptor uses Z because the parameter
 * is a primitive boolean.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x4(fragment: TabletSuperexpressContextFragment) :
    FunctionReference(1, fragment), (Boolean) -> Unit {

    override fun getName(): String =
        "onAutobetClickListener"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    override fun getSignature(): String =
        "onAutobetClickListener(Z)V"

    override fun invoke(isChecked: Boolean) =
        (this.receiver as TabletSuperexpressContextFragment).onAutobetClickListener(isChecked)
}
