/*
 * Declares the chained setters a chat feedback list model offers, so a caller can give the model
 * an id, attach listener callbacks and supply its required view object. Each setter returns the
 * builder, and ChatFeedbackWidget_ implements it.
 */
package com.meldalor.feature.chat.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.chat.impl.ui.callback.IFeedbackOnButtonClickListener;

public interface ChatFeedbackWidgetBuilder {

    /**
     * Every id overload just sets the model's stable identity in the list, and returns the builder
     * so more setters can follow in one chain.
     */
    ChatFeedbackWidgetBuilder id(long id);

    ChatFeedbackWidgetBuilder id(long id1, long id2);

    ChatFeedbackWidgetBuilder id(CharSequence key);

    ChatFeedbackWidgetBuilder id(CharSequence key, long id);

    ChatFeedbackWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    ChatFeedbackWidgetBuilder id(Number... ids);

    /**
     * The callback runs after the widget is bound, with this model, the widget and its adapter
     * position.
     */
    ChatFeedbackWidgetBuilder onBind(
            OnModelBoundListener<ChatFeedbackWidget_, ChatFeedbackWidget>
                    onModelBoundListener);

    /**
     * Optional: when it is never set, the widget receives a null click listener on bind.
     */
    ChatFeedbackWidgetBuilder onButtonClickListener(
            IFeedbackOnButtonClickListener onButtonClickListener);

    ChatFeedbackWidgetBuilder onUnbind(
            OnModelUnboundListener<ChatFeedbackWidget_, ChatFeedbackWidget> onModelUnboundListener);

    ChatFeedbackWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ChatFeedbackWidget_, ChatFeedbackWidget>
                    onModelVisibilityChangedListener);

    ChatFeedbackWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ChatFeedbackWidget_, ChatFeedbackWidget>
                    onModelVisibilityStateChangedListener);

    /**
     * The callback lets the host grid choose a span other than the full row.
     */
    ChatFeedbackWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * ViewObject data for {@link ChatFeedbackWidget}
     *
     * @param data ViewObject data
     */
    ChatFeedbackWidgetBuilder viewObject(ChatFeedbackVO data);
}
