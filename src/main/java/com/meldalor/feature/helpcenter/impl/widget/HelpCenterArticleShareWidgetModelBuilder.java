/*
 * Declares the chained setup calls for a share-article row model: a HelpCenterArticleShareVO
 * state, a horizontal margin, a no-argument onArticleShare callback, Epoxy id and span options,
 * and bind, unbind and visibility listeners typed to HelpCenterArticleShareWidgetModel_ and
 * HelpCenterArticleShareWidget. Each method returns the builder so calls can be chained.
 */
package com.meldalor.feature.helpcenter.impl.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleShareVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for HelpCenterArticleShareWidgetModel_
 */
public interface HelpCenterArticleShareWidgetModelBuilder {

  HelpCenterArticleShareWidgetModelBuilder acceptState(HelpCenterArticleShareVO acceptState_);

  HelpCenterArticleShareWidgetModelBuilder horizontalMargin(int horizontalMargin_);

  /**
   * Function0 takes no arguments, so the share action carries no value, unlike the Boolean rating
   * callback of the feedback row.
   */
  HelpCenterArticleShareWidgetModelBuilder onArticleShare(
      Function0<Unit> onArticleShare_);

  /**
   * These overloads offer the same id keys as EpoxyModel, from a single long to several
   * CharSequence keys or numbers.
   */
  HelpCenterArticleShareWidgetModelBuilder id(long id);

  HelpCenterArticleShareWidgetModelBuilder id(long id1, long id2);

  HelpCenterArticleShareWidgetModelBuilder id(CharSequence key);

  HelpCenterArticleShareWidgetModelBuilder id(CharSequence key, long id);

  HelpCenterArticleShareWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

  HelpCenterArticleShareWidgetModelBuilder id(Number... ids);

  HelpCenterArticleShareWidgetModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  HelpCenterArticleShareWidgetModelBuilder onBind(
      OnModelBoundListener<HelpCenterArticleShareWidgetModel_, HelpCenterArticleShareWidget> onModelBoundListener);

  HelpCenterArticleShareWidgetModelBuilder onUnbind(
      OnModelUnboundListener<HelpCenterArticleShareWidgetModel_, HelpCenterArticleShareWidget> onModelUnboundListener);

  HelpCenterArticleShareWidgetModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterArticleShareWidgetModel_, HelpCenterArticleShareWidget> onModelVisibilityStateChangedListener);

  HelpCenterArticleShareWidgetModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterArticleShareWidgetModel_, HelpCenterArticleShareWidget> onModelVisibilityChangedListener);
}
