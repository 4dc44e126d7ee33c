/*
 * Declares the chainable setters for a list model that shows one chat attachment. Each method
 * returns the builder, so identity, span sizing, lifecycle and visibility listeners, layout
 * params, the view object and the two file callbacks can be set in one chain.
 * ChatAttachmentWidget_ implements it: there, layoutParams and viewObject reject null and must
 * both be set before the model is added to a controller, while the retry and remove callbacks may
 * stay null.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat.attachment;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentVO;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ChatAttachmentWidgetBuilder {
   /**
    * The id overloads give the model its identity, which is what lets a changed model be matched
    * with its previous one when the list is rebuilt.
    */
   ChatAttachmentWidgetBuilder id(long id);

   ChatAttachmentWidgetBuilder id(long id1, long id2);

   ChatAttachmentWidgetBuilder id(CharSequence key);

   ChatAttachmentWidgetBuilder id(CharSequence key, long id);

   ChatAttachmentWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

   ChatAttachmentWidgetBuilder id(Number... ids);

   ChatAttachmentWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

   ChatAttachmentWidgetBuilder onBind(OnModelBoundListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener);

   ChatAttachmentWidgetBuilder onUnbind(OnModelUnboundListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener);

   ChatAttachmentWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener);

   ChatAttachmentWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener);

   ChatAttachmentWidgetBuilder layoutParams(ViewGroup.LayoutParams layoutParams);

   ChatAttachmentWidgetBuilder viewObject(ChatAttachmentVO viewObject);

   /**
    * The callback receives a File; the same File type is used for the remove callback below.
    */
   ChatAttachmentWidgetBuilder onRetryClickListener(Function1<? super File, Unit> onRetryClickListener);

   ChatAttachmentWidgetBuilder onRemoveClickListener(Function1<? super File, Unit> onRemoveClickListener);
}
