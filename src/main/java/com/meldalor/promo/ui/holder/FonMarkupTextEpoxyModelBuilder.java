/*
 * Fluent setter contract for FonMarkupTextEpoxyModel_. It lets callers configure a markup text
 * row's view object, base URLs, URL click callback and renderer config. It also covers the
 * standard Epoxy id, layout, span and listener options. Every method returns the builder so calls
 * can be chained in one expression.
 */
package com.meldalor.promo.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO;
import com.welmedor.markuprenderer.android.api.data.MarkupTextRendererConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public interface FonMarkupTextEpoxyModelBuilder {
  /**
   * Set a view-object
   *
   * @param viewObject
   * @see FonMarkupTextEpoxyModel#viewObject
   */
  FonMarkupTextEpoxyModelBuilder viewObject(MarkupEntityVO.Text viewObject);

  /**
   * Set a domain base url
   *
   * @param domainBaseUrl
   * @see FonMarkupTextEpoxyModel#domainBaseUrl
   */
  FonMarkupTextEpoxyModelBuilder domainBaseUrl(String domainBaseUrl);

  /**
   * Takes a plain String, like domainBaseUrl, and returns the builder for chaining.
   */
  FonMarkupTextEpoxyModelBuilder originBaseUrl(String originBaseUrl);

  /**
   * Set a url click listener
   *
   * @param onUrlClickListener
   * @see FonMarkupTextEpoxyModel#onUrlClickListener
   */
  FonMarkupTextEpoxyModelBuilder onUrlClickListener(
      Function1<? super String, Unit> onUrlClickListener);

  /**
   * Set a config for markup text rendering
   *
   * @param markupTextRendererConfig
   * @see FonMarkupTextEpoxyModel#markupTextRendererConfig
   */
  FonMarkupTextEpoxyModelBuilder markupTextRendererConfig(
      MarkupTextRendererConfig markupTextRendererConfig);

  /**
   * The id overloads accept a number, a pair of numbers, a key string, several keys, a key with a
   * number or a list of numbers. All of them set the model id used by Epoxy.
   */
  FonMarkupTextEpoxyModelBuilder id(long id);

  FonMarkupTextEpoxyModelBuilder id(long id1, long id2);

  FonMarkupTextEpoxyModelBuilder id(CharSequence key);

  FonMarkupTextEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

  FonMarkupTextEpoxyModelBuilder id(CharSequence key, long id);

  FonMarkupTextEpoxyModelBuilder id(Number... ids);

  FonMarkupTextEpoxyModelBuilder layout(int layoutRes);

  FonMarkupTextEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listener parameters are typed on FonMarkupTextEpoxyModel_ and its Holder, so callbacks receive
   * the concrete model and its holder without casting.
   */
  FonMarkupTextEpoxyModelBuilder onBind(
      OnModelBoundListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> listener);

  FonMarkupTextEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> listener);

  FonMarkupTextEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> listener);

  FonMarkupTextEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> listener);
}
