package com.meldalor.superexpress.tablet.ui.view

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Zero-arity bound reference that calls onDepositClickListener on the captured fragment.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x5(fragment: TabletSuperexpressContextFragment) :
    () -> Unit {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val receiver: Any? = fragment


    fun getName(): String =
        "onDepositClickListener"

    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    fun getSignature(): String =
        "onDepositClickListener()V"

    override fun invoke() =
        (this.receiver as TabletSuperexpressContextFragment).onDepositClickListener()
}
