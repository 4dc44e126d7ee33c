/*
 * Lists the chained setters for a UserUnauthorizedWidget_ model: ids, span size, sign-in and
 * sign-up callbacks, and bind, unbind and visibility listeners. Each returns the builder, so calls
 * can be chained before the model is added to a controller.
 */
package com.meldalor.betting.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface UserUnauthorizedWidgetBuilder {
  UserUnauthorizedWidgetBuilder id(long id);

  UserUnauthorizedWidgetBuilder id(long id1, long id2);

  UserUnauthorizedWidgetBuilder id(CharSequence key);

  UserUnauthorizedWidgetBuilder id(CharSequence key, long id);

  UserUnauthorizedWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Several numbers combine into a single id for the model.
   */
  UserUnauthorizedWidgetBuilder id(Number... ids);

  UserUnauthorizedWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The sign-in and sign-up callbacks take no arguments and return Unit, the form of a Kotlin ()
   * -> Unit lambda.
   */
  UserUnauthorizedWidgetBuilder onSignInListener(Function0<Unit> onSignInListener);

  UserUnauthorizedWidgetBuilder onSignUpListener(Function0<Unit> onSignUpListener);

  /**
   * The listener receives the concrete model and view types.
   */
  UserUnauthorizedWidgetBuilder onBind(
      OnModelBoundListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> listener);

  UserUnauthorizedWidgetBuilder onUnbind(
      OnModelUnboundListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> listener);

  UserUnauthorizedWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> listener);

  UserUnauthorizedWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UserUnauthorizedWidget_, UserUnauthorizedWidget> listener);
}
