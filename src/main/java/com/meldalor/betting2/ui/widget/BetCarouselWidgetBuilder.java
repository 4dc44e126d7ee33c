/*
 * Declares the chainable setters for the carousel model, so each call returns the builder and the
 * next one can follow. The setters cover lifecycle listeners, the state object, four click
 * callbacks, several id forms and a span override. BetCarouselWidget_ in this package implements
 * it and narrows each return type to itself.
 */
package com.meldalor.betting2.ui.widget;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.domain.data.CarouselItemPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builder for the BetCarouselWidget_ model.
 */
public interface BetCarouselWidgetBuilder {
  BetCarouselWidgetBuilder onBind(OnModelBoundListener<BetCarouselWidget_, BetCarouselWidget> listener);

  BetCarouselWidgetBuilder onUnbind(OnModelUnboundListener<BetCarouselWidget_, BetCarouselWidget> listener);

  BetCarouselWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BetCarouselWidget_, BetCarouselWidget> listener);

  BetCarouselWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BetCarouselWidget_, BetCarouselWidget> listener);

  /**
   * Supplies the state that bind passes to the view. The implementing model rejects null and
   * compares this value with equals when it rebinds.
   */
  BetCarouselWidgetBuilder acceptState(BetCarouselStateVO acceptState);

  /**
   * The wildcard lets a lambda that accepts a wider type than CarouselItemPayload be passed.
   */
  BetCarouselWidgetBuilder onItemClickListener(
      Function1<? super CarouselItemPayload, Unit> lambda);

  BetCarouselWidgetBuilder onMakeDepositClickListener(Function0<Unit> lambda);

  BetCarouselWidgetBuilder onCouponShareClickListener(
      Function1<? super Uri, Unit> lambda);

  BetCarouselWidgetBuilder onSystemTypeClickListener(
      Function1<? super Integer, Unit> lambda);

  /**
   * The id overloads set the model's identity in its controller. The implementing model passes
   * each one unchanged to its Epoxy base class.
   */
  BetCarouselWidgetBuilder id(long id);

  BetCarouselWidgetBuilder id(long id1, long id2);

  BetCarouselWidgetBuilder id(CharSequence key);

  BetCarouselWidgetBuilder id(CharSequence key, CharSequence... others);

  BetCarouselWidgetBuilder id(CharSequence key, long id);

  BetCarouselWidgetBuilder id(Number... ids);

  BetCarouselWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
