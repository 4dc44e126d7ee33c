package com.meldalor.results.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.results.ui.vo.TournamentVO;

/**
 * Builder for building {@link TournamentEpoxyModel_}.
 */
public interface TournamentEpoxyModelBuilder {
  TournamentEpoxyModelBuilder viewObject(TournamentVO viewObject);

  TournamentEpoxyModelBuilder id(long id);

  TournamentEpoxyModelBuilder id(long id1, long id2);

  TournamentEpoxyModelBuilder id(CharSequence key);

  TournamentEpoxyModelBuilder id(CharSequence key, long id);

  TournamentEpoxyModelBuilder id(Number... ids);

  TournamentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TournamentEpoxyModelBuilder layout(int layoutRes);

  TournamentEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  TournamentEpoxyModelBuilder onBind(OnModelBoundListener<TournamentEpoxyModel_, TournamentEpoxyModel.Holder> listener);

  TournamentEpoxyModelBuilder onUnbind(OnModelUnboundListener<TournamentEpoxyModel_, TournamentEpoxyModel.Holder> listener);

  TournamentEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TournamentEpoxyModel_, TournamentEpoxyModel.Holder> listener);

  TournamentEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TournamentEpoxyModel_, TournamentEpoxyModel.Holder> listener);
}
