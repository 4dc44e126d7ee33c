/*
 * Lists the chained calls a controller can make to set up a SingleBetInfoWidget model: the id
 * overloads, the bind, unbind and visibility listeners, the state value and a span-size override.
 * Every method returns the builder, so calls can be chained, and the listener types are bound to
 * SingleBetInfoWidget_ and SingleBetInfoWidget.
 */
package com.meldalor.betting2.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate a model for {@link com.meldalor.betting2.ui.widget.SingleBetInfoWidget}
 */
public interface SingleBetInfoWidgetBuilder {
  /**
   * Each id overload gives the model its identity from a different key shape, such as one long,
   * two longs or a string with a long.
   */
  SingleBetInfoWidgetBuilder id(long id);

  SingleBetInfoWidgetBuilder id(Number... ids);

  SingleBetInfoWidgetBuilder id(long key1, long key2);

  SingleBetInfoWidgetBuilder id(CharSequence key);

  SingleBetInfoWidgetBuilder id(CharSequence key1, CharSequence... keys);

  SingleBetInfoWidgetBuilder id(CharSequence key1, long key2);

  SingleBetInfoWidgetBuilder onBind(
      OnModelBoundListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener);

  SingleBetInfoWidgetBuilder onUnbind(
      OnModelUnboundListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener);

  SingleBetInfoWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener);

  SingleBetInfoWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener);

  /**
   * The state value the widget model carries.
   */
  SingleBetInfoWidgetBuilder acceptState(SingleBetInfoStateVO acceptState);

  SingleBetInfoWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
