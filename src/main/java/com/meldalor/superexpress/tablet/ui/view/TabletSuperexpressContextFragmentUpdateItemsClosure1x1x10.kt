package com.meldalor.superexpress.tablet.ui.view

import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCoupon
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference of arity 1. Each clicked history coupon is passed unchanged to
 * onHistoryCouponClickListener on the captured fragment.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x10(fragment: TabletSuperexpressContextFragment) :
    FunctionReference(1, fragment), (SuperexpressHistoryCoupon) -> Unit {

    override fun getName(): String =
        "onHistoryCouponClickListener"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    /**
     * The descriptor spells out the coupon's full class path, so moving SuperexpressHistoryCoupon
     * to another package requires updating this string.
     */
    override fun getSignature(): String =
        "onHistoryCouponClickListener(" +
                "Lcom/meldalor/superexpress/domain/history/model/SuperexpressHistoryCoupon;" +
                ")V"

    override fun invoke(coupon: SuperexpressHistoryCoupon) =
        (this.receiver as TabletSuperexpressContextFragment).onHistoryCouponClickListener(coupon)
}
