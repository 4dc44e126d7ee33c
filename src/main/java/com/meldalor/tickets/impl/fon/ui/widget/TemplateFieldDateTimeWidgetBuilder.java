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
 * A builder interface to generate {@link com.meldalor.tickets.impl.fon.ui.widget.TemplateFieldDateTimeWidget} Java
 * code
 *
 */
public interface TemplateFieldDateTimeWidgetBuilder {
  /**
   * @param id The stable id that should represent this object when determining view changes.
   */
  TemplateFieldDateTimeWidgetBuilder id(long id);

  /**
   * @param key1 First of the two longs that make up the stable object id that represents this view.
   * @param key2 Second of the two longs that make up the stable object id that represents this view.
   */
  TemplateFieldDateTimeWidgetBuilder id(long key1, long key2);

  /**
   * @param key A key that represents the "stable id" of this object.
   * @param value The value that when combined with key makes the stable id.
   */
  TemplateFieldDateTimeWidgetBuilder id(CharSequence key, long value);

  /**
   * @param key A key that represents the "stable id" of this object.
   */
  TemplateFieldDateTimeWidgetBuilder id(CharSequence key);

  /**
   * @param key A key that represents the "stable id" of this object.
   * @param other Some other character sequences to add to the key for uniqueness.
   */
  TemplateFieldDateTimeWidgetBuilder id(CharSequence key, CharSequence... other);

  /**
   * @param ids Stable ids that together should represent this object when determining view changes.
   */
  TemplateFieldDateTimeWidgetBuilder id(Number... ids);

  /**
   * Set an override on the size lookup that this model will have in a grid.
   * @param spanSizeCallback See {@link com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback}
   */
  TemplateFieldDateTimeWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Required state for the date-time field. The matching model decides how a null or missing value
   * is handled.
   */
  TemplateFieldDateTimeWidgetBuilder acceptState(TemplateFieldVO.DateTime acceptState);

  /**
   * Callback that receives a String and a Long. Its meaning is defined by the widget that invokes
   * it.
   */
  TemplateFieldDateTimeWidgetBuilder onSelectDateTimeClickListener(
      Function2<? super String, ? super Long, Unit> onSelectDateTimeClickListener);

  /**
   * @param listener to be called when model is bound with the view
   */
  TemplateFieldDateTimeWidgetBuilder onBind(
      OnModelBoundListener<TemplateFieldDateTimeWidget_, TemplateFieldDateTimeWidget> listener);

  /**
   * @param listener to be called when model is unbound from the view
   */
  TemplateFieldDateTimeWidgetBuilder onUnbind(
      OnModelUnboundListener<TemplateFieldDateTimeWidget_, TemplateFieldDateTimeWidget> listener);

  /**
   * @param listener to be called when View visibility has changed, see
   * {@link com.airbnb.epoxy.OnVisibilityStateChangedListener#onVisibilityStateChanged(int)}
   */
  TemplateFieldDateTimeWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateFieldDateTimeWidget_, TemplateFieldDateTimeWidget> listener);

  /**
   * @param listener to be called when View visibility has changed and percentVisibleHeight or
   * percentVisibleWidth is between [0 and 100] see
   * {@link com.airbnb.epoxy.OnVisibilityChangedListener#onVisibilityChanged(int, int, int, int)}
   */
  TemplateFieldDateTimeWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateFieldDateTimeWidget_, TemplateFieldDateTimeWidget> listener);
}
