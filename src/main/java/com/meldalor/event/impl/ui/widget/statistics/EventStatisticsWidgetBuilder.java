/*
 * Declares the chained setters that a model of EventStatisticsWidget offers to the code building
 * an Epoxy list. Every method returns the builder, so calls can be strung together in any order
 * before the model is added. EventStatisticsWidget_ implements it, and its addTo throws unless
 * viewObject, appMetaInfo and requestedOffset were all set.
 */
package com.meldalor.event.impl.ui.widget.statistics;

import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to be implemented by the generated model of a view.
 *
 * @see EventStatisticsWidget
 */
@SuppressWarnings("unused")
public interface EventStatisticsWidgetBuilder {

    /**
     * The id overloads all set the model's Epoxy id from longs, strings or numbers; a stable id
     * per row lets the list match old and new models between builds.
     */
    EventStatisticsWidgetBuilder id(long id);

    EventStatisticsWidgetBuilder id(long id1, long id2);

    EventStatisticsWidgetBuilder id(CharSequence key);

    EventStatisticsWidgetBuilder id(CharSequence key, long id);

    EventStatisticsWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    EventStatisticsWidgetBuilder id(Number... ids);

    /**
     * The four listener setters store one listener each, and a later call replaces the earlier
     * one.
     */
    EventStatisticsWidgetBuilder onBind(
      OnModelBoundListener<EventStatisticsWidget_, EventStatisticsWidget> listener);

    EventStatisticsWidgetBuilder onUnbind(
      OnModelUnboundListener<EventStatisticsWidget_, EventStatisticsWidget> listener);

    EventStatisticsWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventStatisticsWidget_, EventStatisticsWidget> listener);

    EventStatisticsWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventStatisticsWidget_, EventStatisticsWidget> listener);

    EventStatisticsWidgetBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The only setter without a Required note: EventStatisticsWidget_ accepts null here and never
     * checks that it was called.
     */
    EventStatisticsWidgetBuilder uiEventCallback(
      Function1<? super EventIncomingUiEvent, Unit> uiEventCallback);

    /**
     * Required<p>
     *
     */
    EventStatisticsWidgetBuilder viewObject(EventStatisticsVO viewObject);

    /**
     * Required<p>
     *
     */
    EventStatisticsWidgetBuilder appMetaInfo(IAppMetaInfo app);

    /**
     * Required<p>
     *
     */
    EventStatisticsWidgetBuilder requestedOffset(LiveData<Integer> requestedOffset);
}
