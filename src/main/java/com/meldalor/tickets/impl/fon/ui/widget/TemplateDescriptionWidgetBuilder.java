package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TemplateDescriptionVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for {@link TemplateDescriptionWidget}
 */
public interface TemplateDescriptionWidgetBuilder {

  /**
   * The value must not be null, and the model must have it before it is added to a controller.
   */
  TemplateDescriptionWidgetBuilder acceptState(TemplateDescriptionVO acceptState);

  /**
   * Sets the listener that receives the changed text.
   */
  TemplateDescriptionWidgetBuilder onTextChangedListener(Function1<? super String, Unit> onTextChangedListener);

  /**
   * Register a listener to be called when the model is bound to a view. Note that this is called
   * with the actual view, not the holder, which is a difference from typical Epoxy callbacks.
   */
  TemplateDescriptionWidgetBuilder onBind(OnModelBoundListener<TemplateDescriptionWidget_, TemplateDescriptionWidget> listener);

  /**
   * Register a listener to be called when the model is unbound from a view. Note that this is
   * called
   * with the actual view, not the holder, which is a difference from typical Epoxy callbacks.
   */
  TemplateDescriptionWidgetBuilder onUnbind(OnModelUnboundListener<TemplateDescriptionWidget_, TemplateDescriptionWidget> listener);

  /**
   * Register a listener to be called when the model's visibility changes. Note that this is
   * called with the actual view, not the holder, which is a difference from typical Epoxy
   * callbacks.
   */
  TemplateDescriptionWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TemplateDescriptionWidget_, TemplateDescriptionWidget> listener);

  /**
   * Register a listener to be called when the model's visibility changes. Note that this is
   * called with the actual view, not the holder, which is a difference from typical Epoxy
   * callbacks.
   */
  TemplateDescriptionWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TemplateDescriptionWidget_, TemplateDescriptionWidget> listener);

  /**
   * Set an override callback to determine how many spans this model takes up when showing in a
   * grid with multiple spans. This only applies when used with GridLayoutManager and a
   * SpanSizeLookup is set on the EpoxyController. For more infromation see {@link
   * com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback}
   */
  TemplateDescriptionWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Model ids should be unique within one controller so the diff can match models across builds.
   */
  TemplateDescriptionWidgetBuilder id(long id);

  TemplateDescriptionWidgetBuilder id(long id1, long id2);

  TemplateDescriptionWidgetBuilder id(CharSequence key);

  TemplateDescriptionWidgetBuilder id(CharSequence key, long id);

  TemplateDescriptionWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * The numbers are combined into one id. A different count or order gives a different id.
   */
  TemplateDescriptionWidgetBuilder id(Number... ids);
}
