/*
 * Declares the chainable setters for the HTML text field model; each returns the builder, so calls
 * can be chained in one expression, and the listener types are parameterized on that model and its
 * TemplateFieldHtmlTextWidget view.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TemplateHtmlTextVO;

/**
 * A convenience interface containing all setter methods available for {@code TemplateFieldHtmlTextWidget_}.
 */
public interface TemplateFieldHtmlTextWidgetBuilder {
  /**
   * Sets the TemplateHtmlTextVO state that the model carries.
   */
  TemplateFieldHtmlTextWidgetBuilder acceptState(TemplateHtmlTextVO acceptState);

  /**
   * The id overloads accept a number, two numbers, several numbers, or character-sequence keys,
   * optionally combined with a number.
   */
  TemplateFieldHtmlTextWidgetBuilder id(long id);

  TemplateFieldHtmlTextWidgetBuilder id(long id1, long id2);

  TemplateFieldHtmlTextWidgetBuilder id(CharSequence key);

  TemplateFieldHtmlTextWidgetBuilder id(Number... ids);

  TemplateFieldHtmlTextWidgetBuilder id(CharSequence key, long id);

  /**
   * These listeners receive the model and its widget when it is bound, unbound, or changes
   * visibility.
   */
  TemplateFieldHtmlTextWidgetBuilder onBind(
      OnModelBoundListener<TemplateFieldHtmlTextWidget_, TemplateFieldHtmlTextWidget> listener);

  TemplateFieldHtmlTextWidgetBuilder onUnbind(
      OnModelUnboundListener<TemplateFieldHtmlTextWidget_, TemplateFieldHtmlTextWidget> listener);

  TemplateFieldHtmlTextWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateFieldHtmlTextWidget_, TemplateFieldHtmlTextWidget> listener);

  TemplateFieldHtmlTextWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateFieldHtmlTextWidget_, TemplateFieldHtmlTextWidget> listener);

  /**
   * Sets a callback that decides how many grid columns the item takes.
   */
  TemplateFieldHtmlTextWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  TemplateFieldHtmlTextWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
}
