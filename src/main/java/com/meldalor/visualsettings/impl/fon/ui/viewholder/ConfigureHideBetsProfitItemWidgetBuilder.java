package com.meldalor.visualsettings.impl.fon.ui.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link ConfigureHideBetsProfitItemWidget} models.
 */
public interface ConfigureHideBetsProfitItemWidgetBuilder {
  /**
   * Set this if you want to use more than one ConfigureHideBetsProfitItemWidget with different attributes in the same
   * list.
   */
  ConfigureHideBetsProfitItemWidgetBuilder id(CharSequence key);

  /**
   * Set this if you want to use more than one ConfigureHideBetsProfitItemWidget with different attributes in the same
   * list.
   */
  ConfigureHideBetsProfitItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set this if you want to use more than one ConfigureHideBetsProfitItemWidget with different attributes in the same
   * list.
   */
  ConfigureHideBetsProfitItemWidgetBuilder id(CharSequence key, long id);

  /**
   * Set this if you want to use more than one ConfigureHideBetsProfitItemWidget with different attributes in the same
   * list.
   */
  ConfigureHideBetsProfitItemWidgetBuilder id(long id);

  /**
   * Set this if you want to use more than one ConfigureHideBetsProfitItemWidget with different attributes in the same
   * list.
   */
  ConfigureHideBetsProfitItemWidgetBuilder id(long id1, long id2);

  /**
   * Set this if you want to use more than one ConfigureHideBetsProfitItemWidget with different attributes in the same
   * list.
   */
  ConfigureHideBetsProfitItemWidgetBuilder id(Number... ids);

  /**
   * Sets the grid span callback; the generated model's getSpanSize returns the full span count
   * instead.
   */
  ConfigureHideBetsProfitItemWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the data shown by the widget; bound to the view on bind and compared by equals when
   * diffing.
   */
  ConfigureHideBetsProfitItemWidgetBuilder viewObject(ConfigureHideBetsProfitItemVO viewObject);

  /**
   * Callback taking the new Boolean value; optional, and when models are diffed only its presence
   * counts, not which instance it is.
   */
  ConfigureHideBetsProfitItemWidgetBuilder listener(Function1<? super Boolean, Unit> listener);

  /**
   * Register a listener for when this model is bound to a view.
   */
  ConfigureHideBetsProfitItemWidgetBuilder onBind(
      OnModelBoundListener<ConfigureHideBetsProfitItemWidget_, ConfigureHideBetsProfitItemWidget> listener);

  /**
   * Register a listener for when this model is unbound from a view.
   */
  ConfigureHideBetsProfitItemWidgetBuilder onUnbind(
      OnModelUnboundListener<ConfigureHideBetsProfitItemWidget_, ConfigureHideBetsProfitItemWidget> listener);

  /**
   * Register a listener for when this model's visibility state changes on screen.
   */
  ConfigureHideBetsProfitItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConfigureHideBetsProfitItemWidget_, ConfigureHideBetsProfitItemWidget> listener);

  /**
   * Register a listener for when this model's visibility changes on screen.
   */
  ConfigureHideBetsProfitItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ConfigureHideBetsProfitItemWidget_, ConfigureHideBetsProfitItemWidget> listener);
}
