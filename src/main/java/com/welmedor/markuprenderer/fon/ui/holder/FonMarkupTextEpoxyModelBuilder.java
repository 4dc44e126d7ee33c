/*
 * Declares the chainable setter set for FonMarkupTextEpoxyModel_, covering ids, layout, the text
 * view object, the base URLs, the URL click callback, the renderer config, span size and the four
 * lifecycle listeners. Every method returns the builder, so calls can be chained in any order.
 * Unlike the spoiler header model, it has no spoiler referent or toggle callback.
 */
package com.welmedor.markuprenderer.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig;
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate the model for FonMarkupText.
 */
public interface FonMarkupTextEpoxyModelBuilder {
  /**
   * The id overloads mirror EpoxyModel's id forms, from a single long up to a key plus extra keys.
   */
  FonMarkupTextEpoxyModelBuilder id(long id);

  FonMarkupTextEpoxyModelBuilder id(long id1, long id2);

  FonMarkupTextEpoxyModelBuilder id(CharSequence key);

  FonMarkupTextEpoxyModelBuilder id(CharSequence key, long id);

  FonMarkupTextEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FonMarkupTextEpoxyModelBuilder id(Number... ids);

  /**
   * Takes a layout resource id and returns the builder.
   */
  FonMarkupTextEpoxyModelBuilder layout(int layoutRes);

  FonMarkupTextEpoxyModelBuilder viewObject(MarkupEntityVO.Text viewObject);

  FonMarkupTextEpoxyModelBuilder domainBaseUrl(String domainBaseUrl);

  FonMarkupTextEpoxyModelBuilder originBaseUrl(String originBaseUrl);

  /**
   * A Kotlin function that receives a String when a URL is clicked.
   */
  FonMarkupTextEpoxyModelBuilder onUrlClickListener(
      Function1<? super String, Unit> onUrlClickListener);

  FonMarkupTextEpoxyModelBuilder markupTextRendererConfig(
      MarkupTextRendererConfig markupTextRendererConfig);

  FonMarkupTextEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listener types are bound to FonMarkupTextEpoxyModel_ and its Holder, so callbacks receive the
   * concrete model and holder.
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
