package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference passing an integer item count to selectSystemType on the fixed
 * receiver.
 */
internal class BottomSheetBetViewDelegateObserveClosure11(receiver: IBottomSheetBetVMDelegate) : Function1<Int, Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = receiver


    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * The count is passed through unchanged; no range check is done here.
     */
    override fun invoke(itemCount: Int) {
        target.selectSystemType(itemCount)
    }

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    fun getName() = "selectSystemType"
    /**
     * The descriptor I)V means a single primitive int argument with no return value.
     */
    fun getSignature() = "selectSystemType(I)V"
}
