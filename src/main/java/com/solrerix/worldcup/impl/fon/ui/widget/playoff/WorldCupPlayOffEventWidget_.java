/*
 * Epoxy model for one play-off event row in a list. Callers fill it through chained setters for
 * the view object, clock, click callback, lifecycle listeners and ids, then add it to a
 * controller. Epoxy builds a WorldCupPlayOffEventWidget in code and binds it, which pushes the
 * stored view object, click callback and clock into the widget. A BitSet records which required
 * attributes were assigned, and addTo rejects a model that lacks a view object. equals and
 * hashCode compare the view object by value but the clock and listeners only by whether they are
 * null, and that comparison decides when Epoxy rebinds a row.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff;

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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WorldCupPlayOffEventWidget_ extends EpoxyModel<WorldCupPlayOffEventWidget> implements GeneratedModel<WorldCupPlayOffEventWidget>, WorldCupPlayOffEventWidgetBuilder {

    private OnModelBoundListener<WorldCupPlayOffEventWidget_, WorldCupPlayOffEventWidget> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<WorldCupPlayOffEventWidget_, WorldCupPlayOffEventWidget> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<WorldCupPlayOffEventWidget_, WorldCupPlayOffEventWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<WorldCupPlayOffEventWidget_, WorldCupPlayOffEventWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Only bit 0, the view object, is set or checked in this class, and reset clears every bit.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

    private WorldCupPlayOffEventVO viewObject_WorldCupPlayOffEventVO;

    /**
     * Optional, defaulting to null; a full bind passes null straight through to the widget's
     * setClock.
     */
    private IClock clock_IClock = (IClock)null;

    /**
     * Optional click callback that receives this row's view object; unbind detaches it from the
     * widget again.
     */
    private Function1<? super WorldCupPlayOffEventVO,Unit> onEventClickListener_Function1 = (Function1<? super WorldCupPlayOffEventVO,Unit>)null;

    @Override
    public void addTo(EpoxyController controller) {
        // The model is registered with the controller before the required-attribute check runs, so
        // a model missing its view object fails with IllegalStateException at add time rather than
        // later at bind time.
        super.addTo(controller);
        // Lets Epoxy capture the model's state so the validateStateHasNotChangedSinceAdded calls
        // in handlePreBind and handlePostBind can detect later changes.
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    @Override
    public WorldCupPlayOffEventWidget buildView(ViewGroup parent) {
        // The view is built in code from the parent's context with wrap_content in both
        // directions, which is why layout and getDefaultLayout refuse layout resources.
        WorldCupPlayOffEventWidget v = new WorldCupPlayOffEventWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final WorldCupPlayOffEventWidget object, final int position) {
        // Throws if any setter changed the model between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final WorldCupPlayOffEventWidget object) {
        super.bind(object);
        object.setViewObject(viewObject_WorldCupPlayOffEventVO);
        object.setOnEventClickListener(onEventClickListener_Function1);
        object.setClock(clock_IClock);
    }

    @Override
    public void bind(final WorldCupPlayOffEventWidget object, EpoxyModel previousModel) {
        if (!(previousModel instanceof WorldCupPlayOffEventWidget_)) {
            bind(object);
            return;
        }
        WorldCupPlayOffEventWidget_ that = (WorldCupPlayOffEventWidget_) previousModel;
        super.bind(object);
        if ((viewObject_WorldCupPlayOffEventVO != null ? !viewObject_WorldCupPlayOffEventVO.equals(that.viewObject_WorldCupPlayOffEventVO) : that.viewObject_WorldCupPlayOffEventVO != null)) {
            object.setViewObject(viewObject_WorldCupPlayOffEventVO);
        }
        if ((onEventClickListener_Function1 == null) != (that.onEventClickListener_Function1 == null)) {
            object.setOnEventClickListener(onEventClickListener_Function1);
        }
        if ((clock_IClock == null) != (that.clock_IClock == null)) {
            object.setClock(clock_IClock);
        }
    }

    @Override
    public void handlePostBind(final WorldCupPlayOffEventWidget object, int position) {
        // The bound listener runs first, then validation catches any change it made to the model,
        // and afterPropsSet is called only once every setter has run.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.afterPropsSet();
    }

    @Override
    public WorldCupPlayOffEventWidget_ onBind(OnModelBoundListener<WorldCupPlayOffEventWidget_, WorldCupPlayOffEventWidget> listener) {
        // Each setter calls onMutation before writing, so Epoxy can flag changes to a model
        // already added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(WorldCupPlayOffEventWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Detaches the callback so a recycled view does not keep invoking this model's callback;
        // the view object and clock stay on the view.
        object.setOnEventClickListener((Function1<? super WorldCupPlayOffEventVO,Unit>)null);
    }

    @Override
    public WorldCupPlayOffEventWidget_ onUnbind(OnModelUnboundListener<WorldCupPlayOffEventWidget_, WorldCupPlayOffEventWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final WorldCupPlayOffEventWidget object) {
        // The model's own listener runs before the base implementation.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public WorldCupPlayOffEventWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupPlayOffEventWidget_, WorldCupPlayOffEventWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final WorldCupPlayOffEventWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,
                    percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public WorldCupPlayOffEventWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupPlayOffEventWidget_, WorldCupPlayOffEventWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public WorldCupPlayOffEventWidget_ viewObject(WorldCupPlayOffEventVO viewObject) {
        // Null is rejected, so once bit 0 is set the field stays non-null until reset.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        // Sets the flag that addTo checks.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.viewObject_WorldCupPlayOffEventVO = viewObject;
        return this;
    }

    public WorldCupPlayOffEventVO viewObject() {
        return viewObject_WorldCupPlayOffEventVO;
    }

    @Override
    public WorldCupPlayOffEventWidget_ clock(IClock clock) {
        onMutation();
        this.clock_IClock = clock;
        return this;
    }

    public IClock clock() {
        return clock_IClock;
    }

    @Override
    public WorldCupPlayOffEventWidget_ onEventClickListener(
            Function1<? super WorldCupPlayOffEventVO,Unit> onEventClickListener) {
        onMutation();
        this.onEventClickListener_Function1 = onEventClickListener;
        return this;
    }

    public Function1<? super WorldCupPlayOffEventVO,Unit> onEventClickListener() {
        return onEventClickListener_Function1;
    }

    @Override
    public WorldCupPlayOffEventWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public WorldCupPlayOffEventWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public WorldCupPlayOffEventWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public WorldCupPlayOffEventWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public WorldCupPlayOffEventWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public WorldCupPlayOffEventWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Layout resources cannot be used because buildView constructs the widget directly.
     */
    @Override
    public WorldCupPlayOffEventWidget_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public WorldCupPlayOffEventWidget_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public WorldCupPlayOffEventWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public WorldCupPlayOffEventWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public WorldCupPlayOffEventWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public WorldCupPlayOffEventWidget_ reset() {
        // Every listener, attribute and flag returns to its initial state, so viewObject must be
        // set again before the next addTo.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_WorldCupPlayOffEventVO = null;
        clock_IClock = (IClock)null;
        onEventClickListener_Function1 = (Function1<? super WorldCupPlayOffEventVO,Unit>)null;
        super.reset();
        return this;
    }


    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row: in a 3-column grid it returns 3 for every position.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorldCupPlayOffEventWidget_)) return false;
        if (!super.equals(o)) return false;
        WorldCupPlayOffEventWidget_ that = (WorldCupPlayOffEventWidget_) o;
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
        if (viewObject_WorldCupPlayOffEventVO != null ? !viewObject_WorldCupPlayOffEventVO.equals(that.viewObject_WorldCupPlayOffEventVO) : that.viewObject_WorldCupPlayOffEventVO != null) {
            return false;
        }
        if ((clock_IClock == null) != (that.clock_IClock == null)) {
            return false;
        }
        if ((onEventClickListener_Function1 == null) != (that.onEventClickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals. Each nullable listener, the clock and the callback add 1 or 0, and only
        // the view object adds its own hash, so models that are equal always hash alike.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject_WorldCupPlayOffEventVO != null ? viewObject_WorldCupPlayOffEventVO.hashCode() : 0);
        result = 31 * result + (clock_IClock != null ? 1 : 0);
        result = 31 * result + (onEventClickListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the view object and clock, then appends the base model's text.
        return "WorldCupPlayOffEventWidget_{" +
                "viewObject_WorldCupPlayOffEventVO=" + viewObject_WorldCupPlayOffEventVO +
                ", clock_IClock=" + clock_IClock +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        // Returns the same view type, 0, for every instance of this model.
        return 0;
    }
}
