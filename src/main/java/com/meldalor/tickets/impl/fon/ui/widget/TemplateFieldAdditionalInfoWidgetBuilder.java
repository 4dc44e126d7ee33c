/*
 * A chainable builder interface for configuring a TemplateFieldAdditionalInfoWidget_ model: ids,
 * state, a text callback, lifecycle and visibility listeners, and span size. Each method returns
 * the builder so that calls can be linked in one expression.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate {@link TemplateFieldAdditionalInfoWidget_} instances.
 */
public interface TemplateFieldAdditionalInfoWidgetBuilder {
  TemplateFieldAdditionalInfoWidgetBuilder id(long id);

  TemplateFieldAdditionalInfoWidgetBuilder id(long id1, long id2);

  TemplateFieldAdditionalInfoWidgetBuilder id(CharSequence key);

  TemplateFieldAdditionalInfoWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  TemplateFieldAdditionalInfoWidgetBuilder id(CharSequence key, long id);

  TemplateFieldAdditionalInfoWidgetBuilder id(Number... ids);

  /**
   * Takes the nested AdditionalInfo type of TemplateFieldVO rather than a whole field VO.
   */
  TemplateFieldAdditionalInfoWidgetBuilder acceptState(
      TemplateFieldVO.AdditionalInfo acceptState);

  TemplateFieldAdditionalInfoWidgetBuilder onBind(
      OnModelBoundListener<TemplateFieldAdditionalInfoWidget_, TemplateFieldAdditionalInfoWidget> listener);

  /**
   * The callback receives two strings, unlike the one-string callback on the description model.
   */
  TemplateFieldAdditionalInfoWidgetBuilder onTextChangedListener(
      Function2<? super String, ? super String, Unit> onTextChangedListener);

  TemplateFieldAdditionalInfoWidgetBuilder onUnbind(
      OnModelUnboundListener<TemplateFieldAdditionalInfoWidget_, TemplateFieldAdditionalInfoWidget> listener);

  TemplateFieldAdditionalInfoWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateFieldAdditionalInfoWidget_, TemplateFieldAdditionalInfoWidget> listener);

  TemplateFieldAdditionalInfoWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateFieldAdditionalInfoWidget_, TemplateFieldAdditionalInfoWidget> listener);

  /**
   * Lets the caller supply a callback that overrides the span size when the model sits in a grid.
   */
  TemplateFieldAdditionalInfoWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
