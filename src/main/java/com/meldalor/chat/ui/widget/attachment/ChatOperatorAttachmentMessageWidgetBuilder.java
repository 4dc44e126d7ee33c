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

/**
 * A builder interface to generate {@link ChatOperatorAttachmentMessageWidget}. You should not
 * implement this interface yourself.
 */
public interface ChatOperatorAttachmentMessageWidgetBuilder {

  /**
   * Sets the listener called when a loaded file is clicked to be opened.
   *
   * @return This builder
   */
  ChatOperatorAttachmentMessageWidgetBuilder onOpenFileClickListener(
      Function1<? super File, Unit> onOpenFileClickListener);

  /**
   * Sets the listener called when a not yet loaded attachment is clicked to be downloaded.
   *
   * @return This builder
   */
  ChatOperatorAttachmentMessageWidgetBuilder onDownloadClickListener(
      Function1<? super ChatAttachmentMessageItem.NotLoaded, Unit> onDownloadClickListener);

  /**
   * Sets the view object shown by the view.
   *
   * @return This builder
   */
  ChatOperatorAttachmentMessageWidgetBuilder viewObject(
      ChatOperatorAttachmentMessageVO viewObject);

  /**
   * Sets the model id from a string key; it must be unique among models in the same controller for
   * diffing to match them.
   */
  ChatOperatorAttachmentMessageWidgetBuilder id(CharSequence key);

  /**
   * Combines several numbers into one stable id, with order taken into account.
   */
  ChatOperatorAttachmentMessageWidgetBuilder id(Number... ids);

  /**
   * Combines several string keys into one id, for messages keyed by more than one field.
   */
  ChatOperatorAttachmentMessageWidgetBuilder id(CharSequence key,
      CharSequence... otherKeys);

  /**
   * Sets the id directly; a stable value such as a message key keeps the view from being rebuilt.
   */
  ChatOperatorAttachmentMessageWidgetBuilder id(long id);

  /**
   * Combines two longs into a single id, for items identified by a pair of keys.
   */
  ChatOperatorAttachmentMessageWidgetBuilder id(long id1, long id2);

  /**
   * Combines a string key and a number, for example a type prefix plus a message index.
   */
  ChatOperatorAttachmentMessageWidgetBuilder id(CharSequence key, long id);

  /**
   * Sets the listener called when the model has been bound to a view.
   *
   * @param listener The listener to call, or null to remove a currently assigned listener.
   * @return This model to support chaining additional calls or assigning to a variable.
   */
  ChatOperatorAttachmentMessageWidgetBuilder onBind(
      OnModelBoundListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> listener);

  /**
   * Sets the listener called when the model has been unbound from a view.
   *
   * @param listener The listener to call, or null to remove a currently assigned listener.
   * @return This model to support chaining additional calls or assigning to a variable.
   */
  ChatOperatorAttachmentMessageWidgetBuilder onUnbind(
      OnModelUnboundListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> listener);

  /**
   * Sets the listener called when the model's view has a visibility state changed.
   *
   * @param listener The listener to call, or null to remove a currently assigned listener.
   * @return This model to support chaining additional calls or assigning to a variable.
   */
  ChatOperatorAttachmentMessageWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> listener);

  /**
   * Sets the listener called when the model's visible height or width changes.
   *
   * @param listener The listener to call, or null to remove a currently assigned listener.
   * @return This model to support chaining additional calls or assigning to a variable.
   */
  ChatOperatorAttachmentMessageWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> listener);

  /**
   * Replaces the span size this model reports in a grid layout. Each listener setter here takes
   * null to remove the current listener; the attribute setters follow the generated model's own
   * null rules.
   */
  ChatOperatorAttachmentMessageWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
