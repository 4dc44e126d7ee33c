/*
 * Declares the chainable setters for an auth-required list item: four Epoxy lifecycle listeners,
 * the AuthRequiredVO to show, a no-argument Kotlin callback, the item id in several key forms, the
 * layout and a span-size override. Every method returns the builder so calls chain, and
 * AuthRequiredEpoxyModel_ implements it by narrowing each return type to itself.
 */
package com.meldalor.core.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AuthRequiredEpoxyModelBuilder {

  AuthRequiredEpoxyModelBuilder onBind(
      OnModelBoundListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> listener);

  AuthRequiredEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> listener);

  AuthRequiredEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> listener);

  AuthRequiredEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AuthRequiredEpoxyModel_, AuthRequiredEpoxyModel.Holder> listener);

  AuthRequiredEpoxyModelBuilder viewObject(AuthRequiredVO viewObject);

  /**
   * Takes a Kotlin Function0 returning Unit, so a Kotlin lambda can be passed in directly; the
   * implementing model stores the reference as given.
   */
  AuthRequiredEpoxyModelBuilder onAuthCallback(Function0<Unit> callback);

  /**
   * Each id overload turns its arguments into the one Epoxy model id, so use whichever matches the
   * key at hand, such as a string key plus a number.
   */
  AuthRequiredEpoxyModelBuilder id(long id);

  AuthRequiredEpoxyModelBuilder id(long id1, long id2);

  AuthRequiredEpoxyModelBuilder id(CharSequence key);

  AuthRequiredEpoxyModelBuilder id(CharSequence key, long id);

  AuthRequiredEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  AuthRequiredEpoxyModelBuilder id(Number... ids);

  AuthRequiredEpoxyModelBuilder layout(int layoutRes);

  AuthRequiredEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
