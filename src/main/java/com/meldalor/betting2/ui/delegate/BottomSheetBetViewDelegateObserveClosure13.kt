package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.core.api.domain.CompositeQuoteID
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference forwarding a CompositeQuoteID to removeCouponItem on the receiver
 * supplied at construction.
 */
internal class BottomSheetBetViewDelegateObserveClosure13(receiver: IBottomSheetBetVMDelegate) : Function1<CompositeQuoteID, Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = receiver


    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * The quote id is passed as is; whether a missing item is tolerated depends entirely on
     * removeCouponItem.
     */
    override fun invoke(q: CompositeQuoteID) {
        target.removeCouponItem(q)
    }

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    fun getName() = "removeCouponItem"
    /**
     * The signature must stay in step with removeCouponItem for reflective lookup.
     */
    fun getSignature() = "removeCouponItem(Lcom/meldalor/core/api/domain/CompositeQuoteID;)V"
}
