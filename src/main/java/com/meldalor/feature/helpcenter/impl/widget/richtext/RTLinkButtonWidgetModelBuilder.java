/*
 * Declares the chained setters for an Epoxy model that shows a rich-text link button. Each method
 * returns the builder itself, so the id, the RTEntityVO.LinkButton state, the base URLs, a
 * two-string click callback, the margin, the last-item flag and the lifecycle listeners can all be
 * set in one expression.
 */
package com.meldalor.feature.helpcenter.impl.widget.richtext;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.rtrenderer.android.api.data.RTEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to set attributes on a RTLinkButtonWidgetModel_.
 */
public interface RTLinkButtonWidgetModelBuilder {
  RTLinkButtonWidgetModelBuilder id(long id);

  RTLinkButtonWidgetModelBuilder id(long id1, long id2);

  RTLinkButtonWidgetModelBuilder id(CharSequence key);

  RTLinkButtonWidgetModelBuilder id(CharSequence key, long id);

  /**
   * The keys are hashed in sequence, so keep their order the same on each rebuild or the model may
   * get a new identity.
   */
  RTLinkButtonWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

  RTLinkButtonWidgetModelBuilder id(Number... ids);

  RTLinkButtonWidgetModelBuilder acceptState(RTEntityVO.LinkButton acceptState);

  RTLinkButtonWidgetModelBuilder domainBaseUrl(String domainBaseUrl);

  RTLinkButtonWidgetModelBuilder originBaseUrl(String originBaseUrl);

  /**
   * Unlike the image builder's one-argument callback, this one receives two String values and
   * returns Unit.
   */
  RTLinkButtonWidgetModelBuilder onUrlClickListener(
      Function2<? super String, ? super String, Unit> onUrlClickListener);

  RTLinkButtonWidgetModelBuilder horizontalMargin(int horizontalMargin);

  /**
   * Consulted only under a grid layout, where the callback decides how many spans this model
   * occupies.
   */
  RTLinkButtonWidgetModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  RTLinkButtonWidgetModelBuilder isLastItem(boolean isLastItem);

  RTLinkButtonWidgetModelBuilder onBind(
      OnModelBoundListener<RTLinkButtonWidgetModel_, RTLinkButtonWidget> onModelBoundListener);

  RTLinkButtonWidgetModelBuilder onUnbind(
      OnModelUnboundListener<RTLinkButtonWidgetModel_, RTLinkButtonWidget> onModelUnboundListener);

  RTLinkButtonWidgetModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RTLinkButtonWidgetModel_, RTLinkButtonWidget> onModelVisibilityStateChangedListener);

  RTLinkButtonWidgetModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RTLinkButtonWidgetModel_, RTLinkButtonWidget> onModelVisibilityChangedListener);
}
