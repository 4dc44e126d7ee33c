/*
 * Implements a zero-argument mutable property reference fixed to one model, so reads and writes go
 * straight to that model's viewObject, while reflection queries report the property name, owning
 * class and JVM getter signature.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder

import com.meldalor.coupon.ui.vo.CouponItemVO

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to CouponItemEpoxyModel.viewObject
internal class CouponItemEpoxyModelOnViewAttachedToWindowClosure(
    model: CouponItemEpoxyModel
): MutablePropertyReference0(model) {
    override fun get(): Any? = (receiver as CouponItemEpoxyModel).viewObject

    /**
     * The cast throws if value is null or is not a CouponItemVO.
     */
    override fun set(value: Any?) {
        (receiver as CouponItemEpoxyModel).viewObject = value as CouponItemVO
    }

    override val name: String
        get() = "viewObject"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(CouponItemEpoxyModel::class.java)

    override fun getSignature(): String = "getViewObject()Lcom/meldalor/coupon/ui/vo/CouponItemVO;"
}
