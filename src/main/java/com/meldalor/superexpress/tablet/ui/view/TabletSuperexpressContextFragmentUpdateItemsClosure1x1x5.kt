package com.meldalor.superexpress.tablet.ui.view

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Zero-arity bound reference that calls onDepositClickListener on the captured fragment.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x5(fragment: TabletSuperexpressContextFragment) :
    FunctionReference(0, fragment), () -> Unit {

    override fun getName(): String =
        "onDepositClickListener"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    override fun getSignature(): String =
        "onDepositClickListener()V"

    override fun invoke() =
        (this.receiver as TabletSuperexpressContextFragment).onDepositClickListener()
}
