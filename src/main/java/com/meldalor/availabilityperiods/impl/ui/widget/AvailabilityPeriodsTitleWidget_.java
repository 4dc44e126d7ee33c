/*
 * Describes one full-width list row for Epoxy. The model builds an AvailabilityPeriodsTitleWidget
 * in code, holds the AvailabilityPeriodsTitleVO it must show, and pushes that value into the view
 * on bind. Callers set viewObject and an id, then add the model to an EpoxyController, and addTo
 * rejects a model whose view object was never set. Setters call onMutation so the library can
 * report changes made after adding. Equals and hashCode cover the view object plus which listeners
 * are present, which drives the list diff, and optional listeners are called around bind, unbind
 * and visibility events.
 */
package com.meldalor.availabilityperiods.impl.ui.widget;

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

public class AvailabilityPeriodsTitleWidget_ extends EpoxyModel<AvailabilityPeriodsTitleWidget> implements GeneratedModel<AvailabilityPeriodsTitleWidget>, AvailabilityPeriodsTitleWidgetBuilder {
    private OnModelBoundListener<AvailabilityPeriodsTitleWidget_, AvailabilityPeriodsTitleWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AvailabilityPeriodsTitleWidget_, AvailabilityPeriodsTitleWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AvailabilityPeriodsTitleWidget_, AvailabilityPeriodsTitleWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AvailabilityPeriodsTitleWidget_, AvailabilityPeriodsTitleWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records whether viewObject(...) has been called with a value; addTo checks it and
     * reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * The value the view shows. It is null only before viewObject is set or after reset, since the
     * setter refuses null.
     */
    private AvailabilityPeriodsTitleVO viewObject_View;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // This check runs after the model is handed to the controller, so a model missing its view
        // object fails at once with an exception instead of later binding a null value into the
        // view.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    @Override
    public AvailabilityPeriodsTitleWidget buildView(ViewGroup parent) {
        // The view is created in code rather than inflated, which is why layout and
        // getDefaultLayout throw. It takes the parent's full width and wraps its content height.
        AvailabilityPeriodsTitleWidget view = new AvailabilityPeriodsTitleWidget(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final AvailabilityPeriodsTitleWidget object, final int position) {
        // Throws if this model's state now differs from when it was added to the controller,
        // catching edits made between add and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final AvailabilityPeriodsTitleWidget object) {
        super.bind(object);
        object.setViewObject(viewObject_View);
    }

    @Override
    public void bind(final AvailabilityPeriodsTitleWidget object, EpoxyModel previousModel) {
        if (!(previousModel instanceof AvailabilityPeriodsTitleWidget_)) {
            bind(object);
            return;
        }
        AvailabilityPeriodsTitleWidget_ that = (AvailabilityPeriodsTitleWidget_) previousModel;
        super.bind(object);
        if (viewObject_View != null ? !viewObject_View.equals(that.viewObject_View) : that.viewObject_View != null) {
            object.setViewObject(viewObject_View);
        }
    }

    @Override
    public void handlePostBind(final AvailabilityPeriodsTitleWidget object, int position) {
        // The bound listener runs before the second state check, so a listener that alters this
        // model causes the exception below.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ onBind(
            OnModelBoundListener<AvailabilityPeriodsTitleWidget_, AvailabilityPeriodsTitleWidget> listener) {
        // onMutation runs before the assignment, so changing a model that is already added to a
        // controller is reported rather than applied quietly.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(AvailabilityPeriodsTitleWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ onUnbind(
            OnModelUnboundListener<AvailabilityPeriodsTitleWidget_, AvailabilityPeriodsTitleWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            final AvailabilityPeriodsTitleWidget object) {
        // The listener sees the event first, then the base implementation handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AvailabilityPeriodsTitleWidget_, AvailabilityPeriodsTitleWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final AvailabilityPeriodsTitleWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<AvailabilityPeriodsTitleWidget_, AvailabilityPeriodsTitleWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ viewObject(AvailabilityPeriodsTitleVO viewObject) {
        // Null is refused before the bit is set, so the addTo check can only pass when a real
        // value is present.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        // Like the listener setters, this calls onMutation before storing, so edits to an already
        // added model are caught.
        this.onMutation();
        this.viewObject_View = viewObject;
        return this;
    }

    public AvailabilityPeriodsTitleVO viewObject() {
        return viewObject_View;
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Always throws, because the view comes from buildView and not from a layout resource.
     */
    @Override
    public AvailabilityPeriodsTitleWidget_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public AvailabilityPeriodsTitleWidget_ reset() {
        // Returns the model to its empty state. After this, addTo throws again until viewObject is
        // called.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_View = null;
        // The own fields are cleared first, then the base class clears its shared state such as
        // the id and visibility.
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AvailabilityPeriodsTitleWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AvailabilityPeriodsTitleWidget_ that = (AvailabilityPeriodsTitleWidget_) o;
        // Listeners are compared only by whether they are set, not by identity. Two models
        // carrying different listener instances of the same kind therefore count as equal and do
        // not force a rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The view object decides equality through its own equals, so the row rebinds only when
        // the displayed content differs.
        if (viewObject_View != null ? !viewObject_View.equals(that.viewObject_View) : that.viewObject_View != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 if set and 0 if not, and the view object adds its
        // own hash, so equal models always hash alike, as the state checks before and after bind
        // rely on.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject_View != null ? viewObject_View.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AvailabilityPeriodsTitleWidget_{" +
                "viewObject_AvailabilityPeriodsTitleVO=" + viewObject_View +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans every column, for example 3 of 3 in a three-column grid, so the title fills
        // a whole row.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
