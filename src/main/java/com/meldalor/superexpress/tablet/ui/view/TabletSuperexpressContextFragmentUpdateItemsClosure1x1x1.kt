package com.meldalor.superexpress.tablet.ui.view

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Zero-arity bound reference that invokes onRetryClickListener on the fragment it was created
 * with.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x1(fragment: TabletSuperexpressContextFragment) :
    FunctionReference(0, fragment), () -> Unit {

    override fun getName(): String =
        "onRetryClickListener"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    override fun getSignature(): String =
        "onRetryClickListener()V"

    override fun invoke() =
        (this.receiver as TabletSuperexpressContextFragment).onRetryClickListener()
}
