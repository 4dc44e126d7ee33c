/*
 * Declares the chainable setters for an Epoxy spoiler-header model, each returning the builder so
 * calls can be joined in one expression. Besides the shared id, layout, span and
 * lifecycle-listener setters, it takes a text view object, a text renderer config, a spoiler
 * header referent, two base URLs, a link click handler and a spoiler toggle handler.
 */
package com.welmedor.markuprenderer.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.commons.ui.data.MarkupEntitySpoilerData;
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig;
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for {@link FonMarkupSpoilerHeaderEpoxyModel_}.
 * <p>
 * You should include this interface in your code in the return types of methods so that you can chain calls when building models.
 */
public interface FonMarkupSpoilerHeaderEpoxyModelBuilder {
  FonMarkupSpoilerHeaderEpoxyModelBuilder domainBaseUrl(String domainBaseUrl);

  /**
   * The id overloads match the image builder's, so this model can also be keyed by one long, two
   * longs, strings or numbers.
   */
  FonMarkupSpoilerHeaderEpoxyModelBuilder id(long id);

  FonMarkupSpoilerHeaderEpoxyModelBuilder id(long id1, long id2);

  FonMarkupSpoilerHeaderEpoxyModelBuilder id(CharSequence key);

  FonMarkupSpoilerHeaderEpoxyModelBuilder id(CharSequence key, long id);

  FonMarkupSpoilerHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FonMarkupSpoilerHeaderEpoxyModelBuilder id(Number... ids);

  FonMarkupSpoilerHeaderEpoxyModelBuilder layout(int layoutRes);

  FonMarkupSpoilerHeaderEpoxyModelBuilder markupTextRendererConfig(MarkupTextRendererConfig markupTextRendererConfig);

  FonMarkupSpoilerHeaderEpoxyModelBuilder onBind(OnModelBoundListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener);

  /**
   * The callback takes an Integer and returns Unit; which number is passed depends on the model
   * that implements this builder.
   */
  FonMarkupSpoilerHeaderEpoxyModelBuilder onSpoilerToggled(Function1<? super Integer, Unit> onSpoilerToggled);

  FonMarkupSpoilerHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener);

  FonMarkupSpoilerHeaderEpoxyModelBuilder onUrlClickListener(Function1<? super String, Unit> onUrlClickListener);

  FonMarkupSpoilerHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener);

  FonMarkupSpoilerHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener);

  FonMarkupSpoilerHeaderEpoxyModelBuilder originBaseUrl(String originBaseUrl);

  FonMarkupSpoilerHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * HeaderReferent is a nested type of MarkupEntitySpoilerData and is set alongside the text view
   * object below.
   */
  FonMarkupSpoilerHeaderEpoxyModelBuilder spoilerHeaderReferent(MarkupEntitySpoilerData.HeaderReferent spoilerHeaderReferent);

  /**
   * Takes the Text variant of MarkupEntityVO, whereas the image builder takes the Image variant.
   */
  FonMarkupSpoilerHeaderEpoxyModelBuilder viewObject(MarkupEntityVO.Text viewObject);
}
