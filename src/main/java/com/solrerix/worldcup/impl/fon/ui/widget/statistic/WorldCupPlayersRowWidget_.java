/*
 * Wraps a WorldCupPlayersRowVO in an Epoxy model that builds a WorldCupPlayersRowWidget in code,
 * pushes the value object into it on bind and forwards bind, unbind and visibility events to
 * optional listeners. Callers set an id and the required view object through chained setters
 * before adding the model to a controller, and addTo rejects a model whose view object was never
 * set. Each setter calls onMutation so that Epoxy can detect changes made after the model was
 * added. equals and hashCode compare the view object and only whether each listener is present,
 * and the partial rebind in bind(object, previousModel) uses the same view-object comparison.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic;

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

public class WorldCupPlayersRowWidget_ extends EpoxyModel<WorldCupPlayersRowWidget>
        implements GeneratedModel<WorldCupPlayersRowWidget>, WorldCupPlayersRowWidgetBuilder {
    private OnModelBoundListener<WorldCupPlayersRowWidget_, WorldCupPlayersRowWidget> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<WorldCupPlayersRowWidget_, WorldCupPlayersRowWidget> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<WorldCupPlayersRowWidget_, WorldCupPlayersRowWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<WorldCupPlayersRowWidget_, WorldCupPlayersRowWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Bit 0 records that viewObject(...) has been called; addTo checks it and reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

    /**
     * Holds a non-null value once the setter has run, because the setter throws on null; reset
     * puts it back to null.
     */
    private WorldCupPlayersRowVO viewObject_WorldCupPlayersRowVO;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model with only an id set, for example, fails here with IllegalStateException when it
        // is handed to the controller, not later at bind time.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    @Override
    public WorldCupPlayersRowWidget buildView(final ViewGroup parent) {
        final WorldCupPlayersRowWidget worldCupPlayersRowWidget = new WorldCupPlayersRowWidget(parent.getContext());
        // The widget takes the full parent width and a height that wraps its content;
        // MarginLayoutParams lets the parent apply margins to it.
        worldCupPlayersRowWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return worldCupPlayersRowWidget;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final WorldCupPlayersRowWidget object, final int position) {
        // Fails if any setter ran after addTo, by comparing against the state Epoxy captured when
        // the model was added.
        this.<WorldCupPlayersRowWidget_>validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final WorldCupPlayersRowWidget object) {
        super.bind(object);
        object.setViewObject(viewObject_WorldCupPlayersRowVO);
    }

    @Override
    public void bind(final WorldCupPlayersRowWidget object, EpoxyModel previousModel) {
        // A missing or different kind of previous model has no fields to compare, so a full bind
        // is done instead.
        if (!(previousModel instanceof WorldCupPlayersRowWidget_)) {
            bind(object);
            return;
        }
        WorldCupPlayersRowWidget_ that = (WorldCupPlayersRowWidget_) previousModel;
        super.bind(object);
        // The view object is pushed only when it differs by equals from the previous model's;
        // rebinding a row with an equal VO skips setViewObject.
        if ((viewObject_WorldCupPlayersRowVO != null ? !viewObject_WorldCupPlayersRowVO.equals(that.viewObject_WorldCupPlayersRowVO) : that.viewObject_WorldCupPlayersRowVO != null)) {
            object.setViewObject(viewObject_WorldCupPlayersRowVO);
        }
    }

    @Override
    public void handlePostBind(final WorldCupPlayersRowWidget object, int position) {
        // The bound listener runs before the second state check, so a listener that calls a setter
        // on this model makes that check fail.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        this.<WorldCupPlayersRowWidget_>validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public WorldCupPlayersRowWidget_ onBind(
            OnModelBoundListener<WorldCupPlayersRowWidget_, WorldCupPlayersRowWidget> listener) {
        // Listener setters call onMutation before storing the listener, just as viewObject(...)
        // does.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(WorldCupPlayersRowWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public WorldCupPlayersRowWidget_ onUnbind(
            OnModelUnboundListener<WorldCupPlayersRowWidget_, WorldCupPlayersRowWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, WorldCupPlayersRowWidget object) {
        // The listener is notified before the base class handler; onVisibilityChanged keeps the
        // same order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public WorldCupPlayersRowWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WorldCupPlayersRowWidget_, WorldCupPlayersRowWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, WorldCupPlayersRowWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public WorldCupPlayersRowWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<WorldCupPlayersRowWidget_, WorldCupPlayersRowWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public WorldCupPlayersRowWidget_ viewObject(WorldCupPlayersRowVO viewObject) {
        // Rejecting null means the flag set below always stands for a real value.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.viewObject_WorldCupPlayersRowVO = viewObject;
        return this;
    }

    /**
     * Plain getter: unlike the setter, it neither calls onMutation nor touches the required flag.
     */
    public WorldCupPlayersRowVO viewObject() {
        return viewObject_WorldCupPlayersRowVO;
    }

    @Override
    public WorldCupPlayersRowWidget_ id(long id) {
        // The id overloads delegate to the base class and only narrow the return type, so chained
        // calls keep this model's type.
        super.id(id);
        return this;
    }

    @Override
    public WorldCupPlayersRowWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public WorldCupPlayersRowWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public WorldCupPlayersRowWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public WorldCupPlayersRowWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public WorldCupPlayersRowWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public WorldCupPlayersRowWidget_ layout(int layoutRes) {
        // The view is created in buildView, so a layout resource cannot be used; getDefaultLayout
        // throws for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public WorldCupPlayersRowWidget_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public WorldCupPlayersRowWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public WorldCupPlayersRowWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public WorldCupPlayersRowWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes the whole width, e.g. 3 of 3 spans in a three-column grid, whatever
        // its position or the item count.
        return totalSpanCount;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public WorldCupPlayersRowWidget_ reset() {
        // Returns the model to its unset state, so addTo throws again until viewObject(...) is
        // called.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_WorldCupPlayersRowVO = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WorldCupPlayersRowWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        WorldCupPlayersRowWidget_ that = (WorldCupPlayersRowWidget_) o;
        // Listeners are compared by presence only, so two models with different non-null bound
        // listeners still count as equal.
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
        if ((viewObject_WorldCupPlayersRowVO != null ? !viewObject_WorldCupPlayersRowVO.equals(that.viewObject_WorldCupPlayersRowVO) : that.viewObject_WorldCupPlayersRowVO != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0, so models that are equal get the same hash
        // code.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject_WorldCupPlayersRowVO != null ? viewObject_WorldCupPlayersRowVO.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WorldCupPlayersRowWidget_{" +
                "viewObject_WorldCupPlayersRowVO=" + viewObject_WorldCupPlayersRowVO +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        // Every instance of this model reports the same fixed view type, 0.
        return 0;
    }
}
