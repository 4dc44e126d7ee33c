package com.meldalor.superexpress.tablet.ui.view

import com.meldalor.sdk.superexpress.model.SuperexpressAutobetCoupon
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Forwards the clicked autobet coupon to onAutobetCouponClickListener on the captured fragment.
 * The coupon type comes from the sdk model package, as the descriptor records.
 */
internal class TabletSuperexpressContextFragmentUpdateItemsClosure1x1x3(fragment: TabletSuperexpressContextFragment) :
    (SuperexpressAutobetCoupon) -> Unit {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val receiver: Any? = fragment


    fun getName(): String =
        "onAutobetCouponClickListener"

    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(TabletSuperexpressContextFragment::class.java)

    fun getSignature(): String =
        "onAutobetCouponClickListener(Lcom/meldalor/sdk/superexpress/model/SuperexpressAutobetCoupon;)V"

    override fun invoke(coupon: SuperexpressAutobetCoupon) =
        (this.receiver as TabletSuperexpressContextFragment).onAutobetCouponClickListener(coupon)
}
