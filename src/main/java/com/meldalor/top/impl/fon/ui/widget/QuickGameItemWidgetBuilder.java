package com.meldalor.top.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for creating {@link QuickGameItemWidget} models with chained setter calls.
 */
public interface QuickGameItemWidgetBuilder {

  QuickGameItemWidgetBuilder id(long id);

  QuickGameItemWidgetBuilder id(long id1, long id2);

  QuickGameItemWidgetBuilder id(CharSequence key);

  QuickGameItemWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  QuickGameItemWidgetBuilder id(CharSequence key, long other);

  QuickGameItemWidgetBuilder id(Number... key);

  /**
   * Register a listener for whenever this model is bound to a view.
   */
  QuickGameItemWidgetBuilder onBind(
      OnModelBoundListener<QuickGameItemWidget_, QuickGameItemWidget> listener);

  /**
   * Register a listener for when this model is no longer bound to a view.
   */
  QuickGameItemWidgetBuilder onUnbind(
      OnModelUnboundListener<QuickGameItemWidget_, QuickGameItemWidget> listener);

  /**
   * Like the other listeners, this one affects model equality only by whether it is null.
   */
  QuickGameItemWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuickGameItemWidget_, QuickGameItemWidget> listener);

  QuickGameItemWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<QuickGameItemWidget_, QuickGameItemWidget> listener);

  /**
   * Lets the caller change how many grid spans the item takes instead of the model's default.
   */
  QuickGameItemWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Required. Sets a viewObject property on the view.
   */
  QuickGameItemWidgetBuilder viewObject(QuickGameItemVO viewObject);

  /**
   * Sets the item click listener on the view.
   */
  QuickGameItemWidgetBuilder quickGameItemClickListener(
      Function1<? super QuickGamesType, Unit> quickGameItemClickListener);
}
