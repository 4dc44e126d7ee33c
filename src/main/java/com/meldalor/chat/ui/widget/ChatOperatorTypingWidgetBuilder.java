package com.meldalor.chat.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link EpoxyModel}s that are bound to {@link ChatOperatorTypingWidget}.
 */
public interface ChatOperatorTypingWidgetBuilder {

    /**
     * A model's id must be unique within its controller, because Epoxy matches rows across updates
     * by id.
     */
    ChatOperatorTypingWidgetBuilder id(long id);

    /**
     * Combines two numbers into one id, for rows keyed by a pair of values.
     */
    ChatOperatorTypingWidgetBuilder id(long id, long id2);

    /**
     * Derives the id from text, for keys that are not numeric.
     */
    ChatOperatorTypingWidgetBuilder id(CharSequence key);

    ChatOperatorTypingWidgetBuilder id(CharSequence key, long id);

    /**
     * Combines several text keys into one id. Their order affects the result.
     */
    ChatOperatorTypingWidgetBuilder id(CharSequence key1, CharSequence... key2);

    ChatOperatorTypingWidgetBuilder id(Number... key);

    /**
     * The content shown by the typing widget.
     */
    ChatOperatorTypingWidgetBuilder viewObject(ChatOperatorTypingVO viewObject);

    /**
     * Set a callback to listen for visibility changes.
     */
    ChatOperatorTypingWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ChatOperatorTypingWidget_, ChatOperatorTypingWidget> listener
    );

    /**
     * Set a callback to listen for visibility state changes.
     */
    ChatOperatorTypingWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ChatOperatorTypingWidget_, ChatOperatorTypingWidget> listener
    );

    /**
     * Set a callback to listen for when this model is bound to its view.
     */
    ChatOperatorTypingWidgetBuilder onBind(
            OnModelBoundListener<ChatOperatorTypingWidget_, ChatOperatorTypingWidget> listener
    );

    /**
     * Set a callback to listen for when this model is unbound from its view.
     */
    ChatOperatorTypingWidgetBuilder onUnbind(
            OnModelUnboundListener<ChatOperatorTypingWidget_, ChatOperatorTypingWidget> listener
    );

    /**
     * Set an override for the span size (width) of this model.
     */
    ChatOperatorTypingWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override);
}
