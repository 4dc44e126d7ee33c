/*
 * Epoxy model that builds a full-width WorldCupDateGroupWidget in code and binds one
 * LineDateGroupVO to it. A caller sets an id and the view object through the chained setters, then
 * adds the model to an EpoxyController, and addTo throws if the view object was never set. During
 * binding the model pushes the view object into the view, skipping the push when the previous
 * model held an equal one, and forwards bind, unbind and visibility events to optional listeners.
 * Equality and hash code cover the view object and whether each listener is present.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO;

import java.util.BitSet;

public class WorldCupDateGroupWidget_ extends EpoxyModel<WorldCupDateGroupWidget> implements GeneratedModel<WorldCupDateGroupWidget>, WorldCupDateGroupWidgetBuilder {
    /**
     * Optional callback run after each bind; only whether it is set, not which listener it is,
     * takes part in equals and hashCode.
     */
    private OnModelBoundListener<WorldCupDateGroupWidget_, WorldCupDateGroupWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<WorldCupDateGroupWidget_, WorldCupDateGroupWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<WorldCupDateGroupWidget_, WorldCupDateGroupWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<WorldCupDateGroupWidget_, WorldCupDateGroupWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records whether viewObject(...) has been called; addTo reads it and reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * Null until viewObject(...) is called, and again after reset; the setter never stores null.
     */
    private LineDateGroupVO viewObject_LineDateGroupVO;

    /**
     * Registers the model with the controller first and only then checks the required attribute,
     * so a model without a view object throws IllegalStateException at the point it is added.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for viewObject");
        }
    }

    @Override
    public WorldCupDateGroupWidget buildView(ViewGroup parent) {
        WorldCupDateGroupWidget obtainedView = new WorldCupDateGroupWidget(parent.getContext());
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the row spans the list's
        // width and takes the height its content needs.
        obtainedView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));

        return obtainedView;
    }


    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final WorldCupDateGroupWidget object, final int position) {
        // Checks, before any binding, that the model has not been changed since it was added to
        // the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final WorldCupDateGroupWidget object) {
        super.bind(object);
        // Full bind: hands the view object to the view whatever the view showed before.
        object.viewObject(viewObject_LineDateGroupVO);
    }

    @Override
    public void bind(final WorldCupDateGroupWidget object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so this falls back to
        // the full bind.
        if (!(previousModel instanceof WorldCupDateGroupWidget_)) {
            bind(object);
            return;
        }
        WorldCupDateGroupWidget_ that = (WorldCupDateGroupWidget_) previousModel;
        super.bind(object);
        // Pushes the view object only when it changed: exactly one side null, or both non-null and
        // not equal. For example, a previous model holding A and this one holding an equal A skips
        // the call, leaving the view as it was.
        if ((this.viewObject_LineDateGroupVO == null) != (that.viewObject_LineDateGroupVO == null)) {
            object.viewObject(viewObject_LineDateGroupVO);
        }
        else {
            if (this.viewObject_LineDateGroupVO != null && !this.viewObject_LineDateGroupVO.equals(that.viewObject_LineDateGroupVO)) {
                object.viewObject(viewObject_LineDateGroupVO);
            }
        }
    }

    @Override
    public void handlePostBind(final WorldCupDateGroupWidget object, int position) {
        // The listener runs before the second validation, so a listener that changes this model
        // makes the bind fail.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public WorldCupDateGroupWidget_ onBind(OnModelBoundListener<WorldCupDateGroupWidget_, WorldCupDateGroupWidget> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(WorldCupDateGroupWidget object) {
        // The base unbind runs before the unbind listener is told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public WorldCupDateGroupWidget_ onUnbind(OnModelUnboundListener<WorldCupDateGroupWidget_, WorldCupDateGroupWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final WorldCupDateGroupWidget object) {
        // The listener is told about the new visibility state before the base class handles it;
        // the same order holds for onVisibilityChanged.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public WorldCupDateGroupWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupDateGroupWidget_, WorldCupDateGroupWidget> listener) {
        // onMutation runs before each listener or attribute is stored, so the base model can check
        // whether this model may still be changed.
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final WorldCupDateGroupWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public WorldCupDateGroupWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupDateGroupWidget_, WorldCupDateGroupWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public WorldCupDateGroupWidget_ viewObject(LineDateGroupVO viewObject) {
        // Rejecting null here means a null field can only mean the view object was never set or
        // the model was reset.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        // Marks the required attribute as assigned before storing it; addTo checks this bit.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.viewObject_LineDateGroupVO = viewObject;
        return this;
    }

    public LineDateGroupVO viewObject() {
        return viewObject_LineDateGroupVO;
    }

    @Override
    public WorldCupDateGroupWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public WorldCupDateGroupWidget_ id(Number... _epoxyIdHashCodeIds) {
        super.id(_epoxyIdHashCodeIds);
        return this;
    }

    @Override
    public WorldCupDateGroupWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public WorldCupDateGroupWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public WorldCupDateGroupWidget_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public WorldCupDateGroupWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public WorldCupDateGroupWidget_ layout(int layoutRes) {
        // The view is created in buildView, so a layout resource has no use; this method and
        // getDefaultLayout always throw.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public WorldCupDateGroupWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public WorldCupDateGroupWidget_ show() {
        // show, show(boolean) and hide only narrow the return type of the base methods for
        // chaining.
        super.show();
        return this;
    }

    @Override
    public WorldCupDateGroupWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public WorldCupDateGroupWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public WorldCupDateGroupWidget_ reset() {
        // Returns the model to its unconfigured state: listeners dropped, bit 0 cleared so addTo
        // fails again until viewObject is set, and the view object cleared before the base state
        // is reset.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_LineDateGroupVO = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WorldCupDateGroupWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        WorldCupDateGroupWidget_ that = (WorldCupDateGroupWidget_) o;
        // Listeners are compared by presence only: two models each holding a different non-null
        // listener still compare equal, so swapping one listener for another does not count as a
        // change.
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
        // Null-safe view object comparison: equal when both are null or when equals() holds.
        if (this.viewObject_LineDateGroupVO != null ? !this.viewObject_LineDateGroupVO.equals(that.viewObject_LineDateGroupVO) : that.viewObject_LineDateGroupVO != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each term mirrors a check in equals, adding 1 or 0 per listener and then the view
        // object's hash, so models that compare equal also hash equally.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject_LineDateGroupVO != null ? viewObject_LineDateGroupVO.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WorldCupDateGroupWidget_{" +
                "viewObject_LineDateGroupVO=" + viewObject_LineDateGroupVO +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so in a grid of 3 columns this row takes all 3 and sits
        // alone on its line.
        return totalSpanCount;
    }

    // Programmatic views have no layout resource to derive the view type from
    @Override
    protected int getViewType() {
        return 0;
    }
}
