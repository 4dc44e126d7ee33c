package com.meldalor.event.impl.ui.holder.eventheader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.sportbook.api.event.StatisticsScrollCallback;

/**
 * A builder interface to generate an epoxy model from {@link BetRadarStatisticsEpoxyModel }
 */
public interface BetRadarStatisticsEpoxyModelBuilder {
  /**
   * Sets the view object of the built model.
   *
   * @return this builder to support chaining methods
   */
  BetRadarStatisticsEpoxyModelBuilder viewObject(BetRadarStatisticsVO viewObject);

  /**
   * Sets the statistics scroll callback of the built model.
   *
   * @return this builder to support chaining methods
   */
  BetRadarStatisticsEpoxyModelBuilder onStatisticsScrollCallback(
      StatisticsScrollCallback onStatisticsScrollCallback);

  /**
   * Uses a single long id; ids must be distinct within one controller, since Epoxy matches rows
   * across rebuilds by id.
   */
  BetRadarStatisticsEpoxyModelBuilder id(long id);

  /**
   * Joins two longs into one id, for rows that are identified by a pair of values.
   */
  BetRadarStatisticsEpoxyModelBuilder id(long id1, long id2);

  /**
   * Uses a string key that Epoxy hashes to a long, so keys that are distinct can very rarely
   * collide.
   */
  BetRadarStatisticsEpoxyModelBuilder id(CharSequence key);

  /**
   * Builds the id from several string keys together; the same keys in a different order produce a
   * different id.
   */
  BetRadarStatisticsEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Pairs a string key with a long, so models of different kinds that share a number still get
   * distinct ids.
   */
  BetRadarStatisticsEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * Builds the id from a variable list of numbers; callers should give at least one value so the
   * id means something.
   */
  BetRadarStatisticsEpoxyModelBuilder id(Number... ids);

  /**
   * Sets the listener for the Bind lifecycle event.
   *
   * @param onModelBoundListener The callback to run when the event occurs
   * @return this builder to support chaining methods
   */
  BetRadarStatisticsEpoxyModelBuilder onBind(
      OnModelBoundListener<BetRadarStatisticsEpoxyModel_, BetRadarStatisticsEpoxyModel.Holder> onModelBoundListener);

  /**
   * Sets the listener for the Unbind lifecycle event.
   *
   * @param onModelUnboundListener The callback to run when the event occurs
   * @return this builder to support chaining methods
   */
  BetRadarStatisticsEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<BetRadarStatisticsEpoxyModel_, BetRadarStatisticsEpoxyModel.Holder> onModelUnboundListener);

  /**
   * Sets the listener for the VisibilityStateChanged lifecycle event.
   *
   * @param onModelVisibilityStateChangedListener The callback to run when the event occurs
   * @return this builder to support chaining methods
   */
  BetRadarStatisticsEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BetRadarStatisticsEpoxyModel_, BetRadarStatisticsEpoxyModel.Holder> onModelVisibilityStateChangedListener);

  /**
   * Sets the listener for the VisibilityChanged lifecycle event.
   *
   * @param onModelVisibilityChangedListener The callback to run when the event occurs
   * @return this builder to support chaining methods
   */
  BetRadarStatisticsEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BetRadarStatisticsEpoxyModel_, BetRadarStatisticsEpoxyModel.Holder> onModelVisibilityChangedListener);

  /**
   * @param layoutRes Model layout resource
   * @return this builder to support chaining methods
   */
  BetRadarStatisticsEpoxyModelBuilder layout(int layoutRes);

  /**
   * @param spanSizeOverride A SpanSizeOverrideCallback to use for the built model
   * @return this builder to support chaining methods
   */
  BetRadarStatisticsEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
