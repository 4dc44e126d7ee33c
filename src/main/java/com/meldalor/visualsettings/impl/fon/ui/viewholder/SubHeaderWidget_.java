/*
 * Describes one full-width SubHeaderWidget row for an Epoxy list. The model holds a required
 * SubHeaderVO, builds the widget in code and hands the VO over through setViewObject when it is
 * bound. The setter stores the value and sets bit 0 of a BitSet, and addTo refuses a model whose
 * bit is unset. Binding against a previous model of the same class pushes the VO only when it
 * differs by equals. Equality and hashing cover the VO and whether each optional listener is set.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder;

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

public class SubHeaderWidget_ extends EpoxyModel<SubHeaderWidget>
        implements GeneratedModel<SubHeaderWidget>, SubHeaderWidgetBuilder {
    /**
     * Optional callbacks, where null means none. Each setter replaces the earlier listener, and
     * equals only checks whether a listener is set, not which one.
     */
    private OnModelBoundListener<SubHeaderWidget_, SubHeaderWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SubHeaderWidget_, SubHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SubHeaderWidget_, SubHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SubHeaderWidget_, SubHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that viewObject(SubHeaderVO) was called. addTo checks this bit and reset
     * clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * This is the value given to the widget. It is null until set and again after reset.
     */
    private SubHeaderVO viewObject_SubHeaderVO;

    @Override
    public void addTo(EpoxyController controller) {
        // The base registration runs before the required check, so a model without a viewObject
        // has already been passed to the controller when the IllegalStateException is thrown.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    @Override
    public SubHeaderWidget buildView(ViewGroup parent) {
        // The widget is created from the parent's context with a MATCH_PARENT width and a
        // WRAP_CONTENT height, so no XML layout is involved.
        SubHeaderWidget v = new SubHeaderWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final SubHeaderWidget object, int position) {
        // Runs before bind. If the model was altered after addTo, the base check reports it for
        // this position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final SubHeaderWidget object) {
        super.bind(object);
        // A full bind always pushes the VO, even when the widget already shows an equal one.
        object.setViewObject(viewObject_SubHeaderVO);
    }

    @Override
    public void bind(final SubHeaderWidget object, EpoxyModel previousModel) {
        // A previous model of another class falls back to the full bind, and so does a null
        // previousModel, because it fails instanceof.
        if (!(previousModel instanceof SubHeaderWidget_)) {
            bind(object);
            return;
        }
        SubHeaderWidget_ that = (SubHeaderWidget_)previousModel;
        super.bind(object);
        // This is a null-safe comparison. If the previous VO is A and the new VO equals A,
        // setViewObject is skipped. If the VOs differ, or only one side is null, it is called.
        if ((viewObject_SubHeaderVO != null ? !viewObject_SubHeaderVO.equals(that.viewObject_SubHeaderVO) : that.viewObject_SubHeaderVO != null)) {
            object.setViewObject(viewObject_SubHeaderVO);
        }
    }

    @Override
    public void handlePostBind(final SubHeaderWidget object, int position) {
        // The listener runs before the second validation, so any change it makes to this model is
        // caught straight after.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public SubHeaderWidget_ onBind(
            OnModelBoundListener<SubHeaderWidget_, SubHeaderWidget> listener) {
        // onMutation runs before the write so that the base class can flag a change to a model
        // that has already been added. Every setter here follows this order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SubHeaderWidget object) {
        // The base unbind runs first, and then the listener receives the model and the widget that
        // is being released.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public SubHeaderWidget_ onUnbind(
            OnModelUnboundListener<SubHeaderWidget_, SubHeaderWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final SubHeaderWidget object) {
        // The listener sees the new state before the base handler does.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public SubHeaderWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SubHeaderWidget_, SubHeaderWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final SubHeaderWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public SubHeaderWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SubHeaderWidget_, SubHeaderWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public SubHeaderWidget_ viewObject(SubHeaderVO viewObject) {
        // Null is rejected before bit 0 is set, so a failed call leaves the model unassigned and
        // addTo will still throw.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.viewObject_SubHeaderVO = viewObject;
        return this;
    }

    /**
     * Returns null until viewObject(SubHeaderVO) is called, and again after reset.
     */
    public SubHeaderVO viewObject() {
        return viewObject_SubHeaderVO;
    }

    @Override
    public SubHeaderWidget_ id(long id) {
        // Each id overload delegates to EpoxyModel and only narrows the return type, so chaining
        // stays on SubHeaderWidget_.
        super.id(id);
        return this;
    }

    @Override
    public SubHeaderWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SubHeaderWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SubHeaderWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SubHeaderWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SubHeaderWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SubHeaderWidget_ layout(int layoutRes) {
        // The view comes from buildView, so a layout resource cannot be set, and this call always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SubHeaderWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SubHeaderWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public SubHeaderWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SubHeaderWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SubHeaderWidget_ reset() {
        // Returns every field, including bit 0, to its starting state. After reset, addTo throws
        // until viewObject is set again.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_SubHeaderVO = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SubHeaderWidget_)) return false;
        // The base EpoxyModel comparison must pass before the fields here are checked.
        if (!super.equals(o)) return false;
        SubHeaderWidget_ that = (SubHeaderWidget_) o;
        // Listeners count only as present or absent. Two models whose bound listeners are
        // different instances are still equal if both have one.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((viewObject_SubHeaderVO != null ? !viewObject_SubHeaderVO.equals(that.viewObject_SubHeaderVO) : that.viewObject_SubHeaderVO != null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0 to the hash, matching equals. With no listeners set, the
        // result is 28629151 (31 to the fifth power) times super.hashCode() plus the VO's hash,
        // wrapping on int overflow.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject_SubHeaderVO != null ? viewObject_SubHeaderVO.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the VO is printed. Listeners are left out, and the base string follows the closing
        // brace.
        return "SubHeaderWidget_{" +
                "viewObject_SubHeaderVO=" + viewObject_SubHeaderVO +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // The row takes the whole span count. In a three-column grid this returns 3, so the
        // sub-header fills its own row.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        // Returns a fixed 0 rather than a value tied to a layout, because getDefaultLayout and
        // layout(int) both throw here.
        return 0;
    }
}
