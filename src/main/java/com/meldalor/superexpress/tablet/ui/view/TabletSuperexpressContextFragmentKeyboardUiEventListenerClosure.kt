/*
 * Gives the same bound mutable reference to the fragment's betFeature as
 * TabletSuperexpressContextFragmentBindBetWidgetClosure, but as a separate class. get reads and
 * set writes the property on the constructor's fragment, and name, owner and signature describe it
 * for reflection.
 */
package com.meldalor.superexpress.tablet.ui.view

import com.meldalor.superexpress.tablet.ui.feature.TabletSuperexpressBetFeature
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class TabletSuperexpressContextFragmentKeyboardUiEventListenerClosure(fragment: TabletSuperexpressContextFragment) :
    MutablePropertyReference0(fragment) {

    override val name: String get() =
        "betFeature"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    override fun getSignature(): String =
        "getBetFeature()Lcom/meldalor/superexpress/tablet/ui/feature/TabletSuperexpressBetFeature;"

    override fun get(): Any? =
        (this.receiver as TabletSuperexpressContextFragment).betFeature

    /**
     * A value of another type fails the cast with ClassCastException before the property is
     * written.
     */
    override fun set(value: Any?) {
        (this.receiver as TabletSuperexpressContextFragment).betFeature = value as TabletSuperexpressBetFeature
    }
}
