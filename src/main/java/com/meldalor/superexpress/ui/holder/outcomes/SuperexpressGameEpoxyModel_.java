/*
 * Epoxy model for one Superexpress game row: it holds the SuperexpressGameVO and click callback
 * fields declared by its parent class, plus four optional lifecycle listeners of its own. It
 * implements the builder by returning itself from every setter. Each setter calls onMutation
 * before writing, and addTo records the model's state so the pre-bind and post-bind checks can
 * report a model changed after it was added or while it was being bound. equals and hashCode,
 * which Epoxy's diffing relies on, compare viewObject by value but compare the listeners and click
 * callback only by whether they are set. reset clears every field and then delegates to the
 * parent.
 */
package com.meldalor.superexpress.ui.holder.outcomes;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;
import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class SuperexpressGameEpoxyModel_ extends SuperexpressGameEpoxyModel
        implements GeneratedModel<SuperexpressGameEpoxyModel.Holder>, SuperexpressGameEpoxyModelBuilder {
    /**
     * Optional callbacks fired from handlePostBind, unbind and the two visibility hooks. Null
     * means no callback, and only their presence, not their identity, counts in equals and
     * hashCode.
     */
    private OnModelBoundListener<SuperexpressGameEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SuperexpressGameEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SuperexpressGameEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SuperexpressGameEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public SuperexpressGameEpoxyModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo puts the model in the controller first, and addWithDebugValidation then
        // records its state so the later validate calls have a baseline to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before the holder is bound and only validates: a change to viewObject or to whether a
     * listener is set after addTo makes this report the quoted message with the position.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Holder dataBindingHolder,
            final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the"
                + " controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final Holder object, int position) {
        // The bound listener sees the fully bound holder, and the check after it also catches
        // changes the listener itself made to this model during the bind.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SuperexpressGameEpoxyModel_ onBind(
            OnModelBoundListener<SuperexpressGameEpoxyModel_, Holder> listener) {
        // onMutation comes before the write so Epoxy can flag the change if this model is already
        // added to a controller; the same order guards every setter here.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        // The parent's unbind runs first, so the listener is notified only after the parent's own
        // unbind work is done.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public SuperexpressGameEpoxyModel_ onUnbind(
            OnModelUnboundListener<SuperexpressGameEpoxyModel_, Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder dataBindingHolder) {
        // Unlike unbind, the listener is told before the parent handles the new state, and it
        // receives the holder before the state value.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
    }

    @Override
    public SuperexpressGameEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SuperexpressGameEpoxyModel_, Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, Holder dataBindingHolder) {
        // Listener first, then the parent, with the percentages and pixel sizes passed on
        // unchanged.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
    }

    @Override
    public SuperexpressGameEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SuperexpressGameEpoxyModel_, Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SuperexpressGameEpoxyModel_ viewObject(SuperexpressGameVO viewObject) {
        onMutation();
        this.viewObject = viewObject;
        return this;
    }

    /**
     * Plain getter, so unlike the setter it does not call onMutation.
     */
    public SuperexpressGameVO viewObject() {
        return this.viewObject;
    }

    @Override
    public SuperexpressGameEpoxyModel_ onClickListener(
            Function2<? super Integer, ? super SuperexpressGameSelection, Unit> onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    public Function2<? super Integer, ? super SuperexpressGameSelection, Unit> onClickListener() {
        return this.onClickListener;
    }

    @Override
    public SuperexpressGameEpoxyModel_ id(long id) {
        // Each id, layout and span override only narrows the return type to this class, so chained
        // calls keep access to the model-specific setters.
        super.id(id);
        return this;
    }

    @Override
    public SuperexpressGameEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SuperexpressGameEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SuperexpressGameEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SuperexpressGameEpoxyModel_ id(CharSequence key, CharSequence... others) {
        super.id(key, others);
        return this;
    }

    @Override
    public SuperexpressGameEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SuperexpressGameEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SuperexpressGameEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SuperexpressGameEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SuperexpressGameEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SuperexpressGameEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        // The parent view is not used; each call returns a fresh, empty Holder.
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Used as the row's layout whenever layout(int) has not set one.
        return R.layout.vh_superexpress_game;
    }

    @Override
    public SuperexpressGameEpoxyModel_ reset() {
        // The local fields are cleared first, then super.reset clears the parent's own state,
        // leaving the model as if newly built.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.viewObject = null;
        this.onClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SuperexpressGameEpoxyModel_)) {
            return false;
        }
        // super.equals runs before the cast so the parent's fields are compared first.
        if (!super.equals(o)) {
            return false;
        }
        SuperexpressGameEpoxyModel_ that = (SuperexpressGameEpoxyModel_) o;
        // Listeners match when both are null or both are set, so two models holding different
        // lambdas for the same hook are still equal, and swapping a callback alone does not mark
        // the row changed.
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
        // viewObject is the only field compared by value, so a change in its contents is what
        // makes the row count as changed.
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            return false;
        }
        return (onClickListener == null) == (that.onClickListener == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 if set and 0 if not, and viewObject adds its own
        // hash. With parent hash h, all four listeners null, viewObject null and a click callback
        // set, the steps give 31h, 961h and so on up to 31^5 h after viewObject, then 31^6 h + 1,
        // with int overflow wrapping.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
        result = 31 * result + (onClickListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Only viewObject is printed here, and the parent's text follows after the closing brace.
        return "SuperexpressGameEpoxyModel_{"
                + "viewObject=" + viewObject
                + "}"
                + super.toString();
    }
}
