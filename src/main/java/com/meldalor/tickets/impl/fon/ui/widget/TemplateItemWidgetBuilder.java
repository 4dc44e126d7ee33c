package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TemplateItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for models with a setter style API
 * to set attributes of the model.
 */
public interface TemplateItemWidgetBuilder {
  /**
   * @param id The id for this model. Must be unique within the list of models.
   */
  TemplateItemWidgetBuilder id(long id);

  /**
   * Two longs together form one id, for keys built from two numbers.
   */
  TemplateItemWidgetBuilder id(long id1, long id2);

  /**
   * @param id The id for this model. Must be unique within the list of models.
   */
  TemplateItemWidgetBuilder id(CharSequence id);

  /**
   * Combines a string and a number into one id, e.g. a type name and a row number.
   */
  TemplateItemWidgetBuilder id(CharSequence id1, long id2);

  /**
   * All strings together form one id; they must be unique as a whole within the list.
   */
  TemplateItemWidgetBuilder id(CharSequence id1, CharSequence... id2);

  /**
   * Every number passed is part of a single id.
   */
  TemplateItemWidgetBuilder id(Number... id1);

  /**
   * Setting or clearing these listeners changes model equality and so can cause a rebind.
   */
  TemplateItemWidgetBuilder onBind(
      OnModelBoundListener<TemplateItemWidget_, TemplateItemWidget> onModelBoundListener1);

  TemplateItemWidgetBuilder onUnbind(
      OnModelUnboundListener<TemplateItemWidget_, TemplateItemWidget> onModelUnboundListener1);

  TemplateItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateItemWidget_, TemplateItemWidget> onModelVisibilityStateChangedListener1);

  TemplateItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateItemWidget_, TemplateItemWidget> onModelVisibilityChangedListener1);

  /**
   * Add an attribute for the acceptState property
   */
  TemplateItemWidgetBuilder acceptState(TemplateItemVO acceptState);

  /**
   * Add an attribute for the onTemplateItemClickListener property
   */
  TemplateItemWidgetBuilder onTemplateItemClickListener(
      Function1<? super String, Unit> onTemplateItemClickListener);

  /**
   * Set a dynamic span size, to override the default span size defined in the layout resource file.
   */
  TemplateItemWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
