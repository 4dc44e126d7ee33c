/*
 * An Epoxy model for one full-width locale row: it builds a LocaleItemWidget in code and, on bind,
 * pushes a LocaleItemVO and a LocaleState click callback into it. Every setter calls onMutation
 * before storing its value. viewObject also sets a flag that addTo checks, so a row without a view
 * object is rejected when it is added. When a model of the same class was bound before, only the
 * properties that changed are pushed to the view. equals and hashCode compare the view object by
 * value but compare listeners only by whether they are null, and bind follows the same rule.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget.locale;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.settings.api.ui.data.LocaleState;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LocaleItemWidget_ extends EpoxyModel<LocaleItemWidget> implements GeneratedModel<LocaleItemWidget>, LocaleItemWidgetBuilder {
    private OnModelBoundListener<LocaleItemWidget_, LocaleItemWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LocaleItemWidget_, LocaleItemWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LocaleItemWidget_, LocaleItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LocaleItemWidget_, LocaleItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set by viewObject, read by addTo and cleared by reset.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

    private LocaleItemVO viewObject_LocaleItemVO;

    private Function1<? super LocaleState, Unit> clickListener_Function1;

    /**
     * super.addTo runs before the check, so a missing viewObject is reported only after the model
     * has already been passed to the controller.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Lets the later validateStateHasNotChangedSinceAdded calls detect setter calls made after
        // this point.
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    @Override
    public LocaleItemWidget buildView(ViewGroup parent) {
        LocaleItemWidget v = new LocaleItemWidget(parent.getContext());
        // The row fills the parent's width and wraps its height; getSpanSize also claims every
        // span, so the row stays full width in a grid too.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final LocaleItemWidget contentView, final int position) {
        // Fails if a setter changed this model after addTo, before any view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final LocaleItemWidget contentView) {
        super.bind(contentView);
        // The click listener is set before the view object; unbind resets it to null.
        contentView.setClickListener(clickListener_Function1);
        contentView.setViewObject(viewObject_LocaleItemVO);
    }

    @Override
    public void bind(final LocaleItemWidget contentView,
                     EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so every property is
        // bound.
        if (!(previousModel instanceof LocaleItemWidget_)) {
            bind(contentView);
            return;
        }
        LocaleItemWidget_ that = (LocaleItemWidget_) previousModel;
        super.bind(contentView);
        // The listener is pushed again only when it changes between null and non-null. A different
        // non-null listener is not pushed, matching equals, which ignores which listener is held.
        if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
            contentView.setClickListener(clickListener_Function1);
        }
        // Null-safe equals check: an old null with a new non-null object sets the value, while two
        // equal objects skip the call entirely.
        if (viewObject_LocaleItemVO != null ? !viewObject_LocaleItemVO.equals(that.viewObject_LocaleItemVO) : that.viewObject_LocaleItemVO != null) {
            contentView.setViewObject(viewObject_LocaleItemVO);
        }
    }

    @Override
    public void handlePostBind(final LocaleItemWidget object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The user's bound listener runs after bind, and the check below then fails if it or
            // bind changed this model.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LocaleItemWidget_ onBind(
            OnModelBoundListener<LocaleItemWidget_, LocaleItemWidget> onModelBoundListener) {
        // onMutation runs before the field changes, as in every setter, so a change to a model
        // that is already added is reported before it takes effect.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(LocaleItemWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            // The user's unbind listener runs first; then the view's click listener is cleared so
            // that a reused view does not keep this row's callback.
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setClickListener(null);
    }

    @Override
    public LocaleItemWidget_ onUnbind(
            OnModelUnboundListener<LocaleItemWidget_, LocaleItemWidget> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         final LocaleItemWidget object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The user's listener is notified before the base class handles the new visibility
            // state.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public LocaleItemWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LocaleItemWidget_, LocaleItemWidget> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final LocaleItemWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public LocaleItemWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<LocaleItemWidget_, LocaleItemWidget> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemWidget_ viewObject(com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemVO viewObject) {
        // The null check comes before set(0) and onMutation, so a rejected call leaves both the
        // flag and the model unchanged.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.onMutation();
        viewObject_LocaleItemVO = viewObject;
        return this;
    }

    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemVO viewObject() {
        return viewObject_LocaleItemVO;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemWidget_ clickListener(Function1<? super LocaleState, Unit> clickListener) {
        // Null is accepted here, unlike viewObject; a null listener is passed straight to the view
        // on bind.
        this.onMutation();
        clickListener_Function1 = clickListener;
        return this;
    }

    /**
     * Returns the stored listener as it is, which may be null.
     */
    public Function1<? super LocaleState, Unit> clickListener() {
        return clickListener_Function1;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemWidget_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemWidget_ layout(
            int layoutRes) {
        // Any call throws, because buildView creates the view in code rather than from a layout
        // resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public LocaleItemWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public LocaleItemWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws for the same reason as layout: this model has no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public LocaleItemWidget_ reset() {
        // Clears every field and the required flag. A reset model must receive viewObject again
        // before addTo succeeds.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_LocaleItemVO = null;
        clickListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LocaleItemWidget_)) return false;
        if (!super.equals(o)) return false;
        LocaleItemWidget_ that = (LocaleItemWidget_) o;
        // Listeners are compared only by presence, so two models holding different non-null
        // listeners still count as equal here.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel
                == null)) {
            return false;
        }
        // The view object is the only property compared by value.
        if (viewObject_LocaleItemVO != null ? !viewObject_LocaleItemVO.equals(that.viewObject_LocaleItemVO) : that.viewObject_LocaleItemVO != null) {
            return false;
        }
        if ((clickListener_Function1 == null) != (that.clickListener_Function1
                == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching equals. For example, with every listener null except
        // the click listener, the last step is 31 * result + 1, whichever listener is held.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject_LocaleItemVO != null ? viewObject_LocaleItemVO.hashCode() : 0);
        result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the view object is printed, followed by the base class's own description.
        return "LocaleItemWidget_{" +
                "viewObject_LocaleItemVO=" + viewObject_LocaleItemVO +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always returns the full count, so for 4 columns the row takes all 4 spans at any
        // position.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
