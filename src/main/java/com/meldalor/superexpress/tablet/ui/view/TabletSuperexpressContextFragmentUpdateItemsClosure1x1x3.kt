package com.meldalor.superexpress.tablet.ui.view

import com.meldalor.sdk.superexpress.model.SuperexpressAutobetCoupon
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Forwards the clicked autobet coupon to onAutobetCouponClickListener on the captured fragment.
 * The coupon type comes from the sdk model package, as the descriptor records.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x3(fragment: TabletSuperexpressContextFragment) :
    FunctionReference(1, fragment), (SuperexpressAutobetCoupon) -> Unit {

    override fun getName(): String =
        "onAutobetCouponClickListener"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    override fun getSignature(): String =
        "onAutobetCouponClickListener(Lcom/meldalor/sdk/superexpress/model/SuperexpressAutobetCoupon;)V"

    override fun invoke(coupon: SuperexpressAutobetCoupon) =
        (this.receiver as TabletSuperexpressContextFragment).onAutobetCouponClickListener(coupon)
}
