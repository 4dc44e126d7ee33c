/*
 * Describes one SponsorLoadingWidget row for an Epoxy list. It keeps the SponsorLoadingVO to show
 * and up to four optional listeners, creates the view in code, and pushes the view object into the
 * view when binding. addTo insists that viewObject was set. Setters call onMutation so the base
 * model can check mutations against its added state, and the pre- and post-bind hooks check that
 * nothing changed between adding and binding or during binding. equals and hashCode let the list
 * diff spot changed rows, and the two-argument bind skips the view update when the view object is
 * unchanged.
 */
package com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui;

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

@Deprecated
public class SponsorLoadingWidget_ extends EpoxyModel<SponsorLoadingWidget> implements GeneratedModel<SponsorLoadingWidget>, SponsorLoadingWidgetBuilder {
    private OnModelBoundListener<SponsorLoadingWidget_, SponsorLoadingWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SponsorLoadingWidget_, SponsorLoadingWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SponsorLoadingWidget_, SponsorLoadingWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SponsorLoadingWidget_, SponsorLoadingWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records whether viewObject has been set; it is set by the setter, read by addTo and
     * cleared by reset.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    private SponsorLoadingVO viewObject_SponsorLoadingVO;

    public SponsorLoadingWidget_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after super.addTo and addWithDebugValidation, so a model missing its
        // required view object fails with IllegalStateException when it is added.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for viewObject");
        }
    }

    @Override
    public SponsorLoadingWidget buildView(ViewGroup parent) {
        SponsorLoadingWidget v = new SponsorLoadingWidget(parent.getContext());
        // Fills the parent's width and wraps its content's height; the view is built here instead
        // of being inflated from a layout resource.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final SponsorLoadingWidget object, final int position) {
        // Fails if any setter ran after the model was added to its controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final SponsorLoadingWidget object) {
        super.bind(object);
        // Unconditionally pushes the current view object, so a freshly bound or recycled view
        // never shows stale data.
        object.viewObject(viewObject_SponsorLoadingVO);
    }

    @Override
    public void bind(final SponsorLoadingWidget object, EpoxyModel previousModel) {
        // Only a previous model of this same class carries a comparable view object; any other
        // type falls back to a full bind.
        if (!(previousModel instanceof SponsorLoadingWidget_)) {
            bind(object);
            return;
        }
        SponsorLoadingWidget_ that = (SponsorLoadingWidget_) previousModel;
        super.bind(object);
        // Null-safe inequality: equal objects, or both null, skip the call. For example, an equal
        // previous VO means no update, while a null previous VO with a non-null current one
        // triggers it.
        if ((viewObject_SponsorLoadingVO != null ? !viewObject_SponsorLoadingVO.equals(that.viewObject_SponsorLoadingVO) : that.viewObject_SponsorLoadingVO != null)) {
            object.viewObject(viewObject_SponsorLoadingVO);
        }
    }

    @Override
    public void handlePostBind(final SponsorLoadingWidget object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the validation below, so a listener that mutates the model
            // is caught as a change during bind.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SponsorLoadingWidget_ onBind(
            OnModelBoundListener<SponsorLoadingWidget_, SponsorLoadingWidget> listener) {
        // Called before the assignment so the base model sees the change; every setter here
        // follows the same order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SponsorLoadingWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            // Called after super.unbind, so the listener sees a view the base model has already
            // unbound.
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public SponsorLoadingWidget_ onUnbind(
            OnModelUnboundListener<SponsorLoadingWidget_, SponsorLoadingWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final SponsorLoadingWidget object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The listener is notified first, then the base model handles the state change.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SponsorLoadingWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SponsorLoadingWidget_, SponsorLoadingWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final SponsorLoadingWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SponsorLoadingWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SponsorLoadingWidget_, SponsorLoadingWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SponsorLoadingWidget_ viewObject(SponsorLoadingVO viewObject) {
        // Rejecting null before setting bit 0 leaves both the bit and the field untouched on a
        // failed call.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.viewObject_SponsorLoadingVO = viewObject;
        return this;
    }

    public SponsorLoadingVO viewObject() {
        return viewObject_SponsorLoadingVO;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public SponsorLoadingWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SponsorLoadingWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SponsorLoadingWidget_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public SponsorLoadingWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SponsorLoadingWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SponsorLoadingWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Views come only from buildView, so assigning a layout resource always throws.
     */
    @Override
    public SponsorLoadingWidget_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SponsorLoadingWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SponsorLoadingWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public SponsorLoadingWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SponsorLoadingWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws for the same reason as layout(int): this model has no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SponsorLoadingWidget_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_SponsorLoadingVO = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SponsorLoadingWidget_)) return false;
        // The base comparison (which covers id and the other base attributes) must pass before
        // this model's fields are checked.
        if (!super.equals(o)) return false;

        SponsorLoadingWidget_ that = (SponsorLoadingWidget_) o;

        // Listeners compare only by presence, not identity, so replacing one non-null listener
        // with another keeps the models equal and does not trigger a rebind.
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
        if ((viewObject_SponsorLoadingVO != null ? !viewObject_SponsorLoadingVO.equals(that.viewObject_SponsorLoadingVO) : that.viewObject_SponsorLoadingVO != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener contributes 1 or 0. With base hash h, no listeners and
        // view-object hash v, the result is h*28629151 + v (31^5 = 28629151), wrapping on int
        // overflow.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject_SponsorLoadingVO != null ? viewObject_SponsorLoadingVO.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Appends the base model's string after this model's field.
        return "SponsorLoadingWidget_{" +
                "viewObject_SponsorLoadingVO=" + viewObject_SponsorLoadingVO +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always uses the whole row; with 4 columns, for example, this row takes all 4.
        return totalSpanCount;
    }
}
