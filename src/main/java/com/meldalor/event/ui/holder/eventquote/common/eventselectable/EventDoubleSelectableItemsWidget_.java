/*
 * Epoxy list model for EventDoubleSelectableItemsWidget, a view built in code, that holds a view
 * object and a selection callback and pushes both into the view when bound. Callers set both
 * values through chained setters before addTo, which rejects the model if either is missing. The
 * two-argument bind compares against the model previously shown in the same spot so unchanged
 * values are not pushed again, and handlePostBind runs listeners and validation before calling
 * render. equals and hashCode compare the view object by value but the callback and listeners only
 * by whether they are set, so diffing treats a new lambda in the same slot as no change.
 */
package com.meldalor.event.ui.holder.eventquote.common.eventselectable;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.ui.event.EventIncomingUiEvent;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventDoubleSelectableItemsWidget_ extends EpoxyModel<EventDoubleSelectableItemsWidget>
        implements GeneratedModel<EventDoubleSelectableItemsWidget>, EventDoubleSelectableItemsWidgetBuilder {
    private OnModelBoundListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> onModelBoundListener;
    private OnModelUnboundListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> onModelUnboundListener;
    private OnModelVisibilityChangedListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> onModelVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> onModelVisibilityStateChangedListener;
    /**
     * Bit 0 records that viewObject was given and bit 1 that uiEventCallback was given; the
     * setters set them, reset clears them and addTo checks them.
     */
    private final BitSet assignedAttributes = new BitSet(2);
    private EventDoubleSelectableItemsVO viewObject;
    private Function1<? super EventIncomingUiEvent.OnSelectableItemSelected, Unit> uiEventCallback;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Both required values are checked when the model is added, so a model missing either
        // fails here rather than later when it is bound.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for viewObject");
        }
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for uiEventCallback");
        }

    }

    @Override
    public EventDoubleSelectableItemsWidget buildView(ViewGroup parent) {
        EventDoubleSelectableItemsWidget v = new EventDoubleSelectableItemsWidget(parent.getContext());
        // Full width and content height; there is no layout resource, which is why layout and
        // getDefaultLayout throw.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final EventDoubleSelectableItemsWidget object,
            final int position) {
        // Throws if any setter ran after the model was added, which is why every setter calls
        // onMutation first.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final EventDoubleSelectableItemsWidget object) {
        super.bind(object);
        // The view receives the view object before the callback.
        object.viewObject(viewObject);
        object.uiEventCallback(uiEventCallback);
    }

    @Override
    public void bind(final EventDoubleSelectableItemsWidget object, EpoxyModel previousModel) {
        // With no earlier model of this type to compare against, every value is pushed through the
        // one-argument bind.
        if (!(previousModel instanceof EventDoubleSelectableItemsWidget_)) {
            bind(object);
            return;
        }
        EventDoubleSelectableItemsWidget_ that = (EventDoubleSelectableItemsWidget_) previousModel;
        super.bind(object);
        // Null-safe comparison: the view object is pushed only when it differs from the previous
        // model's, so an equal view object causes no call.
        if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
            object.viewObject(viewObject);
        }
        // The callback is pushed only when one model has it and the other does not; a new non-null
        // callback replacing an old non-null one is not passed here, so the view keeps the one it
        // already holds.
        if ((this.uiEventCallback == null) != (that.uiEventCallback == null)) {
            object.uiEventCallback(uiEventCallback);
        }
    }

    @Override
    public void handlePostBind(final EventDoubleSelectableItemsWidget object, int position) {
        // The bound listener runs before validation and render, so a listener that changes the
        // model makes the following check throw.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // render runs last, when both values have already been set on the view.
        object.render();
    }

    @Override
    public EventDoubleSelectableItemsWidget_ onBind(
            OnModelBoundListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> listener) {
        // Marks the model as changed before storing the listener, so setting a listener after
        // adding is caught by the validation checks.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(EventDoubleSelectableItemsWidget object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            // Called after super.unbind, so the listener sees the view once the base unbinding is
            // done.
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public EventDoubleSelectableItemsWidget_ onUnbind(
            OnModelUnboundListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EventDoubleSelectableItemsWidget object) {
        if (onModelVisibilityStateChangedListener != null) {
            // The listener runs before the base handling of the new visibility state.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EventDoubleSelectableItemsWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, EventDoubleSelectableItemsWidget object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public EventDoubleSelectableItemsWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<EventDoubleSelectableItemsWidget_, EventDoubleSelectableItemsWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public EventDoubleSelectableItemsWidget_ viewObject(EventDoubleSelectableItemsVO viewObject) {
        // The null check comes before the bit is set, so a rejected call leaves the value counted
        // as missing and addTo still fails.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.viewObject = viewObject;
        return this;
    }

    public EventDoubleSelectableItemsVO viewObject() {
        return viewObject;
    }

    @Override
    public EventDoubleSelectableItemsWidget_ uiEventCallback(
            Function1<? super EventIncomingUiEvent.OnSelectableItemSelected, Unit> uiEventCallback) {
        // Same order as viewObject: a null callback is rejected before bit 1 is recorded.
        if (uiEventCallback == null) {
            throw new IllegalArgumentException("uiEventCallback cannot be null");
        }
        assignedAttributes.set(1);
        onMutation();
        this.uiEventCallback = uiEventCallback;
        return this;
    }

    public Function1<? super EventIncomingUiEvent.OnSelectableItemSelected, Unit> uiEventCallback() {
        return uiEventCallback;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int totalSpanCount) {
        // Always takes the full span count, so in a grid the item fills a whole row; for example
        // with 3 spans it returns 3.
        return spanCount;
    }

    @Override
    public EventDoubleSelectableItemsWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EventDoubleSelectableItemsWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EventDoubleSelectableItemsWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EventDoubleSelectableItemsWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EventDoubleSelectableItemsWidget_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public EventDoubleSelectableItemsWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EventDoubleSelectableItemsWidget_ layout(int layoutRes) {
        // The view is built in code, so a layout resource can never be used and asking for one
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EventDoubleSelectableItemsWidget_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EventDoubleSelectableItemsWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public EventDoubleSelectableItemsWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EventDoubleSelectableItemsWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EventDoubleSelectableItemsWidget_ reset() {
        // Everything is cleared, including the assigned bits, so both values must be set again
        // before the model can be added.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        assignedAttributes.clear();
        viewObject = null;
        uiEventCallback = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EventDoubleSelectableItemsWidget_)) return false;
        if (!super.equals(o)) return false;
        EventDoubleSelectableItemsWidget_ that = (EventDoubleSelectableItemsWidget_) o;
        // Listeners are compared only by presence, so two models with different non-null listeners
        // still count as equal.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        // The view object is the only value compared by content; this is what decides whether a
        // change counts as real when models are compared.
        if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
            return false;
        }
        return (uiEventCallback == null) == (that.uiEventCallback == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Matches equals: listeners and callback add 1 or 0 for presence and only viewObject adds
        // its own hash, so models that are equal always hash the same.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
        result = 31 * result + (uiEventCallback != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the view object is printed; the callback and listeners are left out.
        return "EventDoubleSelectableItemsWidget_{viewObject_EventDoubleSelectableItemsVO=" + viewObject + "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
