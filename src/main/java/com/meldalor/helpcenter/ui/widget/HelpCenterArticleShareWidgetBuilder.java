/*
 * Declares the chainable setters for a HelpCenterArticleShareWidget_ model: ids, span size, a
 * share VO, a horizontal margin, a no-argument share callback, and bind, unbind and visibility
 * listeners. Every method returns the builder, so a caller can configure a model in one chained
 * expression.
 */
package com.meldalor.helpcenter.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating HelpCenterArticleShareWidget_ instances
 */
public interface HelpCenterArticleShareWidgetBuilder {

  /**
   * The six id overloads give different ways to form the model's identity from text or numbers.
   */
  HelpCenterArticleShareWidgetBuilder id(CharSequence id);

  HelpCenterArticleShareWidgetBuilder id(CharSequence id,
      CharSequence... otherIds);

  HelpCenterArticleShareWidgetBuilder id(CharSequence key, long id);

  HelpCenterArticleShareWidgetBuilder id(Number... ids);

  HelpCenterArticleShareWidgetBuilder id(long id);

  HelpCenterArticleShareWidgetBuilder id(long id1, long id2);

  HelpCenterArticleShareWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  HelpCenterArticleShareWidgetBuilder acceptState(
      com.meldalor.helpcenter.ui.widget.HelpCenterArticleShareVO acceptState);

  HelpCenterArticleShareWidgetBuilder horizontalMargin(int horizontalMargin);

  /**
   * The callback takes no argument and returns Unit, unlike the feedback widget's Boolean
   * callback.
   */
  HelpCenterArticleShareWidgetBuilder onArticleShare(
      kotlin.jvm.functions.Function0<kotlin.Unit> onArticleShare);

  /**
   * The listener types are bound to the share widget model and its view, so listeners written for
   * other models do not fit.
   */
  HelpCenterArticleShareWidgetBuilder onBind(
      OnModelBoundListener<HelpCenterArticleShareWidget_, HelpCenterArticleShareWidget> listener);

  HelpCenterArticleShareWidgetBuilder onUnbind(
      OnModelUnboundListener<HelpCenterArticleShareWidget_, HelpCenterArticleShareWidget> listener);

  HelpCenterArticleShareWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterArticleShareWidget_, HelpCenterArticleShareWidget> listener);

  HelpCenterArticleShareWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterArticleShareWidget_, HelpCenterArticleShareWidget> listener);
}
