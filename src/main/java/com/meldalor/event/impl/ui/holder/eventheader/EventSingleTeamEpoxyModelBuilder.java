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
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener;
import com.meldalor.event.commons.ui.vo.eventheader.EventSingleTeamVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/** Builder side of EventSingleTeamEpoxyModel_ (as Epoxy makes it): the setters its model offers. */
public interface EventSingleTeamEpoxyModelBuilder {
    EventSingleTeamEpoxyModelBuilder onBind(OnModelBoundListener<EventSingleTeamEpoxyModel_, EventSingleTeamEpoxyModel.Holder> listener);
    EventSingleTeamEpoxyModelBuilder onUnbind(OnModelUnboundListener<EventSingleTeamEpoxyModel_, EventSingleTeamEpoxyModel.Holder> listener);
    EventSingleTeamEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventSingleTeamEpoxyModel_, EventSingleTeamEpoxyModel.Holder> listener);
    EventSingleTeamEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventSingleTeamEpoxyModel_, EventSingleTeamEpoxyModel.Holder> listener);
    EventSingleTeamEpoxyModelBuilder viewObject(EventSingleTeamVO viewObject);
    EventSingleTeamEpoxyModelBuilder clock(IClock clock);
    EventSingleTeamEpoxyModelBuilder onWidgetBind(Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind);
    EventSingleTeamEpoxyModelBuilder id(long id);
    EventSingleTeamEpoxyModelBuilder id(Number... ids);
    EventSingleTeamEpoxyModelBuilder id(long id1, long id2);
    EventSingleTeamEpoxyModelBuilder id(CharSequence key);
    EventSingleTeamEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);
    EventSingleTeamEpoxyModelBuilder id(CharSequence key, long id);
    EventSingleTeamEpoxyModelBuilder layout(int layoutRes);
    EventSingleTeamEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    EventSingleTeamEpoxyModelBuilder show();
    EventSingleTeamEpoxyModelBuilder show(boolean show);
    EventSingleTeamEpoxyModelBuilder hide();
    EventSingleTeamEpoxyModelBuilder reset();
}
