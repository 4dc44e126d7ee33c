/*
 * Declares the chained setter API for a list-item model whose content comes from a
 * HlsTranslationFinishedVO. Each method returns the builder itself, so calls can be strung
 * together before the model is added to a controller. The id overloads give the item its identity,
 * layout and spanSizeOverride shape its view, and the four listener setters attach bind, unbind
 * and visibility callbacks typed to the model and its Holder.
 */
package com.meldalor.event.ui.holder.eventheader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface HlsTranslationFinishedEpoxyModelBuilder {
  HlsTranslationFinishedEpoxyModelBuilder id(long id);

  HlsTranslationFinishedEpoxyModelBuilder id(long id1, long id2);

  HlsTranslationFinishedEpoxyModelBuilder id(CharSequence key);

  HlsTranslationFinishedEpoxyModelBuilder id(CharSequence key, long id);

  HlsTranslationFinishedEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Any mix of numbers can form the id, so callers can key an item on several values at once.
   */
  HlsTranslationFinishedEpoxyModelBuilder id(Number... ids);

  HlsTranslationFinishedEpoxyModelBuilder layout(int layoutRes);

  HlsTranslationFinishedEpoxyModelBuilder onBind(
      OnModelBoundListener<HlsTranslationFinishedEpoxyModel_, HlsTranslationFinishedEpoxyModel.Holder> listener);

  HlsTranslationFinishedEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<HlsTranslationFinishedEpoxyModel_, HlsTranslationFinishedEpoxyModel.Holder> listener);

  HlsTranslationFinishedEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HlsTranslationFinishedEpoxyModel_, HlsTranslationFinishedEpoxyModel.Holder> listener);

  HlsTranslationFinishedEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HlsTranslationFinishedEpoxyModel_, HlsTranslationFinishedEpoxyModel.Holder> listener);

  /**
   * The value object is the only data attribute here, and in the implementing class it is the one
   * field whose value takes part in equals and hashCode.
   */
  HlsTranslationFinishedEpoxyModelBuilder viewObject(HlsTranslationFinishedVO viewObject);

  HlsTranslationFinishedEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);
}
