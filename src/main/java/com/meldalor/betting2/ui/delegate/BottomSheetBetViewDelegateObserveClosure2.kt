package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Zero-arity bound reference; each invoke triggers proceedToCoupon on the receiver captured at
 * construction.
 */
internal class BottomSheetBetViewDelegateObserveClosure2(receiver: IBottomSheetBetVMDelegate) : Function0<Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = receiver


    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * No arguments are taken, so every call to invoke behaves the same way.
     */
    override fun invoke() {
        target.proceedToCoupon()
    }

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    fun getName() = "proceedToCoupon"
    /**
     * The signature must stay in step with proceedToCoupon for reflective lookup.
     */
    fun getSignature() = "proceedToCoupon()V"
}
