package com.meldalor.search.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate a {@link EventWidget_} instance.
 */
public interface EventWidgetBuilder {
  /**
   * Builder methods return the builder itself so calls can be chained; each listener is typed to
   * the generated model and its view class.
   */
  EventWidgetBuilder onBind(
      OnModelBoundListener<EventWidget_, EventWidget> listener);

  EventWidgetBuilder onUnbind(
      OnModelUnboundListener<EventWidget_, EventWidget> listener);

  EventWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventWidget_, EventWidget> listener);

  EventWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventWidget_, EventWidget> listener);

  /**
   * The id overloads all feed the model's identity used by the list diffing; two models with equal
   * ids are treated as the same item, so ids must be unique within one list.
   */
  EventWidgetBuilder id(long id);

  EventWidgetBuilder id(long id1, long id2);

  EventWidgetBuilder id(CharSequence id);

  EventWidgetBuilder id(CharSequence id, long id1);

  /**
   * Combines a leading text id with any number of further text parts into one identity, so the
   * order of parts matters.
   */
  EventWidgetBuilder id(CharSequence id, CharSequence... otherIds);

  /**
   * Accepts any count of numeric parts; the same numbers in a different order give a different
   * identity.
   */
  EventWidgetBuilder id(Number... ids);

  /**
   * Initializes new {@link EventVO} field in the model.
   * @param viewObject
   */
  EventWidgetBuilder viewObject(EventVO viewObject);

  /**
   * Initializes new {@link IClock} field in the model.
   * @param clock
   */
  EventWidgetBuilder clock(IClock clock);

  /**
   * Initializes new {@link ScoreChangeOnAnimationEndCallback} field in the model.
   * @param onAnimationEndCallback
   */
  EventWidgetBuilder onAnimationEndCallback(
      ScoreChangeOnAnimationEndCallback onAnimationEndCallback);

  /**
   * Initializes new {@link Function1} field in the model.
   * @param onClickListener
   */
  EventWidgetBuilder onClickListener(Function1<? super EventVO, Unit> onClickListener);

  /**
   * Sets a custom span size override for this model
   *
   * @param spanSizeCallback
   */
  EventWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
