/*
 * Acts as a mutable property reference bound to one fragment's restrictionView. get reads the
 * current view and set replaces it, while name, owner and signature identify that property on
 * TabletLineContextFragment.
 */
package com.meldalor.tablet.linecontext.ui.view

import com.meldalor.restriction.ui.view.IRestrictionView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class TabletLineContextFragmentBindRestrictionWidgetClosure(fragment: TabletLineContextFragment) :
    MutablePropertyReference0(fragment) {

    override fun get(): Any? = (receiver as TabletLineContextFragment).restrictionView

    /**
     * Casts the value to IRestrictionView, so any other type fails with ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as TabletLineContextFragment).restrictionView = value as IRestrictionView
    }

    override val name: String
        get() = "restrictionView"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletLineContextFragment::class.java)

    override fun getSignature(): String =
        "getRestrictionView()Lcom/meldalor/restriction/ui/view/IRestrictionView;"

}
