/*
 * Puts a header row across the full width of a RecyclerView list: it creates a PlainHeaderWidget
 * in code and feeds it a required PlainHeaderVO. Setters for the view object, id and optional
 * bound, unbound or visibility listeners all return this for chaining, and each calls onMutation
 * before storing a value. addTo refuses a model with no view object, and the bind hooks check that
 * the model was not altered after it was added. During a diff bind the widget receives the view
 * object only when it differs by equals from the previous model's. equals and hashCode use the
 * view object and which listeners are present, and reset empties all of it.
 */
package com.meldalor.search.ui.holder;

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

public class PlainHeaderWidget_ extends EpoxyModel<PlainHeaderWidget> implements GeneratedModel<PlainHeaderWidget>, PlainHeaderWidgetBuilder {
    private OnModelBoundListener<PlainHeaderWidget_, PlainHeaderWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PlainHeaderWidget_, PlainHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PlainHeaderWidget_, PlainHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PlainHeaderWidget_, PlainHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * A single bit, index 0, marks that a non-null view object has been assigned; addTo reads it
     * and reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    private PlainHeaderVO viewObject_PlainHeaderVO;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The missing-value check comes after the model has been added and validated, so the
        // IllegalStateException is raised from this call with the add already done.
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for viewObject");
        }
    }

    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray", "UnnecessaryLocalVariable"})
    @Override
    public PlainHeaderWidget buildView(ViewGroup parent) {
        // The widget is built from the parent's context and given match-parent width and
        // wrap-content height.
        PlainHeaderWidget v = new PlainHeaderWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final PlainHeaderWidget object,
        final int position) {
        // Fails if any setter ran after addTo, since the model must stay unchanged once the
        // controller has it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(PlainHeaderWidget object) {
        super.bind(object);
        // Without a previous model to compare against, the view object is always handed to the
        // widget.
        object.viewObject(viewObject_PlainHeaderVO);
    }

    @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
    @Override
    public void bind(PlainHeaderWidget object, EpoxyModel previousModel) {
        // When the previous model is a different class it cannot be compared field by field, so
        // this does a full bind instead.
        if (!(previousModel instanceof PlainHeaderWidget_)) {
            bind(object);
            return;
        }
        PlainHeaderWidget_ that = (PlainHeaderWidget_) previousModel;
        super.bind(object);
        // A null-safe comparison decides whether to push. If the previous model held an equal view
        // object, the widget is left untouched; if the previous one was null and this one is not,
        // the new one is pushed.
        if ((viewObject_PlainHeaderVO != null ? !viewObject_PlainHeaderVO.equals(that.viewObject_PlainHeaderVO) : that.viewObject_PlainHeaderVO != null)) {
            object.viewObject(viewObject_PlainHeaderVO);
        }
    }

    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    @Override
    public void handlePostBind(final PlainHeaderWidget object, int position) {
        // Because the listener fires before the post-bind state check, a listener that mutates
        // this model causes that check to throw.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    @Override
    public PlainHeaderWidget_ onBind(
        OnModelBoundListener<PlainHeaderWidget_, PlainHeaderWidget> listener) {
        // Calling onMutation first lets an already-added model reject the change before the
        // listener is stored.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(PlainHeaderWidget object) {
        super.unbind(object);
        // The caller's unbound listener is notified only after the base class unbind returns.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public PlainHeaderWidget_ onUnbind(
        OnModelUnboundListener<PlainHeaderWidget_, PlainHeaderWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
        PlainHeaderWidget object) {
        // The listener sees the new visibility state before the base class processes it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @SuppressWarnings("unchecked")
    @Override
    public PlainHeaderWidget_ onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<PlainHeaderWidget_, PlainHeaderWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
        int visibleHeight, int visibleWidth, PlainHeaderWidget object) {
        // The percentages and pixel sizes are passed through unchanged before the base class runs.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @SuppressWarnings("unchecked")
    @Override
    public PlainHeaderWidget_ onVisibilityChanged(
        OnModelVisibilityChangedListener<PlainHeaderWidget_, PlainHeaderWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public PlainHeaderWidget_ viewObject(PlainHeaderVO viewObject) {
        // The null check precedes setting the bit, so a rejected call leaves the model unassigned
        // and addTo will still fail.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.viewObject_PlainHeaderVO = viewObject;
        return this;
    }

    public PlainHeaderVO viewObject() {
        // Returns null before any assignment and after reset.
        return viewObject_PlainHeaderVO;
    }

    @Override
    public PlainHeaderWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PlainHeaderWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PlainHeaderWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PlainHeaderWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PlainHeaderWidget_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public PlainHeaderWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // No layout resource exists because buildView constructs the widget directly.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public PlainHeaderWidget_ layout(int layoutRes) {
        // Choosing a layout resource is rejected outright for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @SuppressWarnings("unchecked")
    @Override
    public PlainHeaderWidget_ spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public PlainHeaderWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public PlainHeaderWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PlainHeaderWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    public PlainHeaderWidget_ reset() {
        // Clears the listeners, the assigned bit and the view object before the base reset, so the
        // model matches a newly created one.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_PlainHeaderVO = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlainHeaderWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PlainHeaderWidget_ that = (PlainHeaderWidget_) o;
        // Only whether each listener is present matters here. Two models with different non-null
        // listeners and equal view objects compare equal, so swapping one listener for another is
        // not seen as a change.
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
        if ((viewObject_PlainHeaderVO != null ? !viewObject_PlainHeaderVO.equals(that.viewObject_PlainHeaderVO) : that.viewObject_PlainHeaderVO != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each term is added after multiplying by 31. With only the bound listener set and a null
        // view object the terms are 1, 0, 0, 0, 0, and int overflow wraps silently.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // A null view object adds 0, which keeps the hash consistent with equals treating two
        // nulls as equal.
        result = 31 * result + (viewObject_PlainHeaderVO != null ? viewObject_PlainHeaderVO.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the view object; the base class text is appended after the brace.
        return "PlainHeaderWidget_{" +
            "viewObject_PlainHeaderVO=" + viewObject_PlainHeaderVO +
            "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The header always asks for every span, so it takes up a full row in a grid.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
