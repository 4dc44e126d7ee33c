package com.meldalor.betting2.ui.delegate

import com.meldalor.betting2.ui.widget.BetBottomSheet
import com.meldalor.betting2.ui.widget.CouponStateVO
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference passing each coupon state to the CouponStateVO overload of
 * BetBottomSheet.acceptState.
 */
internal class BottomSheetBetViewDelegateObserveClosure25(
    receiver: BetBottomSheet
) : FunctionReference(1, receiver), Function1<CouponStateVO, Unit> {

    private val target get() = boundReceiver as BetBottomSheet

    /**
     * The static type CouponStateVO decides which acceptState overload runs.
     */
    override fun invoke(stateVO: CouponStateVO) {
        target.acceptState(stateVO)
    }

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BetBottomSheet::class.java)
    override fun getName() = "acceptState"
    /**
     * The descriptor tells this overload apart from the other acceptState references sharing the
     * same name.
     */
    override fun getSignature() = "acceptState(Lcom/meldalor/betting2/ui/widget/CouponStateVO;)V"
}
