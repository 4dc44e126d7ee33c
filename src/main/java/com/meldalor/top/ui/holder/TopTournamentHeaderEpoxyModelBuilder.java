package com.meldalor.top.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for building {@link TopTournamentHeaderEpoxyModel_}.
 */
public interface TopTournamentHeaderEpoxyModelBuilder {
  TopTournamentHeaderEpoxyModelBuilder viewObject(TopTournamentHeaderVO viewObject);

  TopTournamentHeaderEpoxyModelBuilder id(long id);

  TopTournamentHeaderEpoxyModelBuilder id(long id1, long id2);

  TopTournamentHeaderEpoxyModelBuilder id(CharSequence key);

  TopTournamentHeaderEpoxyModelBuilder id(CharSequence key, long id);

  TopTournamentHeaderEpoxyModelBuilder id(Number... ids);

  TopTournamentHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TopTournamentHeaderEpoxyModelBuilder layout(int layoutRes);

  TopTournamentHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  TopTournamentHeaderEpoxyModelBuilder onBind(OnModelBoundListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> listener);

  TopTournamentHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> listener);

  TopTournamentHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> listener);

  TopTournamentHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> listener);
}
