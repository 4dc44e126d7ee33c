/*
 * Declares the chained setters a caller uses to configure a LineTableEventWidget_ model: the event
 * VO, a clock, an animation-end callback and three click callbacks, then the shared id,
 * lifecycle-listener and span options. Each method returns the builder, so calls can be strung
 * together.
 */
package com.meldalor.line.impl.fon.ui.holder.table;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.sportbook.api.quote.domain.Quote;
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback;
import com.meldalor.line.impl.fon.ui.vo.table.LineTableEventVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A builder interface to generate a model with setters for all the view properties, which will
 * create and bind a view.
 */
public interface LineTableEventWidgetBuilder {

  LineTableEventWidgetBuilder viewObject(LineTableEventVO LineTableEventVO);

  LineTableEventWidgetBuilder clock(IClock clock);

  LineTableEventWidgetBuilder onAnimationEndCallback(ScoreChangeOnAnimationEndCallback onAnimationEndCallback);

  /**
   * Each callback receives the values in its type: an Integer for event clicks, two Integers and a
   * Boolean for expand clicks, and a Quote for quote clicks.
   */
  LineTableEventWidgetBuilder eventClickListener(
      Function1<? super Integer, Unit> eventClickListener);

  LineTableEventWidgetBuilder expandClickListener(
      Function3<? super Integer, ? super Integer, ? super Boolean, Unit> expandClickListener);

  LineTableEventWidgetBuilder quoteClickListener(
      Function1<? super Quote, Unit> quoteClickListener);

  /**
   * The id overloads give the row a stable identity built from a number, a pair of numbers or
   * string keys.
   */
  LineTableEventWidgetBuilder id(long id);

  LineTableEventWidgetBuilder id(long id1, long id2);

  LineTableEventWidgetBuilder id(CharSequence key);

  LineTableEventWidgetBuilder id(CharSequence key, long id);

  LineTableEventWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  LineTableEventWidgetBuilder id(Number... ids);

  /**
   * Lifecycle listeners receive both the model and its view when the row is bound or unbound, or
   * when its visibility changes.
   */
  LineTableEventWidgetBuilder onBind(
      OnModelBoundListener<LineTableEventWidget_, LineTableEventWidget> listener);

  LineTableEventWidgetBuilder onUnbind(
      OnModelUnboundListener<LineTableEventWidget_, LineTableEventWidget> listener);

  LineTableEventWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineTableEventWidget_, LineTableEventWidget> listener);

  LineTableEventWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LineTableEventWidget_, LineTableEventWidget> listener);

  LineTableEventWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
