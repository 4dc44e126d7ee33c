/*
 * Chained setter contract for configuring a top-event Epoxy model: every method returns the
 * builder so calls can be chained on one expression. It takes the view object to show, the time
 * and threading helpers it needs, callbacks for clicks and for the end of a score-change
 * animation, and the lifecycle and visibility listeners.
 */
package com.meldalor.top.impl.fon.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.sportbook.api.event.Event;
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback;
import com.meldalor.top.impl.fon.ui.vo.TopEventVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface TopEventEpoxyModelBuilder {
    /**
     * The id overloads let callers key the model by one or two longs, by several numbers, or by
     * strings optionally combined with a long.
     */
    TopEventEpoxyModelBuilder id(long id);

    TopEventEpoxyModelBuilder id(long id1, long id2);

    TopEventEpoxyModelBuilder id(CharSequence key);

    TopEventEpoxyModelBuilder id(CharSequence key, long id);

    TopEventEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    TopEventEpoxyModelBuilder id(Number... ids);

    TopEventEpoxyModelBuilder layout(int layoutRes);

    /**
     * The TopEventVO passed here holds the event data the model shows.
     */
    TopEventEpoxyModelBuilder viewObject(TopEventVO viewObject);

    TopEventEpoxyModelBuilder clock(IClock clock);

    TopEventEpoxyModelBuilder schedulerProvider(ISchedulerProvider schedulerProvider);

    TopEventEpoxyModelBuilder onAnimationEndCallback(
            ScoreChangeOnAnimationEndCallback onAnimationEndCallback);

    TopEventEpoxyModelBuilder onEventClickListener(
            Function1<? super Event, Unit> onEventClickListener);

    /**
     * A quote click passes the Event together with an Integer, while an event click passes only
     * the Event.
     */
    TopEventEpoxyModelBuilder onQuoteClickListener(
            Function2<? super Event, ? super Integer, Unit> onQuoteClickListener);

    /**
     * Listeners are typed on TopEventEpoxyModel_ and its Holder, so callbacks receive the concrete
     * model and its view holder.
     */
    TopEventEpoxyModelBuilder onBind(
            OnModelBoundListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> onModelBoundListener);

    TopEventEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> onModelUnboundListener);

    TopEventEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> onModelVisibilityStateChangedListener);

    TopEventEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TopEventEpoxyModel_, TopEventEpoxyModel.Holder> onModelVisibilityChangedListener);

    TopEventEpoxyModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
