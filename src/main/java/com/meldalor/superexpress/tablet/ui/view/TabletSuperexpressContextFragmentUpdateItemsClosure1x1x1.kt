package com.meldalor.superexpress.tablet.ui.view

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Zero-arity bound reference that invokes onRetryClickListener on the fragment it was created
 * with.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x1(fragment: TabletSuperexpressContextFragment) :
    () -> Unit {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val receiver: Any? = fragment


    fun getName(): String =
        "onRetryClickListener"

    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    fun getSignature(): String =
        "onRetryClickListener()V"

    override fun invoke() =
        (this.receiver as TabletSuperexpressContextFragment).onRetryClickListener()
}
