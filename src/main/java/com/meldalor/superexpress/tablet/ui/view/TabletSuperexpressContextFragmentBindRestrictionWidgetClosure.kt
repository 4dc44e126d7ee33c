/*
 * Wraps the restrictionFeature property of one TabletSuperexpressContextFragment as a bound
 * mutable property reference. get reads and set writes it on the constructor's fragment, and name,
 * owner and signature describe it for Kotlin reflection.
 */
package com.meldalor.superexpress.tablet.ui.view

import com.meldalor.restriction.ui.view.RestrictionFeature
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class TabletSuperexpressContextFragmentBindRestrictionWidgetClosure(fragment: TabletSuperexpressContextFragment) :
    MutablePropertyReference0(fragment) {

    override val name: String get() =
        "restrictionFeature"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    override fun getSignature(): String =
        "getRestrictionFeature()Lcom/meldalor/restriction/ui/view/RestrictionFeature;"

    override fun get(): Any? =
        (this.receiver as TabletSuperexpressContextFragment).restrictionFeature

    /**
     * A value that is not a RestrictionFeature fails this cast with ClassCastException, so the
     * fragment's property is left unchanged.
     */
    override fun set(value: Any?) {
        (this.receiver as TabletSuperexpressContextFragment).restrictionFeature = value as RestrictionFeature
    }
}
