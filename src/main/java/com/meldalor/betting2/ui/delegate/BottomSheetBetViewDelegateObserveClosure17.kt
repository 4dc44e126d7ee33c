package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference forwarding the coupon subscription flag to subscribeToCoupon on the
 * fixed receiver.
 */
internal class BottomSheetBetViewDelegateObserveClosure17(receiver: IBottomSheetBetVMDelegate) : Function1<Boolean, Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = receiver


    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * The same call handles both true and false; this reference does no branching of its own.
     */
    override fun invoke(isSubscribed: Boolean) {
        target.subscribeToCoupon(isSubscribed)
    }

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    fun getName() = "subscribeToCoupon"
    /**
     * Z)V is a single primitive boolean argument with no return value.
     */
    fun getSignature() = "subscribeToCoupon(Z)V"
}
