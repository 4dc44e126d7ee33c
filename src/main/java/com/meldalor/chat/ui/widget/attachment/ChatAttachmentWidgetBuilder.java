package com.meldalor.chat.ui.widget.attachment;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link ChatAttachmentWidget}. You should not implement this
 * interface yourself.
 */
public interface ChatAttachmentWidgetBuilder {

  /**
   * Sets the listener called when retry is clicked for a file.
   *
   * @return This builder
   */
  ChatAttachmentWidgetBuilder onRetryClickListener(
      Function1<? super File, Unit> onRetryClickListener);

  /**
   * Sets the layout params passed to the view.
   *
   * @return This builder
   */
  ChatAttachmentWidgetBuilder layoutParams(ViewGroup.LayoutParams layoutParams);

  /**
   * Sets the listener called when remove is clicked for a file.
   *
   * @return This builder
   */
  ChatAttachmentWidgetBuilder onRemoveClickListener(
      Function1<? super File, Unit> onRemoveClickListener);

  /**
   * Sets the view object shown by the view.
   *
   * @return This builder
   */
  ChatAttachmentWidgetBuilder viewObject(ChatAttachmentVO viewObject);

  /**
   * Sets the model id from a string key; ids must be unique among models added to the same
   * controller so diffing can match them across rebuilds.
   */
  ChatAttachmentWidgetBuilder id(CharSequence key);

  /**
   * Combines several numbers into one id; the same numbers in the same order always give the same
   * id.
   */
  ChatAttachmentWidgetBuilder id(Number... ids);

  /**
   * Combines several string keys into one id, so a model can be keyed by more than one field.
   */
  ChatAttachmentWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Sets the id directly; use a stable value such as a database key so the view is reused and not
   * rebuilt.
   */
  ChatAttachmentWidgetBuilder id(long id);

  /**
   * Combines two longs into a single id, for items identified by a pair of keys.
   */
  ChatAttachmentWidgetBuilder id(long id1, long id2);

  /**
   * Combines a string key and a number, for example a type prefix plus a per-item index.
   */
  ChatAttachmentWidgetBuilder id(CharSequence key, long id);

  /**
   * Sets the listener called when the model has been bound to a view.
   *
   * @param listener The listener to call, or null to remove a currently assigned listener.
   * @return This model to support chaining additional calls or assigning to a variable.
   */
  ChatAttachmentWidgetBuilder onBind(
      OnModelBoundListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener);

  /**
   * Sets the listener called when the model has been unbound from a view.
   *
   * @param listener The listener to call, or null to remove a currently assigned listener.
   * @return This model to support chaining additional calls or assigning to a variable.
   */
  ChatAttachmentWidgetBuilder onUnbind(
      OnModelUnboundListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener);

  /**
   * Sets the listener called when the model's view has a visibility state changed.
   *
   * @param listener The listener to call, or null to remove a currently assigned listener.
   * @return This model to support chaining additional calls or assigning to a variable.
   */
  ChatAttachmentWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener);

  /**
   * Sets the listener called when the model's visible height or width changes.
   *
   * @param listener The listener to call, or null to remove a currently assigned listener.
   * @return This model to support chaining additional calls or assigning to a variable.
   */
  ChatAttachmentWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener);

  /**
   * Replaces the span size this model reports in a grid; without it the model takes the full row.
   */
  ChatAttachmentWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
