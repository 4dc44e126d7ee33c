/*
 * Declares the chainable configuration for LineEventEpoxyModel_ rows. It covers the event's view
 * object, its click and animation callbacks, its clock, and the usual Epoxy id, layout, span-size
 * and lifecycle-listener settings. Every method returns the builder, so several values can be set
 * in one expression.
 */
package com.meldalor.line.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback;
import com.meldalor.line.impl.fon.ui.vo.LineClassicEventVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A builder interface for configuring {@link LineEventEpoxyModel_} instances.
 */
public interface LineEventEpoxyModelBuilder {
  LineEventEpoxyModelBuilder viewObject(LineClassicEventVO viewObject);

  /**
   * Takes a Kotlin callback with one Integer argument that returns Unit.
   */
  LineEventEpoxyModelBuilder onClickListener(
      Function1<? super Integer, Unit> onClickListener);

  LineEventEpoxyModelBuilder clock(IClock clock);

  LineEventEpoxyModelBuilder onAnimationEndCallback(
      ScoreChangeOnAnimationEndCallback onAnimationEndCallback);

  /**
   * The callback receives two Integers and a Boolean, in that order.
   */
  LineEventEpoxyModelBuilder onSubEventsClickListener(
      Function3<? super Integer, ? super Integer, ? super Boolean, Unit> onClickListener);

  LineEventEpoxyModelBuilder id(long id);

  LineEventEpoxyModelBuilder id(long id1, long id2);

  LineEventEpoxyModelBuilder id(CharSequence key);

  LineEventEpoxyModelBuilder id(CharSequence key1, long key2);

  /**
   * The first key is required and the rest are optional, so at least one CharSequence is always
   * given.
   */
  LineEventEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LineEventEpoxyModelBuilder id(Number... ids);

  LineEventEpoxyModelBuilder layout(int layoutRes);

  LineEventEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listeners receive both the LineEventEpoxyModel_ and its LineEventEpoxyModel.Holder instead of
   * a bare view.
   */
  LineEventEpoxyModelBuilder onBind(
      OnModelBoundListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> listener);

  LineEventEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> listener);

  LineEventEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> listener);

  LineEventEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> listener);
}
