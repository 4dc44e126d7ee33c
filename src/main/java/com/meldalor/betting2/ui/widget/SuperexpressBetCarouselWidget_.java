/*
 * Describes one full-width SuperexpressBetCarouselWidget for an Epoxy list: it holds a carousel
 * state and two click callbacks, builds the view in code and pushes those values into it when
 * bound. Each setter marks its value in a bit set and calls onMutation, and addTo throws unless
 * all three values were set. The pre-bind and post-bind checks throw if the model changed after it
 * was added. When rebinding over a previous model of the same class, only changed values reach the
 * view: the state is compared with equals, while callbacks are compared only by whether they are
 * null. equals and hashCode use the same rule.
 */
package com.meldalor.betting2.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class SuperexpressBetCarouselWidget_ extends EpoxyModel<SuperexpressBetCarouselWidget>
        implements GeneratedModel<SuperexpressBetCarouselWidget>, SuperexpressBetCarouselWidgetBuilder {
    /**
     * getViewType returns this single constant for every instance of this model.
     */
    private static final int VIEW_TYPE = 0;
    /**
     * Bit 0 marks acceptState, bit 1 marks onItemClickListener and bit 2 marks
     * onMakeDepositClickListener. The setters set these bits, reset clears them, and addTo checks
     * them.
     */
    private final BitSet assignedAttributes = new BitSet(3);
    private OnModelBoundListener<SuperexpressBetCarouselWidget_, SuperexpressBetCarouselWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SuperexpressBetCarouselWidget_, SuperexpressBetCarouselWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SuperexpressBetCarouselWidget_, SuperexpressBetCarouselWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SuperexpressBetCarouselWidget_, SuperexpressBetCarouselWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private SuperexpressBetCarouselStateVO acceptState;
    private Function1<? super SuperexpressCarouselItemPayload, Unit> onItemClickListener;
    private Function0<Unit> onMakeDepositClickListener;

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first, and the required-value checks run after that. The checks go in
        // the order item click, state, deposit, so when several values are missing only the
        // item-click message is reported.
        super.addTo(controller);
        addWithDebugValidation(controller);

        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setOnItemClickListener");
        }
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
        if (!assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for setOnMakeDepositClickListener");
        }
    }

    @Override
    public SuperexpressBetCarouselWidget buildView(ViewGroup parent) {
        // The view is created from the parent's context with MATCH_PARENT width and WRAP_CONTENT
        // height. Because no layout resource is used, layout(int) and getDefaultLayout throw.
        SuperexpressBetCarouselWidget view = new SuperexpressBetCarouselWidget(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final SuperexpressBetCarouselWidget view, final int position) {
        // This throws with the given message if any setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SuperexpressBetCarouselWidget view) {
        super.bind(view);
        // A full bind pushes all three values in this order: item click, state, deposit.
        view.setOnItemClickListener(onItemClickListener);
        view.acceptState(acceptState);
        view.setOnMakeDepositClickListener(onMakeDepositClickListener);
    }

    @Override
    @SuppressWarnings({ "unchecked" })
    public void bind(SuperexpressBetCarouselWidget view, EpoxyModel previousModel) {
        // A previous model of any other class, or null, cannot be diffed, so every value is set
        // afresh.
        if (!(previousModel instanceof SuperexpressBetCarouselWidget_)) {
            bind(view);
            return;
        }
        SuperexpressBetCarouselWidget_ that = (SuperexpressBetCarouselWidget_) previousModel;
        super.bind(view);
        // Only null-ness is compared here. If an old non-null lambda is replaced by a new non-null
        // lambda, the view is not updated and keeps the earlier callback.
        if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
            view.setOnItemClickListener(onItemClickListener);
        }
        // This is a null-safe equals. For example, if the previous state equals the new one,
        // acceptState is not called again on the view.
        if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
            view.acceptState(acceptState);
        }
        if ((onMakeDepositClickListener == null) != (that.onMakeDepositClickListener == null)) {
            view.setOnMakeDepositClickListener(onMakeDepositClickListener);
        }
    }

    @Override
    public void handlePostBind(final SuperexpressBetCarouselWidget view, final int position) {
        // The bound listener runs before the post-bind check. If the listener mutates this model,
        // that check throws.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SuperexpressBetCarouselWidget_ onBind(
            OnModelBoundListener<SuperexpressBetCarouselWidget_, SuperexpressBetCarouselWidget> listener) {
        // onMutation runs before the field changes, so the base class sees the change whenever the
        // listener is replaced.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SuperexpressBetCarouselWidget view) {
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    @Override
    public SuperexpressBetCarouselWidget_ onUnbind(
            OnModelUnboundListener<SuperexpressBetCarouselWidget_, SuperexpressBetCarouselWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            SuperexpressBetCarouselWidget view) {
        // The user listener is notified before the base class handles the new visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public SuperexpressBetCarouselWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SuperexpressBetCarouselWidget_, SuperexpressBetCarouselWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, SuperexpressBetCarouselWidget view) {
        // The user listener receives the same percentages and pixel sizes before the base class
        // sees them.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public SuperexpressBetCarouselWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SuperexpressBetCarouselWidget_, SuperexpressBetCarouselWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SuperexpressBetCarouselWidget_ acceptState(
            SuperexpressBetCarouselStateVO state) {
        // Null is rejected, so once bit 0 is set, acceptState is non-null when bind reaches it.
        if (state == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes.set(0);
        this.onMutation();
        this.acceptState = state;
        return this;
    }

    public SuperexpressBetCarouselStateVO acceptState() {
        return this.acceptState;
    }

    @Override
    public SuperexpressBetCarouselWidget_ onItemClickListener(
            Function1<? super SuperexpressCarouselItemPayload, Unit> onItemClickListener) {
        // A null callback is rejected here, so bind never passes a null item listener when addTo
        // has succeeded.
        if (onItemClickListener == null) {
            throw new IllegalArgumentException("onItemClickListener cannot be null");
        }
        assignedAttributes.set(1);
        this.onMutation();
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public Function1<? super SuperexpressCarouselItemPayload, Unit> onItemClickListener() {
        return this.onItemClickListener;
    }

    @Override
    public SuperexpressBetCarouselWidget_ onMakeDepositClickListener(
            Function0<Unit> onMakeDepositClickListener) {
        // The same rule applies to the deposit callback, which is stored only when non-null and
        // then marked in bit 2.
        if (onMakeDepositClickListener == null) {
            throw new IllegalArgumentException("onMakeDepositClickListener cannot be null");
        }
        assignedAttributes.set(2);
        this.onMutation();
        this.onMakeDepositClickListener = onMakeDepositClickListener;
        return this;
    }

    public Function0<Unit> onMakeDepositClickListener() {
        return this.onMakeDepositClickListener;
    }

    @Override
    public SuperexpressBetCarouselWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SuperexpressBetCarouselWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SuperexpressBetCarouselWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SuperexpressBetCarouselWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SuperexpressBetCarouselWidget_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SuperexpressBetCarouselWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SuperexpressBetCarouselWidget_ layout(int layoutRes) {
        // Any attempt to use a layout resource fails, because buildView always creates the view in
        // code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SuperexpressBetCarouselWidget_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SuperexpressBetCarouselWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public SuperexpressBetCarouselWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SuperexpressBetCarouselWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public SuperexpressBetCarouselWidget_ reset() {
        // All listeners, bits and values are cleared before the base class resets. After this,
        // addTo throws until all three setters are called again.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes.clear();
        acceptState = null;
        onItemClickListener = null;
        onMakeDepositClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuperexpressBetCarouselWidget_)) return false;
        if (!super.equals(o)) return false;

        SuperexpressBetCarouselWidget_ that = (SuperexpressBetCarouselWidget_) o;

        // Listeners count as equal whenever both are null or both are non-null, whatever object
        // they are.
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
        // Of the values compared here, only the state is compared by content.
        if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
            return false;
        }
        if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
            return false;
        }
        if ((onMakeDepositClickListener == null) != (that.onMakeDepositClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener contributes only 1 or 0. So two models with equal states and different
        // non-null lambdas get the same hash, which matches equals.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
        result = 31 * result + (onItemClickListener != null ? 1 : 0);
        result = 31 * result + (onMakeDepositClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the state appears in the text; the callbacks are left out.
        return "SuperexpressBetCarouselWidget_{" +
                "acceptState_SuperexpressBetCarouselStateVO=" + acceptState +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The model always takes the full row. For example, with a totalSpanCount of 4 it returns
        // 4, whatever the position.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return VIEW_TYPE;
    }
}
