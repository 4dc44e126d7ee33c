package com.meldalor.core.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface for constructing view models
 */
public interface BalanceWidgetBuilder {
  /**
   * viewObject is required: adding a model to a controller without it throws
   * IllegalStateException, and passing null throws IllegalArgumentException.
   */
  BalanceWidgetBuilder viewObject(BalanceVO viewObject);
  /**
   * Optional and may be null. When diffing, only whether it is null or not counts, so swapping one
   * non-null lambda for another does not rebind it.
   */
  BalanceWidgetBuilder balanceClickListener(Function0<Unit> balanceClickListener);

  /**
   * Set an id to be used for this model in a diffing {@link com.airbnb.epoxy.EpoxyController}.
   */
  BalanceWidgetBuilder id(Number... ids);
  /**
   * Set an id to be used for this model in a diffing {@link com.airbnb.epoxy.EpoxyController}.
   */
  BalanceWidgetBuilder id(long id);
  /**
   * Set an id to be used for this model in a diffing {@link com.airbnb.epoxy.EpoxyController}.
   */
  BalanceWidgetBuilder id(long id1, long id2);
  /**
   * Set an id to be used for this model in a diffing {@link com.airbnb.epoxy.EpoxyController}.
   */
  BalanceWidgetBuilder id(CharSequence key);
  /**
   * Set an id to be used for this model in a diffing {@link com.airbnb.epoxy.EpoxyController}.
   */
  BalanceWidgetBuilder id(CharSequence key, long id);
  /**
   * Set an id to be used for this model in a diffing {@link com.airbnb.epoxy.EpoxyController}.
   */
  BalanceWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
  /**
   * Set a listener that will be called when the view is bound to this model.
   */
  BalanceWidgetBuilder onBind(OnModelBoundListener<BalanceWidget_, BalanceWidget> listener);

  /**
   * Set a listener that will be called when the view is unbound from this model.
   */
  BalanceWidgetBuilder onUnbind(OnModelUnboundListener<BalanceWidget_, BalanceWidget> listener);

  /**
   * Set a listener that will be called whenever the visibility state of the view changes.
   */
  BalanceWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BalanceWidget_, BalanceWidget> listener);

  /**
   * Set a listener that will be called whenever a visible part of the view changes.
   */
  BalanceWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BalanceWidget_, BalanceWidget> listener);

  /**
   * Set an override to determine how many spans this view should take up in a grid.
   */
  BalanceWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
