package com.meldalor.betting2.ui.delegate

import com.meldalor.subscription.domain.model.EventSubscriptionType
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Two-argument bound reference; arity 2 in the constructor must match Function2 and the descriptor
 * below.
 */
internal class BottomSheetBetViewDelegateObserveClosure16(receiver: IBottomSheetBetVMDelegate) : FunctionReference(2, receiver), Function2<EventSubscriptionType, Boolean, Unit> {

    private val target get() = boundReceiver as IBottomSheetBetVMDelegate

    /**
     * The subscription type and flag keep their order, and the flag is passed straight through.
     */
    override fun invoke(subscription: EventSubscriptionType, value: Boolean) {
        target.subscribeToEvent(subscription, value)
    }

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(IBottomSheetBetVMDelegate::class.java)
    override fun getName() = "subscribeToEvent"
    /**
     * Z in the descriptor is the primitive boolean flag that follows the subscription type.
     */
    override fun getSignature() = "subscribeToEvent(Lcom/meldalor/subscription/domain/model/EventSubscriptionType;Z)V"
}
