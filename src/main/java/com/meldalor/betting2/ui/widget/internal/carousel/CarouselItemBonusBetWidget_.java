/*
 * Describes one bonus-bet item of a carousel list to the Epoxy library, which builds the view and
 * fills it with data. Callers set a required state value and a required click listener through
 * chained setters and then add the model to a controller. Adding checks that both values were set.
 * Binding pushes them into a programmatically built view, and when an older model of the same
 * class is given, it pushes only the values that differ. Equality and hashing use the state value
 * and whether each listener is present, never the listener instances.
 */
package com.meldalor.betting2.ui.widget.internal.carousel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.domain.data.CarouselItemPayload;
import com.meldalor.betting2.ui.vo.CarouselItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CarouselItemBonusBetWidget_ extends EpoxyModel<CarouselItemBonusBetWidget> implements GeneratedModel<CarouselItemBonusBetWidget>, CarouselItemBonusBetWidgetBuilder {

    private OnModelBoundListener<CarouselItemBonusBetWidget_, CarouselItemBonusBetWidget> onModelBoundListener;
    private OnModelUnboundListener<CarouselItemBonusBetWidget_, CarouselItemBonusBetWidget> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<CarouselItemBonusBetWidget_, CarouselItemBonusBetWidget> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CarouselItemBonusBetWidget_, CarouselItemBonusBetWidget> onModelVisibilityChangedListener;
    /**
     * Records which required values were set: bit 0 for acceptState and bit 1 for the click
     * listener. The setters set these bits, addTo checks them, and reset clears them.
     */
    private final BitSet assignedAttributes_ = new BitSet(2);
    private CarouselItemVO.Stake.BonusBet acceptState;
    private Function1<? super CarouselItemPayload.Stake.Bonus, Unit> onItemClickListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The base registration runs before the required-value checks, so a model missing a value
        // is already passed to the controller when the exception is thrown.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // A model that never received a click listener fails here at add time rather than later
        // when its view is bound.
        if (!assignedAttributes_.get(1)) {
            throw new IllegalStateException("A value is required for setOnItemClickListener");
        }
        if (!assignedAttributes_.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    @Override
    public CarouselItemBonusBetWidget buildView(ViewGroup parent) {
        // The view is built in code from the parent's context, so no layout resource is involved.
        // That is why getDefaultLayout and layout(int) both throw.
        CarouselItemBonusBetWidget v = new CarouselItemBonusBetWidget(parent.getContext());
        // The item wraps its content horizontally and fills the parent's height, which fits a
        // horizontally scrolling row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
        return v;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CarouselItemBonusBetWidget object, final int position) {
        // This fails when a setter ran after the model was added, because such a change would make
        // the earlier diffing results wrong.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
            }

    @Override
    public void bind(CarouselItemBonusBetWidget object) {
        super.bind(object);
        // The listener is set before the state, so any code the state setter runs already finds
        // the current listener on the view.
        object.setOnItemClickListener(onItemClickListener);
        object.acceptState(acceptState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(CarouselItemBonusBetWidget object, EpoxyModel previousModel) {
        // A missing or different-class previous model gives no baseline to compare with, so
        // everything is bound again.
        if (!(previousModel instanceof CarouselItemBonusBetWidget_)) {
            bind(object);
            return;
        }
        CarouselItemBonusBetWidget_ that = (CarouselItemBonusBetWidget_) previousModel;
        super.bind(object);
        // Listeners are compared only by whether they are null. Swapping one non-null lambda for
        // another therefore does not call the setter again on this path.
        if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
            object.setOnItemClickListener(onItemClickListener);
        }
        // The state is pushed only when it differs by equals(). For example, an equal BonusBet
        // value on a rebound view skips the call, while a null previous state with a non-null new
        // one triggers it.
        if (this.acceptState != null ? !this.acceptState.equals(that.acceptState) : that.acceptState != null) {
            object.acceptState(acceptState);
        }
    }

    @Override
    public void handlePostBind(final CarouselItemBonusBetWidget object, int position) {
        if (onModelBoundListener != null) {
            // The user callback runs before the second mutation check, so a callback that changes
            // this model is caught by that check.
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CarouselItemBonusBetWidget_ onBind(OnModelBoundListener<CarouselItemBonusBetWidget_, CarouselItemBonusBetWidget> listener) {
        // onMutation runs before each field changes so the base class can check that the model may
        // still be modified.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(CarouselItemBonusBetWidget object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public CarouselItemBonusBetWidget_ onUnbind(OnModelUnboundListener<CarouselItemBonusBetWidget_, CarouselItemBonusBetWidget> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CarouselItemBonusBetWidget object) {
        // The user listener runs before the base handling, and it receives this model together
        // with the bound view.
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CarouselItemBonusBetWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselItemBonusBetWidget_, CarouselItemBonusBetWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CarouselItemBonusBetWidget object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CarouselItemBonusBetWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<CarouselItemBonusBetWidget_, CarouselItemBonusBetWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    /**
     * Sets the required bonus bet state shown by the carousel item.
     */
    @Override
    public CarouselItemBonusBetWidget_ acceptState(CarouselItemVO.Stake.BonusBet acceptState) {
        // Null is rejected before the bit is set. A failed call therefore leaves the model counted
        // as missing this value.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes_.set(0);
        onMutation();
        this.acceptState = acceptState;
        return this;
    }

    /**
     * The no-argument overload reads back the stored state and may return null before the setter
     * has been called or after reset.
     */
    public CarouselItemVO.Stake.BonusBet acceptState(  ) {
        return acceptState;
    }

    @Override
    public CarouselItemBonusBetWidget_ onItemClickListener(Function1<? super CarouselItemPayload.Stake.Bonus, Unit> listener) {
        // The listener is required, and null is refused for the same reason as for the state:
        // addTo relies on bit 1 to mean a usable listener exists.
        if (listener == null) {
            throw new IllegalArgumentException("onItemClickListener cannot be null");
        }
        assignedAttributes_.set(1);
        onMutation();
        this.onItemClickListener = listener;
        return this;
    }

    public Function1<? super CarouselItemPayload.Stake.Bonus, Unit> onItemClickListener(  ) {
        return onItemClickListener;
    }

    @Override
    public CarouselItemBonusBetWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CarouselItemBonusBetWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CarouselItemBonusBetWidget_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public CarouselItemBonusBetWidget_ id(CharSequence key1) {
        super.id(key1);
        return this;
    }

    @Override
    public CarouselItemBonusBetWidget_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public CarouselItemBonusBetWidget_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public CarouselItemBonusBetWidget_ layout(int layoutRes) {
        // Refused because the view is always created in buildView and never inflated from a
        // resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public CarouselItemBonusBetWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CarouselItemBonusBetWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public CarouselItemBonusBetWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CarouselItemBonusBetWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The span returned is always the full count. For example, in a grid of 4 spans the item
        // takes all 4, whatever its position or the item count.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public CarouselItemBonusBetWidget_ reset() {
        // Listeners, values and assignment bits are cleared before the base reset, so a reused
        // model must have both required values set again before addTo.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        assignedAttributes_.clear();
        this.acceptState = null;
        onItemClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CarouselItemBonusBetWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CarouselItemBonusBetWidget_ that = (CarouselItemBonusBetWidget_) o;
        // Listeners count as equal when both are present or both are absent. This matches
        // hashCode, which adds 1 or 0 for each listener.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (this.acceptState != null ? !this.acceptState.equals(that.acceptState) : that.acceptState != null) {
            return false;
        }
        if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        // Only the state value contributes its own hash, so two models with equal state and the
        // same listener presence hash the same.
        result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
        result = 31 * result + (onItemClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the state is printed, followed by the base model's text; the listeners are left
        // out.
        return "CarouselItemBonusBetWidget_{"+
                "acceptState_BonusBet=" + acceptState +
                "}" + super.toString();
    }
}
