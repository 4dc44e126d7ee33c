/*
 * Describes one full-width list item that shows a HeaderFieldOperationWidget built in code,
 * carrying a single required TicketFieldHeaderValueVO.Operation value that is pushed into the view
 * on bind. Setters record the value and any bound, unbound or visibility listeners, and each calls
 * onMutation so changes made after the model is added can be detected. addTo insists the value was
 * set, the pre-bind and post-bind hooks check nothing changed since then, and equals and hashCode
 * compare the value plus which listeners are present, letting the list skip views whose model is
 * unchanged.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO;

import java.util.BitSet;

public class HeaderFieldOperationWidget_ extends EpoxyModel<HeaderFieldOperationWidget>
        implements GeneratedModel<HeaderFieldOperationWidget>, HeaderFieldOperationWidgetBuilder {
    private OnModelBoundListener<HeaderFieldOperationWidget_, HeaderFieldOperationWidget> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<HeaderFieldOperationWidget_, HeaderFieldOperationWidget> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<HeaderFieldOperationWidget_, HeaderFieldOperationWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<HeaderFieldOperationWidget_, HeaderFieldOperationWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Bit 0 is set only by acceptState(...) and cleared only by reset(), so it tells addTo whether
     * the required value was supplied.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

    /**
     * Null until acceptState(...) is called; that setter rejects null, so only a fresh or reset
     * model holds null here.
     */
    private TicketFieldHeaderValueVO.Operation acceptState_Operation;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model added without calling acceptState(...) fails here with IllegalStateException
        // after it has been handed to the controller.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    @Override
    public HeaderFieldOperationWidget buildView(ViewGroup parent) {
        HeaderFieldOperationWidget v = new HeaderFieldOperationWidget(parent.getContext());
        // No layout resource is used, which is why layout(int) and getDefaultLayout() throw; the
        // view fills the parent's width and wraps its height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final HeaderFieldOperationWidget object, final int position) {
        // Throws if a setter that calls onMutation changed this model after addTo, before the view
        // is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final HeaderFieldOperationWidget object) {
        super.bind(object);
        object.acceptState(acceptState_Operation);
    }

    @Override
    public void bind(final HeaderFieldOperationWidget object, EpoxyModel previousModel) {
        // A previous model of another type says nothing about what the view currently shows, so a
        // full bind is done instead.
        if (!(previousModel instanceof HeaderFieldOperationWidget_)) {
            bind(object);
            return;
        }
        HeaderFieldOperationWidget_ that = (HeaderFieldOperationWidget_) previousModel;
        super.bind(object);
        // Null-safe inequality: if the previous model held an equal Operation, the view already
        // shows it and acceptState is not called again.
        if ((acceptState_Operation != null ? !acceptState_Operation.equals(that.acceptState_Operation) : that.acceptState_Operation != null)) {
            object.acceptState(acceptState_Operation);
        }
    }

    @Override
    public void handlePostBind(final HeaderFieldOperationWidget object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The bound listener runs before the second check, so a listener that mutates this
            // model makes that check fail.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public HeaderFieldOperationWidget_ onBind(
            OnModelBoundListener<HeaderFieldOperationWidget_, HeaderFieldOperationWidget> listener) {
        // onMutation runs before the field changes so a change made after the model was added is
        // reported.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(HeaderFieldOperationWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public HeaderFieldOperationWidget_ onUnbind(
            OnModelUnboundListener<HeaderFieldOperationWidget_, HeaderFieldOperationWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final HeaderFieldOperationWidget object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The listener is told first, then the base class handles the same visibility state.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public HeaderFieldOperationWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HeaderFieldOperationWidget_, HeaderFieldOperationWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, final HeaderFieldOperationWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public HeaderFieldOperationWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<HeaderFieldOperationWidget_, HeaderFieldOperationWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public HeaderFieldOperationWidget_ acceptState(TicketFieldHeaderValueVO.Operation acceptState) {
        // Rejecting null keeps the required value non-null once set, so addTo's bit check also
        // means a real value exists.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.acceptState_Operation = acceptState;
        return this;
    }

    /**
     * Plain getter; returns null before acceptState(...) is called or after reset().
     */
    public TicketFieldHeaderValueVO.Operation acceptState() {
        return acceptState_Operation;
    }

    @Override
    public HeaderFieldOperationWidget_ id(long id) {
        // Each id overload delegates to the base class and returns this model so calls can be
        // chained with its own setters.
        super.id(id);
        return this;
    }

    @Override
    public HeaderFieldOperationWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HeaderFieldOperationWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HeaderFieldOperationWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HeaderFieldOperationWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public HeaderFieldOperationWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HeaderFieldOperationWidget_ layout(int layoutRes) {
        // Views of this model are built in buildView, so a layout resource cannot be chosen.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public HeaderFieldOperationWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public HeaderFieldOperationWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public HeaderFieldOperationWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HeaderFieldOperationWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public HeaderFieldOperationWidget_ reset() {
        // Clears every listener, the value and its assigned bit, so addTo would fail again until
        // acceptState(...) is called.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        acceptState_Operation = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HeaderFieldOperationWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HeaderFieldOperationWidget_ that = (HeaderFieldOperationWidget_) o;
        // Listeners are compared by presence only: the XOR is true when exactly one side is null,
        // so two models with different non-null bound listeners still count as equal here.
        if (onModelBoundListener_epoxyGeneratedModel == null
                ^ that.onModelBoundListener_epoxyGeneratedModel == null) {
            return false;
        }
        if (onModelUnboundListener_epoxyGeneratedModel == null
                ^ that.onModelUnboundListener_epoxyGeneratedModel == null) {
            return false;
        }
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null
                ^ that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) {
            return false;
        }
        if (onModelVisibilityChangedListener_epoxyGeneratedModel == null
                ^ that.onModelVisibilityChangedListener_epoxyGeneratedModel == null) {
            return false;
        }
        if ((acceptState_Operation != null ? !acceptState_Operation.equals(that.acceptState_Operation) : that.acceptState_Operation != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 if present and 0 if absent, so models equal above
        // get equal hashes.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (acceptState_Operation != null ? acceptState_Operation.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HeaderFieldOperationWidget_{"
                + "acceptState_Operation=" + acceptState_Operation
                + "}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the whole row; with a grid of 3 columns this returns 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returns the same view type, 0, for every instance of this model.
        return 0;
    }
}
