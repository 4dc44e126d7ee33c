package com.meldalor.superexpress.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent setter interface for SuperexpressTournamentWidget_ models; each method returns the
 * builder so calls can be chained.
 */
public interface SuperexpressTournamentWidgetBuilder {

  /**
   * @param id The new id.
   */
  SuperexpressTournamentWidgetBuilder id(long id);

  /**
   * @param ids The values combined into the new id.
   */
  SuperexpressTournamentWidgetBuilder id(Number... ids);

  /**
   * @param id1 The new id.
   * @param id2 The secondary id used to break ties in case the first one is already used by
   * another model in the list.
   */
  SuperexpressTournamentWidgetBuilder id(long id1, long id2);

  /**
   * @param key The new id.
   */
  SuperexpressTournamentWidgetBuilder id(CharSequence key);

  /**
   * @param key1 A string to use as the id. Its hash will be used as the first part of the id.
   * @param key2 Further strings used as secondary ids.
   */
  SuperexpressTournamentWidgetBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * @param key A string to use as the id. Its hash will be used as the first part of the id.
   * @param id A secondary id to use as a secondary id if the first one is already used. It will be used as the second part of the id if needed.
   */
  SuperexpressTournamentWidgetBuilder id(CharSequence key, long id);

  /**
   * @param spanSizeCallback A callback deciding the span size of this model.
   */
  SuperexpressTournamentWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set the backing data for the view.
   */
  SuperexpressTournamentWidgetBuilder viewObject(
      SuperexpressTournamentVO viewObject);

  /**
   * Register a callback to be called when this model has been bound.
   */
  SuperexpressTournamentWidgetBuilder onBind(
      OnModelBoundListener<SuperexpressTournamentWidget_, SuperexpressTournamentWidget> listener);

  /**
   * Register a callback to be called when this model has been unbound after being bound.
   */
  SuperexpressTournamentWidgetBuilder onUnbind(
      OnModelUnboundListener<SuperexpressTournamentWidget_, SuperexpressTournamentWidget> listener);

  /**
   * Register a callback to be called when the visible part of this model's view changes.
   */
  SuperexpressTournamentWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressTournamentWidget_, SuperexpressTournamentWidget> listener);

  /**
   * Register a callback to be called when this model's view visibility state changes.
   */
  SuperexpressTournamentWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressTournamentWidget_, SuperexpressTournamentWidget> listener);
}
