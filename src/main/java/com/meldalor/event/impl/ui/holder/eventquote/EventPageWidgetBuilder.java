package com.meldalor.event.impl.ui.holder.eventquote;

import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent;
import com.meldalor.event.impl.ui.model.EventQuotesPage;
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/** Builder side of EventPageWidget_ (as Epoxy makes it): the setters its model offers. */
public interface EventPageWidgetBuilder {
    EventPageWidgetBuilder onBind(OnModelBoundListener<EventPageWidget_, EventPageWidget> listener);
    EventPageWidgetBuilder onUnbind(OnModelUnboundListener<EventPageWidget_, EventPageWidget> listener);
    EventPageWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventPageWidget_, EventPageWidget> listener);
    EventPageWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventPageWidget_, EventPageWidget> listener);
    EventPageWidgetBuilder historyUiEventCallback(Function1<? super CouponHistoryIncomingUiEvent, Unit> historyUiEventCallback);
    EventPageWidgetBuilder uiEventCallback(Function1<? super EventIncomingUiEvent, Unit> uiEventCallback);
    EventPageWidgetBuilder scrollCallback(Function1<? super Integer, Unit> scrollCallback);
    EventPageWidgetBuilder requestedOffset(LiveData<Integer> requestedOffset);
    EventPageWidgetBuilder viewObject(EventQuotesPage viewObject);
    EventPageWidgetBuilder clock(IClock clock);
    EventPageWidgetBuilder onFooterRollClickListener(Function1<? super Boolean, Unit> onFooterRollClickListener);
    EventPageWidgetBuilder onPhoneOrEmailButtonClick(Function1<? super String, Unit> onPhoneOrEmailButtonClick);
    EventPageWidgetBuilder onLinkClickListener(Function1<? super String, Unit> onLinkClickListener);
    EventPageWidgetBuilder id(long id);
    EventPageWidgetBuilder id(Number... ids);
    EventPageWidgetBuilder id(long id1, long id2);
    EventPageWidgetBuilder id(CharSequence key);
    EventPageWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
    EventPageWidgetBuilder id(CharSequence key, long id);
    EventPageWidgetBuilder layout(int layoutRes);
    EventPageWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
    EventPageWidgetBuilder show();
    EventPageWidgetBuilder show(boolean show);
    EventPageWidgetBuilder hide();
    EventPageWidgetBuilder reset();
}
