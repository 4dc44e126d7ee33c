package com.meldalor.top.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builder for building {@link TopTournamentEpoxyModel_}.
 */
public interface TopTournamentEpoxyModelBuilder {
  TopTournamentEpoxyModelBuilder viewObject(TopTournamentVO viewObject);

  TopTournamentEpoxyModelBuilder onTournamentClicked(Function2<? super Integer, ? super Integer, Unit> onTournamentClicked);

  TopTournamentEpoxyModelBuilder id(long id);

  TopTournamentEpoxyModelBuilder id(long id1, long id2);

  TopTournamentEpoxyModelBuilder id(CharSequence key);

  TopTournamentEpoxyModelBuilder id(CharSequence key, long id);

  TopTournamentEpoxyModelBuilder id(Number... ids);

  TopTournamentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TopTournamentEpoxyModelBuilder layout(int layoutRes);

  TopTournamentEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  TopTournamentEpoxyModelBuilder onBind(OnModelBoundListener<TopTournamentEpoxyModel_, TopTournamentEpoxyModel.Holder> listener);

  TopTournamentEpoxyModelBuilder onUnbind(OnModelUnboundListener<TopTournamentEpoxyModel_, TopTournamentEpoxyModel.Holder> listener);

  TopTournamentEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopTournamentEpoxyModel_, TopTournamentEpoxyModel.Holder> listener);

  TopTournamentEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TopTournamentEpoxyModel_, TopTournamentEpoxyModel.Holder> listener);
}
