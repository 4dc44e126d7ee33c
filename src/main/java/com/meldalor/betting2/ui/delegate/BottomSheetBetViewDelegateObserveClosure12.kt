package com.meldalor.betting2.ui.delegate

import com.meldalor.data.dto.CompositeQuoteID
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference forwarding a CompositeQuoteID to selectCouponItem on the receiver
 * supplied at construction.
 */
internal class BottomSheetBetViewDelegateObserveClosure12(receiver: IBottomSheetBetVMDelegate) : FunctionReference(1, receiver), Function1<CompositeQuoteID, Unit> {

    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * The quote id is passed as is; this reference adds no filtering or null handling.
     */
    override fun invoke(q: CompositeQuoteID) {
        target.selectCouponItem(q)
    }

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    override fun getName() = "selectCouponItem"
    /**
     * The signature must stay in step with selectCouponItem for reflective lookup.
     */
    override fun getSignature() = "selectCouponItem(Lcom/meldalor/data/dto/CompositeQuoteID;)V"
}
