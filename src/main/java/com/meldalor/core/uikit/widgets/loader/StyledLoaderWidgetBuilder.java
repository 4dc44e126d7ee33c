/*
 * Declares the chainable setters for building a StyledLoaderWidget_ model: several ways to set its
 * id, optional bind, unbind and visibility listeners typed to that model and widget, a span size
 * override, and its StyledLoaderVO view object. Every method returns the builder, so calls can be
 * chained.
 */
package com.meldalor.core.uikit.widgets.loader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! */
public interface StyledLoaderWidgetBuilder {
  StyledLoaderWidgetBuilder id(long id);

  StyledLoaderWidgetBuilder id(long id1, long id2);

  StyledLoaderWidgetBuilder id(CharSequence key);

  StyledLoaderWidgetBuilder id(CharSequence key, long id);

  /**
   * These key overloads build the id from a string, alone or with further keys or a number.
   */
  StyledLoaderWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  StyledLoaderWidgetBuilder id(Number... ids);

  StyledLoaderWidgetBuilder onBind(
      OnModelBoundListener<StyledLoaderWidget_, StyledLoaderWidget> listener);

  StyledLoaderWidgetBuilder onUnbind(
      OnModelUnboundListener<StyledLoaderWidget_, StyledLoaderWidget> listener);

  StyledLoaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StyledLoaderWidget_, StyledLoaderWidget> listener);

  StyledLoaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StyledLoaderWidget_, StyledLoaderWidget> listener);

  StyledLoaderWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes the StyledLoaderVO view object for the model being built.
   */
  StyledLoaderWidgetBuilder viewObject(StyledLoaderVO viewObject);
}
