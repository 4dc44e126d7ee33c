/*
 * Builds a full-width DrawerSimpleItemWidget in code and pushes a required DrawerSimpleItemVO
 * state and an optional click callback into it. The setters store each value and call onMutation,
 * and acceptState also sets a flag that addTo checks. On bind the values are pushed to the view:
 * all of them, or, when diffing against a previous model, only those that changed. unbind clears
 * the callback again. equals and hashCode compare the state by value but the listeners only by
 * whether they are set.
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

/**
 * @see DrawerSimpleItemWidget
 */
public class DrawerSimpleItemWidget_ extends EpoxyModel<DrawerSimpleItemWidget> implements GeneratedModel<DrawerSimpleItemWidget>, DrawerSimpleItemWidgetBuilder {
    private OnModelBoundListener<DrawerSimpleItemWidget_, DrawerSimpleItemWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DrawerSimpleItemWidget_, DrawerSimpleItemWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DrawerSimpleItemWidget_, DrawerSimpleItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DrawerSimpleItemWidget_, DrawerSimpleItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private DrawerSimpleItemVO acceptState;
    private Function1<? super DrawerSimpleItemVO, Unit> onItemClickListener;

    /**
     * Bit 0 records that acceptState was given a value. addTo checks it and reset clears it.
     */
    private final BitSet assignedAttributes = new BitSet(2);

    public DrawerSimpleItemWidget_() {
        super();
        this.onItemClickListener=null;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-state check runs only after the model has been handed to the controller. A
        // model without a state therefore throws here rather than at bind time.
        addWithDebugValidation(controller);

        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    @Override
    public DrawerSimpleItemWidget buildView(ViewGroup parent) {
        // The view is built in code with MATCH_PARENT width and WRAP_CONTENT height. For this
        // reason getDefaultLayout and layout(int) both throw.
        DrawerSimpleItemWidget v = new DrawerSimpleItemWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({"unchecked", "MissingPermission"})
    public void handlePreBind(final EpoxyViewHolder holder, final DrawerSimpleItemWidget object, final int position) {
        // Fails if the model's state no longer matches what was recorded when it was added. The
        // same check runs again after bind in handlePostBind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final DrawerSimpleItemWidget object) {
        super.bind(object);
        // The click callback is set before the state, so the view already holds the current
        // callback when it receives the new item.
        object.setOnItemClickListener(onItemClickListener);
        object.acceptState(acceptState);
    }

    @Override
    @SuppressWarnings({"unchecked", "MissingPermission"})
    public void bind(final DrawerSimpleItemWidget object, EpoxyModel previousModel) {
        // Without a previous model of this same type there is nothing to diff against, so every
        // value is pushed.
        if (!(previousModel instanceof DrawerSimpleItemWidget_)) {
            bind(object);
            return;
        }
        DrawerSimpleItemWidget_ that = (DrawerSimpleItemWidget_) previousModel;
        super.bind(object);
        // Listeners are compared only by whether they are null, the same test equals uses.
        // Replacing one non-null function with another leaves the view's earlier callback in
        // place.
        if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
            object.setOnItemClickListener(onItemClickListener);
        }
        // The state is compared with equals, so an equal but different DrawerSimpleItemVO instance
        // does not call acceptState on the view again.
        if ((acceptState != null) ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
            object.acceptState(acceptState);
        }
    }

    @Override
    public void handlePostBind(final DrawerSimpleItemWidget object, int position) {
        // The bound listener sees the view after all values have been pushed. The second
        // validation then catches changes the listener made to the model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public DrawerSimpleItemWidget_ onBind(OnModelBoundListener<DrawerSimpleItemWidget_, DrawerSimpleItemWidget> listener) {
        // onMutation is called before each field change, so a change made after the model was
        // added to a controller can be reported.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(DrawerSimpleItemWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clearing the callback keeps a recycled view from calling back with this model's function
        // after it is bound to another item.
        object.setOnItemClickListener(null);
    }

    @Override
    public DrawerSimpleItemWidget_ onUnbind(
        OnModelUnboundListener<DrawerSimpleItemWidget_, DrawerSimpleItemWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
        final DrawerSimpleItemWidget object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        // The user listener runs before the base class handling. The same order is used in
        // onVisibilityChanged.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public DrawerSimpleItemWidget_ onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<DrawerSimpleItemWidget_, DrawerSimpleItemWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
        int visibleHeight, int visibleWidth, final DrawerSimpleItemWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public DrawerSimpleItemWidget_ onVisibilityChanged(
        OnModelVisibilityChangedListener<DrawerSimpleItemWidget_, DrawerSimpleItemWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public DrawerSimpleItemWidget_ acceptState(DrawerSimpleItemVO acceptState) {
        // Null is rejected before the flag is set, so bit 0 is only ever set for a non-null state.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.acceptState = acceptState;
        return this;
    }

    public DrawerSimpleItemVO acceptState() {
        return acceptState;
    }

    @Override
    public DrawerSimpleItemWidget_ onItemClickListener(
        Function1<? super DrawerSimpleItemVO, Unit> onItemClickListener) {
        onMutation();
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public Function1<? super DrawerSimpleItemVO, Unit> onItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Views come only from buildView, so there is no layout resource to return.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item always takes every span of a grid row. For example, with totalSpanCount 3 it
        // returns 3 whatever the position.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Listeners, the flag and both values are cleared before the base reset. The model must get
     * acceptState again, or the next addTo throws.
     */
    @Override
    public DrawerSimpleItemWidget_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes.clear();
        acceptState = null;
        onItemClickListener=null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DrawerSimpleItemWidget_)) return false;
        if (!super.equals(o)) return false;
        DrawerSimpleItemWidget_ that = (DrawerSimpleItemWidget_) o;
        // Listeners count only by presence. Two models that differ only in which listener object
        // they hold compare equal, so that difference alone does not make the diff rebind the
        // item.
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
        if ((acceptState != null) ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
            return false;
        }
        if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 0 or 1, in step with equals. For example, two models that share a
        // state and both have a click callback produce the same hash even when the callbacks
        // differ.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
        result = 31 * result + (onItemClickListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Only the state is printed before the base class text. The listeners do not appear.
        return "DrawerSimpleItemWidget_{"
            + "acceptState_DrawerSimpleItemVO=" + acceptState
            + "}"
            + super.toString();
    }

    @Override
    public DrawerSimpleItemWidget_ layout(int layoutRes) {
        // Rejects layout resources for the same reason getDefaultLayout throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public DrawerSimpleItemWidget_ id(long id) {
        // The id overloads pass through to the base class and return this model typed as
        // DrawerSimpleItemWidget_, so builder calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public DrawerSimpleItemWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DrawerSimpleItemWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DrawerSimpleItemWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DrawerSimpleItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public DrawerSimpleItemWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public DrawerSimpleItemWidget_ spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // Returns this model typed as DrawerSimpleItemWidget_, so chaining continues after the
        // override is set.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public DrawerSimpleItemWidget_ show() {
        // show and hide only forward to the base class. They return this model so the visibility
        // call can sit inside a builder chain.
        super.show();
        return this;
    }

    @Override
    public DrawerSimpleItemWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DrawerSimpleItemWidget_ hide() {
        super.hide();
        return this;
    }
}
