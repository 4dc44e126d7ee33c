/*
 * Holds one list item for an Epoxy controller. Builder calls store a required view object and an
 * optional click callback, `addTo` checks that the view object was set, `buildView` creates the
 * widget in code, and `bind` pushes both values onto it. When it rebinds with a previous model of
 * this type, it reapplies only the values that differ. `equals` and `hashCode` cover the view
 * object and only the presence of each callback, so diffing and the checks that the model was not
 * changed after being added both rest on them. `reset` clears every field so the instance can be
 * configured again.
 */
package com.meldalor.payments.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A {@link EpoxyModel} implementation to hold the view for {@link FavoriteSumsItemWidget}.
 *
 * @see FavoriteSumsItemWidgetModelBuilder
 */
public class FavoriteSumsItemWidgetModel_ extends EpoxyModel<FavoriteSumsItemWidget> implements GeneratedModel<FavoriteSumsItemWidget>, FavoriteSumsItemWidgetModelBuilder {
    /**
     * Tracks which attributes were assigned; only bit 0 is read, set by viewObject, cleared by
     * reset and required by addTo.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    /**
     * The bound, unbound and visibility callbacks are optional; equals and hashCode look only at
     * whether each is null, not at which instance it is.
     */
    private OnModelBoundListener<FavoriteSumsItemWidgetModel_, FavoriteSumsItemWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FavoriteSumsItemWidgetModel_, FavoriteSumsItemWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FavoriteSumsItemWidgetModel_, FavoriteSumsItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FavoriteSumsItemWidgetModel_, FavoriteSumsItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Required value; the setter rejects null, but the field stays null after construction or
     * reset until viewObject is called.
     */
    private FavoriteSumsItemVO viewObject_FavoriteSumsItemVO;
    /**
     * Optional click callback handed to the widget on bind; null means none, and unbind puts null
     * back on the widget.
     */
    private Function1<? super FavoriteSumsItemVO, Unit> onItemClickListener_Function1;

    public FavoriteSumsItemWidgetModel_() {
        super();
        onItemClickListener_Function1 = null;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-value check runs after adding, so a model without a view object, including
        // one that was reset and not refilled, throws IllegalStateException here rather than at
        // bind time.
        addWithDebugValidation(controller);
        // bit 0 marks that the required view object was set
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    /**
     * Creates the widget with wrap-content margin layout params.
     */
    @Override
    public FavoriteSumsItemWidget buildView(ViewGroup parent) {
        FavoriteSumsItemWidget v = new FavoriteSumsItemWidget(parent.getContext());
        // -2 for both width and height is ViewGroup.LayoutParams.WRAP_CONTENT; no layout resource
        // is inflated, which is why layout and getDefaultLayout throw.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FavoriteSumsItemWidget object,
            final int position) {
        // Epoxy compares the model's current hashCode with the one recorded when it was added, so
        // changing the view object or the presence of a callback after adding makes this throw.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final FavoriteSumsItemWidget object) {
        super.bind(object);
        // A full bind pushes both values every time, including a null click listener, which clears
        // any earlier one on a reused widget.
        object.setViewObject(viewObject_FavoriteSumsItemVO);
        object.setOnItemClickListener(onItemClickListener_Function1);
    }

    @Override
    public void bind(final FavoriteSumsItemWidget object, EpoxyModel previousModel) {
        // A previous model of another type gives no baseline to diff against, so everything is
        // bound.
        if (!(previousModel instanceof FavoriteSumsItemWidgetModel_)) {
            bind(object);
            return;
        }
        FavoriteSumsItemWidgetModel_ that = (FavoriteSumsItemWidgetModel_) previousModel;
        super.bind(object);
        // Null-safe inequality: the view object is reapplied when exactly one side is null or the
        // two are not equal, while equal view objects leave the widget untouched.
        if ((viewObject_FavoriteSumsItemVO == null) != (that.viewObject_FavoriteSumsItemVO == null) || viewObject_FavoriteSumsItemVO != null && !viewObject_FavoriteSumsItemVO.equals(that.viewObject_FavoriteSumsItemVO)) {
            object.setViewObject(viewObject_FavoriteSumsItemVO);
        }
        // The click listener is compared only as null versus non-null, the same test that equals
        // and hashCode use.
        if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
            object.setOnItemClickListener(onItemClickListener_Function1);
        }
    }

