package com.meldalor.event.impl.ui.holder.eventheader;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.ui.core.common.vo.IColorVO;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener;
import com.meldalor.core.sportbook.api.penalty.domain.PenaltyScrollCallback;
import com.meldalor.event.commons.ui.vo.eventheader.EventFullTeamVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/** Builder side of EventFullTeamEpoxyModel_ (as Epoxy makes it): the setters its model offers. */
public interface EventFullTeamEpoxyModelBuilder {
    EventFullTeamEpoxyModelBuilder onBind(OnModelBoundListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener);
    EventFullTeamEpoxyModelBuilder onUnbind(OnModelUnboundListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener);
    EventFullTeamEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener);
    EventFullTeamEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener);
    EventFullTeamEpoxyModelBuilder viewObject(EventFullTeamVO viewObject);
    EventFullTeamEpoxyModelBuilder penaltyWidgetBackgroundColor(IColorVO penaltyWidgetBackgroundColor);
    EventFullTeamEpoxyModelBuilder clock(IClock clock);
    EventFullTeamEpoxyModelBuilder onWidgetBind(Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind);
    EventFullTeamEpoxyModelBuilder onPenaltyScrollCallback(PenaltyScrollCallback onPenaltyScrollCallback);
    EventFullTeamEpoxyModelBuilder id(long id);
    EventFullTeamEpoxyModelBuilder id(Number... ids);
    EventFullTeamEpoxyModelBuilder id(long id1, long id2);
    EventFullTeamEpoxyModelBuilder id(CharSequence key);
    EventFullTeamEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);
    EventFullTeamEpoxyModelBuilder id(CharSequence key, long id);
    EventFullTeamEpoxyModelBuilder layout(int layoutRes);
    EventFullTeamEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    EventFullTeamEpoxyModelBuilder show();
    EventFullTeamEpoxyModelBuilder show(boolean show);
    EventFullTeamEpoxyModelBuilder hide();
    EventFullTeamEpoxyModelBuilder reset();
}
