/*
 * Fluent setter interface for WorldCupPlayOffGroupWidget_ models, where every method returns the
 * builder so calls can be chained. It covers Epoxy ids and span size, the widget's view object, an
 * event click callback and an IClock. It also takes bound, unbound and visibility listeners typed
 * to that model and its widget.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WorldCupPlayOffGroupWidgetBuilder {
  WorldCupPlayOffGroupWidgetBuilder id(long id);

  WorldCupPlayOffGroupWidgetBuilder id(CharSequence key);

  WorldCupPlayOffGroupWidgetBuilder id(CharSequence key, long id);

  WorldCupPlayOffGroupWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  WorldCupPlayOffGroupWidgetBuilder id(long id1, long id2);

  /**
   * The id overloads give several ways to form one model id from longs, numbers or char sequences.
   */
  WorldCupPlayOffGroupWidgetBuilder id(Number... ids);

  WorldCupPlayOffGroupWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the group view object the model hands to its widget.
   */
  WorldCupPlayOffGroupWidgetBuilder viewObject(WorldCupPlayOffGroupVO viewObject);

  WorldCupPlayOffGroupWidgetBuilder onEventClickListener(
      Function1<? super WorldCupPlayOffEventVO, Unit> onEventClickListener);

  /**
   * Takes the IClock as a plain setter value, like the view object and callback.
   */
  WorldCupPlayOffGroupWidgetBuilder clock(IClock clock);

  WorldCupPlayOffGroupWidgetBuilder onBind(
      OnModelBoundListener<WorldCupPlayOffGroupWidget_, WorldCupPlayOffGroupWidget> listener);

  WorldCupPlayOffGroupWidgetBuilder onUnbind(
      OnModelUnboundListener<WorldCupPlayOffGroupWidget_, WorldCupPlayOffGroupWidget> listener);

  WorldCupPlayOffGroupWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupPlayOffGroupWidget_, WorldCupPlayOffGroupWidget> listener);

  /**
   * Listener setters are typed to the concrete model and widget, so callbacks receive those types
   * without casting.
   */
  WorldCupPlayOffGroupWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupPlayOffGroupWidget_, WorldCupPlayOffGroupWidget> listener);
}
