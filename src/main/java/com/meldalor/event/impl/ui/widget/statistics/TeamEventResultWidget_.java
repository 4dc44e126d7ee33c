/*
 * Epoxy model that creates a TeamEventResultWidget in code, passes it a TeamEventResultVO on bind,
 * and forwards bind, unbind and visibility callbacks to optional listeners. The value is set
 * through viewObject(...), which also marks a required bit. addTo checks that bit. buildView then
 * creates the view, handlePreBind and handlePostBind check that the model did not change after it
 * was added, and bind pushes the value into the view. Every setter calls onMutation before
 * changing its field.
 */
package com.meldalor.event.impl.ui.widget.statistics;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventheader.TeamEventResultVO;

import java.util.BitSet;

public class TeamEventResultWidget_ extends EpoxyModel<TeamEventResultWidget> implements GeneratedModel<TeamEventResultWidget>, TeamEventResultWidgetBuilder {

    /**
     * Bit 0 is set by viewObject(...) and cleared by reset. addTo throws if it is still clear at
     * that point.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    private OnModelBoundListener<TeamEventResultWidget_, TeamEventResultWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TeamEventResultWidget_, TeamEventResultWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TeamEventResultWidget_, TeamEventResultWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TeamEventResultWidget_, TeamEventResultWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Can only be assigned through viewObject(...), which refuses null, so after a successful
     * addTo this is non-null until reset.
     */
    private TeamEventResultVO viewObject_TeamEventResultVO;

    @Override
    public void addTo(EpoxyController controller) {
        // The required-value check runs only after super.addTo and addWithDebugValidation have
        // both been called.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    @Override
    public TeamEventResultWidget buildView(ViewGroup parent) {
        TeamEventResultWidget v = new TeamEventResultWidget(parent.getContext());
        // Sizes the view to its content in both directions; no layout resource is inflated, which
        // matches layout() and getDefaultLayout() throwing.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TeamEventResultWidget object, final int position) {
        // Fails if the model's state differs from when it was added, catching setter calls made
        // between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final TeamEventResultWidget object) {
        super.bind(object);
        object.setViewObject(viewObject_TeamEventResultVO);
    }

    @Override
    public void bind(final TeamEventResultWidget object, EpoxyModel previousModel) {
        if (!(previousModel instanceof TeamEventResultWidget_)) {
            bind(object);
            return;
        }
        TeamEventResultWidget_ that = (TeamEventResultWidget_) previousModel;
        super.bind(object);
        if ((viewObject_TeamEventResultVO == null) != (that.viewObject_TeamEventResultVO == null)) {
            object.setViewObject(viewObject_TeamEventResultVO);
        }
    }

    @Override
    public void handlePostBind(final TeamEventResultWidget object, int position) {
        // The bound listener runs before the state check, so changes it makes to the model are
        // examined by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public TeamEventResultWidget_ onBind(OnModelBoundListener<TeamEventResultWidget_, TeamEventResultWidget> listener) {
        // onMutation is called before the field is replaced, the same order every setter here
        // keeps.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(TeamEventResultWidget object) {
        // The superclass unbind runs first, then the unbound listener, if any.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TeamEventResultWidget_ onUnbind(OnModelUnboundListener<TeamEventResultWidget_, TeamEventResultWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final TeamEventResultWidget object) {
        // Listener first, then the superclass handler; the same order is used in
        // onVisibilityChanged below.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TeamEventResultWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TeamEventResultWidget_, TeamEventResultWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final TeamEventResultWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TeamEventResultWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<TeamEventResultWidget_, TeamEventResultWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TeamEventResultWidget_ viewObject(TeamEventResultVO viewObject) {
        // Refusing null lets bit 0 alone mean that a non-null view object is present.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.viewObject_TeamEventResultVO = viewObject;
        return this;
    }

    /**
     * Plain getter; returns null before viewObject(...) is called or after reset.
     */
    public TeamEventResultVO viewObject() {
        return this.viewObject_TeamEventResultVO;
    }

    @Override
    public TeamEventResultWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TeamEventResultWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TeamEventResultWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TeamEventResultWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TeamEventResultWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TeamEventResultWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * The view is created in buildView, so a layout resource id is always refused.
     */
    @Override
    public TeamEventResultWidget_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TeamEventResultWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public TeamEventResultWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public TeamEventResultWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TeamEventResultWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TeamEventResultWidget_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_TeamEventResultVO = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TeamEventResultWidget_)) return false;
        if (!super.equals(o)) return false;
        TeamEventResultWidget_ that = (TeamEventResultWidget_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((viewObject_TeamEventResultVO == null) != (that.viewObject_TeamEventResultVO == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in one 0 or 1 per field with a factor of 31, wrapping on int overflow; e.g. with
        // super hash h and only the view object set, the result is 31^5·h + 1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject_TeamEventResultVO != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The view object is printed through its own toString, followed by the superclass text.
        return "TeamEventResultWidget_{" +
                "viewObject_TeamEventResultVO=" + viewObject_TeamEventResultVO +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Every instance of this model reports the same view type, 0.
        return 0;
    }
}
