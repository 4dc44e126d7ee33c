package com.meldalor.event.impl.ui.holder.eventquote.common.eventselectable;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventDoubleSelectableItemsVO;
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/** Builder side of EventDoubleSelectableItemsWidget_ (as Epoxy makes it): the setters its model offers. */
public interface EventDoubleSelectableItemsWidgetBuilder {
    EventDoubleSelectableItemsWidgetBuilder onBind(OnModelBoundListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> listener);
    EventDoubleSelectableItemsWidgetBuilder onUnbind(OnModelUnboundListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> listener);
    EventDoubleSelectableItemsWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> listener);
    EventDoubleSelectableItemsWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> listener);
    EventDoubleSelectableItemsWidgetBuilder viewObject(EventDoubleSelectableItemsVO viewObject);
    EventDoubleSelectableItemsWidgetBuilder uiEventCallback(Function1<? super EventIncomingUiEvent.OnSelectableItemSelected, Unit> uiEventCallback);
    EventDoubleSelectableItemsWidgetBuilder id(long id);
    EventDoubleSelectableItemsWidgetBuilder id(Number... ids);
    EventDoubleSelectableItemsWidgetBuilder id(long id1, long id2);
    EventDoubleSelectableItemsWidgetBuilder id(CharSequence key);
    EventDoubleSelectableItemsWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
    EventDoubleSelectableItemsWidgetBuilder id(CharSequence key, long id);
    EventDoubleSelectableItemsWidgetBuilder layout(int layoutRes);
    EventDoubleSelectableItemsWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    EventDoubleSelectableItemsWidgetBuilder show();
    EventDoubleSelectableItemsWidgetBuilder show(boolean show);
    EventDoubleSelectableItemsWidgetBuilder hide();
    EventDoubleSelectableItemsWidgetBuilder reset();
}
