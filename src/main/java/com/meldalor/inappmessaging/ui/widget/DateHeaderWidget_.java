/*
 * Describes one date header row in an Epoxy-driven list. A controller configures the model through
 * the chained setters, and the list then builds a DateHeaderWidget in code, binds the stored
 * DateHeaderVO into it, and reports bind, unbind and visibility events to optional listeners. The
 * one required value, acceptState, is tracked in a one-bit set, so adding the model to a
 * controller without it fails at once. Setters call onMutation before writing, and the bind hooks
 * check that the model still matches the state it had when added, so all setup must finish before
 * addTo.
 */
package com.meldalor.inappmessaging.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class DateHeaderWidget_ extends EpoxyModel<DateHeaderWidget> implements GeneratedModel<DateHeaderWidget>, DateHeaderWidgetBuilder {

    private OnModelBoundListener<DateHeaderWidget_, DateHeaderWidget> onModelBoundListener;

    private OnModelUnboundListener<DateHeaderWidget_, DateHeaderWidget> onModelUnboundListener;

    private OnModelVisibilityStateChangedListener<DateHeaderWidget_, DateHeaderWidget> onModelVisibilityStateChangedListener;

    private OnModelVisibilityChangedListener<DateHeaderWidget_, DateHeaderWidget> onModelVisibilityChangedListener;

    /**
     * Bit 0 records whether acceptState has been set; only the acceptState setter sets it and only
     * reset clears it.
     */
    private final BitSet assignedAttributes = new BitSet(1);

    /**
     * Stays null only before the first acceptState call or after reset, because the setter rejects
     * null.
     */
    private DateHeaderVO acceptState;

    public DateHeaderWidget_() {
        super();
    }

    /**
     * The view is created in code rather than inflated, filling the parent's width and wrapping
     * its content's height, with margin-capable layout params.
     */
    @Override public DateHeaderWidget buildView(ViewGroup parent) {
        DateHeaderWidget v = new DateHeaderWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
            .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Runs after the model has been added, so a model missing acceptState still throws here
        // whenever the controller builds its list.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    @Override public void handlePreBind(final EpoxyViewHolder holder, final
        DateHeaderWidget object, final int position) {
        // Compares the model's current state with the state recorded when it was added to the
        // controller, so a setter called after addTo shows up here before any view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override public void bind(DateHeaderWidget object) {
        super.bind(object);
        object.acceptState(acceptState);
    }

    /**
     * Partial rebind used when a recycled view already shows an older model, so unchanged state is
     * not pushed again.
     */
    @Override public void bind(DateHeaderWidget object, EpoxyModel previousModel) {
        // A previous model of another class says nothing about this view's contents, so it falls
        // back to a full bind.
        if (!(previousModel instanceof DateHeaderWidget_)) {
            bind(object);
            return;
        }
        DateHeaderWidget_ that = (DateHeaderWidget_) previousModel;
        super.bind(object);
        // Null-safe comparison. If both states are equal, say the same date, acceptState is
        // skipped; if the old one was null and the new one is set, the view receives it.
        if ((this.acceptState != null ? !this.acceptState.equals(that.acceptState) : that.acceptState != null)) {
            object.acceptState(acceptState);
        }
    }

    /**
     * The listener runs before the second check, so a listener that changes this model during bind
     * is caught by that check.
     */
    @Override public void handlePostBind(final DateHeaderWidget object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override public DateHeaderWidget_ onBind(
        OnModelBoundListener<DateHeaderWidget_, DateHeaderWidget> listener) {
        // Called before every write so a change to a model already added to a controller can be
        // caught.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override public void unbind(DateHeaderWidget object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override public DateHeaderWidget_ onUnbind(
        OnModelUnboundListener<DateHeaderWidget_, DateHeaderWidget> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override public void onVisibilityStateChanged(int visibilityState,
        final DateHeaderWidget object) {
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        // The listener is notified first, then the base class handles the same event.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public DateHeaderWidget_ onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<DateHeaderWidget_, DateHeaderWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override public void onVisibilityChanged(float percentVisibleHeight, float
        percentVisibleWidth, int visibleHeight, int visibleWidth, final DateHeaderWidget object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public DateHeaderWidget_ onVisibilityChanged(
        OnModelVisibilityChangedListener<DateHeaderWidget_, DateHeaderWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public DateHeaderWidget_ acceptState(DateHeaderVO acceptState) {
        // Rejects null before touching the bit set, so a failed call leaves the model still marked
        // as missing its state.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.acceptState = acceptState;
        return this;
    }

    public DateHeaderVO acceptState() {
        return acceptState;
    }

    @Override
    public DateHeaderWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DateHeaderWidget_ id(Number... idPair) {
        super.id(idPair);
        return this;
    }

    @Override
    public DateHeaderWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DateHeaderWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DateHeaderWidget_ id(CharSequence key1, CharSequence... keyTail) {
        super.id(key1, keyTail);
        return this;
    }

    @Override
    public DateHeaderWidget_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    /**
     * The view comes from buildView, so a layout resource has no meaning here and both this setter
     * and getDefaultLayout refuse it.
     */
    @Override
    public DateHeaderWidget_ layout(int res) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public DateHeaderWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public DateHeaderWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public DateHeaderWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DateHeaderWidget_ hide() {
        super.hide();
        return this;
    }

    @Override protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the model to its empty state, including the assigned bit, so acceptState must be set
     * again before the next addTo succeeds.
     */
    @Override
    public DateHeaderWidget_ reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        assignedAttributes.clear();
        acceptState = null;
        super.reset();
        return this;
    }

    @Override public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span of the row, so in a 3-column grid this header gets span 3 and sits on a
        // line of its own.
        return totalSpanCount;
    }

    @Override protected int getViewType() {
        return 0;
    }

    /**
     * Listeners are compared only by whether they are set, not by identity, so two models with
     * different listener instances but equal state count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DateHeaderWidget_)) return false;
        if (!super.equals(o)) return false;

        DateHeaderWidget_ that = (DateHeaderWidget_) o;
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
        if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching equals; with all four set and a null state, the last
        // step adds 0 to the running result.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the state value, followed by the base model's own text.
        return "DateHeaderWidget_{" +
            "acceptState_DateHeaderVO=" + acceptState +
            "}" + super.toString();
    }
}
