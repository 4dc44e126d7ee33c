/*
 * Declares a fluent builder for an Epoxy list model that shows a promo. Every method returns the
 * builder so calls can chain, setting the model's id, its PromoVO state, a click callback taking a
 * String, span sizing and lifecycle listeners.
 */
package com.meldalor.loyalty.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.commons.ui.vo.PromoVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PromoWidgetBuilder {
  /**
   * Epoxy uses the id to match models across list updates, so each promo in one list needs a
   * distinct id.
   */
  PromoWidgetBuilder id(long id);
  
  PromoWidgetBuilder id(long id1, long id2);
  
  PromoWidgetBuilder id(CharSequence key);
  
  PromoWidgetBuilder id(CharSequence key1, long id1);
  
  PromoWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
  
  PromoWidgetBuilder id(Number... ids);
  
  PromoWidgetBuilder acceptState(PromoVO acceptState);
  
  /**
   * The callback returns Kotlin Unit, so a Java lambda must return Unit.INSTANCE.
   */
  PromoWidgetBuilder onPromoClickListener(Function1<? super String, Unit> onPromoClickListener);
  
  PromoWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
  
  /**
   * PromoWidget_ is the model type and PromoWidget the bound view in these listener types.
   */
  PromoWidgetBuilder onBind(OnModelBoundListener<PromoWidget_, PromoWidget> onModelBoundListener);
  
  PromoWidgetBuilder onUnbind(OnModelUnboundListener<PromoWidget_, PromoWidget> onModelUnboundListener);
  
  PromoWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PromoWidget_, PromoWidget> onModelVisibilityChangedListener);
  
  PromoWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PromoWidget_, PromoWidget> onModelVisibilityStateChangedListener);
}
