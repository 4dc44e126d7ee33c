/*
 * Lists the chainable setters for an Epoxy image model, and each returns the builder so one
 * expression can set an id, layout, listeners and data in turn. FonMarkupImageEpoxyModel_
 * implements every method here and returns itself from each. Besides Epoxy's id, layout, span and
 * lifecycle hooks, it takes an image view object, two base URLs and a URL click handler.
 */
package com.welmedor.markuprenderer.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for {@link FonMarkupImageEpoxyModel_}.
 * <p>
 * You should include this interface in your code in the return types of methods so that you can chain calls when building models.
 */
public interface FonMarkupImageEpoxyModelBuilder {
  FonMarkupImageEpoxyModelBuilder domainBaseUrl(String domainBaseUrl);

  FonMarkupImageEpoxyModelBuilder id(long id);

  /**
   * Lets two long values together form the model id.
   */
  FonMarkupImageEpoxyModelBuilder id(long id1, long id2);

  FonMarkupImageEpoxyModelBuilder id(CharSequence key);

  FonMarkupImageEpoxyModelBuilder id(CharSequence key, long id);

  FonMarkupImageEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FonMarkupImageEpoxyModelBuilder id(Number... ids);

  FonMarkupImageEpoxyModelBuilder layout(int layoutRes);

  FonMarkupImageEpoxyModelBuilder onBind(OnModelBoundListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener);

  FonMarkupImageEpoxyModelBuilder onUnbind(OnModelUnboundListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener);

  /**
   * The handler takes a String and returns Unit, the Kotlin form of a void callback; in
   * FonMarkupImageEpoxyModel_ only whether it is null affects equality.
   */
  FonMarkupImageEpoxyModelBuilder onUrlClickListener(Function1<? super String, Unit> onUrlClickListener);

  FonMarkupImageEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener);

  FonMarkupImageEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener);

  FonMarkupImageEpoxyModelBuilder originBaseUrl(String originBaseUrl);

  FonMarkupImageEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes the Image variant of MarkupEntityVO, whose full equals value decides whether two models
   * count as equal.
   */
  FonMarkupImageEpoxyModelBuilder viewObject(MarkupEntityVO.Image viewObject);
}
