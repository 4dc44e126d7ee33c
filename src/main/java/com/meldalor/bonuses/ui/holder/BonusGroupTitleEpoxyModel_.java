package com.meldalor.bonuses.ui.holder;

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

/**
 * Generated Epoxy model for a bonus group title row.
 */
public class BonusGroupTitleEpoxyModel_ extends BonusGroupTitleEpoxyModel implements GeneratedModel<BonusGroupTitleEpoxyModel.Holder>, BonusGroupTitleEpoxyModelBuilder {

    private OnModelBoundListener<BonusGroupTitleEpoxyModel_, BonusGroupTitleEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<BonusGroupTitleEpoxyModel_, BonusGroupTitleEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<BonusGroupTitleEpoxyModel_, BonusGroupTitleEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<BonusGroupTitleEpoxyModel_, BonusGroupTitleEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public BonusGroupTitleEpoxyModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug-only validation records state at add time; later binding compares against it.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final BonusGroupTitleEpoxyModel.Holder object, final int position) {
        // Fails if any field changed between adding and binding, which would leave the diff out of
        // date with what is shown.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final BonusGroupTitleEpoxyModel.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so a listener that mutates the model is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public BonusGroupTitleEpoxyModel_ onBind(OnModelBoundListener<BonusGroupTitleEpoxyModel_, BonusGroupTitleEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(BonusGroupTitleEpoxyModel.Holder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public BonusGroupTitleEpoxyModel_ onUnbind(OnModelUnboundListener<BonusGroupTitleEpoxyModel_, BonusGroupTitleEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BonusGroupTitleEpoxyModel.Holder object) {

        // User listener runs before the base class handling.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public BonusGroupTitleEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BonusGroupTitleEpoxyModel_, BonusGroupTitleEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                    BonusGroupTitleEpoxyModel.Holder object) {

        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public BonusGroupTitleEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<BonusGroupTitleEpoxyModel_, BonusGroupTitleEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BonusGroupTitleEpoxyModel_ viewObject(BonusGroupTitleVO viewObject) {
        onMutation();
        super.viewObject = viewObject;
        return this;
    }

    public BonusGroupTitleVO viewObject() {
        return super.viewObject;
    }


    @Override
    public BonusGroupTitleEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BonusGroupTitleEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BonusGroupTitleEpoxyModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public BonusGroupTitleEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BonusGroupTitleEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BonusGroupTitleEpoxyModel_ id(CharSequence key, long value) {
        super.id(key, value);
        return this;
    }

    @Override
    public BonusGroupTitleEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BonusGroupTitleEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public BonusGroupTitleEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BonusGroupTitleEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BonusGroupTitleEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected BonusGroupTitleEpoxyModel.Holder createNewHolder(ViewParent parent) {
        return new BonusGroupTitleEpoxyModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_bonus_group_title;
    }

    @Override
    public BonusGroupTitleEpoxyModel_ reset() {
        // All listeners and properties are cleared before the parent reset, leaving the model as
        // newly built.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.viewObject = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BonusGroupTitleEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BonusGroupTitleEpoxyModel_ that = (BonusGroupTitleEpoxyModel_) o;
        // Listeners count only by presence, not identity.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Only viewObject is compared by value; its equals decides when a row is redrawn.
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: listeners add 1 or 0, viewObject adds its own hash, keeping equal
        // models' hashes equal.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BonusGroupTitleEpoxyModel_{" + "viewObject=" + viewObject + "}" + super.toString();
    }
}
