package com.meldalor.betting.impl.ui.widget.internal.carousel;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.CarouselItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for the model that shows a CarouselItemShareCouponWidget.
 */
public interface CarouselItemShareCouponWidgetBuilder {

  /**
   * Sets the callback invoked with a Uri when the item is clicked.
   */
  CarouselItemShareCouponWidgetBuilder onItemClickListener(
      Function1<? super Uri, Unit> onItemClickListener);

  /**
   * Sets the model id.
   * @param id A stable id for this model.
   */
  CarouselItemShareCouponWidgetBuilder id(long id);

  /**
   * Sets the model id from two ids.
   *
   * @param id A stable id for this model.
   * @param otherId An additional id.
   */
  CarouselItemShareCouponWidgetBuilder id(long id, long otherId);

  /**
   * Sets the model id from a key.
   * @param key A key for this model.
   */
  CarouselItemShareCouponWidgetBuilder id(CharSequence key);

  /**
   * Sets the model id from several keys.
   *
   * @param key A key for this model.
   * @param otherKeys Additional keys.
   */
  CarouselItemShareCouponWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Sets the model id from a key and an id.
   *
   * @param key A key for this model.
   * @param id An additional id.
   */
  CarouselItemShareCouponWidgetBuilder id(CharSequence key, long id);

  /**
   * Sets the model id from several numbers.
   *
   * @param ids The ids for this model.
   */
  CarouselItemShareCouponWidgetBuilder id(Number... ids);

  /**
   * Sets the state shown by the widget.
   *
   * @param accepted The share coupon state.
   */
  CarouselItemShareCouponWidgetBuilder acceptState(CarouselItemVO.ShareCoupon accepted);

  /**
   * Sets a callback invoked after the model has been bound to a view.
   */
  CarouselItemShareCouponWidgetBuilder onBind(
      OnModelBoundListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> listener);

  /**
   * Sets a callback invoked when the model has been unbound from a view.
   */
  CarouselItemShareCouponWidgetBuilder onUnbind(
      OnModelUnboundListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> listener
  );

  /**
   * Sets a callback for changes to the visibility state of the model's view.
   */
  CarouselItemShareCouponWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> listener
  );

  /**
   * Sets a callback for changes to the visible size of the model's view.
   */
  CarouselItemShareCouponWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemShareCouponWidget_, CarouselItemShareCouponWidget> listener
  );

  /**
   * Sets a callback that overrides this model's span size.
   */
  CarouselItemShareCouponWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
