package com.meldalor.event.ui.holder.eventheader;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link EventFullTeamFinishedEpoxyModel_}.
 */
public interface EventFullTeamFinishedEpoxyModelBuilder {

    /**
     * Set a unique id for the model.
     */
    EventFullTeamFinishedEpoxyModelBuilder id(long id);

    /**
     * Set a unique id for the model.
     */
    EventFullTeamFinishedEpoxyModelBuilder id(long id, long id2);

    /**
     * Set a unique id for the model.
     */
    EventFullTeamFinishedEpoxyModelBuilder id(CharSequence key);

    /**
     * Set a unique id for the model.
     */
    EventFullTeamFinishedEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * Set a unique id for the model.
     */
    EventFullTeamFinishedEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set a unique id for the model.
     */
    EventFullTeamFinishedEpoxyModelBuilder id(Number... ids);

    /** Set the layout resource used by this model. */
    EventFullTeamFinishedEpoxyModelBuilder layout(int layoutRes);

    /**
     * Set a listener that will be called when the model is bound to a view.
     */
    EventFullTeamFinishedEpoxyModelBuilder onBind(
            OnModelBoundListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder> listener);

    /**
     * Set a listener that will be called when the model is unbound from a view.
     */
    EventFullTeamFinishedEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder> listener);

    /**
     * Set a listener that will be called when this model's visibility state on the screen changes.
     */
    EventFullTeamFinishedEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder>
                    listener);

    /**
     * Set a listener that will be called when this model's visible area on the screen changes.
     */
    EventFullTeamFinishedEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder>
                    listener);

    /**
     * Sets the {@link EventFullTeamFinishedVO} shown by this model.
     */
    EventFullTeamFinishedEpoxyModelBuilder viewObject(EventFullTeamFinishedVO viewObject);

    /**
     * Sets a callback that overrides the span size this model takes in a grid layout. This builder
     * has no clock or onWidgetBind setter; its only data is the EventFullTeamFinishedVO view
     * object, and each setter returns the builder for chaining.
     */
    EventFullTeamFinishedEpoxyModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
