package com.meldalor.superexpress.tablet.ui.view

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Same target as the 1x1x6 reference, openSuperexpressUrl. It is a separate instance with
 * identical behaviour.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x7(fragment: TabletSuperexpressContextFragment) :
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
