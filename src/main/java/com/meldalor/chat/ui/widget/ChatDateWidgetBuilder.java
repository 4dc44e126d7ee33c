/*
 * Declares the chainable setters for a ChatDateWidget_ Epoxy model. The caller sets the required
 * ChatDateVO and an id, and can optionally attach bind, unbind and visibility listeners and a grid
 * span override. Each setter returns the builder, so the calls can be chained.
 */
package com.meldalor.chat.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on a {@link ChatDateWidget_} instance.
 */
public interface ChatDateWidgetBuilder {
  /**
   * Sets the required view object bound to the widget.
   */
  ChatDateWidgetBuilder viewObject(ChatDateVO viewObject);

  /**
   * Epoxy needs each model id to be stable and unique within the list so that diffing can match
   * rows across updates. These overloads differ only in how that id is formed.
   */
  ChatDateWidgetBuilder id(long id);

  ChatDateWidgetBuilder id(long id1, long id2);

  ChatDateWidgetBuilder id(CharSequence key);

  ChatDateWidgetBuilder id(CharSequence key, long id1);

  ChatDateWidgetBuilder id(CharSequence key1, CharSequence... keys);

  /**
   * Derives a single id from all of the given numbers taken together.
   */
  ChatDateWidgetBuilder id(Number... _epoxyIdHashCodeSource_);

  /**
   * Called with both the model and the view each time the widget is bound to a view.
   */
  ChatDateWidgetBuilder onBind(OnModelBoundListener<ChatDateWidget_, ChatDateWidget> listener);

  ChatDateWidgetBuilder onUnbind(OnModelUnboundListener<ChatDateWidget_, ChatDateWidget> listener);

  /**
   * Called as the bound view moves between Epoxy visibility states while the list scrolls.
   */
  ChatDateWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatDateWidget_, ChatDateWidget> listener);

  ChatDateWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatDateWidget_, ChatDateWidget> listener);

  /**
   * Lets a grid layout give this row its own span count instead of the default.
   */
  ChatDateWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
