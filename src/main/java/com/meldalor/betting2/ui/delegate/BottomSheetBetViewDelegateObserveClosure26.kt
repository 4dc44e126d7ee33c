package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.widget.BetBottomSheet
import com.meldalor.betting.commons.ui.vo.SingleBetInfoStateVO
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference passing single-bet info state to the SingleBetInfoStateVO overload of
 * BetBottomSheet.acceptState.
 */
internal class BottomSheetBetViewDelegateObserveClosure26(
    receiver: BetBottomSheet
) : Function1<SingleBetInfoStateVO, Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = receiver


    private val target get() = boundReceiver as BetBottomSheet

    /**
     * The static type SingleBetInfoStateVO decides which acceptState overload runs.
     */
    override fun invoke(stateVO: SingleBetInfoStateVO) {
        target.acceptState(stateVO)
    }

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BetBottomSheet::class.java)
    fun getName() = "acceptState"
    /**
     * The descriptor tells this overload apart from the other acceptState references sharing the
     * same name.
     */
    fun getSignature() = "acceptState(Lcom/meldalor/betting/commons/ui/vo/SingleBetInfoStateVO;)V"
}
