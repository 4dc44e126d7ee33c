/*
 * Extends EventFullTeamEpoxyModel with chainable setters, optional bind, unbind and visibility
 * listeners, and equality rules used when the list is diffed. A controller builds a model by
 * calling id, viewObject, clock and onWidgetBind, then addTo. Epoxy then runs handlePreBind, the
 * superclass bind, and handlePostBind for each bind. Every setter calls onMutation before it
 * writes a field, and both bind hooks check that state has not changed since the model was added.
 * Only viewObject is compared by value, so it alone decides whether an otherwise equal model
 * counts as changed content.
 */
package com.meldalor.event.ui.holder.eventheader;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.event.ui.view.IOrdinateDeltaScrollListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Setters override the builder interface with this class as the return type, so chained calls keep
 * access to the getters and the Epoxy methods declared here.
 */
public class EventFullTeamEpoxyModel_ extends EventFullTeamEpoxyModel
        implements GeneratedModel<EventFullTeamEpoxyModel.Holder>,
        EventFullTeamEpoxyModelBuilder {
    /**
     * Each of the four listener slots holds at most one listener and may be null. Setting a slot
     * again replaces the previous listener. Only whether a slot is set takes part in equals and
     * hashCode.
     */
    private OnModelBoundListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder>
            onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder>
            onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder>
            onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder>
            onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass adds the model first. The debug-validation record is then taken from the
        // model as added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected EventFullTeamEpoxyModel.Holder createNewHolder(ViewParent parent) {
        // The parent is not used. The holder starts empty and gets its views when Epoxy binds it
        // to the inflated layout.
        return new EventFullTeamEpoxyModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // This layout is used unless layout(int) has set another resource.
        return R.layout.vh_event_full_team;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder,
                              final EventFullTeamEpoxyModel.Holder object, final int position) {
        // Runs before the bind. It fails if any field that takes part in hashCode was changed
        // after addTo, such as a new viewObject.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final EventFullTeamEpoxyModel.Holder object, final int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the second check. A listener that changes the model during
            // the bind is therefore caught by the check that follows.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public EventFullTeamEpoxyModel_ onBind(
            OnModelBoundListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(EventFullTeamEpoxyModel.Holder object) {
        // The superclass unbind runs before the listener, so the listener sees the holder after
        // the model has released it.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public EventFullTeamEpoxyModel_ onUnbind(
            OnModelUnboundListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EventFullTeamEpoxyModel.Holder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The listener is notified before the superclass handles the new state. This order is
            // the reverse of unbind.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EventFullTeamEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, EventFullTeamEpoxyModel.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public EventFullTeamEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<EventFullTeamEpoxyModel_, EventFullTeamEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public EventFullTeamEpoxyModel_ viewObject(EventFullTeamVO viewObject) {
        // onMutation runs before the assignment. Epoxy can then reject the change while the model
        // is still unchanged, if the model has already been added to a controller.
        onMutation();
        this.viewObject = viewObject;
        return this;
    }

    public EventFullTeamVO viewObject() {
        return viewObject;
    }

    @Override
    public EventFullTeamEpoxyModel_ clock(IClock clock) {
        onMutation();
        this.clock = clock;
        return this;
    }

    public IClock clock() {
        return clock;
    }

    @Override
    public EventFullTeamEpoxyModel_ onWidgetBind(
            Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind) {
        onMutation();
        this.onWidgetBind = onWidgetBind;
        return this;
    }

    public Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind() {
        return onWidgetBind;
    }

    /**
     * Each id overload only delegates to the superclass and narrows the return type so that calls
     * can be chained.
     */
    @Override
    public EventFullTeamEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EventFullTeamEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EventFullTeamEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EventFullTeamEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EventFullTeamEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EventFullTeamEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EventFullTeamEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EventFullTeamEpoxyModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EventFullTeamEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public EventFullTeamEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EventFullTeamEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public EventFullTeamEpoxyModel_ reset() {
        // The listeners and the three data fields are cleared before the superclass reset. After
        // reset, the model matches a new model apart from the state that the superclass resets.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.viewObject = null;
        this.clock = null;
        this.onWidgetBind = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventFullTeamEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EventFullTeamEpoxyModel_ that = (EventFullTeamEpoxyModel_) o;
        // Listeners are compared only by presence. Two models that hold different listener
        // instances are still equal, so swapping a lambda alone does not make the diff rebind the
        // view.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        // viewObject is the only field compared with equals. Its equals method therefore decides
        // whether a changed header is bound again.
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            return false;
        }
        // Like the listeners, clock and onWidgetBind count only as set or unset. For example, two
        // models with equal viewObjects and different non-null clocks are equal, and the new clock
        // reaches the view only on a later bind.
        if ((clock == null) != (that.clock == null)) {
            return false;
        }
        if ((onWidgetBind == null) != (that.onWidgetBind == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each presence-only field adds 1 if set and 0 if null, which matches equals. For example,
        // with a superclass hash h and only the bound listener set, the value after this step is
        // 31*h+1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
        result = 31 * result + (clock != null ? 1 : 0);
        result = 31 * result + (onWidgetBind != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners and onWidgetBind are left out. The clock is printed through its own toString,
        // and the superclass text is appended after the closing brace.
        return "EventFullTeamEpoxyModel_{" +
                "viewObject=" + viewObject +
                ", clock=" + clock +
                "}" + super.toString();
    }
}
