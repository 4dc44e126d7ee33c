/*
 * Declares the fluent setters for configuring an AllowedAuthMethodWidget_ Epoxy model. Every
 * method returns the builder, so calls can be chained. The setters cover the view object, the auth
 * method selection callback, the model id, grid span size, and the bind and visibility listeners.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link AllowedAuthMethodWidget_ } instances.
 */
public interface AllowedAuthMethodWidgetBuilder
{
    /**
     * Auth method vo holder.
     */
    AllowedAuthMethodWidgetBuilder viewObject(AllowedAuthMethodVO viewObject);

    /**
     * The callback receives the chosen AuthMethod. Its Unit return type lets a Kotlin lambda be
     * passed directly.
     */
    AllowedAuthMethodWidgetBuilder onAuthMethodSelected(Function1<? super AuthMethod, Unit> onAuthMethodSelected);

    /**
     * Each id overload sets the model's Epoxy id. Ids must be unique among a controller's models
     * so that Epoxy can diff updates and keep the right view.
     */
    AllowedAuthMethodWidgetBuilder id(CharSequence key);

    AllowedAuthMethodWidgetBuilder id(CharSequence key, long secondaryKey);

    AllowedAuthMethodWidgetBuilder id(long id);

    AllowedAuthMethodWidgetBuilder id(long id1, long id2);

    AllowedAuthMethodWidgetBuilder id(CharSequence id1, CharSequence... ids);

    AllowedAuthMethodWidgetBuilder id(Number... ids);

    /**
     * Lets the model decide how many grid columns it spans.
     */
    AllowedAuthMethodWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    AllowedAuthMethodWidgetBuilder onBind(OnModelBoundListener<AllowedAuthMethodWidget_, AllowedAuthMethodWidget> listener);

    AllowedAuthMethodWidgetBuilder onUnbind(OnModelUnboundListener<AllowedAuthMethodWidget_, AllowedAuthMethodWidget> listener);

    AllowedAuthMethodWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AllowedAuthMethodWidget_, AllowedAuthMethodWidget> listener);

    AllowedAuthMethodWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AllowedAuthMethodWidget_, AllowedAuthMethodWidget> listener);
}
