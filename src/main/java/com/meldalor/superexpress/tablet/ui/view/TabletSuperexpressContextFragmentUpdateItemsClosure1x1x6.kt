package com.meldalor.superexpress.tablet.ui.view

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Passes the url string through to openSuperexpressUrl without checking or changing it.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x6(fragment: TabletSuperexpressContextFragment) :
    (String) -> Unit {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val receiver: Any? = fragment


    fun getName(): String =
        "openSuperexpressUrl"

    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    fun getSignature(): String =
        "openSuperexpressUrl(Ljava/lang/String;)V"

    override fun invoke(url: String) =
        (this.receiver as TabletSuperexpressContextFragment).openSuperexpressUrl(url)
}
