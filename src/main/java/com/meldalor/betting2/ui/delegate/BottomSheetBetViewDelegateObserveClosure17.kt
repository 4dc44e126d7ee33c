package com.meldalor.betting2.ui.delegate

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference forwarding the coupon subscription flag to subscribeToCoupon on the
 * fixed receiver.
 */
internal class BottomSheetBetViewDelegateObserveClosure17(receiver: IBottomSheetBetVMDelegate) : FunctionReference(1, receiver), Function1<Boolean, Unit> {

    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * The same call handles both true and false; this reference does no branching of its own.
     */
    override fun invoke(isSubscribed: Boolean) {
        target.subscribeToCoupon(isSubscribed)
    }

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    override fun getName() = "subscribeToCoupon"
    /**
     * Z)V is a single primitive boolean argument with no return value.
     */
    override fun getSignature() = "subscribeToCoupon(Z)V"
}
