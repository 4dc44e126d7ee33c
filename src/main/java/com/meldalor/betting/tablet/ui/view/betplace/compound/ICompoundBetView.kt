/*
 * Default implementation of one compound bet view that serves both the coupon and fast-bet view
 * contracts. It does this by routing all four of their interaction and presentation properties to
 * a single compound use case. bindToCompoundBetPlacing is the only supported entry point. It marks
 * the bet as visible, then forwards each presentation LiveData and the external UI event stream to
 * the coupon widget, and sends widget UI events back to the interaction. Subscriptions are tied to
 * the given LifecycleOwner.
 */
package com.meldalor.betting.tablet.ui.view.betplace.compound

import androidx.lifecycle.LifecycleOwner

import com.meldalor.R
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.domain.usecase.betplace.fastbet.IFastBetUC
import com.meldalor.betting.ui.view.contract.betplace.coupon.ICouponBetView
import com.meldalor.betting.ui.view.contract.betplace.fastbet.IFastBetView
import com.meldalor.core.ui.view.LifecycleDisposable
import com.uber.autodispose.ScopeProvider
import io.reactivex.rxkotlin.addTo

interface ICompoundBetView : ICouponBetView, IFastBetView {
  /**
   * Blocked so that callers cannot bind through the coupon path, which would miss the
   * compound-specific observers set up in bindToCompoundBetPlacing.
   */
  override fun bindToBetPlacing(lifecycleOwner: LifecycleOwner, scope: ScopeProvider) {
    throw IllegalStateException("In ${ICompoundBetView::class.java.simpleName}, use bindToCompoundBetPlacing() instead")
  }
  /**
   * Visibility is set to true before the observers are attached, so the isVisibleToUser observer
   * delivers true to the widget on its first emission.
   */
  fun bindToCompoundBetPlacing(lifecycleOwner: LifecycleOwner) {
    compoundBetInteraction.updateIsVisibleToUser(true)
    observeIncomingEvents(lifecycleOwner)
    observeOutgoingEvents(lifecycleOwner)
  }

  override fun bindToFastBetPlacing(lifecycleOwner: LifecycleOwner, scope: ScopeProvider) {
    throw IllegalStateException("In ${ICompoundBetView::class.java.simpleName}, use bindToCompoundBetPlacing() instead")
  }

  /**
   * One compound interaction object satisfies both the coupon and fast-bet contracts, so
   * implementers only supply compoundBetInteraction and compoundBetPresentation.
   */
  override val betInteraction: ICouponUC.Interaction
    get() = compoundBetInteraction

  override val fastBetInteraction: IFastBetUC.Interaction
    get() = compoundBetInteraction

  override val betPresentation: ICouponUC.Presentation
    get() = compoundBetPresentation

  override val fastBetPresentation: IFastBetUC.Presentation
    get() = compoundBetPresentation

  val compoundBetInteraction: ICompoundBetUC.Interaction

  val compoundBetPresentation: ICompoundBetUC.Presentation

  interface Provider {
    fun getCompoundBetView(): ICompoundBetView
  }

  /**
   * Each presentation stream is pushed straight into the widget. Observers are registered with the
   * owner, so values arrive only while the owner's lifecycle is active.
   */
  private inline fun observeIncomingEvents(lifecycleOwner: LifecycleOwner) {
    with(compoundBetPresentation) {
      compoundBetType.observe(lifecycleOwner) { compoundBetType ->
        couponBetWidget.acceptCompoundBetType(compoundBetType)
      }
      stake.observe(lifecycleOwner) { stake ->
        couponBetWidget.acceptStake(stake)
      }
      inputSource.observe(lifecycleOwner) { inputSource ->
        couponBetWidget.acceptInputSource(inputSource)
      }
      potentialWinAmount.observe(lifecycleOwner) { potentialWinAmount ->
        couponBetWidget.acceptPotentialWinAmount(potentialWinAmount.toNullable())
      }
      carouselItems.observe(lifecycleOwner) { carouselItems ->
        couponBetWidget.acceptCarouselItems(carouselItems)
      }
      isVisibleToUser.observe(lifecycleOwner) { isVisibleToUser ->
        couponBetWidget.acceptIsVisibleToUser(isVisibleToUser)
      }
      couponBetWidgetState.observe(lifecycleOwner) { couponBetWidgetState ->
        couponBetWidget.acceptState(couponBetWidgetState)
        // The background follows widget state: states that need user attention get the accented
        // colour, and all others get a transparent background.
        updateBackground(couponBetWidgetState.state.requiresUserAttention)
      }
      systemInfo.observe(lifecycleOwner) { systemInfo ->
        couponBetWidget.acceptSystemInfo(systemInfo)
      }
      expressCoefficientChange.observe(lifecycleOwner) { expressCoefficientChange ->
        couponBetWidget.acceptExpressCoefficent(
          expressCoefficientChange.toNullable()
        )
      }
      eventSubscriptionEnabled.observe(lifecycleOwner) { isEnabled ->
        couponBetWidget.acceptEventSubscriptionEnabled(isEnabled)
      }
      couponSubscriptionEnabled.observe(lifecycleOwner) { isEnabled ->
        couponBetWidget.acceptCouponSubscriptionEnabled(isEnabled)
      }
      // The Rx subscription is added to the disposables supplied by LifecycleDisposable for this
      // owner. Each emission is a batch of events that is handled in order.
      LifecycleDisposable(lifecycleOwner) { disposables ->
        externalUiEvent
          .subscribe { betPlaceUiEvents ->
            betPlaceUiEvents.forEach { handleBetPlaceUiEvent(it) }
          }
          .addTo(disposables)
      }
    }
  }
  private fun updateBackground(requiresUserAttention: Boolean) {
    val backgroundResource =
      if (requiresUserAttention) {
        R.color.bet_accented_container_background
      } else {
        android.R.color.transparent
      }
    couponBetWidget.acceptBackgroundResource(backgroundResource)
  }

  private inline fun observeOutgoingEvents(lifecycleOwner: LifecycleOwner) {
    // Every UI event from the coupon widget goes to the compound interaction, which closes the
    // loop opened by observeIncomingEvents.
    LifecycleDisposable(lifecycleOwner) { disposables ->
      couponBetWidget.getCouponBetUiEvent()
        .subscribe { event -> compoundBetInteraction.handleUiEvent(event) }
        .addTo(disposables)
    }
  }
}
