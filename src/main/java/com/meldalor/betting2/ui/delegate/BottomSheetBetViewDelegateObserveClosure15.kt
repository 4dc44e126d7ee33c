package com.meldalor.betting2.ui.delegate

import com.meldalor.coupon.domain.data.BetType
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference forwarding the chosen BetType to selectBetType on the receiver supplied
 * at construction.
 */
internal class BottomSheetBetViewDelegateObserveClosure15(receiver: IBottomSheetBetVMDelegate) : FunctionReference(1, receiver), Function1<BetType, Unit> {

    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * The bet type is passed through unchanged; this reference adds no validation of its own.
     */
    override fun invoke(type: BetType) {
        target.selectBetType(type)
    }

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    override fun getName() = "selectBetType"
    /**
     * The signature must match the descriptor of selectBetType so reflection resolves it.
     */
    override fun getSignature() = "selectBetType(Lcom/meldalor/coupon/domain/data/BetType;)V"
}
