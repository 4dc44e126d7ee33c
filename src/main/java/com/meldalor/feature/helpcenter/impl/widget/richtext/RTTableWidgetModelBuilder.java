/*
 * Declares the chaining setters for a table widget model. Each method takes one value, a listener
 * or an id and returns the same builder type, so calls can be strung together. RTTableWidgetModel_
 * below implements every method and returns itself from each.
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
 * The four lifecycle listener types at the end are typed on RTTableWidgetModel_ and RTTableWidget,
 * so callbacks receive the concrete model and view rather than base Epoxy types.
 */
public interface RTTableWidgetModelBuilder {
  RTTableWidgetModelBuilder onUrlClickListener(
      Function2<? super java.lang.String, ? super java.lang.String, Unit> onUrlClickListener);

  RTTableWidgetModelBuilder originBaseUrl(java.lang.String originBaseUrl);

  RTTableWidgetModelBuilder onShowRTContentListener(
      Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener);

  RTTableWidgetModelBuilder horizontalMargin(int horizontalMargin);

  /**
   * This one has no set-prefixed widget setter behind it: when binding, the implementation passes
   * the value to the widget's own acceptState method.
   */
  RTTableWidgetModelBuilder acceptState(RTEntityVO.Table acceptState);

  RTTableWidgetModelBuilder domainBaseUrl(java.lang.String domainBaseUrl);

  RTTableWidgetModelBuilder onImageClickListener(Function1<? super java.lang.String, Unit> onImageClickListener);

  RTTableWidgetModelBuilder config(RTTextRendererConfig config);

  /**
   * The id overloads give the model its Epoxy identity from longs, char sequences or numbers, and
   * the implementation hands each straight to EpoxyModel.id.
   */
  RTTableWidgetModelBuilder id(long id);

  RTTableWidgetModelBuilder id(long id1, long id2);

  RTTableWidgetModelBuilder id(java.lang.CharSequence key);

  RTTableWidgetModelBuilder id(java.lang.CharSequence key, long id);

  RTTableWidgetModelBuilder id(java.lang.CharSequence key1, java.lang.CharSequence... key2);

  RTTableWidgetModelBuilder id(java.lang.Number... ids);

  RTTableWidgetModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  RTTableWidgetModelBuilder onBind(
      OnModelBoundListener<RTTableWidgetModel_, RTTableWidget> listener);

  RTTableWidgetModelBuilder onUnbind(
      OnModelUnboundListener<RTTableWidgetModel_, RTTableWidget> listener);

  RTTableWidgetModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RTTableWidgetModel_, RTTableWidget> listener);

  RTTableWidgetModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RTTableWidgetModel_, RTTableWidget> listener);
}
