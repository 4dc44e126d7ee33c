package com.meldalor.appupdate.impl.ui.widget;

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
 * Epoxy model of ReleaseNoteBulletWidget, in the shape Epoxy's processor gives (this build runs no processor).
 *
 * @see ReleaseNoteBulletWidget
 */
public class ReleaseNoteBulletWidget_ extends EpoxyModel<ReleaseNoteBulletWidget> implements GeneratedModel<ReleaseNoteBulletWidget>, ReleaseNoteBulletWidgetBuilder {
    /**
     * Lifecycle listeners are optional; each is called only when it is non-null.
     */
    private OnModelBoundListener<ReleaseNoteBulletWidget_, ReleaseNoteBulletWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ReleaseNoteBulletWidget_, ReleaseNoteBulletWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ReleaseNoteBulletWidget_, ReleaseNoteBulletWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ReleaseNoteBulletWidget_, ReleaseNoteBulletWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private ReleaseNote.BulletText viewObject;

    /**
     * Bit 0 records whether the required viewObject was set.
     */
    private final BitSet assignedAttributes = new BitSet(2);

    /**
     * The view object is required: addTo throws until it is set.
     */
    public ReleaseNoteBulletWidget_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);

        // Bit 0 records that viewObject was set; adding a model without it fails here rather than
        // binding a null state later.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for viewObject");
        }
    }

    @Override
    public ReleaseNoteBulletWidget buildView(ViewGroup parent) {
        // The view is made in code with full width and wrapped height, so no layout resource is
        // used.
        ReleaseNoteBulletWidget v = new ReleaseNoteBulletWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({"unchecked", "MissingPermission"})
    public void handlePreBind(final EpoxyViewHolder holder, final ReleaseNoteBulletWidget object, final int position) {
        // Fails if the model was changed after being added, since the diff already relied on its
        // state at add time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final ReleaseNoteBulletWidget object) {
        super.bind(object);
        object.setViewObject(viewObject);
    }

    @Override
    @SuppressWarnings({"unchecked", "MissingPermission"})
    public void bind(final ReleaseNoteBulletWidget object, EpoxyModel previousModel) {
        // Without a previous model of this same type there is nothing to diff against, so
        // everything is bound in full.
        if (!(previousModel instanceof ReleaseNoteBulletWidget_)) {
            bind(object);
            return;
        }
        ReleaseNoteBulletWidget_ that = (ReleaseNoteBulletWidget_) previousModel;
        super.bind(object);
        // Listeners are compared only on null versus non-null, so swapping one non-null listener
        // for another doesn't rebind it, and the view keeps calling the listener from the earlier
        // bind.
        // Only a change in equality of viewObject pushes it to the view again; an equal value is
        // skipped, so the view keeps what the previous model set.
        if ((viewObject != null) ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            object.setViewObject(viewObject);
        }
    }

    @Override
    public void handlePostBind(final ReleaseNoteBulletWidget object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so a listener that changes the model during bind is also
        // caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ReleaseNoteBulletWidget_ onBind(OnModelBoundListener<ReleaseNoteBulletWidget_, ReleaseNoteBulletWidget> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ReleaseNoteBulletWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clearing the click listener on unbind keeps a recycled view from calling back into this
        // model's listener.
    }

    @Override
    public ReleaseNoteBulletWidget_ onUnbind(
        OnModelUnboundListener<ReleaseNoteBulletWidget_, ReleaseNoteBulletWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
        final ReleaseNoteBulletWidget object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ReleaseNoteBulletWidget_ onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<ReleaseNoteBulletWidget_, ReleaseNoteBulletWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
        int visibleHeight, int visibleWidth, final ReleaseNoteBulletWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ReleaseNoteBulletWidget_ onVisibilityChanged(
        OnModelVisibilityChangedListener<ReleaseNoteBulletWidget_, ReleaseNoteBulletWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ReleaseNoteBulletWidget_ viewObject(ReleaseNote.BulletText viewObject) {
        // Null is rejected because bind always hands viewObject to the view and equals relies on
        // this to tell a missing state apart.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        // Marks viewObject as given, which addTo checks; only reset clears it again.
        assignedAttributes.set(0);
        onMutation();
        this.viewObject = viewObject;
        return this;
    }

    public ReleaseNote.BulletText viewObject() {
        return viewObject;
    }



    /**
     * There is no layout resource; the view comes from buildView, so asking for one throws.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item always takes the full row in a grid, whatever the span count.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returning 0 leaves the view type for the Epoxy base class to choose.
        return 0;
    }

    /**
     * Clears all state, including the required-attribute bit, so viewObject has to be set again
     * before the next addTo.
     */
    @Override
    public ReleaseNoteBulletWidget_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes.clear();
        viewObject = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReleaseNoteBulletWidget_)) return false;
        if (!super.equals(o)) return false;
        ReleaseNoteBulletWidget_ that = (ReleaseNoteBulletWidget_) o;
        // Listeners count only by presence in equals and hashCode, so two models that differ only
        // in which non-null listener they hold compare equal and the diff sees no change.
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
        if ((viewObject != null) ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, in the same field order as equals, so equal models hash the
        // same.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReleaseNoteBulletWidget_{"
            + "viewObject_ReleaseNote.BulletText=" + viewObject
            + "}"
            + super.toString();
    }

    /**
     * Layout resources can't be set on this model; the call always throws.
     */
    @Override
    public ReleaseNoteBulletWidget_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ReleaseNoteBulletWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ReleaseNoteBulletWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ReleaseNoteBulletWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ReleaseNoteBulletWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ReleaseNoteBulletWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ReleaseNoteBulletWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ReleaseNoteBulletWidget_ spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ReleaseNoteBulletWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public ReleaseNoteBulletWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ReleaseNoteBulletWidget_ hide() {
        super.hide();
        return this;
    }
}
