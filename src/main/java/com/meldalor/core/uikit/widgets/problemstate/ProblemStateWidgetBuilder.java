/*
 * Chaining contract for configuring a ProblemStateWidget model, where each setter returns the
 * builder. It covers ids, lifecycle and visibility listeners, a span-size override, the
 * ProblemStateVO and a button click callback.
 */
package com.meldalor.core.uikit.widgets.problemstate;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for generating {@link com.airbnb.epoxy.EpoxyModel}s from {@link
 * com.meldalor.core.uikit.widgets.problemstate.ProblemStateWidget}.
 */
public interface ProblemStateWidgetBuilder {

  /**
   * These id overloads mirror EpoxyModel's id variants, from a single number up to composite
   * string and number keys.
   */
  ProblemStateWidgetBuilder id(long id);

  ProblemStateWidgetBuilder id(long id1, long id2);

  ProblemStateWidgetBuilder id(CharSequence key);

  ProblemStateWidgetBuilder id(CharSequence key, long id);

  ProblemStateWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  ProblemStateWidgetBuilder id(Number... ids);

  ProblemStateWidgetBuilder onBind(
      OnModelBoundListener<ProblemStateWidget_, ProblemStateWidget> listener);

  ProblemStateWidgetBuilder onUnbind(
      OnModelUnboundListener<ProblemStateWidget_, ProblemStateWidget> listener);

  ProblemStateWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProblemStateWidget_, ProblemStateWidget> listener);

  ProblemStateWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProblemStateWidget_, ProblemStateWidget> listener);

  ProblemStateWidgetBuilder viewObject(ProblemStateVO viewObject);

  /**
   * The callback is a Kotlin Function1 that receives a ProblemStateVO and returns Unit, so Kotlin
   * lambdas can be passed directly.
   */
  ProblemStateWidgetBuilder onButtonClickListener(
      Function1<? super ProblemStateVO, Unit> onButtonClickListener);

  /**
   * Lets the caller choose how many grid spans the item takes instead of using the model's own
   * span size.
   */
  ProblemStateWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
