/*
 * Epoxy model that builds a full-width group widget in code and pushes one required view object
 * into it on bind, with four optional lifecycle listeners alongside. Callers chain the builder
 * setters and then call addTo on a controller, which throws unless viewObject was set. Each setter
 * calls onMutation before storing its value, so Epoxy can flag changes made after the model was
 * added. A full bind always pushes the view object, while a bind against a previous model of this
 * class pushes it only when the value differs. equals and hashCode use the view object plus only
 * the presence of each listener, and reset clears every field so the instance can be reused.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.groupstage;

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

public class WorldCupOverviewGroupStageGroupWidget_ extends EpoxyModel<WorldCupOverviewGroupStageGroupWidget> implements GeneratedModel<WorldCupOverviewGroupStageGroupWidget>, WorldCupOverviewGroupStageGroupWidgetBuilder {
    private OnModelBoundListener<WorldCupOverviewGroupStageGroupWidget_, WorldCupOverviewGroupStageGroupWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<WorldCupOverviewGroupStageGroupWidget_, WorldCupOverviewGroupStageGroupWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<WorldCupOverviewGroupStageGroupWidget_, WorldCupOverviewGroupStageGroupWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<WorldCupOverviewGroupStageGroupWidget_, WorldCupOverviewGroupStageGroupWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that viewObject(...) was called; addTo reads it and reset clears it, and one
     * bit suffices because the view object is the only required attribute.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    private WorldCupOverviewGroupStageGroupVO viewObject_WorldCupOverviewGroupStageGroupVO;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model has been added and validated, so a model with no view
        // object fails here with IllegalStateException rather than later binding a null value into
        // the widget.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget buildView(ViewGroup parent) {
        WorldCupOverviewGroupStageGroupWidget v = new WorldCupOverviewGroupStageGroupWidget(parent.getContext());
        // Width MATCH_PARENT and height WRAP_CONTENT make the widget fill the row horizontally
        // while its content decides its height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    public void handlePreBind(final EpoxyViewHolder holder, final WorldCupOverviewGroupStageGroupWidget object, final int position) {
        // Epoxy compares the model's state recorded at add time with its current state, so any
        // setter call between adding and binding makes this raise an error naming the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final WorldCupOverviewGroupStageGroupWidget object) {
        super.bind(object);
        // A plain bind has nothing to compare against, so it always pushes the stored view object
        // into the widget.
        object.setViewObject(viewObject_WorldCupOverviewGroupStageGroupVO);
    }

    @Override
    public void bind(final WorldCupOverviewGroupStageGroupWidget object, EpoxyModel previousModel) {
        // A previous model of another class, or null, fails instanceof, so the code falls back to
        // the full bind above.
        if (!(previousModel instanceof WorldCupOverviewGroupStageGroupWidget_)) {
            bind(object);
            return;
        }
        WorldCupOverviewGroupStageGroupWidget_ that = (WorldCupOverviewGroupStageGroupWidget_) previousModel;
        super.bind(object);
        // Null-safe inequality test: if the previous model held an equal view object the widget
        // keeps its current state; if this one is non-null and the previous one was null or
        // unequal, the value is pushed again.
        if ((viewObject_WorldCupOverviewGroupStageGroupVO != null ? !viewObject_WorldCupOverviewGroupStageGroupVO.equals(that.viewObject_WorldCupOverviewGroupStageGroupVO) : that.viewObject_WorldCupOverviewGroupStageGroupVO != null)) {
            object.setViewObject(viewObject_WorldCupOverviewGroupStageGroupVO);
        }
    }

    @Override
    @SuppressWarnings({
            "unchecked",
            "rawtypes"
    })
    public void handlePostBind(final WorldCupOverviewGroupStageGroupWidget object, int position) {
        // The bound listener runs before the second validation, so a listener that calls a setter
        // on this model is reported as a change during the bind call.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ onBind(OnModelBoundListener<WorldCupOverviewGroupStageGroupWidget_, WorldCupOverviewGroupStageGroupWidget> listener) {
        // onMutation comes before the assignment, which lets Epoxy flag the change when this model
        // is already part of a built model list.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(WorldCupOverviewGroupStageGroupWidget object) {
        // The base unbind runs first and the unbound listener is notified afterwards, receiving
        // this model and the view.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ onUnbind(OnModelUnboundListener<WorldCupOverviewGroupStageGroupWidget_, WorldCupOverviewGroupStageGroupWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final WorldCupOverviewGroupStageGroupWidget object) {
        // Here the listener is notified before the base class handles the new visibility state,
        // the reverse of the unbind order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupOverviewGroupStageGroupWidget_, WorldCupOverviewGroupStageGroupWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final WorldCupOverviewGroupStageGroupWidget object) {
        // Same order as the state callback: the listener sees the visible percentages and pixel
        // sizes before the base class does.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupOverviewGroupStageGroupWidget_, WorldCupOverviewGroupStageGroupWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ viewObject(WorldCupOverviewGroupStageGroupVO viewObject) {
        // Rejecting null means bit 0 being set always implies a non-null stored view object until
        // reset.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.viewObject_WorldCupOverviewGroupStageGroupVO = viewObject;
        return this;
    }

    /**
     * Returns null on a fresh or reset model, since only the setter above assigns the field.
     */
    public WorldCupOverviewGroupStageGroupVO viewObject() {
        return viewObject_WorldCupOverviewGroupStageGroupVO;
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ layout(int layoutRes) {
        // Views come from buildView rather than an inflated layout, so setting a layout resource
        // is refused outright.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback
    ) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public WorldCupOverviewGroupStageGroupWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // For the same reason there is no default layout, and any call here throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * After reset every listener and the view object are null and bit 0 is clear, so addTo throws
     * again until viewObject is set anew.
     */
    @Override
    public WorldCupOverviewGroupStageGroupWidget_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_WorldCupOverviewGroupStageGroupVO = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WorldCupOverviewGroupStageGroupWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        WorldCupOverviewGroupStageGroupWidget_ that = (WorldCupOverviewGroupStageGroupWidget_) o;
        // Listeners are compared only by whether each is set, so replacing one non-null listener
        // with another leaves two models equal and does not trigger a rebind.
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
        // The view object is compared with its own equals, null-safely, matching the check used in
        // the diff bind.
        if ((viewObject_WorldCupOverviewGroupStageGroupVO != null ? !viewObject_WorldCupOverviewGroupStageGroupVO.equals(that.viewObject_WorldCupOverviewGroupStageGroupVO) : that.viewObject_WorldCupOverviewGroupStageGroupVO != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching the presence-only rule in equals; for example two
        // models with the same view object and only a bound listener set hash alike whatever
        // listener instance they hold.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // A null view object adds 0, so the hash depends on its value only when one is set.
        result = 31 * result + (viewObject_WorldCupOverviewGroupStageGroupVO != null ? viewObject_WorldCupOverviewGroupStageGroupVO.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the view object is printed here, followed by the base model's own text.
        return "WorldCupOverviewGroupStageGroupWidget_{" +
                "viewObject_WorldCupOverviewGroupStageGroupVO=" + viewObject_WorldCupOverviewGroupStageGroupVO +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full count makes the item span the whole row; with 3 grid spans it takes
        // all 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
