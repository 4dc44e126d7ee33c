package com.meldalor.superexpress.tablet.ui.view

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Passes the url string through to openSuperexpressUrl without checking or changing it.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x6(fragment: TabletSuperexpressContextFragment) :
    FunctionReference(1, fragment), (String) -> Unit {

    override fun getName(): String =
        "openSuperexpressUrl"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    override fun getSignature(): String =
        "openSuperexpressUrl(Ljava/lang/String;)V"

    override fun invoke(url: String) =
        (this.receiver as TabletSuperexpressContextFragment).openSuperexpressUrl(url)
}
