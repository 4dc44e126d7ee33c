package com.meldalor.betting2.ui.delegate

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Zero-arity bound reference; each invoke triggers proceedToCoupon on the receiver captured at
 * construction.
 */
internal class BottomSheetBetViewDelegateObserveClosure2(receiver: IBottomSheetBetVMDelegate) : FunctionReference(0, receiver), Function0<Unit> {

    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * No arguments are taken, so every call to invoke behaves the same way.
     */
    override fun invoke() {
        target.proceedToCoupon()
    }

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    override fun getName() = "proceedToCoupon"
    /**
     * The signature must stay in step with proceedToCoupon for reflective lookup.
     */
    override fun getSignature() = "proceedToCoupon()V"
}
