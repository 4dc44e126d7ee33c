/*
 * Wraps the betFeature property of one TabletSuperexpressContextFragment as a bound mutable
 * property reference. get and set forward to the fragment given to the constructor, while name,
 * owner and signature describe the property for Kotlin reflection.
 */
package com.meldalor.superexpress.tablet.ui.view

import com.meldalor.superexpress.tablet.ui.feature.TabletSuperexpressBetFeature
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class TabletSuperexpressContextFragmentBindBetWidgetClosure(fragment: TabletSuperexpressContextFragment) :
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
     * The cast throws ClassCastException if the value is not a TabletSuperexpressBetFeature,
     * before anything is stored on the fragment.
     */
    override fun set(value: Any?) {
        (this.receiver as TabletSuperexpressContextFragment).betFeature = value as TabletSuperexpressBetFeature
    }
}
