package com.meldalor.top.impl.fon.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.top.impl.fon.ui.vo.TopTournamentHeaderVO;


/** Builder side of TopTournamentHeaderEpoxyModel_ (as Epoxy makes it): the setters its model offers. */
public interface TopTournamentHeaderEpoxyModelBuilder {
    TopTournamentHeaderEpoxyModelBuilder onBind(OnModelBoundListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> listener);
    TopTournamentHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> listener);
    TopTournamentHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> listener);
    TopTournamentHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TopTournamentHeaderEpoxyModel_, TopTournamentHeaderEpoxyModel.Holder> listener);
    TopTournamentHeaderEpoxyModelBuilder viewObject(TopTournamentHeaderVO viewObject);
    TopTournamentHeaderEpoxyModelBuilder id(long id);
    TopTournamentHeaderEpoxyModelBuilder id(Number... ids);
    TopTournamentHeaderEpoxyModelBuilder id(long id1, long id2);
    TopTournamentHeaderEpoxyModelBuilder id(CharSequence key);
    TopTournamentHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);
    TopTournamentHeaderEpoxyModelBuilder id(CharSequence key, long id);
    TopTournamentHeaderEpoxyModelBuilder layout(int layoutRes);
    TopTournamentHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    TopTournamentHeaderEpoxyModelBuilder show();
    TopTournamentHeaderEpoxyModelBuilder show(boolean show);
    TopTournamentHeaderEpoxyModelBuilder hide();
    TopTournamentHeaderEpoxyModelBuilder reset();
}
