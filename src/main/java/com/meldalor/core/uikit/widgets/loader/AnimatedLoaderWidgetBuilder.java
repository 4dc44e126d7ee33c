package com.meldalor.core.uikit.widgets.loader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder to create {@link AnimatedLoaderWidget_}.
 */
public interface AnimatedLoaderWidgetBuilder {
  /**
   * Sets the model id.
   */
  AnimatedLoaderWidgetBuilder id(long id);

  /**
   * Sets the model id.
   */
  AnimatedLoaderWidgetBuilder id(long id1, long id2);

  /**
   * Sets the model id.
   */
  AnimatedLoaderWidgetBuilder id(CharSequence id);

  /**
   * Sets the model id.
   */
  AnimatedLoaderWidgetBuilder id(CharSequence id, long id2);

  /**
   * Sets the model id.
   */
  AnimatedLoaderWidgetBuilder id(CharSequence id, CharSequence... otherKeys);

  /**
   * Sets the model id.
   */
  AnimatedLoaderWidgetBuilder id(Number... ids);

  /**
   * Sets the required view object; null is rejected, and every model added to a controller needs
   * it. It is the only attribute compared when rebinding, so any change in its equality triggers a
   * call to the widget's setter.
   */
  AnimatedLoaderWidgetBuilder viewObject(AnimatedLoaderVO viewObject);

  /**
   * Register a listener to be called when this model is bound to a view.
   */
  AnimatedLoaderWidgetBuilder onBind(
      OnModelBoundListener<AnimatedLoaderWidget_, AnimatedLoaderWidget> listener);

  /**
   * Register a listener to be called when this model is unbound from a view.
   */
  AnimatedLoaderWidgetBuilder onUnbind(
      OnModelUnboundListener<AnimatedLoaderWidget_, AnimatedLoaderWidget> listener);

  /**
   * Register a listener to be called when the visibility state of the view changes.
   */
  AnimatedLoaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AnimatedLoaderWidget_, AnimatedLoaderWidget> listener);

  /**
   * Register a listener to be called when the visible part of the view changes.
   */
  AnimatedLoaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AnimatedLoaderWidget_, AnimatedLoaderWidget> listener);

  /**
   * Sets a callback that decides how many spans the model takes up within a grid row.
   * @param spanSizeCallback A callback that returns the number of spans this model should take up.
   */
  AnimatedLoaderWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
