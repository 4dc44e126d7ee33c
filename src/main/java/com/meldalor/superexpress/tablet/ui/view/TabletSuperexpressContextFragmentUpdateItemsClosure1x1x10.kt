package com.meldalor.superexpress.tablet.ui.view

import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCoupon
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference of arity 1. Each clicked history coupon is passed unchanged to
 * onHistoryCouponClickListener on the captured fragment.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x10(fragment: TabletSuperexpressContextFragment) :
    (SuperexpressHistoryCoupon) -> Unit {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val receiver: Any? = fragment


    fun getName(): String =
        "onHistoryCouponClickListener"

    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    /**
     * The descriptor spells out the coupon's full class path, so moving SuperexpressHistoryCoupon
     * to another package requires updating this string.
     */
    fun getSignature(): String =
        "onHistoryCouponClickListener(" +
                "Lcom/meldalor/superexpress/domain/history/model/SuperexpressHistoryCoupon;" +
                ")V"

    override fun invoke(coupon: SuperexpressHistoryCoupon) =
        (this.receiver as TabletSuperexpressContextFragment).onHistoryCouponClickListener(coupon)
}