    @Override
    public void handlePostBind(final FavoriteSumsItemWidget object, int position) {
        // The bound listener runs before the second hash check, so a listener that mutates the
        // model is caught with the during-bind message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FavoriteSumsItemWidgetModel_ onBind(OnModelBoundListener<FavoriteSumsItemWidgetModel_, FavoriteSumsItemWidget> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(FavoriteSumsItemWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Drops the click callback so a recycled widget no longer holds this model's callback.
        object.setOnItemClickListener(null);
    }

    @Override
    public FavoriteSumsItemWidgetModel_ onUnbind(OnModelUnboundListener<FavoriteSumsItemWidgetModel_, FavoriteSumsItemWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final FavoriteSumsItemWidget object) {
        // The model's own listener is notified before the base class handles the state change.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public FavoriteSumsItemWidgetModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FavoriteSumsItemWidgetModel_, FavoriteSumsItemWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final FavoriteSumsItemWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public FavoriteSumsItemWidgetModel_ onVisibilityChanged(OnModelVisibilityChangedListener<FavoriteSumsItemWidgetModel_, FavoriteSumsItemWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Required
     * <br/>
     */
    @Override
    public FavoriteSumsItemWidgetModel_ viewObject(FavoriteSumsItemVO viewObject) {
        // Null is rejected before any state changes, so bit 0 never marks a null view object.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        // In Epoxy, onMutation rejects changes to a model already added to a controller with debug
        // validation on; it runs before the field is written, so a rejected call leaves the old
        // value in place.
        onMutation();
        this.viewObject_FavoriteSumsItemVO = viewObject;
        return this;
    }

    public FavoriteSumsItemVO viewObject() {
        return viewObject_FavoriteSumsItemVO;
    }

    /**
     * Optional
     * <br/>
     */
    @Override
    public FavoriteSumsItemWidgetModel_ onItemClickListener(
            Function1<? super FavoriteSumsItemVO, Unit> onItemClickListener) {
        onMutation();
        this.onItemClickListener_Function1 = onItemClickListener;
        return this;
    }

    public Function1<? super FavoriteSumsItemVO, Unit> onItemClickListener() {
        return onItemClickListener_Function1;
    }

    @Override
    public FavoriteSumsItemWidgetModel_ id(long id) {
        // Each id overload delegates to the base class and returns this as the concrete type, so
        // builder chains keep access to viewObject and onItemClickListener.
        super.id(id);
        return this;
    }

    @Override
    public FavoriteSumsItemWidgetModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FavoriteSumsItemWidgetModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FavoriteSumsItemWidgetModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FavoriteSumsItemWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FavoriteSumsItemWidgetModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FavoriteSumsItemWidgetModel_ layout(int layoutRes) {
        // Views come from buildView, so there is no layout resource to use and this setter is
        // refused outright.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public FavoriteSumsItemWidgetModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public FavoriteSumsItemWidgetModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FavoriteSumsItemWidgetModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FavoriteSumsItemWidgetModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public FavoriteSumsItemWidgetModel_ reset() {
        // Clears every field, including bit 0, so the model must be given a view object again
        // before addTo will accept it.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_FavoriteSumsItemVO = null;
        onItemClickListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FavoriteSumsItemWidgetModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FavoriteSumsItemWidgetModel_ that = (FavoriteSumsItemWidgetModel_) o;
        // Listeners count only by presence, so two models holding different non-null callbacks of
        // the same kind compare equal.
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
        // Null-safe comparison that relies on the view object's own equals.
        if (viewObject_FavoriteSumsItemVO != null ? !viewObject_FavoriteSumsItemVO.equals(that.viewObject_FavoriteSumsItemVO) : that.viewObject_FavoriteSumsItemVO != null) {
            return false;
        }
        if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with base hash h, no listeners, view object hash v and a click listener set,
        // the steps give 31^4·h, then 31^5·h + v, then 31^6·h + 31·v + 1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject_FavoriteSumsItemVO != null ? viewObject_FavoriteSumsItemVO.hashCode() : 0);
        result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the view object is printed; the listeners are left out, and the base class's text
        // follows after the closing brace.
        return "FavoriteSumsItemWidgetModel_{" +
                "viewObject_FavoriteSumsItemVO=" + viewObject_FavoriteSumsItemVO +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the item fill a whole row in a grid when no
        // override callback is set.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returning 0 keeps the base class from deriving the view type from a layout, which
        // getDefaultLayout would refuse.
        return 0;
    }
}
