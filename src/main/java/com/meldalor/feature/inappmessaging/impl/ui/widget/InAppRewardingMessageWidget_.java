/*
 * Describes one in-app rewarding message row for an Epoxy list. It holds the message value object
 * and an optional URL-click callback, creates the InAppRewardingMessageWidget view in code, and
 * pushes both values onto that view on bind. Setters report each change through onMutation and
 * return this for chaining, and addTo rejects the model unless acceptState was set. When a view is
 * rebound from an earlier model of this class, only the values that differ are re-applied. equals
 * and hashCode cover the value object and whether each listener is null, which is what Epoxy's
 * diffing compares to decide if a row changed.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InAppRewardingMessageWidget_ extends EpoxyModel<InAppRewardingMessageWidget>
        implements GeneratedModel<InAppRewardingMessageWidget>, InAppRewardingMessageWidgetBuilder {
    private OnModelBoundListener<InAppRewardingMessageWidget_, InAppRewardingMessageWidget> onModelBoundListener;
    private OnModelUnboundListener<InAppRewardingMessageWidget_, InAppRewardingMessageWidget> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<InAppRewardingMessageWidget_, InAppRewardingMessageWidget> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<InAppRewardingMessageWidget_, InAppRewardingMessageWidget> onModelVisibilityChangedListener;
    /**
     * Records which required attributes were set. Bit 0 stands for acceptState: its setter sets it
     * and reset clears it. No other bit is read or set in this class.
     */
    private final BitSet assignedAttributes;
    private InAppRewardingMessageVO acceptState;
    private Function1<? super String, Unit> onUrlClickedListener;

    public InAppRewardingMessageWidget_() {
        super();
        this.assignedAttributes = new BitSet(2);
        this.onUrlClickedListener = null;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Runs on every add, so a model whose acceptState setter was never called, or was reset
        // afterwards, fails here with IllegalStateException.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    @Override
    public InAppRewardingMessageWidget buildView(ViewGroup parent) {
    	InAppRewardingMessageWidget v = new InAppRewardingMessageWidget(parent.getContext());
        // Width fills the parent and height wraps the content, so each message spans the whole
        // list width and is as tall as its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final InAppRewardingMessageWidget object, final int position) {
        // Compares the model's state with its state when it was added. A setter call made after
        // adding is reported with this message before the view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final InAppRewardingMessageWidget object) {
        super.bind(object);
        // A full bind pushes both values whatever the view showed before. It runs for a fresh view
        // or when the previous model was of another class.
        object.acceptState(this.acceptState);
        object.setOnUrlClickedListener(this.onUrlClickedListener);
    }

    @Override
    public void bind(final InAppRewardingMessageWidget object, EpoxyModel previousModel) {
        // A previous model of another class carries no comparable fields, so the code falls back
        // to the full bind.
        if (!(previousModel instanceof InAppRewardingMessageWidget_)) {
            bind(object);
            return;
        }
        InAppRewardingMessageWidget_ that = (InAppRewardingMessageWidget_) previousModel;
        super.bind(object);
        // This is a null-safe equality check. For example, a null acceptState following a non-null
        // one still calls acceptState(null), so the view drops the old message.
        if ((this.acceptState != null ? !this.acceptState.equals(that.acceptState) : that.acceptState != null)) {
            object.acceptState(this.acceptState);
        }
        // Listeners are compared only by nullness, the same way equals does. Replacing one
        // non-null callback with another therefore does not call setOnUrlClickedListener here.
        if ((this.onUrlClickedListener == null) != (that.onUrlClickedListener == null)) {
            object.setOnUrlClickedListener(this.onUrlClickedListener);
        }
    }

    @Override
    public void handlePostBind(final InAppRewardingMessageWidget object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        // Checked again after the bound listener ran, so a listener that mutates the model is
        // reported too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public InAppRewardingMessageWidget_ onBind(
            OnModelBoundListener<InAppRewardingMessageWidget_, InAppRewardingMessageWidget> listener) {
        // onMutation runs before the field changes, so the base model can object to a change
        // before any state is altered.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(InAppRewardingMessageWidget object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        // Detaches the URL callback from the view so a recycled view does not keep invoking this
        // model's callback.
        object.setOnUrlClickedListener(null);
    }

    @Override
    public InAppRewardingMessageWidget_ onUnbind(OnModelUnboundListener<InAppRewardingMessageWidget_, InAppRewardingMessageWidget> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final InAppRewardingMessageWidget object) {
        // The model's own listener is told first, then the base class handles the same visibility
        // event.
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public InAppRewardingMessageWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InAppRewardingMessageWidget_, InAppRewardingMessageWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, final InAppRewardingMessageWidget object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public InAppRewardingMessageWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<InAppRewardingMessageWidget_, InAppRewardingMessageWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public InAppRewardingMessageWidget_ acceptState(
            @NonNull InAppRewardingMessageVO acceptState) {
        // @NonNull is only an annotation, so a null from a caller that ignores it is rejected here
        // at runtime instead of failing later in addTo or bind.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        // Marks acceptState as supplied, which is what the check in addTo reads.
        this.assignedAttributes.set(0);
        onMutation();
        this.acceptState = acceptState;
        return this;
    }

    public InAppRewardingMessageVO acceptState() {
        return this.acceptState;
    }

    @Override
    public InAppRewardingMessageWidget_ onUrlClickedListener(
            @Nullable Function1<? super String, Unit> onUrlClickedListener) {
        onMutation();
        this.onUrlClickedListener = onUrlClickedListener;
        return this;
    }

    public Function1<? super String, Unit> onUrlClickedListener() {
        return this.onUrlClickedListener;
    }

    @Override
    public InAppRewardingMessageWidget_ id(long id) {
        // Each id overload only delegates to the base model and returns this typed as this class,
        // so calls can keep chaining to acceptState or onUrlClickedListener.
        super.id(id);
        return this;
    }

    @Override
    public InAppRewardingMessageWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public InAppRewardingMessageWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public InAppRewardingMessageWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public InAppRewardingMessageWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public InAppRewardingMessageWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public InAppRewardingMessageWidget_ layout(@LayoutRes int layoutRes) {
        // The view is built in buildView without inflation, so there is no layout resource to
        // choose.
        throw new UnsupportedOperationException("Layout resources are unsupported with" + " programmatic views.");
    }

    @Override
    public InAppRewardingMessageWidget_ spanSizeOverride(@Nullable SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public InAppRewardingMessageWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public InAppRewardingMessageWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public InAppRewardingMessageWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created"
                + " programmatically.");
    }

    @Override
    public InAppRewardingMessageWidget_ reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        // Clearing the bit means a reset model must get acceptState again before addTo accepts it.
        assignedAttributes.clear();
        acceptState = null;
        onUrlClickedListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InAppRewardingMessageWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        InAppRewardingMessageWidget_ that = (InAppRewardingMessageWidget_) o;
        // Listeners take part in equality only by being present or absent. Two models with
        // different non-null callbacks compare equal, so changing a callback alone does not count
        // as a change in the row.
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
        if ((this.acceptState != null ? !this.acceptState.equals(that.acceptState) : that.acceptState != null)) {
            return false;
        }
        if ((onUrlClickedListener == null) != (that.onUrlClickedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds only a 0 or 1 flag, matching equals. For example, with a base hash h
        // and only the bound listener set, the first two steps give 31*h+1 and then 31*(31*h+1)+0.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        // acceptState contributes its own hashCode, so two models with equal message objects hash
        // alike, as equals requires.
        result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
        result = 31 * result + (onUrlClickedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only acceptState is printed; listeners are left out, followed by the base model's own
        // text.
        return "InAppRewardingMessageWidget_{"
                + "acceptState_InAppRewardingMessageVO=" + acceptState
                + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row take a whole line in a grid; with 3 spans it
        // occupies all 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
