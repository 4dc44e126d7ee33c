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
import java.util.List;

/**
 * Epoxy model that builds a TeamEventsResultWidget in code and binds a list of TeamEventResultVO to it.
 * Its identity for diffing is the id plus which listeners and view object are set, not their
 * contents.
 */
public class TeamEventsResultWidget_ extends EpoxyModel<TeamEventsResultWidget> implements GeneratedModel<TeamEventsResultWidget>, TeamEventsResultWidgetBuilder {

    /**
     * One bit per required attribute. Bit 0 records that viewObject was called, and addTo fails
     * while it is clear.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    private OnModelBoundListener<TeamEventsResultWidget_, TeamEventsResultWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TeamEventsResultWidget_, TeamEventsResultWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TeamEventsResultWidget_, TeamEventsResultWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TeamEventsResultWidget_, TeamEventsResultWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private List<TeamEventResultVO> viewObject_TeamEventResultVO;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is added, so a missing viewObject fails as soon as the
        // controller builds its models, not later during binding.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    @Override
    public TeamEventsResultWidget buildView(ViewGroup parent) {
        TeamEventsResultWidget v = new TeamEventsResultWidget(parent.getContext());
        // Margin layout params let the parent apply margins. Both sides wrap content, but
        // getSpanSize still gives the item a whole row in a grid.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TeamEventsResultWidget object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final TeamEventsResultWidget object) {
        super.bind(object);
        object.setViewObject(viewObject_TeamEventResultVO);
    }

    @Override
    public void bind(final TeamEventsResultWidget object, EpoxyModel previousModel) {
        // Without a previous model of this type nothing can be compared, so a full bind runs.
        if (!(previousModel instanceof TeamEventsResultWidget_)) {
            bind(object);
            return;
        }
        TeamEventsResultWidget_ that = (TeamEventsResultWidget_) previousModel;
        super.bind(object);
        // The view object is rebound whenever it differs from the previous model's by equals.
        if ((viewObject_TeamEventResultVO != null ? !viewObject_TeamEventResultVO.equals(that.viewObject_TeamEventResultVO) : that.viewObject_TeamEventResultVO != null)) {
            object.setViewObject(viewObject_TeamEventResultVO);
        }
    }

    @Override
    public void handlePostBind(final TeamEventsResultWidget object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // A listener that changes the model during onModelBound is caught here. The model must
        // stay unchanged from addTo until binding ends.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public TeamEventsResultWidget_ onBind(OnModelBoundListener<TeamEventsResultWidget_, TeamEventsResultWidget> listener) {
        // Each setter calls onMutation first, so changing a model after it was added to a
        // controller is reported, not silently diffed.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(TeamEventsResultWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TeamEventsResultWidget_ onUnbind(OnModelUnboundListener<TeamEventsResultWidget_, TeamEventsResultWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final TeamEventsResultWidget object) {
        // The listener runs before the base class handles the state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TeamEventsResultWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TeamEventsResultWidget_, TeamEventsResultWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final TeamEventsResultWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TeamEventsResultWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<TeamEventsResultWidget_, TeamEventsResultWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TeamEventsResultWidget_ viewObject(List<TeamEventResultVO> viewObject) {
        // Null is rejected before the bit is set, so a failed call leaves the model counted as
        // unassigned.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.viewObject_TeamEventResultVO = viewObject;
        return this;
    }

    public List<TeamEventResultVO> viewObject() {
        return this.viewObject_TeamEventResultVO;
    }

    @Override
    public TeamEventsResultWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TeamEventsResultWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TeamEventsResultWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TeamEventsResultWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TeamEventsResultWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TeamEventsResultWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TeamEventsResultWidget_ layout(int layoutRes) {
        // The view comes from buildView, so any layout resource id is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TeamEventsResultWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public TeamEventsResultWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public TeamEventsResultWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TeamEventsResultWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TeamEventsResultWidget_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // Clearing the bit makes a reused model fail in addTo until viewObject is set again.
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_TeamEventResultVO = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TeamEventsResultWidget_)) return false;
        if (!super.equals(o)) return false;
        TeamEventsResultWidget_ that = (TeamEventsResultWidget_) o;
        // Listeners count only as present or absent. The view object is compared by equals, so a
        // diff sees a change when the VO's content changes.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        if ((viewObject_TeamEventResultVO != null ? !viewObject_TeamEventResultVO.equals(that.viewObject_TeamEventResultVO) : that.viewObject_TeamEventResultVO != null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // This matches equals: each listener adds 1 if set, 0 if not, and the view object adds its
        // own hash code, or 0 if not set.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject_TeamEventResultVO != null ? viewObject_TeamEventResultVO.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TeamEventsResultWidget_{" +
                "viewObject_TeamEventResultVO=" + viewObject_TeamEventResultVO +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always returns the full span count, so in a grid of 3 columns the item takes all 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // 0 lets the base class work out the view type itself.
        return 0;
    }
}
