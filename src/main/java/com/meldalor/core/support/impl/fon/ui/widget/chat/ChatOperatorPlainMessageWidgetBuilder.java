/*
 * Declares chainable setters for a ChatOperatorPlainMessageWidget_ model. They cover six overloads
 * for its id, four hooks for bind, unbind and visibility events, a span-size override, the
 * ChatOperatorPlainMessageVO view object and an onUrlClickListener callback. Each method returns
 * the builder, so the calls can be strung together.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.support.api.ui.vo.ChatOperatorPlainMessageVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to be used with {@link ChatOperatorPlainMessageWidget_} to add it to controllers.
 */
public interface ChatOperatorPlainMessageWidgetBuilder {

    ChatOperatorPlainMessageWidgetBuilder id(long id);

    ChatOperatorPlainMessageWidgetBuilder id(long id1, long id2);

    ChatOperatorPlainMessageWidgetBuilder id(CharSequence id);

    ChatOperatorPlainMessageWidgetBuilder id(CharSequence id1, long id2);

    /**
     * Takes one required key followed by any number of further keys.
     */
    ChatOperatorPlainMessageWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    ChatOperatorPlainMessageWidgetBuilder id(Number... ids);

    ChatOperatorPlainMessageWidgetBuilder onBind(OnModelBoundListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> listener);

    ChatOperatorPlainMessageWidgetBuilder onUnbind(OnModelUnboundListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> listener);

    ChatOperatorPlainMessageWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> listener);

    ChatOperatorPlainMessageWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> listener);

    ChatOperatorPlainMessageWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ChatOperatorPlainMessageWidgetBuilder viewObject(ChatOperatorPlainMessageVO viewObject);

    /**
     * The callback takes a String and returns Unit, so a Kotlin lambda can be passed directly.
     */
    ChatOperatorPlainMessageWidgetBuilder onUrlClickListener(Function1<? super String, Unit> onUrlClickListener);
}
