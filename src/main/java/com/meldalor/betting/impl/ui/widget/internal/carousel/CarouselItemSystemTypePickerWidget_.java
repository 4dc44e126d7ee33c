/*
 * Describes one carousel item, a CarouselItemSystemTypePickerWidget, to an Epoxy controller. The
 * model holds two required values: a PickSystemType state and a callback taking an Integer. It
 * also holds four optional lifecycle listeners. Each required setter records its value in a bit
 * set, and addTo refuses to add the model until both are present. The widget is created in code by
 * buildView and filled by bind; the diffing bind pushes only what changed. equals and hashCode
 * compare the state by value but the callback and listeners only by whether they are present.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.CarouselItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CarouselItemSystemTypePickerWidget_ extends EpoxyModel<CarouselItemSystemTypePickerWidget> implements GeneratedModel<CarouselItemSystemTypePickerWidget>, CarouselItemSystemTypePickerWidgetBuilder {
    private OnModelBoundListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 marks that acceptState was given and bit 1 that onSystemTypePicked was given; the
     * setters set them, reset clears them, and addTo reads them.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private CarouselItemVO.PickSystemType acceptState_PickSystemType;
    /**
     * Handed to the widget as it is; this model never invokes it.
     */
    private Function1<? super Integer, Unit> onSystemTypePicked_Function1;

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo and its debug validation run before the required-value checks, so a model
        // missing either value still throws here rather than being bound later.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setOnSystemTypePicked");
        }
    }

    public CarouselItemSystemTypePickerWidget buildView(ViewGroup parent) {
        // No layout resource is inflated; the widget is built from the parent's context and sized
        // to wrap its content horizontally and fill the parent vertically.
        CarouselItemSystemTypePickerWidget v__ = new CarouselItemSystemTypePickerWidget(parent.getContext());
        v__.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return v__;
    }

    public void handlePreBind(final EpoxyViewHolder holder, final CarouselItemSystemTypePickerWidget object,
            final int position) {
        // Fails if any setter ran after the model was added to the controller, because those
        // changes would not be in the controller's diff.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final CarouselItemSystemTypePickerWidget object) {
        super.bind(object);
        // Sets the state first and the callback second, on every full bind.
        object.acceptState(acceptState_PickSystemType);
        object.setOnSystemTypePicked(onSystemTypePicked_Function1);
    }

    @Override
    public void bind(final CarouselItemSystemTypePickerWidget object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to diff against, so all values are
        // pushed as in a full bind.
        if (!(previousModel instanceof CarouselItemSystemTypePickerWidget_)) {
            bind(object);
            return;
        }
        CarouselItemSystemTypePickerWidget_ that = (CarouselItemSystemTypePickerWidget_) previousModel;
        super.bind(object);
        // The state is pushed again only when it differs by equals; two null states or two equal
        // states leave the view untouched.
        if ((acceptState_PickSystemType != null ? !acceptState_PickSystemType.equals(that.acceptState_PickSystemType) : that.acceptState_PickSystemType != null)) {
            object.acceptState(acceptState_PickSystemType);
        }
        // The callback is compared only by nullness. The setter rejects null and addTo requires a
        // callback, so two added models both hold one, and the view keeps the function set earlier
        // even when this model holds a different one.
        if ((onSystemTypePicked_Function1 == null) != (that.onSystemTypePicked_Function1 == null)) {
            object.setOnSystemTypePicked(onSystemTypePicked_Function1);
        }
    }

    public void handlePostBind(final CarouselItemSystemTypePickerWidget object, int position) {
        // The bound listener runs before the final check, so a listener that changes this model
        // makes that check throw.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public CarouselItemSystemTypePickerWidget_ onBind(
            OnModelBoundListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> listener) {
        // onMutation runs before the field is written, so a change to a model already added to a
        // controller is caught before it takes effect.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(CarouselItemSystemTypePickerWidget object) {
        super.unbind(object);
        // The unbound listener is called after the base unbind has run.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public CarouselItemSystemTypePickerWidget_ onUnbind(
            OnModelUnboundListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final CarouselItemSystemTypePickerWidget object) {
        // The listener sees the new visibility state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public CarouselItemSystemTypePickerWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, final CarouselItemSystemTypePickerWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // Forwards the percentages and pixel sizes unchanged, and only when a listener is set.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public CarouselItemSystemTypePickerWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CarouselItemSystemTypePickerWidget_, CarouselItemSystemTypePickerWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CarouselItemSystemTypePickerWidget_ acceptState(CarouselItemVO.PickSystemType acceptState) {
        // A null is rejected before the bit is set, so a failed call leaves the model as it was.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        // Marks the value as given so the check in addTo passes.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.acceptState_PickSystemType = acceptState;
        return this;
    }

    public CarouselItemVO.PickSystemType acceptState() {
        return acceptState_PickSystemType;
    }

    @Override
    public CarouselItemSystemTypePickerWidget_ onSystemTypePicked(
            Function1<? super Integer, Unit> onSystemTypePicked) {
        // Same rule as acceptState: null is refused and the bit stays unset.
        if (onSystemTypePicked == null) {
            throw new IllegalArgumentException("onSystemTypePicked cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.onSystemTypePicked_Function1 = onSystemTypePicked;
        return this;
    }

    public Function1<? super Integer, Unit> onSystemTypePicked() {
        return onSystemTypePicked_Function1;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always returns the full count, so in a grid the item fills a whole row whatever the
        // position or item count.
        return totalSpanCount;
    }

    public CarouselItemSystemTypePickerWidget_ id(long id) {
        super.id(id);
        return this;
    }

    public CarouselItemSystemTypePickerWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public CarouselItemSystemTypePickerWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public CarouselItemSystemTypePickerWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public CarouselItemSystemTypePickerWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public CarouselItemSystemTypePickerWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CarouselItemSystemTypePickerWidget_ layout(int layoutRes) {
        // Always throws, because the view comes from buildView and not from a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public CarouselItemSystemTypePickerWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public CarouselItemSystemTypePickerWidget_ show() {
        super.show();
        return this;
    }

    public CarouselItemSystemTypePickerWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    public CarouselItemSystemTypePickerWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getViewType() {
        // Returns 0 for every instance.
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public CarouselItemSystemTypePickerWidget_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // Clearing the bits makes both required values mandatory again before the next addTo.
        assignedAttributes_epoxyGeneratedModel.clear();
        acceptState_PickSystemType = null;
        onSystemTypePicked_Function1 = null;
        // The fields are cleared before the base reset runs.
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CarouselItemSystemTypePickerWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CarouselItemSystemTypePickerWidget_ that = (CarouselItemSystemTypePickerWidget_) o;
        // Listeners count only by presence, so two models with different non-null listeners are
        // equal.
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
        // This null-safe comparison matches the one in the diffing bind.
        if ((acceptState_PickSystemType != null ? !acceptState_PickSystemType.equals(that.acceptState_PickSystemType) : that.acceptState_PickSystemType != null)) {
            return false;
        }
        if ((onSystemTypePicked_Function1 == null) != (that.onSystemTypePicked_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // hashCode follows equals: each listener and the callback add 1 when present, and the
        // state adds its own hash. For example, a model whose only value is a bound listener adds
        // 1 at this step and 0 at every later one.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (acceptState_PickSystemType != null ? acceptState_PickSystemType.hashCode() : 0);
        result = 31 * result + (onSystemTypePicked_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the state, followed by the base model's text.
        return "CarouselItemSystemTypePickerWidget_{"
                + "acceptState_PickSystemType=" + acceptState_PickSystemType
                + "}"
                + super.toString();
    }
}
