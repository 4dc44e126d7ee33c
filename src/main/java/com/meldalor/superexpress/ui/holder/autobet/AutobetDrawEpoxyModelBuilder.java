/*
 * Declares the chained calls an Epoxy controller uses to configure an AutobetDrawEpoxyModel_ row:
 * identity, layout, listeners, the AutobetDrawVO to show, a coupon click callback and grid span
 * size, each returning the builder.
 */
package com.meldalor.superexpress.ui.holder.autobet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.sdk.superexpress.model.SuperexpressAutobetCoupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate versions of {@link AutobetDrawEpoxyModel} for binding to an {@link com.airbnb.epoxy.EpoxyController}
 */
public interface AutobetDrawEpoxyModelBuilder {

  /**
   * Epoxy matches models across rebuilds by id, so each row needs an id unique within one build;
   * every overload reduces its longs, keys or numbers to that single id.
   */
  AutobetDrawEpoxyModelBuilder id(long id);

  AutobetDrawEpoxyModelBuilder id(long id1, long id2);

  AutobetDrawEpoxyModelBuilder id(CharSequence key);

  AutobetDrawEpoxyModelBuilder id(CharSequence key, long id);

  AutobetDrawEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AutobetDrawEpoxyModelBuilder id(Number... ids);

  AutobetDrawEpoxyModelBuilder layout(int layoutRes);

  AutobetDrawEpoxyModelBuilder onBind(OnModelBoundListener<AutobetDrawEpoxyModel_, AutobetDrawEpoxyModel.Holder> listener);

  AutobetDrawEpoxyModelBuilder onUnbind(OnModelUnboundListener<AutobetDrawEpoxyModel_, AutobetDrawEpoxyModel.Holder> listener);

  AutobetDrawEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AutobetDrawEpoxyModel_, AutobetDrawEpoxyModel.Holder> listener);

  AutobetDrawEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AutobetDrawEpoxyModel_, AutobetDrawEpoxyModel.Holder> listener);

  AutobetDrawEpoxyModelBuilder viewObject(AutobetDrawVO viewObject);

  /**
   * The callback receives a SuperexpressAutobetCoupon; a Java lambda passed here must return
   * Unit.INSTANCE.
   */
  AutobetDrawEpoxyModelBuilder onAutobetCouponClickListener(Function1<? super SuperexpressAutobetCoupon, Unit> onAutobetCouponClickListener);

  /**
   * Epoxy passes total span count, position and item count; returning the total, such as 2 in a
   * two-column grid, stretches the row across the full width.
   */
  AutobetDrawEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
