/*
 * Declares the chainable setters that configure a list model for ChatUserPlainMessageWidget: ids,
 * a view object, a URL-click callback, a span-size override, and bind, unbind and visibility
 * listeners. Each setter returns the builder, so calls can be chained in one expression.
 */
package com.meldalor.chat.ui.widget;

import com.meldalor.core.support.impl.fon.ui.widget.chat.ChatUserPlainMessageWidget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for a {@link ChatUserPlainMessageWidget}.
 */
public interface ChatUserPlainMessageWidgetBuilder {
  ChatUserPlainMessageWidgetBuilder id(long id);

  ChatUserPlainMessageWidgetBuilder id(long id1, long id2);

  ChatUserPlainMessageWidgetBuilder id(CharSequence key);

  ChatUserPlainMessageWidgetBuilder id(CharSequence key1, CharSequence... key2s);

  ChatUserPlainMessageWidgetBuilder id(CharSequence key1, long key2);

  ChatUserPlainMessageWidgetBuilder id(Number... ids);

  /**
   * The callback is a Kotlin function taking one String and returning Unit, so a Java lambda must
   * return Unit.INSTANCE.
   */
  ChatUserPlainMessageWidgetBuilder onUrlClickListener(Function1<? super String, Unit> onUrlClickListener);

  ChatUserPlainMessageWidgetBuilder viewObject(ChatUserPlainMessageVO viewObject);

  ChatUserPlainMessageWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listener generics are tied to the ChatUserPlainMessageWidget_ model and its widget, so
   * callbacks receive those concrete types.
   */
  ChatUserPlainMessageWidgetBuilder onBind(
      OnModelBoundListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener);

  ChatUserPlainMessageWidgetBuilder onUnbind(
      OnModelUnboundListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener);

  ChatUserPlainMessageWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener);

  ChatUserPlainMessageWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener);
}
