/*
 * Epoxy model that builds a PaymentFacilityWidget in code and binds a PaymentFacilityVO, an item
 * click handler, a favorite click handler and a bind callback to it. Fluent setters store each
 * value after calling onMutation, and viewObject must be set before addTo or it throws. Binding
 * pushes values to the widget, either all of them or, when the view last showed another model of
 * this class, only those that changed. handlePostBind then calls view.bind(), and unbind clears
 * the handlers and restores the widget size. equals and hashCode compare the view object by value
 * but the listeners and the callback only by whether they are null.
 */
package com.meldalor.payments.impl.fon.ui.holder;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener;
import com.meldalor.payments.commons.ui.vo.PaymentFacilityVO;
import com.meldalor.payments.impl.fon.ui.callback.IPaymentFacilityOnFavoriteClickListener;
import com.meldalor.payments.impl.fon.ui.callback.IPaymentFacilityOnItemClickListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PaymentFacilityWidgetModel_ extends EpoxyModel<PaymentFacilityWidget> implements GeneratedModel<PaymentFacilityWidget>, PaymentFacilityWidgetModelBuilder {
    /**
     * Optional lifecycle and visibility listeners; each one is invoked only when it is non-null,
     * and reset() clears all four.
     */
    private OnModelBoundListener<PaymentFacilityWidgetModel_, PaymentFacilityWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PaymentFacilityWidgetModel_, PaymentFacilityWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PaymentFacilityWidgetModel_, PaymentFacilityWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PaymentFacilityWidgetModel_, PaymentFacilityWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Records which required attributes were set: bit 0 is set by viewObject(PaymentFacilityVO),
     * checked in addTo and cleared by reset().
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
    private PaymentFacilityVO viewObject_PaymentFacilityVO;
    /**
     * These handlers default to null, and unbind pushes null for all three to the widget so a
     * recycled view does not keep another model's handlers.
     */
    private IPaymentFacilityOnItemClickListener onItemClickListener_IPaymentFacilityOnItemClickListener = null;
    private IPaymentFacilityOnFavoriteClickListener onFavoriteClickListener_IPaymentFacilityOnFavoriteClickListener = null;
    private Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind_Function1 = null;

    /**
     * Registers with the controller first, then throws IllegalStateException if viewObject was
     * never set on this model.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    /**
     * Creates the widget in code with wrap-content margin layout params; because no layout
     * resource exists, layout(int) and getDefaultLayout() throw instead.
     */
    @Override
    public PaymentFacilityWidget buildView(ViewGroup parent) {
        PaymentFacilityWidget view = new PaymentFacilityWidget(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Before any binding, checks that the model has not changed since it was added to the
     * controller, and reports the adapter position in the error.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, PaymentFacilityWidget view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind with no comparison to earlier state: sets the favorite handler, the view object,
     * the bind callback and the item handler on the widget, in that order.
     */
    @Override
    public void bind(PaymentFacilityWidget widget) {
        super.bind(widget);
        widget.setOnFavoriteClickListener(onFavoriteClickListener_IPaymentFacilityOnFavoriteClickListener);
        widget.setViewObject(viewObject_PaymentFacilityVO);
        widget.onWidgetBind(onWidgetBind_Function1);
        widget.setOnItemClickListener(onItemClickListener_IPaymentFacilityOnItemClickListener);
    }

    /**
     * Partial bind: if the previous model is not of this class, it falls back to the full bind.
     * Otherwise it re-sends the view object only when equals reports a difference, and re-sends
     * each handler only when it switched between null and non-null. For example, if both models
     * hold different non-null item listeners, setOnItemClickListener is skipped and the widget
     * keeps the earlier one.
     */
    @SuppressWarnings({ "unchecked", "EqualsWithItself" })
    @Override
    public void bind(PaymentFacilityWidget view, EpoxyModel previousModel) {
        if (!(previousModel instanceof PaymentFacilityWidgetModel_)) {
            bind(view);
            return;
        }
        PaymentFacilityWidgetModel_ that = (PaymentFacilityWidgetModel_) previousModel;
        super.bind(view);
        if ((onFavoriteClickListener_IPaymentFacilityOnFavoriteClickListener == null) != (that.onFavoriteClickListener_IPaymentFacilityOnFavoriteClickListener == null)) {
            view.setOnFavoriteClickListener(onFavoriteClickListener_IPaymentFacilityOnFavoriteClickListener);
        }
        if (viewObject_PaymentFacilityVO != null ? !viewObject_PaymentFacilityVO.equals(that.viewObject_PaymentFacilityVO) : that.viewObject_PaymentFacilityVO != null) {
            view.setViewObject(viewObject_PaymentFacilityVO);
        }
        if ((onWidgetBind_Function1 == null) != (that.onWidgetBind_Function1 == null)) {
            view.onWidgetBind(onWidgetBind_Function1);
        }
        if ((onItemClickListener_IPaymentFacilityOnItemClickListener == null) != (that.onItemClickListener_IPaymentFacilityOnItemClickListener == null)) {
            view.setOnItemClickListener(onItemClickListener_IPaymentFacilityOnItemClickListener);
        }
    }

    /**
     * Runs after bind: notifies the bound listener, repeats the state check to catch changes made
     * during binding, and only then calls view.bind(), by which point all values have already been
     * set on the widget.
     */
    @Override
    public void handlePostBind(PaymentFacilityWidget view, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.bind();
    }

    /**
     * Like every attribute setter here, calls onMutation before storing, which lets Epoxy reject
     * changes to a model that is already added.
     */
    @Override
    public PaymentFacilityWidgetModel_ onBind(OnModelBoundListener<PaymentFacilityWidgetModel_, PaymentFacilityWidget> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Calls the unbound listener, then detaches the item handler, the favorite handler and the
     * bind callback, and restores the widget size before the view is reused.
     */
    @Override
    public void unbind(PaymentFacilityWidget view) {
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
        view.setOnItemClickListener(null);
        view.setOnFavoriteClickListener(null);
        view.onWidgetBind(null);
        view.restoreWidgetSize();
    }

    @Override
    public PaymentFacilityWidgetModel_ onUnbind(OnModelUnboundListener<PaymentFacilityWidgetModel_, PaymentFacilityWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The registered listener, if any, runs before the base class handles the visibility state.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, PaymentFacilityWidget view) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public PaymentFacilityWidgetModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PaymentFacilityWidgetModel_, PaymentFacilityWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PaymentFacilityWidget view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public PaymentFacilityWidgetModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PaymentFacilityWidgetModel_, PaymentFacilityWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Rejects null with IllegalArgumentException, so bit 0 is set only together with a non-null
     * view object until reset() clears both.
     */
    @Override
    public PaymentFacilityWidgetModel_ viewObject(PaymentFacilityVO viewObject) {
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.viewObject_PaymentFacilityVO = viewObject;
        return this;
    }

    public PaymentFacilityVO viewObject() {
        return viewObject_PaymentFacilityVO;
    }

    /**
     * Accepts null, and equals and the partial bind treat a null listener as a different state
     * from any non-null one.
     */
    @Override
    public PaymentFacilityWidgetModel_ onItemClickListener(IPaymentFacilityOnItemClickListener onItemClickListener) {
        onMutation();
        this.onItemClickListener_IPaymentFacilityOnItemClickListener = onItemClickListener;
        return this;
    }

    public IPaymentFacilityOnItemClickListener onItemClickListener() {
        return onItemClickListener_IPaymentFacilityOnItemClickListener;
    }

    @Override
    public PaymentFacilityWidgetModel_ onFavoriteClickListener(IPaymentFacilityOnFavoriteClickListener onFavoriteClickListener) {
        onMutation();
        this.onFavoriteClickListener_IPaymentFacilityOnFavoriteClickListener = onFavoriteClickListener;
        return this;
    }

    public IPaymentFacilityOnFavoriteClickListener onFavoriteClickListener() {
        return onFavoriteClickListener_IPaymentFacilityOnFavoriteClickListener;
    }

    @Override
    public PaymentFacilityWidgetModel_ onWidgetBind(Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind) {
        onMutation();
        this.onWidgetBind_Function1 = onWidgetBind;
        return this;
    }

    public Function1<? super IOrdinateDeltaScrollListener, Unit> onWidgetBind() {
        return onWidgetBind_Function1;
    }

    /**
     * Returns the whole span count, so in a grid this item fills its full row unless a
     * spanSizeOverride callback is set.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public PaymentFacilityWidgetModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PaymentFacilityWidgetModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PaymentFacilityWidgetModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public PaymentFacilityWidgetModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PaymentFacilityWidgetModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public PaymentFacilityWidgetModel_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    /**
     * Unsupported because the view comes from buildView rather than from a layout resource.
     */
    @Override
    public PaymentFacilityWidgetModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public PaymentFacilityWidgetModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public PaymentFacilityWidgetModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PaymentFacilityWidgetModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PaymentFacilityWidgetModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Clears every attribute, listener and required-attribute bit before delegating to the base
     * reset, so addTo requires viewObject again afterwards.
     */
    @Override
    public PaymentFacilityWidgetModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_PaymentFacilityVO = null;
        onItemClickListener_IPaymentFacilityOnItemClickListener = null;
        onFavoriteClickListener_IPaymentFacilityOnFavoriteClickListener = null;
        onWidgetBind_Function1 = null;
        super.reset();
        return this;
    }

    /**
     * Checks base state first, then compares the view object with equals and each listener or
     * callback only by null-ness. Two models that differ only in which non-null listener they hold
     * are therefore equal.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentFacilityWidgetModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PaymentFacilityWidgetModel_ that = (PaymentFacilityWidgetModel_) o;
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
        if (viewObject_PaymentFacilityVO != null ? !viewObject_PaymentFacilityVO.equals(that.viewObject_PaymentFacilityVO) : that.viewObject_PaymentFacilityVO != null) {
            return false;
        }
        if ((onItemClickListener_IPaymentFacilityOnItemClickListener == null) != (that.onItemClickListener_IPaymentFacilityOnItemClickListener == null)) {
            return false;
        }
        if ((onFavoriteClickListener_IPaymentFacilityOnFavoriteClickListener == null) != (that.onFavoriteClickListener_IPaymentFacilityOnFavoriteClickListener == null)) {
            return false;
        }
        if ((onWidgetBind_Function1 == null) != (that.onWidgetBind_Function1 == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals, with each listener adding 1 when set and 0 otherwise. With only view object
     * v set, the result is super.hashCode()·31^8 + v.hashCode()·31^3, with int overflow wrapping,
     * and setting the item listener adds 31^2 = 961.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (viewObject_PaymentFacilityVO != null ? viewObject_PaymentFacilityVO.hashCode() : 0);
        _result = 31 * _result + (onItemClickListener_IPaymentFacilityOnItemClickListener != null ? 1 : 0);
        _result = 31 * _result + (onFavoriteClickListener_IPaymentFacilityOnFavoriteClickListener != null ? 1 : 0);
        _result = 31 * _result + (onWidgetBind_Function1 != null ? 1 : 0);
        return _result;
    }

    /**
     * Prints the view object and both click listeners, followed by the base model's string.
     */
    @Override
    public String toString() {
        return "PaymentFacilityWidgetModel_{" +
                "viewObject_PaymentFacilityVO=" + viewObject_PaymentFacilityVO +
                ", onItemClickListener_IPaymentFacilityOnItemClickListener=" + onItemClickListener_IPaymentFacilityOnItemClickListener +
                ", onFavoriteClickListener_IPaymentFacilityOnFavoriteClickListener=" + onFavoriteClickListener_IPaymentFacilityOnFavoriteClickListener +
                "}" + super.toString();
    }
}
