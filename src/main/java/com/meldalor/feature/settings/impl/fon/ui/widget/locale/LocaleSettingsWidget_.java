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
import com.meldalor.feature.settings.impl.fon.ui.vo.LocaleStateVO;

import java.util.Locale;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for a locale row whose view is built in code, with no layout resource, and always
 * spans the full grid width.
 */
public class LocaleSettingsWidget_ extends EpoxyModel<LocaleSettingsWidget> implements GeneratedModel<LocaleSettingsWidget>, LocaleSettingsWidgetBuilder {
    private OnModelBoundListener<LocaleSettingsWidget_, LocaleSettingsWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LocaleSettingsWidget_, LocaleSettingsWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LocaleSettingsWidget_, LocaleSettingsWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LocaleSettingsWidget_, LocaleSettingsWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that viewObject was set; addTo checks it so a row can never be added without
     * data.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

    private LocaleStateVO viewObject_LocaleStateVO;

    private Function1<? super Locale, Unit> callback_Function1;

    /**
     * The required-attribute check runs after the model is registered, so a missing viewObject
     * still surfaces as an exception at add time.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    @Override
    public LocaleSettingsWidget buildView(ViewGroup parent) {
        LocaleSettingsWidget v = new LocaleSettingsWidget(parent.getContext());
        // Width fills the parent and height wraps content, giving each locale row a full-width
        // line sized to its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final LocaleSettingsWidget contentView, final int position) {
        // Catches setters called after addTo; a change at that point would not be reflected in the
        // diff that decided this rebind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final LocaleSettingsWidget contentView) {
        super.bind(contentView);
        contentView.setCallback(callback_Function1);
        contentView.setViewObject(viewObject_LocaleStateVO);
    }

    /**
     * Partial rebind against the previous model for the same view: only attributes that differ are
     * pushed to the view.
     */
    @Override
    public void bind(final LocaleSettingsWidget contentView,
                     EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the full bind runs.
        if (!(previousModel instanceof LocaleSettingsWidget_)) {
            bind(contentView);
            return;
        }
        LocaleSettingsWidget_ that = (LocaleSettingsWidget_) previousModel;
        super.bind(contentView);
        // Compares only null versus non-null, matching equals; a new non-null listener replacing
        // an old one is not pushed, so the view keeps the old lambda.
        if ((callback_Function1 == null) != (that.callback_Function1 == null)) {
            contentView.setCallback(callback_Function1);
        }
        // Null-safe equality on the view object; the view is only updated when the data actually
        // differs.
        if (viewObject_LocaleStateVO != null ? !viewObject_LocaleStateVO.equals(that.viewObject_LocaleStateVO) : that.viewObject_LocaleStateVO != null) {
            contentView.setViewObject(viewObject_LocaleStateVO);
        }
    }

    @Override
    public void handlePostBind(final LocaleSettingsWidget object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        object.afterPropsSet();
        // Runs after the bound listener so a listener that mutates the model is caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LocaleSettingsWidget_ onBind(
            OnModelBoundListener<LocaleSettingsWidget_, LocaleSettingsWidget> onModelBoundListener) {
        // Each setter calls onMutation first so changes made after the model was added are
        // detected by the state validation.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(LocaleSettingsWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clears the click listener on unbind so a recycled view does not keep a callback from an
        // old row.
        object.setCallback(null);
    }

    @Override
    public LocaleSettingsWidget_ onUnbind(
            OnModelUnboundListener<LocaleSettingsWidget_, LocaleSettingsWidget> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         final LocaleSettingsWidget object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The user listener runs before the base class handling, for both visibility
            // callbacks.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public LocaleSettingsWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LocaleSettingsWidget_, LocaleSettingsWidget> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final LocaleSettingsWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public LocaleSettingsWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<LocaleSettingsWidget_, LocaleSettingsWidget> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleSettingsWidget_ viewObject(LocaleStateVO viewObject) {
        // Null is rejected here, so a set view object is never null once the required bit is on.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        this.onMutation();
        viewObject_LocaleStateVO = viewObject;
        return this;
    }

    public LocaleStateVO viewObject() {
        return viewObject_LocaleStateVO;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleSettingsWidget_ callback(Function1<? super Locale, Unit> callback) {
        this.onMutation();
        callback_Function1 = callback;
        return this;
    }

    public Function1<? super Locale, Unit> callback() {
        return callback_Function1;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleSettingsWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleSettingsWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleSettingsWidget_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleSettingsWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleSettingsWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleSettingsWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * This model builds its view in code, so assigning a layout resource is refused outright.
     */
    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleSettingsWidget_ layout(
            int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleSettingsWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public LocaleSettingsWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public LocaleSettingsWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleSettingsWidget_ hide() {
        super.hide();
        return this;
    }

    /**
     * No default layout exists for the same reason; buildView supplies the view instead.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the model to its unset state, including clearing the required bit, so viewObject
     * must be set again before reuse.
     */
    @Override
    public LocaleSettingsWidget_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_LocaleStateVO = null;
        callback_Function1 = null;
        super.reset();
        return this;
    }

    /**
     * Listeners count only by presence; the view object is the only attribute compared by value,
     * so it alone drives content change detection.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LocaleSettingsWidget_)) return false;
        if (!super.equals(o)) return false;
        LocaleSettingsWidget_ that = (LocaleSettingsWidget_) o;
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
        if (viewObject_LocaleStateVO != null ? !viewObject_LocaleStateVO.equals(that.viewObject_LocaleStateVO) : that.viewObject_LocaleStateVO != null) {
            return false;
        }
        if ((callback_Function1 == null) != (that.callback_Function1
                == null)) {
            return false;
        }
        return true;
    }

    /**
     * Kept consistent with equals: listeners add 1 or 0, the view object adds its own hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject_LocaleStateVO != null ? viewObject_LocaleStateVO.hashCode() : 0);
        result = 31 * result + (callback_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the view object is printed; listeners are left out.
        return "LocaleSettingsWidget_{" +
                "viewObject_LocaleStateVO=" + viewObject_LocaleStateVO +
                "}" + super.toString();
    }

    /**
     * Ignores the span count passed in and always takes the whole row; for example with 3 spans
     * the result is 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A constant view type of 0 for every instance of this model.
        return 0;
    }
}
