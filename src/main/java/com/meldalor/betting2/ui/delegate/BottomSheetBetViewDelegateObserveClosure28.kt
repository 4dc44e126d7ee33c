package com.meldalor.betting2.ui.delegate

import com.meldalor.betting2.ui.widget.BetBottomSheet
import com.meldalor.betting2.ui.widget.BetCarouselStateVO
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference passing carousel state to the BetCarouselStateVO overload of
 * BetBottomSheet.acceptState.
 */
internal class BottomSheetBetViewDelegateObserveClosure28(
        receiver: BetBottomSheet
) : FunctionReference(1, receiver), Function1<BetCarouselStateVO, Unit> {

    private val target get() = boundReceiver as BetBottomSheet

    /**
     * The static type BetCarouselStateVO decides which acceptState overload runs.
     */
    override fun invoke(stateVO: BetCarouselStateVO) {
        target.acceptState(stateVO)
    }

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BetBottomSheet::class.java)
    override fun getName() = "acceptState"
    /**
     * The descriptor tells this overload apart from the other acceptState references sharing the
     * same name.
     */
    override fun getSignature() = "acceptState(Lcom/meldalor/betting2/ui/widget/BetCarouselStateVO;)V"
}
