package com.meldalor.event.impl.ui.holder.eventquote.exactscore;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventquote.exactscore.EventExactScoreVO;
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/** Builder side of EventExactScoreWidget_ (as Epoxy makes it): the setters its model offers. */
public interface EventExactScoreWidgetBuilder {
    EventExactScoreWidgetBuilder onBind(OnModelBoundListener<EventExactScoreWidget_, EventExactScoreWidget> listener);
    EventExactScoreWidgetBuilder onUnbind(OnModelUnboundListener<EventExactScoreWidget_, EventExactScoreWidget> listener);
    EventExactScoreWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventExactScoreWidget_, EventExactScoreWidget> listener);
    EventExactScoreWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventExactScoreWidget_, EventExactScoreWidget> listener);
    EventExactScoreWidgetBuilder viewObject(EventExactScoreVO viewObject);
    EventExactScoreWidgetBuilder uiEventCallback(Function1<? super EventIncomingUiEvent, Unit> uiEventCallback);
    EventExactScoreWidgetBuilder id(long id);
    EventExactScoreWidgetBuilder id(Number... ids);
    EventExactScoreWidgetBuilder id(long id1, long id2);
    EventExactScoreWidgetBuilder id(CharSequence key);
    EventExactScoreWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
    EventExactScoreWidgetBuilder id(CharSequence key, long id);
    EventExactScoreWidgetBuilder layout(int layoutRes);
    EventExactScoreWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    EventExactScoreWidgetBuilder show();
    EventExactScoreWidgetBuilder show(boolean show);
    EventExactScoreWidgetBuilder hide();
    EventExactScoreWidgetBuilder reset();
}
