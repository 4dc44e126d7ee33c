/*
 * Chained-setter contract for configuring a share-coupon carousel item. Every method returns the
 * builder, so calls can be strung together. The caller gives an id, optional bind, unbind and
 * visibility hooks typed to CarouselItemShareCouponWidget_, a CarouselItemVO.ShareCoupon state, a
 * click listener that receives a Uri, and a span size override.
 */
package com.meldalor.betting2.ui.widget.internal.carousel;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.ui.vo.CarouselItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CarouselItemShareCouponWidgetBuilder {
  /**
   * The id overloads accept numbers, pairs, strings or mixed keys so a caller can build a stable
   * identity from whatever it has.
   */
  CarouselItemShareCouponWidgetBuilder id(long id);

  CarouselItemShareCouponWidgetBuilder id(long id1, long id2);

  CarouselItemShareCouponWidgetBuilder id(CharSequence key);

  CarouselItemShareCouponWidgetBuilder id(CharSequence key, long id);

  CarouselItemShareCouponWidgetBuilder id(Number... key);

  CarouselItemShareCouponWidgetBuilder id(CharSequence key1, CharSequence... key);

  CarouselItemShareCouponWidgetBuilder onBind(OnModelBoundListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> listener);

  CarouselItemShareCouponWidgetBuilder onUnbind(OnModelUnboundListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> listener);

  CarouselItemShareCouponWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> listener);

  CarouselItemShareCouponWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> listener);

  /**
   * Carries the ShareCoupon state that the item displays.
   */
  CarouselItemShareCouponWidgetBuilder acceptState(CarouselItemVO.ShareCoupon acceptState);

  /**
   * Receives a Uri rather than a payload object, unlike the monetary bet item.
   */
  CarouselItemShareCouponWidgetBuilder onItemClickListener(
      Function1<? super Uri, Unit> onItemClickListener);

  /**
   * Lets the caller replace the span size for this item with a callback.
   */
  CarouselItemShareCouponWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
