package com.meldalor.feature.results.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.results.commons.ui.vo.TournamentVO;

/**
 * Fluent builder for TournamentEpoxyModel_; every setter returns the builder so calls can be chained.
 */
public interface TournamentEpoxyModelBuilder {
  TournamentEpoxyModelBuilder id(long id);

  TournamentEpoxyModelBuilder id(long id1, long id2);

  TournamentEpoxyModelBuilder id(CharSequence key);

  TournamentEpoxyModelBuilder id(CharSequence key, long id);

  TournamentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TournamentEpoxyModelBuilder id(Number... ids);

  TournamentEpoxyModelBuilder layout(int layoutRes);

  /**
   * Sets the view object that equals() and hashCode() compare, so it drives list diffing.
   */
  TournamentEpoxyModelBuilder viewObject(TournamentVO viewObject);

  /**
   * Listener types are bound to TournamentEpoxyModel_ and its Holder, so callbacks receive the concrete
   * model.
   */
  TournamentEpoxyModelBuilder onBind(
      OnModelBoundListener<TournamentEpoxyModel_, TournamentEpoxyModel.Holder> listener);

  TournamentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TournamentEpoxyModel_, TournamentEpoxyModel.Holder> listener);

  TournamentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TournamentEpoxyModel_, TournamentEpoxyModel.Holder> listener);

  TournamentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TournamentEpoxyModel_, TournamentEpoxyModel.Holder> listener);

  TournamentEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
