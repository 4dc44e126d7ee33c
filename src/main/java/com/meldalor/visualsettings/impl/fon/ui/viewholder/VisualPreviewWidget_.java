/*
 * Builds a VisualPreviewWidget row in code and feeds it a VisualPreviewVO through acceptState,
 * which must be set before the model is added to a controller. Setters call onMutation before they
 * write, and bit 0 of a one-bit BitSet tracks the required value. Bind, unbind and visibility
 * events reach optional listeners alongside the base handlers. Each setter except layout returns
 * this, so calls can be chained through VisualPreviewWidgetBuilder.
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

/**
 * Model for a full-width VisualPreviewWidget row that pushes a required VisualPreviewVO into it on
 * bind. Two instances are equal when the base state and the preview match and they have the same
 * listener slots set.
 */
public class VisualPreviewWidget_ extends EpoxyModel<VisualPreviewWidget>
        implements GeneratedModel<VisualPreviewWidget>, VisualPreviewWidgetBuilder {
    /**
     * Optional callbacks, where null means none. A later setter call replaces the earlier
     * listener, and reset clears all four.
     */
    private OnModelBoundListener<VisualPreviewWidget_, VisualPreviewWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<VisualPreviewWidget_, VisualPreviewWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<VisualPreviewWidget_, VisualPreviewWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<VisualPreviewWidget_, VisualPreviewWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set by acceptState(VisualPreviewVO), read by addTo and cleared by reset.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * The preview passed to the widget on bind. It stays non-null once acceptState succeeds, until
     * reset.
     */
    private VisualPreviewVO acceptState_VisualPreviewVO;

    @Override
    public void addTo(EpoxyController controller) {
        // The model is registered with the controller first and checked after that, so a missing
        // acceptState shows up as an IllegalStateException thrown from this call.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    @Override
    public VisualPreviewWidget buildView(ViewGroup parent) {
        // The widget is created from the parent's context with a full-width, wrap-height
        // MarginLayoutParams, and no layout resource is inflated.
        VisualPreviewWidget v = new VisualPreviewWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final VisualPreviewWidget object, int position) {
        // Runs before bind, so a change made after addTo is reported with the position of the row.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final VisualPreviewWidget object) {
        super.bind(object);
        // A full bind passes the preview on every call, even when the widget already holds an
        // equal value.
        object.acceptState(acceptState_VisualPreviewVO);
    }

    @Override
    public void bind(final VisualPreviewWidget object, EpoxyModel previousModel) {
        // A previous model of another type gets a full bind; otherwise the preview is pushed only
        // when it differs.
        if (!(previousModel instanceof VisualPreviewWidget_)) {
            bind(object);
            return;
        }
        // The class is known to match here, so the private field of the previous model can be read
        // directly.
        VisualPreviewWidget_ that = (VisualPreviewWidget_)previousModel;
        super.bind(object);
        // If the old preview is P and the new one equals P, acceptState is not called. If they
        // differ, or exactly one of them is null, it is called.
        if ((acceptState_VisualPreviewVO != null ? !acceptState_VisualPreviewVO.equals(that.acceptState_VisualPreviewVO) : that.acceptState_VisualPreviewVO != null)) {
            object.acceptState(acceptState_VisualPreviewVO);
        }
    }

    @Override
    public void handlePostBind(final VisualPreviewWidget object, int position) {
        // The bound listener runs first, and then a second validation catches any change it made
        // to this model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public VisualPreviewWidget_ onBind(
            OnModelBoundListener<VisualPreviewWidget_, VisualPreviewWidget> listener) {
        // onMutation comes before the write so that the base model can detect an edit to a model
        // that has already been added.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(VisualPreviewWidget object) {
        // The base unbind completes before the listener is told that the widget is being released.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public VisualPreviewWidget_ onUnbind(
            OnModelUnboundListener<VisualPreviewWidget_, VisualPreviewWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final VisualPreviewWidget object) {
        // The listener is notified before the base handler, with visibilityState passed through
        // unchanged.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public VisualPreviewWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<VisualPreviewWidget_, VisualPreviewWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final VisualPreviewWidget object) {
        // All four measurements reach the listener exactly as received, before the base handler
        // runs.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public VisualPreviewWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<VisualPreviewWidget_, VisualPreviewWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public VisualPreviewWidget_ acceptState(VisualPreviewVO acceptState) {
        // Null is rejected before the bit is set, so a failed call leaves the model unassigned and
        // the field unchanged.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.acceptState_VisualPreviewVO = acceptState;
        return this;
    }

    /**
     * Returns null until acceptState(VisualPreviewVO) is called, and again after reset.
     */
    public VisualPreviewVO acceptState() {
        return acceptState_VisualPreviewVO;
    }

    @Override
    public VisualPreviewWidget_ id(long id) {
        // Each id overload only delegates to EpoxyModel and returns this as VisualPreviewWidget_
        // for chaining.
        super.id(id);
        return this;
    }

    @Override
    public VisualPreviewWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public VisualPreviewWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public VisualPreviewWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public VisualPreviewWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public VisualPreviewWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public VisualPreviewWidget_ layout(int layoutRes) {
        // The view is created in buildView, so a layout resource is rejected on every call.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public VisualPreviewWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public VisualPreviewWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public VisualPreviewWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public VisualPreviewWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws because no default layout exists, and getViewType is overridden so that this
        // method is not needed for the view type.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public VisualPreviewWidget_ reset() {
        // Clears every listener, the required bit and the preview before the base reset. After
        // this, addTo throws until acceptState is called again.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.acceptState_VisualPreviewVO = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VisualPreviewWidget_)) return false;
        // The base EpoxyModel comparison has to pass before the fields of this class are compared.
        if (!super.equals(o)) return false;
        VisualPreviewWidget_ that = (VisualPreviewWidget_) o;
        // Each listener slot compares only presence, so two different bound listeners still count
        // as equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((acceptState_VisualPreviewVO != null ? !acceptState_VisualPreviewVO.equals(that.acceptState_VisualPreviewVO) : that.acceptState_VisualPreviewVO != null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener contributes 1 or 0, in step with equals. With no listeners set, the result
        // is 28629151 times super.hashCode() plus the preview's hash, with int overflow wrapping.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (acceptState_VisualPreviewVO != null ? acceptState_VisualPreviewVO.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the preview, followed by the base string. Listeners are not included.
        return "VisualPreviewWidget_{" +
                "acceptState_VisualPreviewVO=" + acceptState_VisualPreviewVO +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Always takes the full span. With a spanCount of 4 this returns 4, so the preview has a
        // row to itself.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        // A fixed 0 is used because layout(int) and getDefaultLayout both throw for this model.
        return 0;
    }
}
