package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.widget.BetBottomSheet
import com.meldalor.betting.commons.ui.vo.CouponStateVO
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference passing each coupon state to the CouponStateVO overload of
 * BetBottomSheet.acceptState.
 */
internal class BottomSheetBetViewDelegateObserveClosure25(
    receiver: BetBottomSheet
) : Function1<CouponStateVO, Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = receiver


    private val target get() = boundReceiver as BetBottomSheet

    /**
     * The static type CouponStateVO decides which acceptState overload runs.
     */
    override fun invoke(stateVO: CouponStateVO) {
        target.acceptState(stateVO)
    }

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BetBottomSheet::class.java)
    fun getName() = "acceptState"
    /**
     * The descriptor tells this overload apart from the other acceptState references sharing the
     * same name.
     */
    fun getSignature() = "acceptState(Lcom/meldalor/betting/commons/ui/vo/CouponStateVO;)V"
}
