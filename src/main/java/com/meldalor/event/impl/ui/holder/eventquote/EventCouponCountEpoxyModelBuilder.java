package com.meldalor.event.impl.ui.holder.eventquote;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventquote.EventCouponCountVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fluent setup contract for the coupon count row. Unlike the anchor link builder it exposes
 * layout, so this model is expected to inflate from a layout resource rather than build its view
 * in code.
 */
public interface EventCouponCountEpoxyModelBuilder {
  /** Stable IDs are required for view recycling and diffing. */
  EventCouponCountEpoxyModelBuilder id(long id);

  /** Stable IDs are required for view recycling and diffing. */
  EventCouponCountEpoxyModelBuilder id(long id1, long id2);

  /** Stable IDs are required for view recycling and diffing. */
  EventCouponCountEpoxyModelBuilder id(CharSequence key);

  /**
   * Stable IDs are required for view recycling and diffing.
   */
  EventCouponCountEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * Stable IDs are required for view recycling and diffing.
   */
  EventCouponCountEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /** Stable IDs are required for view recycling and diffing. */
  EventCouponCountEpoxyModelBuilder id(Number... ids);

  /**
   * Sets the data object that backs the coupon count row.
   */
  EventCouponCountEpoxyModelBuilder viewObject(EventCouponCountVO viewObject);

  /**
   * A no-argument click callback; the row passes nothing back to it, so any context must be
   * captured when the callback is created.
   */
  EventCouponCountEpoxyModelBuilder onClickListener(Function0<Unit> onClickListener);

  /**
   * Chooses the layout resource to inflate for this row.
   */
  EventCouponCountEpoxyModelBuilder layout(int layoutRes);

  /**
   * Add a callback to listen for changes when this model is bound to a view.
   *
   * @param listener Model bound listener, or null to remove listener
   */
  EventCouponCountEpoxyModelBuilder onBind(
      OnModelBoundListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder> listener);

  /**
   * Add a callback to listen for changes when this model is unbound from a view.
   *
   * @param listener Model unbound listener, or null to remove listener
   */
  EventCouponCountEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder> listener
      );

  /**
   * Set a callback to listen for when this model's visibility changes.
   *
   * @param listener Model visibility state changed listener, or null to remove listener
   */
  EventCouponCountEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder> listener
      );

  /**
   * Set a callback to listen for when this model's visibility changes.
   *
   * @param listener Model visibility changed listener, or null to remove listener
   */
  EventCouponCountEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder> listener
      );

  /**
   * Set how many columns this model will span.
   *
   * @see EpoxyModel#getSpanSize(int, int, int)
   */
  EventCouponCountEpoxyModelBuilder spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
