/*
 * Declares the chainable setters for a list model that shows an attachment message from an
 * operator. Besides the shared identity, span-size, lifecycle and visibility methods, it takes a
 * view object and two click callbacks. One callback receives a ChatAttachmentMessageItem.NotLoaded
 * item and the other a File. Each method returns the builder, so a caller can configure the model
 * in a single chain.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat.attachment;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem;
import com.meldalor.core.support.api.ui.vo.attachment.ChatOperatorAttachmentMessageVO;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ChatOperatorAttachmentMessageWidgetBuilder {
   /**
    * The id overloads set the model's identity in the list, so an updated model can be matched
    * with the one it replaces.
    */
   ChatOperatorAttachmentMessageWidgetBuilder id(long id);

   ChatOperatorAttachmentMessageWidgetBuilder id(long id1, long id2);

   ChatOperatorAttachmentMessageWidgetBuilder id(CharSequence key);

   ChatOperatorAttachmentMessageWidgetBuilder id(CharSequence key, long id);

   ChatOperatorAttachmentMessageWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

   ChatOperatorAttachmentMessageWidgetBuilder id(Number... ids);

   ChatOperatorAttachmentMessageWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

   ChatOperatorAttachmentMessageWidgetBuilder onBind(OnModelBoundListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> listener);

   ChatOperatorAttachmentMessageWidgetBuilder onUnbind(OnModelUnboundListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> listener);

   ChatOperatorAttachmentMessageWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> listener);

   ChatOperatorAttachmentMessageWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> listener);

   /**
    * This is the only data setter; everything else configures identity, sizing, listeners or
    * callbacks.
    */
   ChatOperatorAttachmentMessageWidgetBuilder viewObject(ChatOperatorAttachmentMessageVO viewObject);

   /**
    * This callback's argument is typed as the NotLoaded variant of ChatAttachmentMessageItem, so
    * it only ever receives an item in that state.
    */
   ChatOperatorAttachmentMessageWidgetBuilder onDownloadClickListener(Function1<? super ChatAttachmentMessageItem.NotLoaded, Unit> onDownloadClickListener);

   /**
    * Unlike the download callback, this one is handed a File rather than a message item.
    */
   ChatOperatorAttachmentMessageWidgetBuilder onOpenFileClickListener(Function1<? super File, Unit> onOpenFileClickListener);
}
