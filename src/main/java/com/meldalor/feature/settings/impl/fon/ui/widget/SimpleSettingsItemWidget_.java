/*
 * Describes one full-width settings row for an Epoxy RecyclerView list by building a
 * SimpleSettingsItemWidget in code and passing it a required view object and an optional click
 * callback. Callers chain the setters, each of which calls onMutation and returns this, and then
 * addTo checks that a view object was given. A bind runs handlePreBind, then bind, then
 * handlePostBind, and the widget's afterPropsSet runs last; unbind clears the click callback.
 * equals and hashCode use the view object's equality but only whether each callback and listener
 * is null, and Epoxy's diffing compares models with them.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.navigation.api.screen.BaseScreenPayload;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SimpleSettingsItemWidget_ extends EpoxyModel<SimpleSettingsItemWidget> implements GeneratedModel<SimpleSettingsItemWidget>, SimpleSettingsItemWidgetBuilder {
    private OnModelBoundListener<SimpleSettingsItemWidget_, SimpleSettingsItemWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SimpleSettingsItemWidget_, SimpleSettingsItemWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SimpleSettingsItemWidget_, SimpleSettingsItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SimpleSettingsItemWidget_, SimpleSettingsItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Only bit 0 is used here: viewObject sets it, reset clears it, and addTo requires it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private SimpleSettingsItemVO viewObject_SimpleSettingsItemVO;
    /**
     * Stays null until clickListener is called, and a null value is passed to the widget
     * unchanged.
     */
    private Function1<? super BaseScreenPayload, Unit> clickListener_Function1 = (Function1<? super BaseScreenPayload, Unit>) null;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Runs after the model is added, so a row without a view object fails when the controller
        // builds its models, before any bind.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    @Override
    public SimpleSettingsItemWidget buildView(ViewGroup parent) {
        // No layout resource is involved: the widget is built from the parent's context with full
        // width and wrapped height, and MarginLayoutParams lets margins be set on it.
        SimpleSettingsItemWidget v = new SimpleSettingsItemWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SimpleSettingsItemWidget object, final int position) {
        // Throws if any field changed between addTo and this bind, when Epoxy's debug validation
        // is enabled.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final SimpleSettingsItemWidget object) {
        super.bind(object);
        // The callback is set first, so it is already on the widget when setViewObject runs.
        object.setClickListener(clickListener_Function1);
        object.setViewObject(viewObject_SimpleSettingsItemVO);
    }

    @Override
    public void bind(final SimpleSettingsItemWidget object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so all properties are
        // pushed.
        if (!(previousModel instanceof SimpleSettingsItemWidget_)) {
            bind(object);
            return;
        }
        SimpleSettingsItemWidget_ that = (SimpleSettingsItemWidget_) previousModel;
        super.bind(object);
        // Only a switch between null and non-null reapplies the callback. If one non-null lambda
        // replaces another, setClickListener is not called on this path.
        if ((this.clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
            object.setClickListener(clickListener_Function1);
        }
        // Uses a null-safe comparison, so an equal view object skips setViewObject and a changed
        // one, or a change to or from null, pushes it.
        if (viewObject_SimpleSettingsItemVO != null ? !viewObject_SimpleSettingsItemVO.equals(that.viewObject_SimpleSettingsItemVO) : that.viewObject_SimpleSettingsItemVO != null) {
            object.setViewObject(viewObject_SimpleSettingsItemVO);
        }
    }

    @Override
    public void handlePostBind(final SimpleSettingsItemWidget object, int position) {
        // The bound listener runs before the validation below, so any change it makes to this
        // model is reported as a change during the bind call.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called last, once every property of this bind has been applied and validated.
        object.afterPropsSet();
    }

    @Override
    public SimpleSettingsItemWidget_ onBind(OnModelBoundListener<SimpleSettingsItemWidget_, SimpleSettingsItemWidget> listener) {
        // onMutation lets the base model reject changes made after the model was added to a
        // controller. Every setter below calls it.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SimpleSettingsItemWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // The recycled widget no longer holds this model's callback. The view object is left as it
        // was.
        object.setClickListener(null);
    }

    @Override
    public SimpleSettingsItemWidget_ onUnbind(OnModelUnboundListener<SimpleSettingsItemWidget_, SimpleSettingsItemWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final SimpleSettingsItemWidget object) {
        // The registered listener is told first, and the base model's own handling follows.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SimpleSettingsItemWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SimpleSettingsItemWidget_, SimpleSettingsItemWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final SimpleSettingsItemWidget object) {
        // The visibility values are passed straight through to the listener and then to the base
        // model.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SimpleSettingsItemWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<SimpleSettingsItemWidget_, SimpleSettingsItemWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SimpleSettingsItemWidget_ viewObject(SimpleSettingsItemVO viewObject) {
        // Rejecting null here means that a set bit 0 always comes with a non-null view object
        // until reset.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.viewObject_SimpleSettingsItemVO = viewObject;
        return this;
    }

    public SimpleSettingsItemVO viewObject() {
        return viewObject_SimpleSettingsItemVO;
    }

    @Override
    public SimpleSettingsItemWidget_ clickListener(Function1<? super BaseScreenPayload, Unit> clickListener) {
        // Null is accepted and means no click handling once the model is bound.
        onMutation();
        this.clickListener_Function1 = clickListener;
        return this;
    }

    public Function1<? super BaseScreenPayload, Unit> clickListener() {
        return clickListener_Function1;
    }

    @Override
    public SimpleSettingsItemWidget_ id(long id) {
        // Each id overload only delegates to the base model and returns this for chaining, so it
        // fits the builder interface.
        super.id(id);
        return this;
    }

    @Override
    public SimpleSettingsItemWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SimpleSettingsItemWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SimpleSettingsItemWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SimpleSettingsItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SimpleSettingsItemWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SimpleSettingsItemWidget_ layout(int layoutRes) {
        // The view comes from buildView rather than from a resource, so this always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SimpleSettingsItemWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SimpleSettingsItemWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public SimpleSettingsItemWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SimpleSettingsItemWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws for the same reason as layout: there is no resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so in a grid the row takes the whole width. For example,
        // with 3 spans the result is 3.
        return totalSpanCount;
    }

    @Override
    public SimpleSettingsItemWidget_ reset() {
        // Puts the model back to its defaults. Clearing the bits makes addTo demand a new view
        // object again.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.viewObject_SimpleSettingsItemVO = null;
        this.clickListener_Function1 = (Function1<? super BaseScreenPayload, Unit>) null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SimpleSettingsItemWidget_)) return false;
        // The base model's fields are compared before any of this class's fields.
        if (!super.equals(o)) return false;
        SimpleSettingsItemWidget_ that = (SimpleSettingsItemWidget_) o;
        // Listeners count as equal whenever they are both null or both non-null, and their
        // identities are never compared.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        // The view object is the only field compared by value, so a change in its data makes the
        // models differ.
        if (viewObject_SimpleSettingsItemVO != null ? !viewObject_SimpleSettingsItemVO.equals(that.viewObject_SimpleSettingsItemVO) : that.viewObject_SimpleSettingsItemVO != null)
            return false;
        // A different non-null lambda alone does not make two models unequal.
        if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener and the callback adds 1 or 0 depending on whether it is
        // non-null. For example, two models that differ only in which non-null lambda they hold
        // get the same hash.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject_SimpleSettingsItemVO != null ? viewObject_SimpleSettingsItemVO.hashCode() : 0);
        result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the view object is printed, followed by the base model's string.
        return "SimpleSettingsItemWidget_{" +
                "viewObject_SimpleSettingsItemVO=" + viewObject_SimpleSettingsItemVO +
                "}" + super.toString();
    }
}
