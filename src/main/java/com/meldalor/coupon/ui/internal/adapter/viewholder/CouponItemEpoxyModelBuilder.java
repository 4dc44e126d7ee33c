/*
 * Declares the chained setter interface for a coupon list item model. Every method returns the
 * builder, so calls can be strung together. The methods cover the item's identity, four lifecycle
 * listeners, its data (view object, clock, typeface factory and UI event callback), its layout and
 * its grid span size. CouponItemEpoxyModel_ implements this interface and returns itself from each
 * call.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.coupon.ui.event.CouponUIEvent;
import com.meldalor.coupon.ui.vo.CouponItemVO;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.util.TypefaceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CouponItemEpoxyModelBuilder {
  /**
   * The id overloads set the model's stable identity in the list, so that two models with the same
   * id are matched as the same item across updates.
   */
  CouponItemEpoxyModelBuilder id(long id);

  CouponItemEpoxyModelBuilder id(long id1, long id2);

  CouponItemEpoxyModelBuilder id(CharSequence key);

  CouponItemEpoxyModelBuilder id(Number... ids);

  CouponItemEpoxyModelBuilder id(CharSequence key, long id);

  CouponItemEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

  CouponItemEpoxyModelBuilder onBind(
      OnModelBoundListener<CouponItemEpoxyModel_, CouponItemEpoxyModel.Holder> listener);

  CouponItemEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CouponItemEpoxyModel_, CouponItemEpoxyModel.Holder> listener);

  CouponItemEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponItemEpoxyModel_, CouponItemEpoxyModel.Holder> listener);

  CouponItemEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponItemEpoxyModel_, CouponItemEpoxyModel.Holder> listener);

  /**
   * These data setters mirror the fields the model holds. In the implementing class, each one
   * calls onMutation before it stores the value.
   */
  CouponItemEpoxyModelBuilder viewObject(CouponItemVO viewObject);

  CouponItemEpoxyModelBuilder clock(IClock clock);

  CouponItemEpoxyModelBuilder typefaceFactory(TypefaceFactory typefaceFactory);

  CouponItemEpoxyModelBuilder uiEventCallback(
      Function1<? super CouponUIEvent, Unit> uiEventCallback);

  CouponItemEpoxyModelBuilder layout(int layoutRes);

  CouponItemEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
