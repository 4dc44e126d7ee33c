/*
 * Declares chainable setters for a UserUnauthorizedWidget_ model, and each one returns the builder
 * so calls can follow one another. It covers the id overloads, two Kotlin no-argument callbacks
 * for sign-up and sign-in, bound, unbound and visibility listeners typed to the
 * UserUnauthorizedWidget_ model and UserUnauthorizedWidget view, and a span-size override.
 */
package com.meldalor.betting2.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Builder interface for setting the attributes of a {@link UserUnauthorizedWidget_} model.
 */
public interface UserUnauthorizedWidgetBuilder {
  UserUnauthorizedWidgetBuilder id(long id);

  UserUnauthorizedWidgetBuilder id(long id1, long id2);

  UserUnauthorizedWidgetBuilder id(CharSequence key);

  UserUnauthorizedWidgetBuilder id(CharSequence key1, CharSequence... key2);

  UserUnauthorizedWidgetBuilder id(CharSequence key, long id);

  UserUnauthorizedWidgetBuilder id(Number... ids);

  /**
   * The sign-up and sign-in callbacks are Kotlin Function0<Unit> values, so they take no arguments
   * and return nothing; this interface does not say whether null is accepted.
   */
  UserUnauthorizedWidgetBuilder onSignUpListener(Function0<Unit> onSignUpListener);

  UserUnauthorizedWidgetBuilder onSignInListener(Function0<Unit> onSignInListener);

  UserUnauthorizedWidgetBuilder onBind(OnModelBoundListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> listener);

  UserUnauthorizedWidgetBuilder onUnbind(OnModelUnboundListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> listener);

  UserUnauthorizedWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> listener);

  UserUnauthorizedWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> listener);

  UserUnauthorizedWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
