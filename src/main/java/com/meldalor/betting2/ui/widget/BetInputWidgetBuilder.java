/*
 * Declares the chainable setters for the bet input model, so each call returns the builder and the
 * next one can follow. They take lifecycle listeners typed to BetInputWidget_ and BetInputWidget,
 * a state object, and several Kotlin function callbacks that report input or user actions. The
 * remaining setters are id forms and a span override.
 */
package com.meldalor.betting2.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builder for the BetInputWidget_ model.
 */
public interface BetInputWidgetBuilder {
  BetInputWidgetBuilder onBind(OnModelBoundListener<BetInputWidget_, BetInputWidget> listener);

  BetInputWidgetBuilder onUnbind(OnModelUnboundListener<BetInputWidget_, BetInputWidget> listener);

  BetInputWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BetInputWidget_, BetInputWidget> listener);

  BetInputWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BetInputWidget_, BetInputWidget> listener);

  BetInputWidgetBuilder acceptState(BetInputStateVO acceptState);

  /**
   * The callback receives a BigDecimal and a Boolean. The wildcards let a lambda with wider
   * parameter types, such as Number and Object, be passed.
   */
  BetInputWidgetBuilder onValueChangedListener(
      Function2<? super BigDecimal, ? super Boolean, Unit> lambda);

  /**
   * The Function0 callbacks here take no arguments and return Unit, so they only signal that
   * something happened.
   */
  BetInputWidgetBuilder onClearAllBlockedQuotesListener(Function0<Unit> lambda);

  BetInputWidgetBuilder onClearAllRemovedQuotesListener(Function0<Unit> lambda);

  BetInputWidgetBuilder onPlaceBetListener(Function0<Unit> lambda);

  BetInputWidgetBuilder onHideBetListener(Function0<Unit> lambda);

  /**
   * Unlike the no-argument callbacks, this one receives a single Boolean.
   */
  BetInputWidgetBuilder onBetResultAcknowledgedListener(
      Function1<? super Boolean, Unit> lambda);

  BetInputWidgetBuilder onAcceptAllChangesListener(Function0<Unit> lambda);

  /**
   * The id overloads accept a long, two longs, a key with more keys or a long, or a Number
   * varargs, and each can be chained.
   */
  BetInputWidgetBuilder id(long id);

  BetInputWidgetBuilder id(long id1, long id2);

  BetInputWidgetBuilder id(CharSequence key);

  BetInputWidgetBuilder id(CharSequence key, CharSequence... others);

  BetInputWidgetBuilder id(CharSequence key, long id);

  BetInputWidgetBuilder id(Number... ids);

  BetInputWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
