package com.meldalor.betting.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.GoldBetRestrictionVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for creating {@link GoldBetRestrictionWidget} models.
 */
public interface GoldBetRestrictionWidgetBuilder {
  /**
   * @param id the stable id to use
   */
  GoldBetRestrictionWidgetBuilder id(long id);

  /**
   * @param id the stable id to use
   */
  GoldBetRestrictionWidgetBuilder id(long id, long id2);

  /**
   * @param key Key used to generate the stable id by hashing it.
   */
  GoldBetRestrictionWidgetBuilder id(CharSequence key);

  /**
   * @param key Key used to generate the stable id.
   */
  GoldBetRestrictionWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param key Key used to generate the stable id by hashing the key with the provided number.
   */
  GoldBetRestrictionWidgetBuilder id(CharSequence key, long id);

  /**
   * @param ids Stable IDs to set.
   */
  GoldBetRestrictionWidgetBuilder id(Number... ids);

  /**
   * Sets the state the widget displays. Judging by the sibling builder, the implementing model is
   * expected to require this value before it is added.
   */
  GoldBetRestrictionWidgetBuilder acceptState(GoldBetRestrictionVO acceptState);

  /**
   * Kotlin no-argument callback invoked to open gold bet settings. Like the Epoxy listeners, it
   * takes a Function0 returning Unit so it can be called from Java.
   */
  GoldBetRestrictionWidgetBuilder onGoToGoldBetSettingsListener(
      Function0<Unit> onGoToGoldBetSettingsListener);

  /**
   * Used to specify how many spans each item in the model takes up.
   *
   * @param spanSizeCallback A callback to get the span size for this model.
   */
  GoldBetRestrictionWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set a listener to be called when this model is bound to a view.
   *
   * @param listener The new listener to set, or null to remove a listener.
   */
  GoldBetRestrictionWidgetBuilder onBind(
      OnModelBoundListener<GoldBetRestrictionWidget_, GoldBetRestrictionWidget>
      listener);

  /**
   * Set a listener to be called when this model is unbound from a view.
   *
   * @param listener The new listener to set, or null to remove a listener.
   */
  GoldBetRestrictionWidgetBuilder onUnbind(
      OnModelUnboundListener<GoldBetRestrictionWidget_, GoldBetRestrictionWidget>
      listener);

  /**
   * Set a listener to be called when this model's view visibility changes.
   *
   * @param listener The new listener to set, or null to remove a listener.
   */
  GoldBetRestrictionWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GoldBetRestrictionWidget_, GoldBetRestrictionWidget>
      listener);

  /**
   * Set a listener to be called when this model's view visibility state changes.
   *
   * @param listener The new listener to set, or null to remove a listener.
   */
  GoldBetRestrictionWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoldBetRestrictionWidget_, GoldBetRestrictionWidget>
      listener);
}
