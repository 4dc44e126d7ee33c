/*
 * Declares the chained setter API for a list-item model built from a HlsTranslationWithMetaInfoVO.
 * It has the same id, layout, listener and span setters as the finished-translation builder, plus
 * three more inputs. clock passes in an IClock, and onOpenPipClickListener and
 * onOpenFullscreenListener each take a no-argument Kotlin callback. Every setter returns the
 * builder so calls can be chained.
 */
package com.meldalor.event.ui.holder.eventheader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.data.controller.contract.IClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface HlsTranslationWithMetaInfoEpoxyModelBuilder {
  HlsTranslationWithMetaInfoEpoxyModelBuilder id(long id);

  HlsTranslationWithMetaInfoEpoxyModelBuilder id(long id1, long id2);

  HlsTranslationWithMetaInfoEpoxyModelBuilder id(CharSequence key);

  HlsTranslationWithMetaInfoEpoxyModelBuilder id(CharSequence key, long id);

  HlsTranslationWithMetaInfoEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  HlsTranslationWithMetaInfoEpoxyModelBuilder id(Number... ids);

  HlsTranslationWithMetaInfoEpoxyModelBuilder layout(int layoutRes);

  HlsTranslationWithMetaInfoEpoxyModelBuilder onBind(
      OnModelBoundListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> listener);

  HlsTranslationWithMetaInfoEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> listener);

  HlsTranslationWithMetaInfoEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> listener);

  HlsTranslationWithMetaInfoEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> listener);

  /**
   * Supplies the value object this model's view is filled from.
   */
  HlsTranslationWithMetaInfoEpoxyModelBuilder viewObject(HlsTranslationWithMetaInfoVO viewObject);

  HlsTranslationWithMetaInfoEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * The interface only passes the IClock in; what the model reads from it is left to the
   * implementing class.
   */
  HlsTranslationWithMetaInfoEpoxyModelBuilder clock(IClock clock);

  /**
   * Function0<Unit> is Kotlin's type for a lambda with no arguments and no result, so Kotlin
   * callers can pass a block directly while Java callers must return Unit.INSTANCE.
   */
  HlsTranslationWithMetaInfoEpoxyModelBuilder onOpenPipClickListener(
      Function0<Unit> onOpenPipClickListener);

  /**
   * Same callback shape as onOpenPipClickListener, set independently of it.
   */
  HlsTranslationWithMetaInfoEpoxyModelBuilder onOpenFullscreenListener(
      Function0<Unit> onOpenFullscreenListener);
}
