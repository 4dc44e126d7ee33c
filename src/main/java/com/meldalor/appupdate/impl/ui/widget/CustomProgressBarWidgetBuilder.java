package com.meldalor.appupdate.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes from {@link CustomProgressBarWidget}.
 *
 * <p>This interface is implemented by {@link CustomProgressBarWidget_} to set its attributes.
 */
public interface CustomProgressBarWidgetBuilder {

  /** Set the model's id. */
  CustomProgressBarWidgetBuilder id(long id);

  /** Set the model's id. */
  CustomProgressBarWidgetBuilder id(long id, long id2);

  /** Set the model's id. */
  CustomProgressBarWidgetBuilder id(CharSequence id);

  /** Set the model's id. */
  CustomProgressBarWidgetBuilder id(CharSequence id, long id2);

  /** Set the model's id. */
  CustomProgressBarWidgetBuilder id(CharSequence id, CharSequence... otherIds);

  /** Set the model's id. */
  CustomProgressBarWidgetBuilder id(Number... ids);

  /** Set an OnModelBoundListener. */
  CustomProgressBarWidgetBuilder onBind(
      OnModelBoundListener<CustomProgressBarWidget_, CustomProgressBarWidget> listener);

  /** Set an OnModelUnboundListener. */
  CustomProgressBarWidgetBuilder onUnbind(
      OnModelUnboundListener<CustomProgressBarWidget_, CustomProgressBarWidget> listener);

  /** Set a VisibilityStateChanged callback. */
  CustomProgressBarWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CustomProgressBarWidget_, CustomProgressBarWidget> listener);

  /** Set a Visibility changed callback. */
  CustomProgressBarWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CustomProgressBarWidget_, CustomProgressBarWidget> listener);

  /**
   * Set a callback that sets the number of spans that this model takes up. If using a GridLayoutManager
   * your LayoutManager should use {@link GridLayoutManager#setSpanSizeLookup(GridLayoutManager.SpanSizeLookup)}
   */
  CustomProgressBarWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the required view object. The implementing model rejects null with
   * IllegalArgumentException and marks the attribute as assigned. Adding a model to a controller
   * without calling this first throws IllegalStateException. Equality and hashing use the view
   * object's equals and hashCode, so a rebind against a previous model calls setViewObject only
   * when the two values differ.
   */
  CustomProgressBarWidgetBuilder viewObject(CustomProgressBarVO viewObject);
}
