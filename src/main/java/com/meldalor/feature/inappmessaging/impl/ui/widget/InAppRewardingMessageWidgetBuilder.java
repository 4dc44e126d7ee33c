/*
 * Declares a chainable set of options for an Epoxy model that shows an
 * InAppRewardingMessageWidget: each method returns the builder, so calls can be strung together
 * before the model is added. The model's identity, its bind, unbind and visibility listeners, the
 * InAppRewardingMessageVO it shows, a URL click handler and its grid span behaviour are all set
 * through this one interface.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface InAppRewardingMessageWidgetBuilder {

  /**
   * Epoxy uses the model id to match models across rebuilds when diffing, so each model in one
   * adapter needs a distinct id.
   */
  InAppRewardingMessageWidgetBuilder id(long id);

  InAppRewardingMessageWidgetBuilder id(long id1, long id2);

  InAppRewardingMessageWidgetBuilder id(CharSequence key);

  InAppRewardingMessageWidgetBuilder id(CharSequence key, long id);

  InAppRewardingMessageWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  InAppRewardingMessageWidgetBuilder id(Number... ids);

  InAppRewardingMessageWidgetBuilder onBind(
      OnModelBoundListener<InAppRewardingMessageWidget_, InAppRewardingMessageWidget> listener);

  InAppRewardingMessageWidgetBuilder onUnbind(
      OnModelUnboundListener<InAppRewardingMessageWidget_, InAppRewardingMessageWidget> listener);

  InAppRewardingMessageWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InAppRewardingMessageWidget_, InAppRewardingMessageWidget> listener);

  InAppRewardingMessageWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InAppRewardingMessageWidget_, InAppRewardingMessageWidget> listener);

  /**
   * The InAppRewardingMessageVO passed here is the state the widget displays.
   */
  InAppRewardingMessageWidgetBuilder acceptState(InAppRewardingMessageVO acceptState);

  /**
   * Takes a Kotlin function of one String; a Java lambda for it must return Unit.INSTANCE.
   */
  InAppRewardingMessageWidgetBuilder onUrlClickedListener(
      Function1<? super String, Unit> onUrlClickedListener);

  /**
   * Epoxy calls this callback to choose how many grid spans the model takes.
   */
  InAppRewardingMessageWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
