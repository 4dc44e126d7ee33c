/*
 * Chainable builder for the category widget model: identity, category state, a click callback
 * given a String and a List of Strings, span sizing, and bound, unbound and visibility listeners.
 * Every method returns the builder, so a caller can set all attributes in one chain.
 */
package com.meldalor.feature.helpcenter.impl.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterCategoryVO;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Generated file, do not modify
 */
public interface HelpCenterCategoryWidgetModelBuilder {

  /**
   * Several id overloads accept numbers, keys, or a key combined with a number.
   */
  HelpCenterCategoryWidgetModelBuilder id(long id);

  HelpCenterCategoryWidgetModelBuilder id(long id1, long id2);

  HelpCenterCategoryWidgetModelBuilder id(CharSequence key);

  HelpCenterCategoryWidgetModelBuilder id(CharSequence key, long id);

  HelpCenterCategoryWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

  HelpCenterCategoryWidgetModelBuilder id(Number... ids);

  HelpCenterCategoryWidgetModelBuilder acceptState(HelpCenterCategoryVO acceptState);

  /**
   * The callback receives a String and a List of Strings and returns Unit.
   */
  HelpCenterCategoryWidgetModelBuilder onCategoryClickListener(
      Function2<? super String, ? super List<String>, Unit> onCategoryClickListener);

  HelpCenterCategoryWidgetModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listeners are typed on the generated category model and its widget, so a callback gets both.
   */
  HelpCenterCategoryWidgetModelBuilder onBind(
      OnModelBoundListener<HelpCenterCategoryWidgetModel_, HelpCenterCategoryWidget> onBind);

  HelpCenterCategoryWidgetModelBuilder onUnbind(
      OnModelUnboundListener<HelpCenterCategoryWidgetModel_, HelpCenterCategoryWidget> onUnbind);

  HelpCenterCategoryWidgetModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterCategoryWidgetModel_, HelpCenterCategoryWidget> onVisibilityStateChanged);

  HelpCenterCategoryWidgetModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterCategoryWidgetModel_, HelpCenterCategoryWidget> onVisibilityChanged);
}
