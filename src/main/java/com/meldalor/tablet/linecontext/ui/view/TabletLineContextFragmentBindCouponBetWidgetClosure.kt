/*
 * Acts as a mutable property reference bound to one fragment's compoundBetView. get returns the
 * current view and set assigns a new one, while name, owner and signature describe that property
 * as declared on TabletLineContextFragment.
 */
package com.meldalor.tablet.linecontext.ui.view

import com.meldalor.betting.tablet.ui.view.betplace.compound.ICompoundBetView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class TabletLineContextFragmentBindCouponBetWidgetClosure(fragment: TabletLineContextFragment) :
    MutablePropertyReference0(fragment) {

    override fun get(): Any? = (receiver as TabletLineContextFragment).compoundBetView

    /**
     * Casts the value to ICompoundBetView, so any other type fails with ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as TabletLineContextFragment).compoundBetView = value as ICompoundBetView
    }

    override val name: String
        get() = "compoundBetView"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletLineContextFragment::class.java)

    override fun getSignature(): String =
        "getCompoundBetView()Lcom/meldalor/betting/tablet/ui/view/betplace/compound/ICompoundBetView;"

}
