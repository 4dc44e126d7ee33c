/*
 * Declares the chained setters for an Epoxy model that shows a rich-text image entity. Each method
 * returns the builder itself, so the id, the RTEntityVO.Image state, the base URLs, the click
 * callback, the margin, the background flag and the lifecycle listeners can all be set in one
 * expression.
 */
package com.meldalor.feature.helpcenter.impl.widget.richtext;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.rtrenderer.android.api.data.RTEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes on a RTImageWidgetModel_.
 */
public interface RTImageWidgetModelBuilder {
  /**
   * Epoxy needs a stable id for each model so its diffing can match the model across rebuilds, and
   * each of these overloads reduces its arguments to that one id.
   */
  RTImageWidgetModelBuilder id(long id);

  RTImageWidgetModelBuilder id(long id1, long id2);

  RTImageWidgetModelBuilder id(CharSequence key);

  RTImageWidgetModelBuilder id(CharSequence key, long id);

  RTImageWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

  RTImageWidgetModelBuilder id(Number... ids);

  RTImageWidgetModelBuilder acceptState(RTEntityVO.Image acceptState);

  RTImageWidgetModelBuilder domainBaseUrl(String domainBaseUrl);

  RTImageWidgetModelBuilder originBaseUrl(String originBaseUrl);

  /**
   * Takes a Kotlin (String) -> Unit, so Kotlin callers can pass a lambda directly.
   */
  RTImageWidgetModelBuilder onImageClickListener(
      Function1<? super String, Unit> onImageClickListener);

  RTImageWidgetModelBuilder horizontalMargin(int horizontalMargin);

  RTImageWidgetModelBuilder updateImageBackground(boolean updateImageBackground);

  RTImageWidgetModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener types name both the model and the RTImageWidget view, so handlers get the bound
   * view without casting.
   */
  RTImageWidgetModelBuilder onBind(
      OnModelBoundListener<RTImageWidgetModel_, RTImageWidget> onModelBoundListener);

  RTImageWidgetModelBuilder onUnbind(
      OnModelUnboundListener<RTImageWidgetModel_, RTImageWidget> onModelUnboundListener);

  RTImageWidgetModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RTImageWidgetModel_, RTImageWidget> onModelVisibilityStateChangedListener);

  RTImageWidgetModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RTImageWidgetModel_, RTImageWidget> onModelVisibilityChangedListener);
}
