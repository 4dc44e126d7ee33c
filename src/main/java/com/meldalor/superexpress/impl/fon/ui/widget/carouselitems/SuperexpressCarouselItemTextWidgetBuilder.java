/*
 * Declares chainable setters for a text carousel item model: id overloads, bind, unbind and
 * visibility listeners typed to SuperexpressCarouselItemTextWidget_ and its view, a span override,
 * its view object and a click callback. Every method returns the builder, so calls can be chained
 * in any order inside a controller.
 */
package com.meldalor.superexpress.impl.fon.ui.widget.carouselitems;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SuperexpressCarouselItemTextWidgetBuilder {
  SuperexpressCarouselItemTextWidgetBuilder id(long id);

  SuperexpressCarouselItemTextWidgetBuilder id(long id1, long id2);

  SuperexpressCarouselItemTextWidgetBuilder id(CharSequence key);

  SuperexpressCarouselItemTextWidgetBuilder id(CharSequence key, long id);

  SuperexpressCarouselItemTextWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  SuperexpressCarouselItemTextWidgetBuilder id(Number... ids);

  SuperexpressCarouselItemTextWidgetBuilder onBind(
      OnModelBoundListener<SuperexpressCarouselItemTextWidget_, SuperexpressCarouselItemTextWidget> listener);

  SuperexpressCarouselItemTextWidgetBuilder onUnbind(
      OnModelUnboundListener<SuperexpressCarouselItemTextWidget_, SuperexpressCarouselItemTextWidget> listener);

  SuperexpressCarouselItemTextWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressCarouselItemTextWidget_, SuperexpressCarouselItemTextWidget> listener);

  SuperexpressCarouselItemTextWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressCarouselItemTextWidget_, SuperexpressCarouselItemTextWidget> listener);

  SuperexpressCarouselItemTextWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the SuperexpressCarouselItemTextVO that holds the item's displayed data.
   */
  SuperexpressCarouselItemTextWidgetBuilder viewObject(SuperexpressCarouselItemTextVO viewObject);

  /**
   * The callback receives the item's AutoSelect payload and returns Unit, unlike the deposit
   * item's no-argument callback.
   */
  SuperexpressCarouselItemTextWidgetBuilder onItemClickListener(
      Function1<? super SuperexpressCarouselItemPayload.AutoSelect, Unit> onItemClickListener);
}
