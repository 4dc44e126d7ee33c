/*
 * Declares the chainable setters for configuring a FooterLinksWidget list model: bind, unbind and
 * visibility listeners, the view object, a link-click callback, several id overloads and a grid
 * span override. Each method returns the builder so calls can be chained, and FooterLinksWidget_
 * appears in the listener types as the model passed to them.
 */
package com.meldalor.core.uikit.widgets.footer;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate an epoxy model from {@link FooterLinksWidget}
 */
public interface FooterLinksWidgetBuilder {
  FooterLinksWidgetBuilder onBind(
      OnModelBoundListener<FooterLinksWidget_, FooterLinksWidget> listener);

  FooterLinksWidgetBuilder onUnbind(
      OnModelUnboundListener<FooterLinksWidget_, FooterLinksWidget> listener);

  FooterLinksWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FooterLinksWidget_, FooterLinksWidget> listener);

  FooterLinksWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FooterLinksWidget_, FooterLinksWidget> listener);

  FooterLinksWidgetBuilder viewObject(FooterLinksVO viewObject);

  /**
   * The callback takes a String and returns Unit, matching Kotlin's (String) -> Unit.
   */
  FooterLinksWidgetBuilder onLinkClickListener(
      Function1<? super String, Unit> onLinkClickListener);

  /**
   * The id overloads accept numbers, strings or mixes of the two, and each returns the builder for
   * further chaining.
   */
  FooterLinksWidgetBuilder id(long id);

  FooterLinksWidgetBuilder id(long id1, long id2);

  FooterLinksWidgetBuilder id(CharSequence key);

  FooterLinksWidgetBuilder id(CharSequence key, long id);

  FooterLinksWidgetBuilder id(CharSequence key, CharSequence... keys);

  FooterLinksWidgetBuilder id(Number... ids);

  /**
   * Sets a {@link EpoxyModel.SpanSizeOverrideCallback} to modify the size of this model within the
   * grid.
   */
  FooterLinksWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
