/*
 * Epoxy model that lets an EpoxyController place a HelpCenterCategoryWidget, built in code rather
 * than from a layout, in a list at full span width. Callers set the category state and the click
 * callback through chained setters, each of which reject null, record its bit in a two-bit set and
 * calls onMutation; addTo then refuses the model if either value is missing. The full bind pushes
 * both values into the view, while the diff bind compares against the previous model and re-pushes
 * only what changed. Equality and hashing use the state's equals but only whether each callback or
 * listener is null.
 */
package com.meldalor.helpcenter.ui.widget;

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
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The builder interface it implements lets callers chain setters, since every setter here returns
 * this model.
 */
public class HelpCenterCategoryWidget_ extends EpoxyModel<HelpCenterCategoryWidget> implements GeneratedModel<HelpCenterCategoryWidget>, HelpCenterCategoryWidgetBuilder {
    private OnModelBoundListener<HelpCenterCategoryWidget_, HelpCenterCategoryWidget> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<HelpCenterCategoryWidget_, HelpCenterCategoryWidget> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<HelpCenterCategoryWidget_, HelpCenterCategoryWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<HelpCenterCategoryWidget_, HelpCenterCategoryWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Bit 0 marks that acceptState was set and bit 1 that the click callback was set; because both
     * setters reject null, a set bit always means a non-null value until reset clears the bits.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

    private HelpCenterCategoryVO acceptState_HelpCenterCategoryVO;

