/*
 * Connects a compound bet widget to its use case when the object is built, and turns external
 * bet-placing UI events into screen navigation, event subscription changes or coupon sharing. The
 * LiveData and Rx wiring comes from the default methods of ICompoundBetView, which init starts.
 * The attach LiveData and the view lifecycle owner go to the base class.
 */
package com.meldalor.betting.tablet.ui.view.betplace.compound

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.ui.event.ExternalBetPlaceUIEvent
import com.meldalor.betting.ui.widget.core.betplace.ICouponBetWidget
import com.meldalor.core.ui.view.BaseAttachableFeature
import com.meldalor.couponsharing.ui.util.CouponSharingUtil
import com.meldalor.navigation.android.IRouter
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.process.signup.ui.data.SignUpPayload
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC

class CompoundBetFeature(
  private val context: Context,
  viewLifecycleOwner: LifecycleOwner,
  attachLiveData: LiveData<Boolean>,
  override val couponBetWidget: ICouponBetWidget,
  override val compoundBetPresentation: ICompoundBetUC.Presentation,
  override val compoundBetInteraction: ICompoundBetUC.Interaction,
  private val eventSubscriptionInteraction: IEventSubscriptionUC.Interaction,
  private val router: IRouter,
) : BaseAttachableFeature(attachLiveData, viewLifecycleOwner), ICompoundBetView {
  init {
    // Binding has to go through bindToCompoundBetPlacing, because the inherited bindToBetPlacing
    // and bindToFastBetPlacing throw. This uses the lifecycleOwner exposed by the base class, so
    // observers are tied to the view lifecycle given to the constructor.
    bindToCompoundBetPlacing(lifecycleOwner)
  }
  /**
   * Called by the default interface code for each event in a batch from externalUiEvent. Sign-in,
   * sign-up and deposit each open a fresh payload screen, and any event type not matched here is
   * ignored.
   */
  override fun handleBetPlaceUiEvent(uiEvent: ExternalBetPlaceUIEvent) =
    when (uiEvent) {
      is ExternalBetPlaceUIEvent.SignIn -> {
        router.openScreen(SignInPayload())
      }
      is ExternalBetPlaceUIEvent.SignUp -> {
        router.openScreen(SignUpPayload())
      }
      is ExternalBetPlaceUIEvent.MakeDeposit -> {
        router.openScreen(PaymentPayload.deposit())
      }
      is ExternalBetPlaceUIEvent.HideBetWidget -> {
        // Hiding the widget needs no action in this feature.
        Unit
      }
      is ExternalBetPlaceUIEvent.Subscribe -> {
        handleBetSubscription(uiEvent)
      }
      is ExternalBetPlaceUIEvent.Share.ShareCoupon -> {
          CouponSharingUtil.shareCoupon(context, uiEvent.params)
      }
      else -> {}
    }

  /**
   * For an event subscription, the enabled flag chooses the type that is sent. For example,
   * isEnabled true for a line type sends that line type's default subscription type, and false
   * sends NO_FAVORITE, which turns the subscription off.
   */
  private inline fun handleBetSubscription(uiEvent: ExternalBetPlaceUIEvent.Subscribe) =
    when (uiEvent) {
      is ExternalBetPlaceUIEvent.Subscribe.EventSubscription ->
        eventSubscriptionInteraction.subscribe(
          uiEvent.eventID,
          uiEvent.lineType,
          (
            if (uiEvent.isEnabled) {
              EventSubscriptionType.getDefaultTypeForLineType(uiEvent.lineType)
            } else {
              EventSubscriptionType.NO_FAVORITE
            }
          ),
        )
      is ExternalBetPlaceUIEvent.Subscribe.CouponSubscription -> {
        // Coupon subscriptions need no handling here
      }
    }
}
