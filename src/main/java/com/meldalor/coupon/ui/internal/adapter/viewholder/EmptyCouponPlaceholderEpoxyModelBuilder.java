/*
 * Declares the chained setter interface for the placeholder item in the coupon list. Only
 * identity, the four lifecycle listeners, the layout and the span size can be set, since the
 * placeholder has no data fields. Each method returns the builder so that calls can be chained.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EmptyCouponPlaceholderEpoxyModelBuilder {
  /**
   * Any id overload may be used. Each one sets the identity that matches this placeholder across
   * list updates.
   */
  EmptyCouponPlaceholderEpoxyModelBuilder id(long id);

  EmptyCouponPlaceholderEpoxyModelBuilder id(long id1, long id2);

  EmptyCouponPlaceholderEpoxyModelBuilder id(CharSequence key);

  EmptyCouponPlaceholderEpoxyModelBuilder id(Number... ids);

  EmptyCouponPlaceholderEpoxyModelBuilder id(CharSequence key, long id);

  EmptyCouponPlaceholderEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

  EmptyCouponPlaceholderEpoxyModelBuilder onBind(
      OnModelBoundListener<EmptyCouponPlaceholderEpoxyModel_, EmptyCouponPlaceholderEpoxyModel.Holder> listener);

  EmptyCouponPlaceholderEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<EmptyCouponPlaceholderEpoxyModel_, EmptyCouponPlaceholderEpoxyModel.Holder> listener);

  EmptyCouponPlaceholderEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyCouponPlaceholderEpoxyModel_, EmptyCouponPlaceholderEpoxyModel.Holder> listener);

  EmptyCouponPlaceholderEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyCouponPlaceholderEpoxyModel_, EmptyCouponPlaceholderEpoxyModel.Holder> listener);

  /**
   * Replaces the default item layout. spanSizeOverride sets how many grid columns the placeholder
   * spans.
   */
  EmptyCouponPlaceholderEpoxyModelBuilder layout(int layoutRes);

  EmptyCouponPlaceholderEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
