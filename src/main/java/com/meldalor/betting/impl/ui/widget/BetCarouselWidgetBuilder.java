/*
 * Declares a chainable builder for the carousel widget's Epoxy model: every setter returns the
 * builder, so state, identity, lifecycle and visibility listeners, and click callbacks can be set
 * in one expression.
 */
package com.meldalor.betting.impl.ui.widget;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.api.domain.data.CarouselItemPayload;
import com.meldalor.betting.commons.ui.vo.BetCarouselStateVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface BetCarouselWidgetBuilder {
  BetCarouselWidgetBuilder acceptState(BetCarouselStateVO acceptState);

  /**
   * The id overloads are alternative ways to form the model's Epoxy identity from numbers, strings
   * or a mix; models shown in the same list need distinct ids.
   */
  BetCarouselWidgetBuilder id(long id);

  BetCarouselWidgetBuilder id(long id1, long id2);

  BetCarouselWidgetBuilder id(CharSequence key);

  BetCarouselWidgetBuilder id(CharSequence key1, long id);

  BetCarouselWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  BetCarouselWidgetBuilder id(Number... ids);

  /**
   * Lifecycle and visibility listeners are typed to the concrete model and widget, so callbacks
   * receive both without casting.
   */
  BetCarouselWidgetBuilder onBind(
      OnModelBoundListener<BetCarouselWidget_, BetCarouselWidget> listener);

  BetCarouselWidgetBuilder onUnbind(
      OnModelUnboundListener<BetCarouselWidget_, BetCarouselWidget> listener);

  BetCarouselWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BetCarouselWidget_, BetCarouselWidget> listener);

  BetCarouselWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BetCarouselWidget_, BetCarouselWidget> listener);

  /**
   * Click callbacks are Kotlin function types: one-argument callbacks receive the tapped item
   * payload, the system type as an Integer, or the coupon Uri to share, while zero-argument
   * callbacks only signal the action.
   */
  BetCarouselWidgetBuilder onItemClickListener(
      Function1<? super CarouselItemPayload, Unit> onItemClickListener);

  BetCarouselWidgetBuilder onSetupFavouriteStakesListener(
      Function0<Unit> onSetupFavouriteStakesListener);

  BetCarouselWidgetBuilder onMakeDepositClickListener(
      Function0<Unit> onMakeDepositClickListener);

  BetCarouselWidgetBuilder onSystemTypeClickListener(
      Function1<? super Integer, Unit> onSystemTypeClickListener);

  BetCarouselWidgetBuilder onCouponShareClickListener(
      Function1<? super Uri, Unit> onCouponShareClickListener);

  /**
   * Lets the model pick its own span size when shown in a grid layout.
   */
  BetCarouselWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
