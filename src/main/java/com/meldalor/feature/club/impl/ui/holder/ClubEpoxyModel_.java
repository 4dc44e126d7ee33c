/*
 * Extends ClubEpoxyModel with four optional lifecycle listeners and chainable setters for the
 * inherited viewObject and onClickListener, each setter calling onMutation before it writes so
 * Epoxy can detect edits made after the model was added. addTo records the model's state with the
 * controller, then handlePreBind and handlePostBind compare the current state against that record
 * before and after binding, with the bound listener invoked between the two checks. equals and
 * hashCode feed Epoxy's diffing: viewObject is compared by value, while listeners and the click
 * callback count only by whether they are set.
 */
package com.meldalor.feature.club.impl.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.club.commons.ui.domain.Club;
import com.meldalor.feature.club.commons.ui.vo.ClubVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ClubEpoxyModel_ extends ClubEpoxyModel implements GeneratedModel<ClubEpoxyModel.Holder>, ClubEpoxyModelBuilder {

    /**
     * Null when no bound listener is set; equals and hashCode look only at whether it is null,
     * never at which listener it is.
     */
    private OnModelBoundListener<ClubEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<ClubEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<ClubEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<ClubEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base addTo so the state recorded for later validation is the state the
        // model had when it was added.
        this.addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
        // Fails when the model's state no longer matches what was recorded in addTo, so the model
        // must not be edited between being added and being bound.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final Holder object, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the check below, so a listener that changes this model
            // makes that check fail.
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ClubEpoxyModel_ onBind(OnModelBoundListener<ClubEpoxyModel_, Holder> listener) {
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(Holder object) {
        // Base unbind runs first, so the unbound listener is handed the holder after the base
        // class has finished with it.
        super.unbind(object);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

    }

    @Override
    public ClubEpoxyModel_ onUnbind(OnModelUnboundListener<ClubEpoxyModel_, Holder> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final Holder object) {
        // The listener is notified before the base class handles the new visibility state; the
        // same order holds in onVisibilityChanged below.
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ClubEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ClubEpoxyModel_, Holder> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final Holder object) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ClubEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ClubEpoxyModel_, Holder> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ClubEpoxyModel_ viewObject(ClubVO viewObject) {
        this.onMutation();
        // Writes the field inherited from ClubEpoxyModel directly, after onMutation has been told
        // of the change.
        super.viewObject = viewObject;
        return this;
    }

    /**
     * Getter overloaded by arity with the setter above; it returns whatever was last set, or null
     * after reset.
     */
    public ClubVO viewObject() {
        return super.viewObject;
    }

    @Override
    public ClubEpoxyModel_ onClickListener(Function1<? super Club, Unit> onClickListener) {
        this.onMutation();
        super.onClickListener = onClickListener;
        return this;
    }

    public Function1<? super Club, Unit> onClickListener() {
        return super.onClickListener;
    }

    /**
     * Each id overload delegates to the base class and returns this as ClubEpoxyModel_, so a chain
     * keeps the subtype's setters available.
     */
    @Override
    public ClubEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ClubEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ClubEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ClubEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ClubEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ClubEpoxyModel_ id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public ClubEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ClubEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ClubEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ClubEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ClubEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public ClubEpoxyModel_ reset() {
        // Every field this class adds or sets goes back to null before the base reset, so a reused
        // model starts empty.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.viewObject = null;
        super.onClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ClubEpoxyModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ClubEpoxyModel_ that = (ClubEpoxyModel_) o;
            // Listeners compare by presence only, so supplying a new listener instance on each
            // build does not by itself make two models unequal and force a rebind.
            if (this.onModelBoundListener_epoxyGeneratedModel == null != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onModelUnboundListener_epoxyGeneratedModel == null != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                // viewObject uses its own equals; two null values match, and null against non-null
                // does not.
                if (super.viewObject != null) {
                    if (!super.viewObject.equals(that.viewObject)) {
                        return false;
                    }
                } else if (that.viewObject != null) {
                    return false;
                }

                // For example, two models with equal viewObjects where only one has a click
                // callback are unequal; two that both have one are equal, whatever the callbacks
                // do.
                return super.onClickListener == null == (that.onClickListener == null);
            }
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals so equal models hash alike: each listener and the click callback add 1
        // when set and 0 when null at their 31-multiplied step, and viewObject adds its own hash.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (super.viewObject != null ? super.viewObject.hashCode() : 0);
        result = 31 * result + (super.onClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only viewObject is printed here, followed by the base class's text.
        return "ClubEpoxyModel_{viewObject=" + super.viewObject + "}" + super.toString();
    }
}
