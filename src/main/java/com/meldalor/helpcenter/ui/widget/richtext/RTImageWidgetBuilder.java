/*
 * Declares the chainable setters for an Epoxy model of RTImageWidget, each returning the builder
 * so a whole configuration can be written as one expression. RTImageWidget_ implements it:
 * acceptState, domainBaseUrl, originBaseUrl and onImageClickListener reject null and must all be
 * set before the model is added to a controller, while horizontalMargin is optional and defaults
 * to 0.
 */
package com.meldalor.helpcenter.ui.widget.richtext;

import com.meldalor.feature.helpcenter.impl.widget.richtext.RTImageWidget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.rtrenderer.android.api.data.RTEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Build helper interface to avoid method signature conflicts with different
 * subclasses of {@link RTImageWidget_ }.
 *
 */
public interface RTImageWidgetBuilder {
  /**
   * In RTImageWidget_ each id overload passes its arguments to the matching EpoxyModel id method
   * and returns the same model, so ids and attributes chain freely.
   */
  RTImageWidgetBuilder id(CharSequence key);

  RTImageWidgetBuilder id(CharSequence key, long style);

  RTImageWidgetBuilder id(long memento);

  RTImageWidgetBuilder id(long memento1, long memento2);

  RTImageWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  RTImageWidgetBuilder id(Number... ids);

  RTImageWidgetBuilder onBind(OnModelBoundListener<RTImageWidget_, RTImageWidget> listener);

  RTImageWidgetBuilder onUnbind(OnModelUnboundListener<RTImageWidget_, RTImageWidget> listener);

  RTImageWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RTImageWidget_, RTImageWidget> listener);

  RTImageWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RTImageWidget_, RTImageWidget> listener);

  RTImageWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Unlike the two URL setters, this value is compared with equals when RTImageWidget_ diffs
   * against a previous model, so a changed image rebinds the view.
   */
  RTImageWidgetBuilder acceptState(RTEntityVO.Image acceptState);

  RTImageWidgetBuilder domainBaseUrl(String domainBaseUrl);

  RTImageWidgetBuilder originBaseUrl(String originBaseUrl);

  RTImageWidgetBuilder onImageClickListener(Function1<? super String, Unit> onImageClickListener);

  /**
   * Optional; the model then keeps 0.
   */
  RTImageWidgetBuilder horizontalMargin(int horizontalMargin);
}
