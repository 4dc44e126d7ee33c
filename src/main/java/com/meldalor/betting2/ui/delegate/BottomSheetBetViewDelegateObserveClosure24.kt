package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.widget.BetBottomSheet
import com.meldalor.betting.commons.ui.vo.BetBottomSheetStateVO
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference passing each new bottom-sheet state to BetBottomSheet.acceptState.
 */
internal class BottomSheetBetViewDelegateObserveClosure24(
        receiver: BetBottomSheet
) : Function1<BetBottomSheetStateVO, Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = receiver


    private val target get() = boundReceiver as BetBottomSheet

    /**
     * acceptState is overloaded; the parameter type picks the BetBottomSheetStateVO overload at
     * compile time.
     */
    override fun invoke(stateVO: BetBottomSheetStateVO) {
        target.acceptState(stateVO)
    }

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BetBottomSheet::class.java)
    fun getName() = "acceptState"
    /**
     * Because getName is the same for every overload, only this descriptor tells this reference
     * apart from the others.
     */
    fun getSignature() = "acceptState(Lcom/meldalor/betting/commons/ui/vo/BetBottomSheetStateVO;)V"
}
