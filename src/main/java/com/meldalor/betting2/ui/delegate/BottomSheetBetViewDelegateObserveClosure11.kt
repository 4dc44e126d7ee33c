package com.meldalor.betting2.ui.delegate

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference passing an integer item count to selectSystemType on the fixed
 * receiver.
 */
internal class BottomSheetBetViewDelegateObserveClosure11(receiver: IBottomSheetBetVMDelegate) : FunctionReference(1, receiver), Function1<Int, Unit> {

    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * The count is passed through unchanged; no range check is done here.
     */
    override fun invoke(itemCount: Int) {
        target.selectSystemType(itemCount)
    }

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    override fun getName() = "selectSystemType"
    /**
     * The descriptor I)V means a single primitive int argument with no return value.
     */
    override fun getSignature() = "selectSystemType(I)V"
}
