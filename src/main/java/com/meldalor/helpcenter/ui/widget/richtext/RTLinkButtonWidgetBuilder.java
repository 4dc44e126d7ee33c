/*
 * Declares the chainable setters for an Epoxy model of RTLinkButtonWidget, each returning the
 * builder so a configuration can be written as one call chain. The setters mirror those of the
 * image builder, adding a two-argument URL click listener and an isLastItem flag. Because the
 * signatures live on this interface, any subclass of RTLinkButtonWidget_ can be configured through
 * the same calls.
 */
package com.meldalor.helpcenter.ui.widget.richtext;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.rtrenderer.android.api.data.RTEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Build helper interface to avoid method signature conflicts with different
 * subclasses of {@link RTLinkButtonWidget_ }.
 *
 */
public interface RTLinkButtonWidgetBuilder {
  /**
   * The id overloads pass keys or numbers through to Epoxy, which uses the resulting id to match
   * this model across list rebuilds.
   */
  RTLinkButtonWidgetBuilder id(CharSequence key);

  RTLinkButtonWidgetBuilder id(CharSequence key, long style);

  RTLinkButtonWidgetBuilder id(long memento);

  RTLinkButtonWidgetBuilder id(long memento1, long memento2);

  RTLinkButtonWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  RTLinkButtonWidgetBuilder id(Number... ids);

  /**
   * Listener types are bound to RTLinkButtonWidget_ and RTLinkButtonWidget, so callbacks receive
   * the concrete model and view without casting.
   */
  RTLinkButtonWidgetBuilder onBind(
      OnModelBoundListener<RTLinkButtonWidget_, RTLinkButtonWidget> listener);

  RTLinkButtonWidgetBuilder onUnbind(
      OnModelUnboundListener<RTLinkButtonWidget_, RTLinkButtonWidget> listener);

  RTLinkButtonWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RTLinkButtonWidget_, RTLinkButtonWidget> listener);

  RTLinkButtonWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RTLinkButtonWidget_, RTLinkButtonWidget> listener);

  RTLinkButtonWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  RTLinkButtonWidgetBuilder acceptState(RTEntityVO.LinkButton acceptState);

  RTLinkButtonWidgetBuilder domainBaseUrl(String domainBaseUrl);

  RTLinkButtonWidgetBuilder originBaseUrl(String originBaseUrl);

  /**
   * The listener is a Kotlin Function2 taking two String values and returning Unit, so a Kotlin
   * lambda can be passed directly.
   */
  RTLinkButtonWidgetBuilder onUrlClickListener(
      Function2<? super String, ? super String, Unit> onUrlClickListener);

  RTLinkButtonWidgetBuilder horizontalMargin(int horizontalMargin);

  /**
   * Takes a plain boolean, so unlike the object-typed setters it cannot receive null.
   */
  RTLinkButtonWidgetBuilder isLastItem(boolean isLastItem);
}
