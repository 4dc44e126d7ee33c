/*
 * Concrete list model for one atomic operation that adds optional lifecycle and visibility
 * listeners, chainable setters and value-based equality on top of AtomicOperationEpoxyModel. Each
 * setter calls onMutation before writing, and the model is checked when added to a controller,
 * before bind and after bind, so state must not change once the model has been added. Bind, unbind
 * and visibility events pass through here, fire the stored listener if one is set, and defer to
 * the parent class. Equality and hash code cover the view object plus only whether each listener
 * is present, so the diffing compares displayed data rather than listener instances.
 */
package com.meldalor.operations.impl.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.operations.commons.ui.vo.AtomicOperationVO;

public class AtomicOperationEpoxyModel_
extends AtomicOperationEpoxyModel
implements GeneratedModel<OperationHolder>,
AtomicOperationEpoxyModelBuilder {
    /**
     * Each listener field stays null until its setter is called; a null field means the matching
     * event is not forwarded.
     */
    private OnModelBoundListener<AtomicOperationEpoxyModel_, OperationHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AtomicOperationEpoxyModel_, OperationHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AtomicOperationEpoxyModel_, OperationHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AtomicOperationEpoxyModel_, OperationHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the model's state when it joins the controller, which later validation calls
        // compare against.
        this.addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final OperationHolder operationHolder, final int position) {
        // Fails if any setter changed the model after it was added to the controller and before it
        // is bound.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final OperationHolder operationHolder, int position) {
        OnModelBoundListener<AtomicOperationEpoxyModel_, OperationHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, operationHolder, position);
        }
        // Runs after the bound listener so a listener that mutates the model during bind is also
        // caught.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public AtomicOperationEpoxyModel_ onBind(OnModelBoundListener<AtomicOperationEpoxyModel_, OperationHolder> onModelBoundListener) {
        // Called before the field write so a change after the model was added is reported instead
        // of silently altering an added model.
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(OperationHolder operationHolder) {
        // The parent unbinds first, and the listener is told afterwards.
        super.unbind(operationHolder);
        OnModelUnboundListener<AtomicOperationEpoxyModel_, OperationHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, operationHolder);
        }
    }

    @Override
    public AtomicOperationEpoxyModel_ onUnbind(OnModelUnboundListener<AtomicOperationEpoxyModel_, OperationHolder> onModelUnboundListener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final OperationHolder operationHolder) {
        // Unlike unbind, the listener is notified before the parent class handles the visibility
        // state.
        OnModelVisibilityStateChangedListener<AtomicOperationEpoxyModel_, OperationHolder> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, operationHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, operationHolder);
    }

    @Override
    public AtomicOperationEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AtomicOperationEpoxyModel_, OperationHolder> onModelVisibilityStateChangedListener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final OperationHolder operationHolder) {
        OnModelVisibilityChangedListener<AtomicOperationEpoxyModel_, OperationHolder> onModelVisibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, operationHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, operationHolder);
    }

    @Override
    public AtomicOperationEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AtomicOperationEpoxyModel_, OperationHolder> onModelVisibilityChangedListener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public AtomicOperationEpoxyModel_ viewObject(AtomicOperationVO atomicOperationVO) {
        this.onMutation();
        // Changing the view object changes equals and hashCode, so it must happen before the model
        // is added.
        this.viewObject = atomicOperationVO;
        return this;
    }

    public AtomicOperationVO viewObject() {
        // Plain getter that returns the current view object and, unlike the setter, triggers no
        // mutation check.
        return this.viewObject;
    }

    @Override
    public AtomicOperationEpoxyModel_ id(long id) {
        // Each id overload delegates to the parent and returns this typed as the concrete model,
        // so chaining keeps access to model-specific setters.
        super.id(id);
        return this;
    }

    @Override
    public AtomicOperationEpoxyModel_ id(Number ... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AtomicOperationEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AtomicOperationEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AtomicOperationEpoxyModel_ id(CharSequence key, CharSequence ... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AtomicOperationEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AtomicOperationEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AtomicOperationEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public AtomicOperationEpoxyModel_ show() {
        // The show and hide overloads likewise delegate and only narrow the return type for
        // chaining.
        super.show();
        return this;
    }

    @Override
    public AtomicOperationEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AtomicOperationEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected OperationHolder createNewHolder(ViewParent viewParent) {
        // A fresh, empty holder is created for every new view.
        return new OperationHolder();
    }

    @Override
    public AtomicOperationEpoxyModel_ reset() {
        // Listeners and the view object are cleared before the parent resets its own state,
        // returning the model to its freshly built form.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.viewObject = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AtomicOperationEpoxyModel_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        AtomicOperationEpoxyModel_ atomicOperationEpoxyModel_ = (AtomicOperationEpoxyModel_)object;
        // Listeners are compared only by presence: two models that both hold a bound listener are
        // equal even if the listener objects differ, while one with and one without a listener are
        // not.
        if (this.onModelBoundListener_epoxyGeneratedModel == null ^ atomicOperationEpoxyModel_.onModelBoundListener_epoxyGeneratedModel == null) {
            return false;
        }
        if (this.onModelUnboundListener_epoxyGeneratedModel == null ^ atomicOperationEpoxyModel_.onModelUnboundListener_epoxyGeneratedModel == null) {
            return false;
        }
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null ^ atomicOperationEpoxyModel_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) {
            return false;
        }
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null ^ atomicOperationEpoxyModel_.onModelVisibilityChangedListener_epoxyGeneratedModel == null) {
            return false;
        }
        AtomicOperationVO atomicOperationVO = this.viewObject;
        AtomicOperationVO otherViewObject = atomicOperationEpoxyModel_.viewObject;
        // Null-safe comparison: two null view objects match, and a null against a non-null one
        // does not.
        if (atomicOperationVO != null ? !atomicOperationVO.equals(otherViewObject) : otherViewObject != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        AtomicOperationVO atomicOperationVO = this.viewObject;
        // Mirrors equals by folding in 1 or 0 for each listener's presence. For example, with
        // parent hash h, no listeners and a null view object the result is h*31^5, while setting
        // only the bound listener gives (h*31+1)*31^4.
        return (((((super.hashCode() * 31 + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (atomicOperationVO != null ? atomicOperationVO.hashCode() : 0));
    }

    @Override
    public String toString() {
        // The view object is printed first and the parent's description is appended after the
        // closing brace.
        return "AtomicOperationEpoxyModel_{viewObject=" + this.viewObject + '}' + super.toString();
    }
}