    private Function2<? super String, ? super List<String>, Unit> onCategoryClickListener_Function2;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Base registration and debug validation run before the required-value checks; the
        // callback bit is checked first, so a model missing both values reports the callback.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setOnCategoryClickListener");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    /**
     * The view is made from the parent's context and always gets full width with wrap-content
     * height, replacing any layout params it had.
     */
    public HelpCenterCategoryWidget buildView(ViewGroup parent) {
        HelpCenterCategoryWidget v = new HelpCenterCategoryWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterCategoryWidget object,
                              final int position) {
        // Throws with this message when the model was modified after it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The full bind always calls both setters on the view, the callback first and then the state.
     */
    public void bind(HelpCenterCategoryWidget object) {
        super.bind(object);
        object.setOnCategoryClickListener(onCategoryClickListener_Function2);
        object.acceptState(acceptState_HelpCenterCategoryVO);
    }

    /**
     * A previous model of another class cannot be compared field by field, so it falls back to the
     * full bind.
     */
    public void bind(HelpCenterCategoryWidget object, EpoxyModel previousModel) {
        if (!(previousModel instanceof HelpCenterCategoryWidget_)) {
            bind(object);
            return;
        }
        HelpCenterCategoryWidget_ that = (HelpCenterCategoryWidget_) previousModel;
        super.bind(object);
        // Callbacks are compared only by null-ness: if the previous model held callback A and this
        // one holds B, both non-null, the view is not given B and keeps A.
        if ((this.onCategoryClickListener_Function2 == null) != (that.onCategoryClickListener_Function2 == null)) {
            object.setOnCategoryClickListener(onCategoryClickListener_Function2);
        }
        // The state is re-sent only when equals reports a difference; two null states, or equal
        // ones, skip the call.
        if (acceptState_HelpCenterCategoryVO != null ? !acceptState_HelpCenterCategoryVO.equals(that.acceptState_HelpCenterCategoryVO) : that.acceptState_HelpCenterCategoryVO != null) {
            object.acceptState(acceptState_HelpCenterCategoryVO);
        }
    }

    @Override
    public void handlePostBind(final HelpCenterCategoryWidget object, int position) {
        // The bound listener runs before the check, so a listener that modifies the model makes
        // the check below throw with the during-bind message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public HelpCenterCategoryWidget_ onBind(
            OnModelBoundListener<HelpCenterCategoryWidget_, HelpCenterCategoryWidget> listener) {
        // onMutation runs before the field changes, so a model already added to a controller is
        // caught before it is modified.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(HelpCenterCategoryWidget object) {
        // The base unbind runs before the unbound listener, the reverse of the visibility handlers
        // below.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public HelpCenterCategoryWidget_ onUnbind(
            OnModelUnboundListener<HelpCenterCategoryWidget_, HelpCenterCategoryWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         HelpCenterCategoryWidget object) {
        // The registered listener sees the change before the base model handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public HelpCenterCategoryWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HelpCenterCategoryWidget_, HelpCenterCategoryWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, HelpCenterCategoryWidget object) {
        // Passes the visible fractions and pixel sizes unchanged to the listener, then to the base
        // model.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public HelpCenterCategoryWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<HelpCenterCategoryWidget_, HelpCenterCategoryWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public HelpCenterCategoryWidget_ acceptState(HelpCenterCategoryVO acceptState) {
        // Null is refused here, so bit 0 can never mark a null state.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.acceptState_HelpCenterCategoryVO = acceptState;
        return this;
    }

    /**
     * Returns null until acceptState is called, and again after reset.
     */
    public HelpCenterCategoryVO acceptState() {
        return this.acceptState_HelpCenterCategoryVO;
    }

    public HelpCenterCategoryWidget_ onCategoryClickListener(
            Function2<? super String, ? super List<String>, Unit> onCategoryClickListener) {
        // Null is refused here, so bit 1 can never mark a missing callback.
        if (onCategoryClickListener == null) {
            throw new IllegalArgumentException("onCategoryClickListener cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.onCategoryClickListener_Function2 = onCategoryClickListener;
        return this;
    }

    /**
     * Returns null until a callback is set, and again after reset.
     */
    public Function2<? super String, ? super List<String>, Unit> onCategoryClickListener() {
        return this.onCategoryClickListener_Function2;
    }

    @Override
    public HelpCenterCategoryWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HelpCenterCategoryWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HelpCenterCategoryWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HelpCenterCategoryWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HelpCenterCategoryWidget_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public HelpCenterCategoryWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Views come only from buildView, so setting a layout resource always throws.
     */
    @Override
    public HelpCenterCategoryWidget_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public HelpCenterCategoryWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public HelpCenterCategoryWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public HelpCenterCategoryWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HelpCenterCategoryWidget_ hide() {
        super.hide();
        return this;
    }

    /**
     * For the same reason, there is no default layout to return.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Clears every listener, both required bits and both values before the base reset; afterward
     * addTo throws until acceptState and the click callback are set again.
     */
    @Override
    public HelpCenterCategoryWidget_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.acceptState_HelpCenterCategoryVO = null;
        this.onCategoryClickListener_Function2 = null;
        super.reset();
        return this;
    }

    /**
     * Listeners and the callback count as equal whenever both are null or both are non-null; only
     * the state is compared by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HelpCenterCategoryWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HelpCenterCategoryWidget_ that = (HelpCenterCategoryWidget_) o;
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
        if (acceptState_HelpCenterCategoryVO != null ? !acceptState_HelpCenterCategoryVO.equals(that.acceptState_HelpCenterCategoryVO) : that.acceptState_HelpCenterCategoryVO != null) {
            return false;
        }
        if ((onCategoryClickListener_Function2 == null) != (that.onCategoryClickListener_Function2 == null)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals: each listener and the callback add 1 when present and 0 when absent, so with
     * base hash h, all four listeners absent, state hash s and a callback, the result is
     * 31*(31^5*h + s) + 1 whichever callback it is.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (acceptState_HelpCenterCategoryVO != null ? acceptState_HelpCenterCategoryVO.hashCode() : 0);
        result = 31 * result + (onCategoryClickListener_Function2 != null ? 1 : 0);
        return result;
    }

    /**
     * Only the state is printed, followed by the base model's text.
     */
    @Override
    public String toString() {
        return "HelpCenterCategoryWidget_{" +
                "acceptState_HelpCenterCategoryVO=" + acceptState_HelpCenterCategoryVO +
                "}" + super.toString();
    }

    /**
     * Always takes the whole row: with 3 total spans it returns 3 at any position.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Returns the same fixed 0 for every instance of this model.
     */
    @Override
    protected int getViewType() {
        return 0;
    }
}
