package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.core.api.domain.CompositeQuoteID
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference forwarding a CompositeQuoteID to acceptChanges on the receiver supplied
 * at construction.
 */
internal class BottomSheetBetViewDelegateObserveClosure14(receiver: IBottomSheetBetVMDelegate) : Function1<CompositeQuoteID, Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = receiver


    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * Only the single given quote is passed; this reference never accepts changes for the whole
     * coupon.
     */
    override fun invoke(q: CompositeQuoteID) {
        target.acceptChanges(q)
    }

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    fun getName() = "acceptChanges"
    /**
     * The signature must stay in step with acceptChanges for reflective lookup.
     */
    fun getSignature() = "acceptChanges(Lcom/meldalor/core/api/domain/CompositeQuoteID;)V"
}
