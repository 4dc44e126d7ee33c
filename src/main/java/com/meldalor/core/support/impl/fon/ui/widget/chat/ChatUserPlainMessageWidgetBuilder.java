/*
 * Chainable setter contract for the Epoxy model of a plain user chat message: its view object,
 * ids, a callback receiving a String, lifecycle listeners typed to ChatUserPlainMessageWidget_ and
 * ChatUserPlainMessageWidget, and a span size override. Every method returns the builder so calls
 * can be chained in one expression.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.support.api.ui.vo.ChatUserPlainMessageVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! */
public interface ChatUserPlainMessageWidgetBuilder {
  /**
   * Takes the view object, the value the model hands to its widget.
   */
  ChatUserPlainMessageWidgetBuilder viewObject(ChatUserPlainMessageVO viewObject);

  ChatUserPlainMessageWidgetBuilder id(long id);

  ChatUserPlainMessageWidgetBuilder id(Number... ids);

  ChatUserPlainMessageWidgetBuilder id(long id1, long id2);

  ChatUserPlainMessageWidgetBuilder id(CharSequence key);

  ChatUserPlainMessageWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  ChatUserPlainMessageWidgetBuilder id(CharSequence key, long id);

  /**
   * Function1 with Unit is Kotlin's one-argument function type, so Kotlin code can pass a lambda
   * taking the String and returning nothing useful.
   */
  ChatUserPlainMessageWidgetBuilder onUrlClickListener(
      Function1<? super String, Unit> onUrlClickListener);

  ChatUserPlainMessageWidgetBuilder onBind(
      OnModelBoundListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener);

  ChatUserPlainMessageWidgetBuilder onUnbind(
      OnModelUnboundListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener);

  ChatUserPlainMessageWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener);

  ChatUserPlainMessageWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener);

  /**
   * The callback lets the span size be computed per position instead of using the model's default.
   */
  ChatUserPlainMessageWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
