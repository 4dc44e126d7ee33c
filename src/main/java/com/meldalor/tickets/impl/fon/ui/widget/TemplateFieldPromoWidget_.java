/*
 * Epoxy model for one promo field row in a list built by an EpoxyController. Callers set a
 * required Promo state and an optional pick-promo callback through chained setters, then add the
 * model to a controller. On bind it builds a full-width TemplateFieldPromoWidget in code and
 * pushes the callback and state into it; when rebinding against the previous model it pushes only
 * what changed. Every setter calls onMutation so Epoxy can notice edits made after the model was
 * added. equals and hashCode compare listeners only by whether they are set, so swapping one
 * non-null lambda for another is not seen as a change.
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
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TemplateFieldPromoWidget_ extends EpoxyModel<TemplateFieldPromoWidget> implements GeneratedModel<TemplateFieldPromoWidget>, TemplateFieldPromoWidgetBuilder {
    private OnModelBoundListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Records which attributes were assigned; bit 0 is set by acceptState(Promo), cleared by reset
     * and checked in addTo, and no other bit is touched here.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private TemplateFieldVO.Promo acceptState_Promo;
    /**
     * Compared only by presence in equals, hashCode and the diffing bind, so replacing one
     * non-null lambda with another does not rebind it to the view.
     */
    private Function1<? super String, Unit> onPickPromoClickListener_Function1;

    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The check runs after the model is registered: if acceptState(Promo) was never called
        // since the last reset, adding fails with IllegalStateException.
        if (!this.assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    public TemplateFieldPromoWidget buildView(ViewGroup parent) {
        TemplateFieldPromoWidget v = new TemplateFieldPromoWidget(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list
        // width and sizes to its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    public void handlePreBind(EpoxyViewHolder holder, TemplateFieldPromoWidget templateFieldPromoWidget, int position) {
        // Epoxy check that the model has not been altered between addTo and this bind, catching
        // setters called on a model already handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void bind(TemplateFieldPromoWidget templateFieldPromoWidget) {
        super.bind(templateFieldPromoWidget);
        // A full bind sets both values unconditionally; the callback goes in before the view
        // receives its state.
        templateFieldPromoWidget.setOnPickPromoClickListener(this.onPickPromoClickListener_Function1);
        templateFieldPromoWidget.acceptState(this.acceptState_Promo);
    }

    /**
     * Diffing bind for when Epoxy still has the previously bound model; a previous model of
     * another type gets a full bind instead.
     */
    public void bind(TemplateFieldPromoWidget templateFieldPromoWidget, EpoxyModel epoxyModel) {
        if (!(epoxyModel instanceof TemplateFieldPromoWidget_)) {
            bind(templateFieldPromoWidget);
            return;
        }
        TemplateFieldPromoWidget_ templateFieldPromoWidget_ = (TemplateFieldPromoWidget_) epoxyModel;
        super.bind(templateFieldPromoWidget);
        // Reapplied only when the listener goes from null to set or back. Example: old null, new f
        // gives true != false, so f is set; old f, new g gives false != false, so the view keeps
        // f.
        if ((this.onPickPromoClickListener_Function1 == null) != (templateFieldPromoWidget_.onPickPromoClickListener_Function1 == null)) {
            templateFieldPromoWidget.setOnPickPromoClickListener(this.onPickPromoClickListener_Function1);
        }
        TemplateFieldVO.Promo promo = this.acceptState_Promo;
        TemplateFieldVO.Promo previousPromo = templateFieldPromoWidget_.acceptState_Promo;
        // Null-safe comparison: state is pushed again only when Promo.equals reports a difference,
        // or when exactly one side is null.
        if (promo != null ? !promo.equals(previousPromo) : previousPromo != null) {
            templateFieldPromoWidget.acceptState(this.acceptState_Promo);
        }
    }

    public void handlePostBind(TemplateFieldPromoWidget templateFieldPromoWidget, int position) {
        OnModelBoundListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, templateFieldPromoWidget, position);
        }
        // Runs after the bound listener so that edits made inside onModelBound are caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public TemplateFieldPromoWidget_ onBind(OnModelBoundListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> onModelBoundListener) {
        // Like every setter here, it calls onMutation before storing so Epoxy can flag changes to
        // a model already added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    public void unbind(TemplateFieldPromoWidget templateFieldPromoWidget) {
        super.unbind(templateFieldPromoWidget);
        OnModelUnboundListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, templateFieldPromoWidget);
        }
        // Clears the callback so a recycled view stops calling this model's lambda; the promo
        // state stays on the view until the next bind replaces it.
        templateFieldPromoWidget.setOnPickPromoClickListener((Function1) null);
    }

    public TemplateFieldPromoWidget_ onUnbind(OnModelUnboundListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    public void onVisibilityStateChanged(int visibilityState, TemplateFieldPromoWidget templateFieldPromoWidget) {
        OnModelVisibilityStateChangedListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityStateChangedListener != null) {
            // The user listener is told first, then the base model handles the new visibility
            // state.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, templateFieldPromoWidget, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, templateFieldPromoWidget);
    }

    public TemplateFieldPromoWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TemplateFieldPromoWidget templateFieldPromoWidget) {
        OnModelVisibilityChangedListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> onModelVisibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, templateFieldPromoWidget, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, templateFieldPromoWidget);
    }

    public TemplateFieldPromoWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<TemplateFieldPromoWidget_, TemplateFieldPromoWidget> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    /**
     * Null is rejected with IllegalArgumentException before any field changes, so bit 0 only ever
     * marks a real Promo.
     */
    public TemplateFieldPromoWidget_ acceptState(TemplateFieldVO.Promo promo) {
        if (promo != null) {
            this.assignedAttributes_epoxyGeneratedModel.set(0);
            onMutation();
            this.acceptState_Promo = promo;
            return this;
        }
        throw new IllegalArgumentException("acceptState cannot be null");
    }

    public TemplateFieldVO.Promo acceptState() {
        return this.acceptState_Promo;
    }

    public TemplateFieldPromoWidget_ onPickPromoClickListener(Function1<? super String, Unit> function1) {
        onMutation();
        this.onPickPromoClickListener_Function1 = function1;
        return this;
    }

    public Function1<? super String, Unit> onPickPromoClickListener() {
        return this.onPickPromoClickListener_Function1;
    }

    public TemplateFieldPromoWidget_ id(long id) {
        super.id(id);
        return this;
    }

    public TemplateFieldPromoWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public TemplateFieldPromoWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public TemplateFieldPromoWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public TemplateFieldPromoWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public TemplateFieldPromoWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public TemplateFieldPromoWidget_ layout(int layoutRes) {
        // Views come from buildView, so layout resources are refused here and in getDefaultLayout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public TemplateFieldPromoWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Returns the whole span count, so in a grid the row fills a full line; with 3 spans it takes
     * 3.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public TemplateFieldPromoWidget_ show() {
        super.show();
        return this;
    }

    public TemplateFieldPromoWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    public TemplateFieldPromoWidget_ hide() {
        super.hide();
        return this;
    }

    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    protected int getViewType() {
        return 0;
    }

    /**
     * Back to the unset state: with the bitset cleared, acceptState must be called again before
     * the next addTo succeeds.
     */
    public TemplateFieldPromoWidget_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.acceptState_Promo = null;
        this.onPickPromoClickListener_Function1 = (Function1) null;
        super.reset();
        return this;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TemplateFieldPromoWidget_) || !super.equals(obj)) {
            return false;
        }
        TemplateFieldPromoWidget_ templateFieldPromoWidget_ = (TemplateFieldPromoWidget_) obj;
        // Listeners count only by presence, matching hashCode, so models that differ just in
        // lambda identity are equal and Epoxy will not rebind them.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (templateFieldPromoWidget_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (templateFieldPromoWidget_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (templateFieldPromoWidget_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (templateFieldPromoWidget_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        TemplateFieldVO.Promo promo = this.acceptState_Promo;
        // Promo uses its own equals; null equals only null. If the promo matches, the result rests
        // on whether both or neither have a pick callback.
        if (promo == null ? templateFieldPromoWidget_.acceptState_Promo == null : promo.equals(templateFieldPromoWidget_.acceptState_Promo)) {
            return (this.onPickPromoClickListener_Function1 == null) == (templateFieldPromoWidget_.onPickPromoClickListener_Function1 == null);
        }
        return false;
    }

    public int hashCode() {
        // Each term is folded in with factor 31 in the order equals checks them; each listener
        // adds 1 if set and 0 if not.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        TemplateFieldVO.Promo promo = this.acceptState_Promo;
        return ((hashCode + (promo != null ? promo.hashCode() : 0)) * 31) + (this.onPickPromoClickListener_Function1 != null ? 1 : 0);
    }

    public String toString() {
        // Only the promo is printed; listeners and the callback are left out.
        return "TemplateFieldPromoWidget_{acceptState_Promo=" + this.acceptState_Promo + "}" + super.toString();
    }
}
