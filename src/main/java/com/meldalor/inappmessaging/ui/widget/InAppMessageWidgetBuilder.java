/*
 * Declares the chainable setup calls for an in-app message row model, each returning the builder
 * so calls can be strung together. It covers list ids, bind, unbind and visibility listeners, the
 * InAppMessageVO state, a URL click callback and a span override.
 */
package com.meldalor.inappmessaging.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface InAppMessageWidgetBuilder {

    InAppMessageWidgetBuilder id(long id);

    InAppMessageWidgetBuilder id(long id1, long id2);

    InAppMessageWidgetBuilder id(CharSequence key);

    /**
     * Combines a first key with any number of further keys into one id.
     */
    InAppMessageWidgetBuilder id(CharSequence key1, CharSequence... key2);

    InAppMessageWidgetBuilder id(Number... ids);

    InAppMessageWidgetBuilder id(CharSequence key, long id);

    InAppMessageWidgetBuilder onBind(
        OnModelBoundListener<InAppMessageWidget_, InAppMessageWidget> listener);

    InAppMessageWidgetBuilder onUnbind(
        OnModelUnboundListener<InAppMessageWidget_, InAppMessageWidget> listener);

    InAppMessageWidgetBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<InAppMessageWidget_, InAppMessageWidget> listener);

    InAppMessageWidgetBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<InAppMessageWidget_, InAppMessageWidget> listener);

    InAppMessageWidgetBuilder acceptState(InAppMessageVO acceptState);

    /**
     * Accepts a Kotlin function that receives the clicked URL string and returns Unit, so Kotlin
     * lambdas can be passed directly.
     */
    InAppMessageWidgetBuilder onUrlClickedListener(Function1<? super String, Unit> onUrlClickedListener);

    InAppMessageWidgetBuilder spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
