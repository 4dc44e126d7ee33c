package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate
import com.meldalor.core.api.data.EventSubscriptionType
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Two-argument bound reference; arity 2 in the constructor must match Function2 and the descriptor
 * below.
 */
internal class BottomSheetBetViewDelegateObserveClosure16(receiver: IBottomSheetBetVMDelegate) : Function2<EventSubscriptionType, Boolean, Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = receiver


    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * The subscription type and flag keep their order, and the flag is passed straight through.
     */
    override fun invoke(subscription: EventSubscriptionType, value: Boolean) {
        target.subscribeToEvent(subscription, value)
    }

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    fun getName() = "subscribeToEvent"
    /**
     * Z in the descriptor is the primitive boolean flag that follows the subscription type.
     */
    fun getSignature() = "subscribeToEvent(Lcom/meldalor/core/api/data/EventSubscriptionType;Z)V"
}
