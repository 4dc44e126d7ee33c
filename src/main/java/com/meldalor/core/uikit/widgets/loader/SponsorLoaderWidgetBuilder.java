package com.meldalor.core.uikit.widgets.loader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder to create {@link SponsorLoaderWidget_}.
 */
public interface SponsorLoaderWidgetBuilder {
  /**
   * Sets the model id.
   */
  SponsorLoaderWidgetBuilder id(long id);

  /**
   * Sets the model id.
   */
  SponsorLoaderWidgetBuilder id(long id1, long id2);

  /**
   * Sets the model id.
   */
  SponsorLoaderWidgetBuilder id(CharSequence id);

  /**
   * Sets the model id.
   */
  SponsorLoaderWidgetBuilder id(CharSequence id, long id2);

  /**
   * Sets the model id.
   */
  SponsorLoaderWidgetBuilder id(CharSequence id, CharSequence... otherKeys);

  /**
   * Sets the model id.
   */
  SponsorLoaderWidgetBuilder id(Number... ids);

  /**
   * Sets the required view object for the sponsor loader model. By the same pattern as the
   * animated loader, null is rejected and adding a model to a controller without it throws; it is
   * also the value compared to decide whether a rebind updates the view.
   */
  SponsorLoaderWidgetBuilder viewObject(SponsorLoaderVO viewObject);

  /**
   * Register a listener to be called when this model is bound to a view.
   */
  SponsorLoaderWidgetBuilder onBind(
      OnModelBoundListener<SponsorLoaderWidget_, SponsorLoaderWidget> listener);

  /**
   * Register a listener to be called when this model is unbound from a view.
   */
  SponsorLoaderWidgetBuilder onUnbind(
      OnModelUnboundListener<SponsorLoaderWidget_, SponsorLoaderWidget> listener);

  /**
   * Register a listener to be called when the visibility state of the view changes.
   */
  SponsorLoaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SponsorLoaderWidget_, SponsorLoaderWidget> listener);

  /**
   * Register a listener to be called when the visible part of the view changes.
   */
  SponsorLoaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SponsorLoaderWidget_, SponsorLoaderWidget> listener);

  /**
   * Sets a callback that decides how many spans the model takes up within a grid row.
   * @param spanSizeCallback A callback that returns the number of spans this model should take up.
   */
  SponsorLoaderWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
