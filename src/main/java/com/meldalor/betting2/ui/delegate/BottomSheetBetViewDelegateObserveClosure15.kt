package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.coupon.api.domain.data.BetType
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference forwarding the chosen BetType to selectBetType on the receiver supplied
 * at construction.
 */
internal class BottomSheetBetViewDelegateObserveClosure15(receiver: IBottomSheetBetVMDelegate) : Function1<BetType, Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = receiver


    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * The bet type is passed through unchanged; this reference adds no validation of its own.
     */
    override fun invoke(type: BetType) {
        target.selectBetType(type)
    }

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    fun getName() = "selectBetType"
    /**
     * The signature must match the descriptor of selectBetType so reflection resolves it.
     */
    fun getSignature() = "selectBetType(Lcom/meldalor/coupon/api/domain/data/BetType;)V"
}
