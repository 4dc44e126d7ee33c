/*
 * Epoxy list model that creates, binds and recycles a DrawerAboutItemWidget. Callers chain setters
 * from DrawerAboutItemWidgetBuilder, then addTo hands the model to an EpoxyController, which
 * requires acceptState to have been set. On display the framework calls buildView, handlePreBind,
 * a bind overload, handlePostBind and later unbind, while visibility callbacks are forwarded to
 * optional listeners. equals and hashCode compare the state by value but the callbacks only by
 * whether they are set. The diffing bind uses that same rule to decide what it re-applies to a
 * reused view.
 */
package com.meldalor.drawer.impl.ui.holder;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DrawerAboutItemWidget_ extends EpoxyModel<DrawerAboutItemWidget> implements GeneratedModel<DrawerAboutItemWidget>, DrawerAboutItemWidgetBuilder {
    private OnModelBoundListener<DrawerAboutItemWidget_, DrawerAboutItemWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DrawerAboutItemWidget_, DrawerAboutItemWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DrawerAboutItemWidget_, DrawerAboutItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DrawerAboutItemWidget_, DrawerAboutItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that acceptState was set; addTo checks it and reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

    private DrawerAboutItemVO acceptState_DrawerAboutItemVO;

    /**
     * Optional; stays null unless onItemClickListener is called, and unbind clears it from the
     * view.
     */
    private Function1<? super DrawerAboutItemVO, Unit> onItemClickListener_Function1 = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    @Override
    public DrawerAboutItemWidget buildView(ViewGroup parent) {
        // Built in code rather than inflated; fills the parent's width and wraps its content
        // height.
        DrawerAboutItemWidget v = new DrawerAboutItemWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DrawerAboutItemWidget object, final int position) {
        // Fails if the model's state changed after addTo and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final DrawerAboutItemWidget object) {
        // Full bind: applies the click listener first, then the state, so the widget already holds
        // its callback when acceptState runs.
        super.bind(object);
        object.setOnItemClickListener(onItemClickListener_Function1);
        object.acceptState(acceptState_DrawerAboutItemVO);
    }

    @Override
    public void bind(final DrawerAboutItemWidget object, EpoxyModel previousModel) {
        // Any other model type gives no basis for a diff, so fall back to the full bind.
        if (!(previousModel instanceof DrawerAboutItemWidget_)) {
            bind(object);
            return;
        }
        DrawerAboutItemWidget_ that = (DrawerAboutItemWidget_) previousModel;
        super.bind(object);
        // Re-sets the listener only when its presence differs. A different non-null lambda is not
        // re-applied, which matches how equals compares listeners.
        if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
            object.setOnItemClickListener(onItemClickListener_Function1);
        }
        // Null-safe equality check: with old state A and new state B where !A.equals(B), B is
        // pushed to the view; two equal states skip the call.
        if (acceptState_DrawerAboutItemVO != null ? !acceptState_DrawerAboutItemVO.equals(that.acceptState_DrawerAboutItemVO) : that.acceptState_DrawerAboutItemVO != null) {
            object.acceptState(acceptState_DrawerAboutItemVO);
        }
    }

    @Override
    public void handlePostBind(final DrawerAboutItemWidget object, int position) {
        // The bound listener runs before the second check, so any changes it makes to this model
        // are caught by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public DrawerAboutItemWidget_ onBind(
            OnModelBoundListener<DrawerAboutItemWidget_, DrawerAboutItemWidget> listener
    ) {
        // onMutation comes first, as in every setter, so a change made after addTo can be reported
        // before the field is written.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(DrawerAboutItemWidget object) {
        super.unbind(object);
        // The unbound listener sees the view before its click listener is cleared.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Drops the callback so a recycled view does not invoke this model's listener.
        object.setOnItemClickListener(null);
    }

    @Override
    public DrawerAboutItemWidget_ onUnbind(
            OnModelUnboundListener<DrawerAboutItemWidget_, DrawerAboutItemWidget> listener
    ) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final DrawerAboutItemWidget object) {
        // The listener is notified before the superclass handling runs.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public DrawerAboutItemWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DrawerAboutItemWidget_, DrawerAboutItemWidget> listener
    ) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final DrawerAboutItemWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public DrawerAboutItemWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<DrawerAboutItemWidget_, DrawerAboutItemWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public DrawerAboutItemWidget_ acceptState(DrawerAboutItemVO acceptState) {
        // Null is rejected, so once bit 0 is set the stored state stays non-null until reset.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.acceptState_DrawerAboutItemVO = acceptState;
        return this;
    }

    /**
     * No-argument overload that returns the current state, or null after reset.
     */
    public DrawerAboutItemVO acceptState(

    ) {
        return this.acceptState_DrawerAboutItemVO;
    }

    @Override
    public DrawerAboutItemWidget_ onItemClickListener(
            Function1<? super DrawerAboutItemVO, Unit> onItemClickListener) {
        onMutation();
        this.onItemClickListener_Function1 = onItemClickListener;
        return this;
    }

    /**
     * Returns the stored callback, or null if none was set.
     */
    public Function1<? super DrawerAboutItemVO, Unit> onItemClickListener() {
        return this.onItemClickListener_Function1;
    }

    @Override
    public DrawerAboutItemWidget_ id(long id) {
        // Each id overload delegates to EpoxyModel and returns this as DrawerAboutItemWidget_, so
        // chained calls keep the concrete type.
        super.id(id);
        return this;
    }

    @Override
    public DrawerAboutItemWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DrawerAboutItemWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DrawerAboutItemWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DrawerAboutItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public DrawerAboutItemWidget_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public DrawerAboutItemWidget_ layout(int arg0) {
        // The view comes from buildView, so a layout resource id cannot be used and this always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    protected int getDefaultLayout() {
        // Same reason as layout: there is no layout resource to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public DrawerAboutItemWidget_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public DrawerAboutItemWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public DrawerAboutItemWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DrawerAboutItemWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always fills the whole row: with totalSpanCount 3, the item takes all 3 columns.
        return totalSpanCount;
    }

    @Override
    public DrawerAboutItemWidget_ reset() {
        // Clears every listener, the state and the required-field bit, so acceptState must be set
        // again before the next addTo.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        acceptState_DrawerAboutItemVO = null;
        onItemClickListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DrawerAboutItemWidget_)) return false;
        // Superclass equality, which covers the model's base fields, must hold first.
        if (!super.equals(o)) return false;
        DrawerAboutItemWidget_ that = (DrawerAboutItemWidget_) o;
        // Listeners count as equal when both are set or both are null, whatever their code.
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
        // The state is the only field compared by value.
        if (acceptState_DrawerAboutItemVO != null ? !acceptState_DrawerAboutItemVO.equals(that.acceptState_DrawerAboutItemVO) : that.acceptState_DrawerAboutItemVO != null) {
            return false;
        }
        if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when set and 0 when null, mixed in with a factor of 31. For
        // example, with base hash h and only the bound listener set, the running value after this
        // line is 31*h+1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // The state contributes its own hashCode, or 0 when it is null.
        result = 31 * result + (acceptState_DrawerAboutItemVO != null ? acceptState_DrawerAboutItemVO.hashCode() : 0);
        result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the state is printed, followed by the superclass text.
        return "DrawerAboutItemWidget_{"
                + "acceptState_DrawerAboutItemVO=" + acceptState_DrawerAboutItemVO
                + "}"
                + super.toString();
    }
}
