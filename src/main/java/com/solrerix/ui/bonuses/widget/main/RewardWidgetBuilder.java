package com.solrerix.ui.bonuses.widget.main;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link com.airbnb.epoxy.EpoxyModel} that output
 * {@link com.solrerix.ui.bonuses.widget.main.RewardWidget}.
 */
public interface RewardWidgetBuilder {

  /**
   * Set a stable unique id for this model
   *
   * @param id A model id which should be unique and stable across model rebinds for better
   *           performance/scrolling.
   */
  RewardWidgetBuilder id(long id);

  /**
   * Set a stable unique id for this model
   *
   * @param id A model id which should be unique and stable across model rebinds for better
   *           performance/scrolling.
   */
  RewardWidgetBuilder id(CharSequence id);

  /**
   * Set a stable unique id for this model
   *
   * @param key Key used to generate unique id
   * @param id  Number combined with the key to generate an id from
   */
  RewardWidgetBuilder id(CharSequence key, long id);

  /**
   * Set a stable unique id for this model
   *
   * @param key       Key used to generate unique id
   * @param otherKeys Further keys used to generate the id
   */
  RewardWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Set a stable unique id for this model
   *
   * @param ids Numbers used to generate an id from
   */
  RewardWidgetBuilder id(Number... ids);

  /**
   * Set a stable unique id for this model
   *
   * @param key1     Key used to generate unique id
   * @param key2     Second key used to generate unique id
   */
  RewardWidgetBuilder id(long key1, long key2);

  /**
   * Required data for the reward widget; the builder returns itself so setters can be chained.
   */
  RewardWidgetBuilder viewObject(RewardVO viewObject);

  /**
   * Click callback taking one String; it can be left unset when no click handling is needed.
   */
  RewardWidgetBuilder onRewardClickListener(
      Function1<? super String, Unit> onRewardClickListener);

  /**
   * Register a listener that will be called when this model is bound to a view.
   *
   * <p>Note: Many features of this library rely on using one model per view, but with this
   * callback and {@link #onUnbind(OnModelUnboundListener)} a model can set data to a view and then
   * clear it when unbound. That way the model could be used for more than one view, as long as only
   * one is bound at a time. Ways this can cause problems: <br>
   * <li>If more than one bound view is in a list at a time then only the last view bound will have
   * it's click listener set, since other models will have set their click listeners to null and
   * remove any click listeners from their views.</li>
   * <li>Programmatic scroll and saving view state can have undesired effects. If a view is reused
   * to display 2 different models then the scroll position or view state will be the same for both
   * models, which would be unexpected to the user.</li>
   * <li>The model will not be diffed against it's previous state. This could make it very easy
   * for bugs to sneak in, where changes to this model are not fully applied correctly.</li>
   * </p>
   */
  RewardWidgetBuilder onBind(
      OnModelBoundListener<RewardWidget_, RewardWidget> listener);

  /**
   * Register a listener that will be called when this model is unbound from a view.
   *
   * @see #onBind(OnModelBoundListener)
   */
  RewardWidgetBuilder onUnbind(
      OnModelUnboundListener<RewardWidget_, RewardWidget> listener);

  /**
   * Register a listener that will be called when this model is visible on screen
   */
  RewardWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RewardWidget_, RewardWidget> listener);

  /**
   * Register a listener that will be called when this model is either visible or invisible on
   * screen.
   */
  RewardWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RewardWidget_, RewardWidget> listener);

  /**
   * Set a size override to be used, for example if this will be in a dynamic sized recycler
   * view, like a StaggeredGridLayoutManager
   *
   * @param spanSizeCallback the span size override
   */
  RewardWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
