package com.meldalor.event.ui.holder.eventheader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.event.ui.view.IOrdinateDeltaScrollListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link EventFullTeamEpoxyModel_}.
 */
public interface EventFullTeamEpoxyModelBuilder {

    /**
     * Set a unique id for the model.
     */
    EventFullTeamEpoxyModelBuilder id(long id);

    /**
     * Set a unique id for the model.
     */
    EventFullTeamEpoxyModelBuilder id(long id, long id2);

    /**
     * Set a unique id for the model.
     */
    EventFullTeamEpoxyModelBuilder id(CharSequence key);

    /**
     * Set a unique id for the model.
     */
    EventFullTeamEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * Set a unique id for the model.
     */
    EventFullTeamEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set a unique id for the model.
     */
    EventFullTeamEpoxyModelBuilder id(Number... ids);

    /** Set the layout resource used by this model. */
    EventFullTeamEpoxyModelBuilder layout(int layoutRes);

    /**
     * Set a listener that will be called when the model is bound to a view.
     */
    EventFullTeamEpoxyModelBuilder onBind(
            OnModelBoundListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener);

    /**
     * Set a listener that will be called when the model is unbound from a view.
     */
    EventFullTeamEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener);

    /**
     * Set a listener that will be called when this model's visibility state on the screen changes.
     */
    EventFullTeamEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder>
                    listener);

    /**
     * Set a listener that will be called when this model's visible area on the screen changes.
     */
    EventFullTeamEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder>
                    listener);

    /**
     * Sets the {@link EventFullTeamVO} shown by this model.
     */
    EventFullTeamEpoxyModelBuilder viewObject(EventFullTeamVO viewObject);

    /**
     * Sets the clock passed to the model. Model equality compares only whether a clock is set,
     * never which one, so swapping one non-null clock for another does not by itself count as a
     * change.
     */
    EventFullTeamEpoxyModelBuilder clock(IClock clock);

    /**
     * Sets the callback given an IOrdinateDeltaScrollListener. Like the clock, it takes part in
     * equality only through being null or not, so replacing one callback with another is not seen
     * as a change of the model.
     */
    EventFullTeamEpoxyModelBuilder onWidgetBind(Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind);

    /**
     * Sets a callback that overrides the span size this model takes in a grid layout; each
     * implementation returns the builder so calls can be chained.
     */
    EventFullTeamEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
