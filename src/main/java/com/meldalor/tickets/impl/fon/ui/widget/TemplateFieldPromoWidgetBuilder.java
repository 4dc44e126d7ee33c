/*
 * Declares the chained setter surface for a promo row model: ids, the TemplateFieldVO.Promo state,
 * a pick-promo callback, span override and lifecycle listeners typed on TemplateFieldPromoWidget_
 * and TemplateFieldPromoWidget. Every method returns the builder, so calls can be chained in one
 * expression.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TemplateFieldPromoWidgetBuilder {

  TemplateFieldPromoWidgetBuilder id(long id);

  TemplateFieldPromoWidgetBuilder id(long id1, long id2);

  TemplateFieldPromoWidgetBuilder id(CharSequence key);

  TemplateFieldPromoWidgetBuilder id(CharSequence key, long id);

  TemplateFieldPromoWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  TemplateFieldPromoWidgetBuilder id(Number... ids);

  TemplateFieldPromoWidgetBuilder acceptState(TemplateFieldVO.Promo acceptState);

  /**
   * The callback takes a String and returns Unit, so a Java lambda passed here must return
   * Unit.INSTANCE.
   */
  TemplateFieldPromoWidgetBuilder onPickPromoClickListener(
      Function1<? super String, Unit> onPickPromoClickListener);

  TemplateFieldPromoWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listeners are typed on the concrete model and view, so a callback receives both without
   * casting.
   */
  TemplateFieldPromoWidgetBuilder onBind(
      OnModelBoundListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> listener);

  TemplateFieldPromoWidgetBuilder onUnbind(
      OnModelUnboundListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> listener);

  TemplateFieldPromoWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> listener);

  TemplateFieldPromoWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> listener);
}
