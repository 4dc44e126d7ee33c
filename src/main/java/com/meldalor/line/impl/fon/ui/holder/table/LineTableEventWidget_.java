/*
 * Wraps a LineTableEventWidget view as an Epoxy model. Callers set a view object, a clock and
 * click listeners through chained setters, and the model is added to a controller. On bind, those
 * values are pushed onto the view. addTo requires four of the setters to have run, which is
 * tracked in a bit set. Binding against a previous model pushes only the properties that differ,
 * comparing the view object with equals and every other property only by whether it is null;
 * equals and hashCode follow the same rule.
 */
package com.meldalor.line.impl.fon.ui.holder.table;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.sportbook.api.quote.domain.Quote;
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback;
import com.meldalor.line.impl.fon.ui.vo.table.LineTableEventVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public class LineTableEventWidget_ extends EpoxyModel<LineTableEventWidget> implements GeneratedModel<LineTableEventWidget>, LineTableEventWidgetBuilder {
    /**
     * Bits 0 to 3 record that viewObject, clock, eventClickListener and quoteClickListener were
     * set. addTo reads them and reset clears them. No code here sets bits 4 or 5.
     */
    private final BitSet assignedAttributes = new BitSet(6);
    private OnModelBoundListener<LineTableEventWidget_, LineTableEventWidget> onModelBoundListener;
    private OnModelUnboundListener<LineTableEventWidget_, LineTableEventWidget> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<LineTableEventWidget_, LineTableEventWidget> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<LineTableEventWidget_, LineTableEventWidget> onModelVisibilityChangedListener;

    private LineTableEventVO viewObject;
    private IClock clock;
    private Function1<? super Integer, Unit> eventClickListener;
    private Function1<? super Quote, Unit> quoteClickListener;
    /**
     * These two callbacks are optional: their setters accept null, set no bit, and addTo never
     * checks them.
     */
    private ScoreChangeOnAnimationEndCallback onAnimationEndCallback = null;
    private Function3<? super Integer, ? super Integer, ? super Boolean, Unit> expandClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Throws IllegalStateException for the first unset required property, checked in the order
        // view object, event click listener, clock, quote click listener; a model missing both the
        // clock and the event click listener reports only the event click listener.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
        if (!assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for setEventClickListener");
        }
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setClock");
        }
        if (!assignedAttributes.get(3)) {
            throw new IllegalStateException("A value is required for setQuoteClickListener");
        }
    }

    @Override
    public LineTableEventWidget buildView(ViewGroup parent) {
        LineTableEventWidget v = new LineTableEventWidget(parent.getContext());
        // Takes the parent's full width and wraps its content height; MarginLayoutParams lets
        // margins be applied to the row.
        v.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final LineTableEventWidget object, final int position) {
        // Epoxy records the model's state when it is added; any setter that runs after addTo but
        // before binding makes this check throw.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final LineTableEventWidget object) {
        super.bind(object);
        // A full bind pushes every property, including null for the optional callbacks, so a
        // recycled view does not keep callbacks from the model it showed before.
        object.setExpandClickListener(expandClickListener);
        object.setViewObject(viewObject);
        object.setEventClickListener(eventClickListener);
        object.setClock(clock);
        object.setOnAnimationEndCallback(onAnimationEndCallback);
        object.setQuoteClickListener(quoteClickListener);
    }

    @Override
    public void bind(final LineTableEventWidget object, EpoxyModel previousModel) {
        // With no previous model of this exact type there is nothing to diff against, so every
        // property is pushed.
        if (!(previousModel instanceof LineTableEventWidget_)) {
            bind(object);
            return;
        }
        LineTableEventWidget_ that = (LineTableEventWidget_) previousModel;
        super.bind(object);
        // Only a switch between null and non-null is pushed. For example, if the previous model
        // held listener A and this one holds a different non-null listener B,
        // setExpandClickListener is not called and the view keeps A.
        if ((expandClickListener == null) != (that.expandClickListener == null)) {
            object.setExpandClickListener(expandClickListener);
        }
        // The view object is the only property compared by value, so changed content always
        // reaches the view even when no listener changed.
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            object.setViewObject(viewObject);
        }
        if ((eventClickListener == null) != (that.eventClickListener == null)) {
            object.setEventClickListener(eventClickListener);
        }
        if ((clock == null) != (that.clock == null)) {
            object.setClock(clock);
        }
        if ((onAnimationEndCallback == null) != (that.onAnimationEndCallback == null)) {
            object.setOnAnimationEndCallback(onAnimationEndCallback);
        }
        if ((quoteClickListener == null) != (that.quoteClickListener == null)) {
            object.setQuoteClickListener(quoteClickListener);
        }
    }

    @Override
    public void handlePostBind(final LineTableEventWidget object, int position) {
        // The bound listener runs before the second state check, so a listener that mutates the
        // model makes that check throw.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs only after every setter in bind has run, so the view sees a complete set of
        // properties at once.
        object.afterPropsSet();
    }

    @Override
    public LineTableEventWidget_ onBind(
            OnModelBoundListener<LineTableEventWidget_, LineTableEventWidget> onModelBoundListener) {
        // Each setter calls onMutation before storing its value, so Epoxy can report a change to a
        // model that is already added to a controller.
        onMutation();
        this.onModelBoundListener = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(LineTableEventWidget object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        // After the unbind listener runs, the optional callbacks are detached and the view is
        // cleared, so the recycled view holds no references from this model.
        object.setOnAnimationEndCallback(null);
        object.setExpandClickListener(null);
        object.clear();
    }

    @Override
    public LineTableEventWidget_ onUnbind(
            OnModelUnboundListener<LineTableEventWidget_, LineTableEventWidget> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            final LineTableEventWidget object) {
        if (onModelVisibilityStateChangedListener != null) {
            // The user listener sees the new visibility state before the base class handles it;
            // onVisibilityChanged below uses the same order.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public LineTableEventWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LineTableEventWidget_, LineTableEventWidget> onVisibilityStateChanged) {
        onMutation();
        this.onModelVisibilityStateChangedListener = onVisibilityStateChanged;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final LineTableEventWidget object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public LineTableEventWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<LineTableEventWidget_, LineTableEventWidget> onVisibilityChanged) {
        onMutation();
        this.onModelVisibilityChangedListener = onVisibilityChanged;
        return this;
    }

    @Override
    public LineTableEventWidget_ viewObject(LineTableEventVO viewObject) {
        // Each required setter rejects null, then marks its bit so that addTo can see it was
        // called.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.viewObject = viewObject;
        return this;
    }

    public LineTableEventVO viewObject() {
        return viewObject;
    }

    @Override
    public LineTableEventWidget_ clock(IClock clock) {
        if (clock == null) {
            throw new IllegalArgumentException("clock cannot be null");
        }
        assignedAttributes.set(1);
        onMutation();
        this.clock = clock;
        return this;
    }

    public IClock clock() {
        return clock;
    }

    @Override
    public LineTableEventWidget_ eventClickListener(
            Function1<? super Integer, Unit> eventClickListener) {
        if (eventClickListener == null) {
            throw new IllegalArgumentException("eventClickListener cannot be null");
        }
        assignedAttributes.set(2);
        onMutation();
        this.eventClickListener = eventClickListener;
        return this;
    }

    public Function1<? super Integer, Unit> eventClickListener() {
        return eventClickListener;
    }

    @Override
    public LineTableEventWidget_ quoteClickListener(
            Function1<? super Quote, Unit> quoteClickListener) {
        if (quoteClickListener == null) {
            throw new IllegalArgumentException("quoteClickListener cannot be null");
        }
        assignedAttributes.set(3);
        onMutation();
        this.quoteClickListener = quoteClickListener;
        return this;
    }

    public Function1<? super Quote, Unit> quoteClickListener() {
        return quoteClickListener;
    }

    @Override
    public LineTableEventWidget_ onAnimationEndCallback(
            ScoreChangeOnAnimationEndCallback onAnimationEndCallback) {
        // Passing null is allowed here and clears the callback; bind then pushes the null to the
        // view.
        onMutation();
        this.onAnimationEndCallback = onAnimationEndCallback;
        return this;
    }

    public ScoreChangeOnAnimationEndCallback onAnimationEndCallback() {
        return onAnimationEndCallback;
    }

    @Override
    public LineTableEventWidget_ expandClickListener(
            Function3<? super Integer, ? super Integer, ? super Boolean, Unit> expandClickListener) {
        onMutation();
        this.expandClickListener = expandClickListener;
        return this;
    }

    public Function3<? super Integer, ? super Integer, ? super Boolean, Unit> expandClickListener() {
        return expandClickListener;
    }

    /**
     * The id overloads delegate to EpoxyModel and return this model typed as LineTableEventWidget_
     * so calls can keep chaining.
     */
    public LineTableEventWidget_ id(long id) {
        super.id(id);
        return this;
    }

    public LineTableEventWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public LineTableEventWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public LineTableEventWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public LineTableEventWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public LineTableEventWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public LineTableEventWidget_ layout(int layoutRes) {
        // The view is built in code by buildView, so a layout resource cannot be used;
        // getDefaultLayout throws for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public LineTableEventWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public LineTableEventWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public LineTableEventWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LineTableEventWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public LineTableEventWidget_ reset() {
        // Returns every listener, property and required-bit to its initial state before the base
        // reset. After this call, addTo fails until the four required setters are called again.
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        assignedAttributes.clear();
        this.viewObject = null;
        this.clock = null;
        this.eventClickListener = null;
        this.quoteClickListener = null;
        this.onAnimationEndCallback = null;
        this.expandClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LineTableEventWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        LineTableEventWidget_ that = (LineTableEventWidget_) o;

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
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            return false;
        }
        if ((clock == null) != (that.clock == null)) {
            return false;
        }
        if ((eventClickListener == null) != (that.eventClickListener == null)) {
            return false;
        }
        if ((quoteClickListener == null) != (that.quoteClickListener == null)) {
            return false;
        }
        if ((onAnimationEndCallback == null) != (that.onAnimationEndCallback == null)) {
            return false;
        }
        if ((expandClickListener == null) != (that.expandClickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals: each listener or callback adds 1 if set and 0 if null, and
        // only the view object contributes its own hash.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
        result = 31 * result + (clock != null ? 1 : 0);
        result = 31 * result + (eventClickListener != null ? 1 : 0);
        result = 31 * result + (quoteClickListener != null ? 1 : 0);
        result = 31 * result + (onAnimationEndCallback != null ? 1 : 0);
        result = 31 * result + (expandClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the view object, clock and animation callback appear in the output; the click
        // listeners and Epoxy listeners are left out.
        return "LineTableEventWidget_{" +
                "viewObject_LineTableEventVO=" + viewObject +
                ", clock_IClock=" + clock +
                ", onAnimationEndCallback_ScoreChangeOnAnimationEndCallback=" + onAnimationEndCallback +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full span count makes each event row take the whole width in a grid
        // layout.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        // Returns 0 rather than a layout id, since this model has no layout resource.
        return 0;
    }
}
