/*
 * Declares the chained setters of a spoiler row model, each returning the builder so calls can be
 * strung together. Besides ids, span size and the bound, unbound and visibility listeners, it
 * takes a spoiler entity, two base URLs and a URL click callback. It also takes a margin, two
 * neighbouring-spoiler flags, a last-item flag, a renderer config and a callback that receives a
 * list of RTEntity.
 */
package com.meldalor.feature.helpcenter.impl.widget.richtext;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.rtparser.base.api.data.RTEntity;
import com.welmedor.rtrenderer.android.api.data.RTEntityVO;
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Generated file. Do not modify! 
 */
public interface RTSpoilerWidgetModelBuilder {
  /**
   * These overloads accept numbers, character keys or a mix of both as the model's id.
   */
  RTSpoilerWidgetModelBuilder id(long id);

  RTSpoilerWidgetModelBuilder id(long id1, long id2);

  RTSpoilerWidgetModelBuilder id(CharSequence key);

  RTSpoilerWidgetModelBuilder id(CharSequence key, long id);

  RTSpoilerWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

  RTSpoilerWidgetModelBuilder id(Number... ids);

  RTSpoilerWidgetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  RTSpoilerWidgetModelBuilder onBind(OnModelBoundListener<RTSpoilerWidgetModel_, RTSpoilerWidget> listener);

  RTSpoilerWidgetModelBuilder onUnbind(OnModelUnboundListener<RTSpoilerWidgetModel_, RTSpoilerWidget> listener);

  RTSpoilerWidgetModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RTSpoilerWidgetModel_, RTSpoilerWidget> listener);

  RTSpoilerWidgetModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RTSpoilerWidgetModel_, RTSpoilerWidget> listener);

  RTSpoilerWidgetModelBuilder acceptState(RTEntityVO.Spoiler acceptState);

  RTSpoilerWidgetModelBuilder domainBaseUrl(String domainBaseUrl);

  RTSpoilerWidgetModelBuilder originBaseUrl(String originBaseUrl);

  RTSpoilerWidgetModelBuilder onUrlClickListener(Function2<? super String, ? super String, Unit> onUrlClickListener);

  RTSpoilerWidgetModelBuilder horizontalMargin(int horizontalMargin);

  RTSpoilerWidgetModelBuilder isPrecededImmediatelyBySpoiler(boolean isPrecededImmediatelyBySpoiler);

  RTSpoilerWidgetModelBuilder isFollowedImmediatelyBySpoiler(boolean isFollowedImmediatelyBySpoiler);

  RTSpoilerWidgetModelBuilder config(RTTextRendererConfig config);

  /**
   * The callback takes a list of RTEntity values and returns Unit.
   */
  RTSpoilerWidgetModelBuilder onShowRTContentListener(Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener);

  RTSpoilerWidgetModelBuilder isLastItem(boolean isLastItem);
}
