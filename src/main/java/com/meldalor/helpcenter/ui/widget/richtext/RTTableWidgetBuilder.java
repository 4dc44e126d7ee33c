package com.meldalor.helpcenter.ui.widget.richtext;

import com.meldalor.feature.helpcenter.impl.widget.richtext.RTTableWidget;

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
 * Builder interface for model RTTableWidget_.
 */
public interface RTTableWidgetBuilder {

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder acceptState(RTEntityVO.Table param);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder domainBaseUrl(String param);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder originBaseUrl(String param);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder onUrlClickListener(
      Function2<? super String, ? super String, Unit> onUrlClickListener);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder onImageClickListener(Function1<? super String, Unit> onImageClickListener);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder onShowRTContentListener(
      Function1<? super List<? extends RTEntity>, Unit> onShowRTContentListener);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder config(RTTextRendererConfig config);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder horizontalMargin(int horizontalMargin);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder id(long id);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder id(long id1, long id2);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder id(CharSequence key);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder id(CharSequence key1, long key2);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder id(CharSequence key, CharSequence... keys);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder id(Number... ids);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder onBind(
      OnModelBoundListener<RTTableWidget_, RTTableWidget> onModelBoundListener);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder onUnbind(
      OnModelUnboundListener<RTTableWidget_, RTTableWidget> onModelUnboundListener);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RTTableWidget_, RTTableWidget> onModelVisibilityChangedListener);

  /**
   * @return This builder to support chaining configurations
   */
  RTTableWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RTTableWidget_, RTTableWidget> onModelVisibilityStateChangedListener);
}
