/*
 * Epoxy model that puts a ProblemStateWidget into a recycler list, creating the view in code
 * instead of from a layout resource. Chained setters store a required ProblemStateVO, an optional
 * retry callback and optional lifecycle listeners, and each setter notifies the base model through
 * onMutation. When added to a controller, the model checks that the state was set. Binding pushes
 * the callback and state into the widget, either fully or only where they differ from the previous
 * model. Post-bind, unbind and visibility hooks call any registered listener around the base
 * behaviour.
 */
package com.meldalor.core.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.api.ui.vo.ProblemStateVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated model to bind problem states into an epoxy recycler view.
 */
@Deprecated
public class ProblemStateWidget_ extends EpoxyModel<ProblemStateWidget> implements GeneratedModel<ProblemStateWidget>, ProblemStateWidgetBuilder {
    private OnModelBoundListener<ProblemStateWidget_, ProblemStateWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ProblemStateWidget_, ProblemStateWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ProblemStateWidget_, ProblemStateWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ProblemStateWidget_, ProblemStateWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that acceptState was set; only the acceptState setter sets it and reset clears
     * it, so addTo can tell a missing state apart from a reset model.
     */
    private final BitSet assignedAttributes = new BitSet(2);
    private ProblemStateVO acceptState;
    /**
     * Optional, unlike acceptState: null is allowed here and is also what unbind leaves on the
     * widget.
     */
    private Function1<? super ProblemStateVO, Unit> onRetryCallback = null;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The model is added and debug-validated before the required-state check runs, so a model
        // missing acceptState throws only after it has been handed to the controller.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    @Override
    public ProblemStateWidget buildView(ViewGroup parent) {
        ProblemStateWidget v = new ProblemStateWidget(parent.getContext());
        // The width fills the parent and the height wraps the widget's content. Because the view
        // is made here, layout() and getDefaultLayout() have nothing to return.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ProblemStateWidget object, final int position) {
        // Compares the model against the state recorded when it was added, so a setter called
        // after adding and before binding fails here rather than showing stale data.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final ProblemStateWidget object) {
        super.bind(object);
        // The callback is set before the state, so the widget already holds the retry handler when
        // it receives the state.
        object.setOnRetryCallback(onRetryCallback);
        object.acceptState(acceptState);
    }

    /**
     * Bind a model to existing view, updating only the things that changed between the models.
     */
    @Override
    public void bind(final ProblemStateWidget object, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to diff against, so the full bind
        // runs.
        if (!(previousModel instanceof ProblemStateWidget_)) {
            bind(object);
            return;
        }
        ProblemStateWidget_ that = (ProblemStateWidget_) previousModel;
        super.bind(object);
        // Only a change between null and non-null reapplies the callback, matching how equals and
        // hashCode treat it; a new non-null callback replacing an old non-null one leaves the
        // widget's existing callback in place.
        if ((onRetryCallback == null) != (that.onRetryCallback == null)) {
            object.setOnRetryCallback(onRetryCallback);
        }
        // acceptState is compared by value, so a different non-null state is reapplied here.
        if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
            object.acceptState(acceptState);
        }
    }

    @Override
    public void handlePostBind(final ProblemStateWidget object, int position) {
        // The bound listener runs before validation, so a listener that changes this model during
        // the bind makes the following check throw.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called last, after the state and callback are in place and validation has passed.
        object.afterPropsSets();
    }

    @Override
    public ProblemStateWidget_ onBind(OnModelBoundListener<ProblemStateWidget_, ProblemStateWidget> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ProblemStateWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clears the widget's callback after the unbound listener has run, so the view does not
        // keep this model's callback after it is unbound.
        object.setOnRetryCallback(null);
    }

    @Override
    public ProblemStateWidget_ onUnbind(OnModelUnboundListener<ProblemStateWidget_, ProblemStateWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final ProblemStateWidget object) {
        // The listener is notified before the base model handles the visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ProblemStateWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProblemStateWidget_, ProblemStateWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final ProblemStateWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ProblemStateWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<ProblemStateWidget_, ProblemStateWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProblemStateWidget_ acceptState(ProblemStateVO acceptState) {
        // The check comes before the bit and the field are touched, so a rejected null leaves the
        // model exactly as it was.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes.set(0);
        // Called before the field changes, so the base model can detect a change made after the
        // model was added to a controller.
        onMutation();
        this.acceptState = acceptState;
        return this;
    }

    public ProblemStateVO acceptState() {
        return acceptState;
    }

    @Override
    public ProblemStateWidget_ onRetryCallback(Function1<? super ProblemStateVO, Unit> onRetryCallback) {
        // Unlike acceptState, null is accepted here and does not mark any attribute as set.
        onMutation();
        this.onRetryCallback = onRetryCallback;
        return this;
    }

    public Function1<? super ProblemStateVO, Unit> onRetryCallback() {
        return onRetryCallback;
    }

    @Override
    public ProblemStateWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProblemStateWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ProblemStateWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProblemStateWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProblemStateWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ProblemStateWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /** This is not useful for {@link ProblemStateWidget} with programmatically built views. */
    @Override
    public ProblemStateWidget_ layout(int layoutRes) {
        // The view is built in code by buildView, so no layout resource can be used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ProblemStateWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ProblemStateWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public ProblemStateWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ProblemStateWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The widget always takes the whole row width; for example, in a 3-span grid it returns 3
        // whatever the position or item count.
        return totalSpanCount;
    }

    /** This is not useful for {@link ProblemStateWidget} with programmatically built views. */
    @Override
    protected int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to report as a default.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ProblemStateWidget_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // Clearing the bits means addTo throws again until acceptState is set anew.
        assignedAttributes.clear();
        acceptState = null;
        onRetryCallback = null;
        // The base reset runs after this model's fields are cleared, and the model itself is
        // returned so setters can be chained.
        super.reset();
        return this;
    }

    @Override
    protected int getViewType() {
        // Every instance reports the same fixed view type, since no layout resource is available
        // to derive one from.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProblemStateWidget_)) {
            return false;
        }
        // The base model's equality check must pass before any of this model's fields are
        // compared.
        if (!super.equals(o)) {
            return false;
        }
        ProblemStateWidget_ that = (ProblemStateWidget_) o;
        // Listeners and callback compare only by null or non-null; the state compares by value.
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
        if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
            return false;
        }
        if ((onRetryCallback == null) != (that.onRetryCallback == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener and the callback add 1 or 0 in the same null-only way, and acceptState adds
        // its own hash, so hashCode agrees with equals.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
        result = 31 * result + (onRetryCallback != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only acceptState is printed; the listeners and callback are left out, and the base
        // model's text is appended after the closing brace.
        return "ProblemStateWidget_{" +
                "acceptState_ProblemStateVO=" + acceptState +
                "}" + super.toString();
    }
}
