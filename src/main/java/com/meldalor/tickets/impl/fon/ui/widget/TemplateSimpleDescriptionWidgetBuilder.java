/*
 * Chainable setters for configuring a TemplateSimpleDescriptionWidget_ model: its
 * TemplateSimpleDescriptionVO state, several id overloads, a span-size callback and four lifecycle
 * listeners. Each method returns the builder, so calls can be chained in one expression.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TemplateSimpleDescriptionVO;

public interface TemplateSimpleDescriptionWidgetBuilder {
  /**
   * Supplies the description state the model binds into its view.
   */
  TemplateSimpleDescriptionWidgetBuilder acceptState(TemplateSimpleDescriptionVO acceptState);

  TemplateSimpleDescriptionWidgetBuilder id(long id);

  TemplateSimpleDescriptionWidgetBuilder id(CharSequence id);

  TemplateSimpleDescriptionWidgetBuilder id(long key, long value);

  TemplateSimpleDescriptionWidgetBuilder id(CharSequence key, long value);

  /**
   * Builds the id from one required key followed by any number of further key parts.
   */
  TemplateSimpleDescriptionWidgetBuilder id(CharSequence key, CharSequence... keyElements);

  TemplateSimpleDescriptionWidgetBuilder id(Number... id);

  TemplateSimpleDescriptionWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listeners are typed to the TemplateSimpleDescriptionWidget_ model and its
   * TemplateSimpleDescriptionWidget view, so callbacks receive both.
   */
  TemplateSimpleDescriptionWidgetBuilder onBind(
      OnModelBoundListener<TemplateSimpleDescriptionWidget_, TemplateSimpleDescriptionWidget> listener);

  TemplateSimpleDescriptionWidgetBuilder onUnbind(
      OnModelUnboundListener<TemplateSimpleDescriptionWidget_, TemplateSimpleDescriptionWidget> listener);

  TemplateSimpleDescriptionWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateSimpleDescriptionWidget_, TemplateSimpleDescriptionWidget> listener);

  TemplateSimpleDescriptionWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateSimpleDescriptionWidget_, TemplateSimpleDescriptionWidget> listener);
}
