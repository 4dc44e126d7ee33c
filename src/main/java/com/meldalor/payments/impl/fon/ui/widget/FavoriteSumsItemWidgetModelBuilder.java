package com.meldalor.payments.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsItemVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for the FavoriteSumsItemWidget model. Every setter returns the builder, so
 * calls can be chained.
 */
public interface FavoriteSumsItemWidgetModelBuilder {
  /**
   * The id overloads identify the model for diffing. The multi-part forms combine several keys
   * into one id.
   */
  FavoriteSumsItemWidgetModelBuilder id(long id);

  FavoriteSumsItemWidgetModelBuilder id(long id1, long id2);

  FavoriteSumsItemWidgetModelBuilder id(CharSequence key);

  FavoriteSumsItemWidgetModelBuilder id(CharSequence key, long id);

  FavoriteSumsItemWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FavoriteSumsItemWidgetModelBuilder id(Number... ids);

  /**
   * Add a model lifecycle listener that will call again right after the model goes through bind.
   */
  FavoriteSumsItemWidgetModelBuilder onBind(
      OnModelBoundListener<FavoriteSumsItemWidgetModel_, FavoriteSumsItemWidget> listener);

  /**
   * Add a model lifecycle listener that will call again when the model is unbound from the view.
   */
  FavoriteSumsItemWidgetModelBuilder onUnbind(
      OnModelUnboundListener<FavoriteSumsItemWidgetModel_, FavoriteSumsItemWidget> listener);

  /**
   * Add a model lifecycle listener that will invoke when the view's visibility changes - that is,
   * when it goes offscreen or onscreen.
   */
  FavoriteSumsItemWidgetModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FavoriteSumsItemWidgetModel_, FavoriteSumsItemWidget> listener);

  /**
   * Add a model lifecycle listener that changes when the view's current visibility percentage
   * changes.
   */
  FavoriteSumsItemWidgetModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FavoriteSumsItemWidgetModel_, FavoriteSumsItemWidget> listener);

  /**
   * Add a callback that can be used to change the default span size of this model when
   * in a grid.
   */
  FavoriteSumsItemWidgetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets viewObject for this model.
   */
  FavoriteSumsItemWidgetModelBuilder viewObject(FavoriteSumsItemVO viewObject);

  /**
   * Sets onItemClickListener for this model.
   */
  FavoriteSumsItemWidgetModelBuilder onItemClickListener(
      Function1<? super FavoriteSumsItemVO, Unit> onItemClickListener);
}
