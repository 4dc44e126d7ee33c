package com.meldalor.betting2.ui.delegate

import com.meldalor.data.dto.CompositeQuoteID
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference forwarding a CompositeQuoteID to removeCouponItem on the receiver
 * supplied at construction.
 */
internal class BottomSheetBetViewDelegateObserveClosure13(receiver: IBottomSheetBetVMDelegate) : FunctionReference(1, receiver), Function1<CompositeQuoteID, Unit> {

    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * The quote id is passed as is; whether a missing item is tolerated depends entirely on
     * removeCouponItem.
     */
    override fun invoke(q: CompositeQuoteID) {
        target.removeCouponItem(q)
    }

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    override fun getName() = "removeCouponItem"
    /**
     * The signature must stay in step with removeCouponItem for reflective lookup.
     */
    override fun getSignature() = "removeCouponItem(Lcom/meldalor/data/dto/CompositeQuoteID;)V"
}
