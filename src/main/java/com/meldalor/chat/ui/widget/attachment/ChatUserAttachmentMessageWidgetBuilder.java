/*
 * Declares the chained setters a caller uses to describe a user attachment row, each returning the
 * builder so that calls can be strung together. The view object is typed as
 * ChatUserAttachmentMessageVO, and the bind, unbind and visibility listeners are typed to
 * ChatUserAttachmentMessageWidget_ and ChatUserAttachmentMessageWidget.
 */
package com.meldalor.chat.ui.widget.attachment;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.chat.domain.model.ChatAttachmentMessageItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ChatUserAttachmentMessageWidgetBuilder {
  /**
   * The id overloads give the row its identity from numbers, text keys or a mix of both.
   */
  ChatUserAttachmentMessageWidgetBuilder id(long id);

  ChatUserAttachmentMessageWidgetBuilder id(long id1, long id2);

  ChatUserAttachmentMessageWidgetBuilder id(CharSequence key);

  ChatUserAttachmentMessageWidgetBuilder id(CharSequence key1, long id2);

  ChatUserAttachmentMessageWidgetBuilder id(CharSequence key1, CharSequence... otherKeys);

  ChatUserAttachmentMessageWidgetBuilder id(Number... ids);

  /**
   * The download callback receives the attachment item that is not yet loaded.
   */
  ChatUserAttachmentMessageWidgetBuilder onDownloadClickListener(
      Function1<? super ChatAttachmentMessageItem.NotLoaded, Unit> onDownloadClickListener);

  /**
   * The open-file callback receives the file to open.
   */
  ChatUserAttachmentMessageWidgetBuilder onOpenFileClickListener(
      Function1<? super File, Unit> onOpenFileClickListener);

  ChatUserAttachmentMessageWidgetBuilder viewObject(ChatUserAttachmentMessageVO viewObject);

  /**
   * Lets the caller replace the span-size rule for this row in a grid.
   */
  ChatUserAttachmentMessageWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ChatUserAttachmentMessageWidgetBuilder onBind(
      OnModelBoundListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> onModelBoundListener);

  ChatUserAttachmentMessageWidgetBuilder onUnbind(
      OnModelUnboundListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> onModelUnboundListener);

  ChatUserAttachmentMessageWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> onModelVisibilityStateChangedListener);

  ChatUserAttachmentMessageWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> onModelVisibilityChangedListener);
}
