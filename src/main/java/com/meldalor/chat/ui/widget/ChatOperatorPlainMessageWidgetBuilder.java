/*
 * Declares the chainable setters for a ChatOperatorPlainMessageWidget_ Epoxy model. The caller
 * supplies a ChatOperatorPlainMessageVO, an id, and optional bind, unbind and visibility listeners
 * and a grid span override. It can also supply a Kotlin callback that takes the clicked URL as a
 * String and returns Unit. Each setter returns the builder, so several can be chained.
 */
package com.meldalor.chat.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes on a {@link ChatOperatorPlainMessageWidget_} instance.
 */
public interface ChatOperatorPlainMessageWidgetBuilder {
  /**
   * Sets the view object bound to the widget.
   */
  ChatOperatorPlainMessageWidgetBuilder viewObject(ChatOperatorPlainMessageVO viewObject);

  /**
   * The id must stay stable and unique for this message across list updates so that Epoxy's
   * diffing keeps the row matched to its data.
   */
  ChatOperatorPlainMessageWidgetBuilder id(long id);

  ChatOperatorPlainMessageWidgetBuilder id(long id1, long id2);

  ChatOperatorPlainMessageWidgetBuilder id(CharSequence key);

  ChatOperatorPlainMessageWidgetBuilder id(CharSequence key, long id1);

  ChatOperatorPlainMessageWidgetBuilder id(CharSequence key1, CharSequence... keys);

  /**
   * Combines all of the given numbers into one id.
   */
  ChatOperatorPlainMessageWidgetBuilder id(Number... _epoxyIdHashCodeSource_);

  /**
   * Called with both the model and the view whenever the widget is bound.
   */
  ChatOperatorPlainMessageWidgetBuilder onBind(
      OnModelBoundListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> listener);

  ChatOperatorPlainMessageWidgetBuilder onUnbind(
      OnModelUnboundListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> listener);

  /**
   * Reports the visibility state changes of the bound view as the list scrolls.
   */
  ChatOperatorPlainMessageWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> listener);

  ChatOperatorPlainMessageWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> listener);

  /**
   * Overrides how many grid spans this message row occupies.
   */
  ChatOperatorPlainMessageWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @param onUrlClickListener Function for url clicked.
   */
  ChatOperatorPlainMessageWidgetBuilder onUrlClickListener(Function1<? super String, Unit> onUrlClickListener);
}
