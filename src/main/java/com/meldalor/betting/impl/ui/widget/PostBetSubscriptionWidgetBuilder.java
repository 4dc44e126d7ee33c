/*
 * Declares the chained setters used to configure an Epoxy model for PostBetSubscriptionWidget.
 * They cover a state value, a callback that takes a Boolean, a callback that takes an
 * EventSubscriptionType and a Boolean, id overloads, a span-size override and four lifecycle and
 * visibility listeners. Every method returns the builder, so calls can be chained in any order.
 */
package com.meldalor.betting.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.PostBetSubscriptionStateVO;
import com.meldalor.core.api.data.EventSubscriptionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate a Epoxy model for {@link PostBetSubscriptionWidget}.
 */
public interface PostBetSubscriptionWidgetBuilder {
  PostBetSubscriptionWidgetBuilder onSubscribedToCouponListener(
      Function1<? super Boolean, Unit> onSubscribedToCouponListener);

  /**
   * The callback receives both the subscription type and a Boolean in one call.
   */
  PostBetSubscriptionWidgetBuilder onSubscribedToEventListener(
      Function2<? super EventSubscriptionType, ? super Boolean, Unit> onSubscribedToEventListener);

  PostBetSubscriptionWidgetBuilder acceptState(PostBetSubscriptionStateVO acceptState);

  /**
   * Each overload sets the model's id from a different combination of keys or numbers.
   */
  PostBetSubscriptionWidgetBuilder id(CharSequence key);

  PostBetSubscriptionWidgetBuilder id(long id);

  PostBetSubscriptionWidgetBuilder id(long id1, long id2);

  PostBetSubscriptionWidgetBuilder id(CharSequence key, long id);

  PostBetSubscriptionWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  PostBetSubscriptionWidgetBuilder id(Number... ids);

  PostBetSubscriptionWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listener types name the generated PostBetSubscriptionWidget_ class, so callbacks receive the
   * concrete model together with its view.
   */
  PostBetSubscriptionWidgetBuilder onBind(
      OnModelBoundListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> listener);

  PostBetSubscriptionWidgetBuilder onUnbind(
      OnModelUnboundListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> listener);

  PostBetSubscriptionWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> listener);

  PostBetSubscriptionWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> listener);
}
