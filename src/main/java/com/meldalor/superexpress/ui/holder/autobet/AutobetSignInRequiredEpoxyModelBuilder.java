/*
 * Declares the chained calls an Epoxy controller uses to configure an
 * AutobetSignInRequiredEpoxyModel_ row: identity, layout, bind and visibility listeners, a sign-in
 * callback and grid span size, each returning the builder.
 */
package com.meldalor.superexpress.ui.holder.autobet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate versions of {@link AutobetSignInRequiredEpoxyModel} for binding to an {@link com.airbnb.epoxy.EpoxyController}
 */
public interface AutobetSignInRequiredEpoxyModelBuilder {

  /**
   * Epoxy matches models across rebuilds by id, so each row needs an id unique within one build;
   * every overload reduces its arguments to that single id.
   */
  AutobetSignInRequiredEpoxyModelBuilder id(long id);

  AutobetSignInRequiredEpoxyModelBuilder id(long id1, long id2);

  AutobetSignInRequiredEpoxyModelBuilder id(CharSequence key);

  AutobetSignInRequiredEpoxyModelBuilder id(CharSequence key, long id);

  AutobetSignInRequiredEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AutobetSignInRequiredEpoxyModelBuilder id(Number... ids);

  AutobetSignInRequiredEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener receives the concrete AutobetSignInRequiredEpoxyModel_ together with its Holder
   * each time the row is bound.
   */
  AutobetSignInRequiredEpoxyModelBuilder onBind(OnModelBoundListener<AutobetSignInRequiredEpoxyModel_, AutobetSignInRequiredEpoxyModel.Holder> listener);

  AutobetSignInRequiredEpoxyModelBuilder onUnbind(OnModelUnboundListener<AutobetSignInRequiredEpoxyModel_, AutobetSignInRequiredEpoxyModel.Holder> listener);

  AutobetSignInRequiredEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AutobetSignInRequiredEpoxyModel_, AutobetSignInRequiredEpoxyModel.Holder> listener);

  AutobetSignInRequiredEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AutobetSignInRequiredEpoxyModel_, AutobetSignInRequiredEpoxyModel.Holder> listener);

  /**
   * Function0 takes no argument, so the callback gets no row data; a Java lambda passed here must
   * return Unit.INSTANCE.
   */
  AutobetSignInRequiredEpoxyModelBuilder onSignInCallback(Function0<Unit> onSignInCallback);

  /**
   * Returning the total span count Epoxy passes in, such as 3 in a three-column grid, makes this
   * row span the full width.
   */
  AutobetSignInRequiredEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
