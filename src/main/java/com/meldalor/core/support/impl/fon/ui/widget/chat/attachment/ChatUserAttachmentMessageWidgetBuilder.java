package com.meldalor.core.support.impl.fon.ui.widget.chat.attachment;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem;
import com.meldalor.core.support.api.ui.vo.attachment.ChatUserAttachmentMessageVO;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to ease in generating epoxy models.
 */
public interface ChatUserAttachmentMessageWidgetBuilder {

  /**
   * @param viewObject A view object with data representing rendering View state
   * {@link com.meldalor.core.support.api.ui.vo.attachment.ChatUserAttachmentMessageVO}
   */
  ChatUserAttachmentMessageWidgetBuilder viewObject(ChatUserAttachmentMessageVO viewObject);

  /**
   * @param onOpenFileClickListener A function to execute when user want to open File.
   */
  ChatUserAttachmentMessageWidgetBuilder onOpenFileClickListener(
      Function1<? super File, Unit> onOpenFileClickListener);

  /**
   * @param onDownloadClickListener A function to execute when user want to download not loaded file.
   */
  ChatUserAttachmentMessageWidgetBuilder onDownloadClickListener(
      Function1<? super ChatAttachmentMessageItem.NotLoaded, Unit> onDownloadClickListener);

  /**
   * @param onErrorClickListener A function to execute when user want retry download when error
   */
  ChatUserAttachmentMessageWidgetBuilder onErrorClickListener(
      Function1<? super ChatAttachmentMessageItem, Unit> onErrorClickListener);

  /**
   * The id overloads return this builder type so that calls can be chained. The same id must be
   * kept for the same message across updates so that the diff can match it.
   */
  ChatUserAttachmentMessageWidgetBuilder id(long id);

  ChatUserAttachmentMessageWidgetBuilder id(long id1, long id2);

  ChatUserAttachmentMessageWidgetBuilder id(CharSequence key);

  ChatUserAttachmentMessageWidgetBuilder id(CharSequence key, long id);

  ChatUserAttachmentMessageWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  ChatUserAttachmentMessageWidgetBuilder id(Number... ids);

  /**
   * The listener types are tied to the generated ChatUserAttachmentMessageWidget_ model and its
   * widget.
   */
  ChatUserAttachmentMessageWidgetBuilder onBind(
      OnModelBoundListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> listener);

  ChatUserAttachmentMessageWidgetBuilder onUnbind(
      OnModelUnboundListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> listener);

  ChatUserAttachmentMessageWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> listener);

  ChatUserAttachmentMessageWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> listener);

  /**
   * The callback can change how many grid spans the item takes.
   */
  ChatUserAttachmentMessageWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
