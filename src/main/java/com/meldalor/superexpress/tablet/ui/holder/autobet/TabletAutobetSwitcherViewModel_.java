/*
 * Holds the tablet autobet switcher row for an Epoxy list: it stores a view object and an autobet
 * click callback in fields declared by TabletAutobetSwitcherViewModel, and it adds chainable
 * setters and optional bind, unbind and visibility listeners. A controller fills the model through
 * the setters, then calls addTo to register it. From that point, handlePreBind and handlePostBind
 * compare the current hashCode with the one Epoxy recorded at add time. Each setter therefore
 * calls onMutation before writing, so Epoxy can flag changes made too late. equals and hashCode
 * decide whether Epoxy's diff treats two instances as the same content, and reset clears
 * everything this class and its parent hold.
 */
package com.meldalor.superexpress.tablet.ui.holder.autobet;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Holder type argument ties every listener and bind hook here to
 * TabletAutobetSwitcherViewModel.Holder, which createNewHolder supplies for each new view.
 */
public class TabletAutobetSwitcherViewModel_ extends TabletAutobetSwitcherViewModel implements GeneratedModel<TabletAutobetSwitcherViewModel.Holder>, TabletAutobetSwitcherViewModelBuilder {
    /**
     * Each of the four listener fields stays null until its setter runs, and each callback that
     * would invoke a null listener simply skips it.
     */
    private OnModelBoundListener<TabletAutobetSwitcherViewModel_, TabletAutobetSwitcherViewModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TabletAutobetSwitcherViewModel_, TabletAutobetSwitcherViewModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TabletAutobetSwitcherViewModel_, TabletAutobetSwitcherViewModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TabletAutobetSwitcherViewModel_, TabletAutobetSwitcherViewModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public TabletAutobetSwitcherViewModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the parent's registration, so the model is attached when Epoxy records the
        // hash that the later bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TabletAutobetSwitcherViewModel.Holder dataBindingHolder, final int position) {
        // Under Epoxy's debug validation, this fails if any field that feeds hashCode, such as
        // viewObject, changed after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final TabletAutobetSwitcherViewModel.Holder object, int position) {
        // The bound listener runs after the parent has bound the holder. The check that follows
        // therefore also catches changes the listener itself makes to this model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public TabletAutobetSwitcherViewModel_ onBind(
            OnModelBoundListener<TabletAutobetSwitcherViewModel_, TabletAutobetSwitcherViewModel.Holder> listener) {
        // Called before the assignment so that a change made after addTo can be reported before
        // the field is touched.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(TabletAutobetSwitcherViewModel.Holder object) {
        // The parent unbinds first, so the listener receives the holder only after the parent's
        // own unbind work.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TabletAutobetSwitcherViewModel_ onUnbind(
            OnModelUnboundListener<TabletAutobetSwitcherViewModel_, TabletAutobetSwitcherViewModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TabletAutobetSwitcherViewModel.Holder object) {
        // Unlike unbind, here the listener is told before the parent handles the new visibility
        // state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TabletAutobetSwitcherViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TabletAutobetSwitcherViewModel_, TabletAutobetSwitcherViewModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, TabletAutobetSwitcherViewModel.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TabletAutobetSwitcherViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<TabletAutobetSwitcherViewModel_, TabletAutobetSwitcherViewModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ viewObject(TabletAutobetSwitcherVO viewObject) {
        // viewObject is the only field that equals compares by value, so passing an equal view
        // object leaves the model unchanged for diffing.
        onMutation();
        this.viewObject = viewObject;
        return this;
    }

    public TabletAutobetSwitcherVO viewObject() {
        return viewObject;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ onAutobetClicked(
            Function1<? super Boolean, Unit> onAutobetClicked) {
        // equals and hashCode only check whether this callback is null. A new lambda passed on
        // every rebuild therefore does not by itself mark the row as changed, but the newest
        // function is still the one stored.
        onMutation();
        this.onAutobetClicked = onAutobetClicked;
        return this;
    }

    public Function1<? super Boolean, Unit> onAutobetClicked() {
        return onAutobetClicked;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ id(long id) {
        // Each id overload delegates to EpoxyModel and only narrows the return type, so chained
        // calls can keep using this class's setters.
        super.id(id);
        return this;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ layout(int layoutRes) {
        // A layout set here takes the place of the one returned by getDefaultLayout.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public TabletAutobetSwitcherViewModel_ reset() {
        // Listeners and both parent fields are cleared before super.reset clears the base model's
        // state, leaving no view object and no click callback.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.viewObject = null;
        this.onAutobetClicked = null;
        super.reset();
        return this;
    }

    @Override
    protected TabletAutobetSwitcherViewModel.Holder createNewHolder(ViewParent parent) {
        // The holder is created without the parent view, and Epoxy attaches it to the inflated
        // view afterwards.
        return new TabletAutobetSwitcherViewModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.tablet_superexpress_item_autobet_switcher;
    }

    @Override
    public boolean equals(Object o) {
        // Two models match only if the parent state matches, each listener is present on both or
        // absent on both, and the view objects are equal. For example, two models whose
        // onAutobetClicked lambdas differ but are both non-null still compare equal.
        if (this == o) return true;
        if (!(o instanceof TabletAutobetSwitcherViewModel_)) return false;
        if (!super.equals(o)) return false;
        TabletAutobetSwitcherViewModel_ that = (TabletAutobetSwitcherViewModel_) o;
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
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            return false;
        }
        if ((onAutobetClicked == null) != (that.onAutobetClicked == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows equals: each listener and the click callback add 1 if present and 0 if absent.
        // Take a parent hash of 7, only onBind set, and a view object hashing to 5. The steps give
        // 218, 6758, 209498, 6494438, then 201327583. The last multiply by 31 exceeds int range
        // and wraps to 1946187777.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
        result = 31 * result + (onAutobetClicked != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only viewObject is printed, followed by the parent's own text; the listener and callback
        // fields are left out.
        return "TabletAutobetSwitcherViewModel_{"
                + "viewObject=" + viewObject
                + "}"
                + super.toString();
    }
}
