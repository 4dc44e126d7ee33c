/*
 * Wraps a markup text list item model for the Epoxy library with four optional lifecycle
 * listeners, chained setters and the change checks Epoxy needs. Each setter calls onMutation
 * before it writes an inherited field. addTo, handlePreBind and handlePostBind check that the
 * model's state stays the same from being added until the end of binding. equals and hashCode
 * compare viewObject by value but every other field only by whether it is null, and the result of
 * that comparison is what decides whether Epoxy treats two models as the same.
 */
package com.meldalor.promo.ui.holder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO;
import com.welmedor.markuprenderer.android.api.data.MarkupTextRendererConfig;
import com.meldalor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file!  Do not modify!
 */
public class FonMarkupTextEpoxyModel_ extends FonMarkupTextEpoxyModel implements GeneratedModel<FonMarkupTextEpoxyModel.Holder>, FonMarkupTextEpoxyModelBuilder {
    /**
     * Holds the optional bound-view callback, with null meaning none; only onBind sets it, and
     * reset clears it.
     */
    private OnModelBoundListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The base class registers the model first, so the debug validation that follows sees the
        // model as it was when added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, FonMarkupTextEpoxyModel.Holder object,
            final int position) {
        // Runs before the view is filled, so a model changed after addTo fails here with this
        // message rather than showing stale data.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final FonMarkupTextEpoxyModel.Holder object, int position) {
        // The bound listener runs before the second state check, so a listener that changes the
        // model is caught by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FonMarkupTextEpoxyModel_ onBind(
            OnModelBoundListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> listener) {
        // Called before the field changes so Epoxy can flag a change to a model that was already
        // added; the same pattern appears in every setter below.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(FonMarkupTextEpoxyModel.Holder object) {
        // Base unbinding finishes before the unbound listener is told, so the listener sees the
        // holder already released by the base class.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public FonMarkupTextEpoxyModel_ onUnbind(
            OnModelUnboundListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FonMarkupTextEpoxyModel.Holder object) {
        // The listener is told before the base class handles the new state; the same order applies
        // to onVisibilityChanged below.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public FonMarkupTextEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, FonMarkupTextEpoxyModel.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public FonMarkupTextEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<FonMarkupTextEpoxyModel_, FonMarkupTextEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public FonMarkupTextEpoxyModel_ viewObject(MarkupEntityVO.Text viewObject) {
        onMutation();
        this.viewObject = viewObject;
        return this;
    }

    /**
     * Plain getter that returns the last value set, or null after reset or if never set; the other
     * getters work the same way.
     */
    public MarkupEntityVO.Text viewObject() {
        return this.viewObject;
    }

    @Override
    public FonMarkupTextEpoxyModel_ domainBaseUrl(String domainBaseUrl) {
        onMutation();
        this.domainBaseUrl = domainBaseUrl;
        return this;
    }

    public String domainBaseUrl() {
        return this.domainBaseUrl;
    }

    @Override
    public FonMarkupTextEpoxyModel_ originBaseUrl(String originBaseUrl) {
        onMutation();
        this.originBaseUrl = originBaseUrl;
        return this;
    }

    public String originBaseUrl() {
        return this.originBaseUrl;
    }

    @Override
    public FonMarkupTextEpoxyModel_ onUrlClickListener(
            Function1<? super String,Unit> onUrlClickListener) {
        onMutation();
        this.onUrlClickListener = onUrlClickListener;
        return this;
    }

    public Function1<? super String,Unit> onUrlClickListener() {
        return this.onUrlClickListener;
    }

    @Override
    public FonMarkupTextEpoxyModel_ markupTextRendererConfig(MarkupTextRendererConfig markupTextRendererConfig) {
        onMutation();
        this.markupTextRendererConfig = markupTextRendererConfig;
        return this;
    }

    public MarkupTextRendererConfig markupTextRendererConfig() {
        return this.markupTextRendererConfig;
    }

    @Override
    public FonMarkupTextEpoxyModel_ id(long id) {
        // Each id overload only forwards to the base class and returns this, so a chain of calls
        // keeps the generated type and its setters.
        super.id(id);
        return this;
    }

    @Override
    public FonMarkupTextEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FonMarkupTextEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FonMarkupTextEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FonMarkupTextEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public FonMarkupTextEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FonMarkupTextEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FonMarkupTextEpoxyModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public FonMarkupTextEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FonMarkupTextEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FonMarkupTextEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected FonMarkupTextEpoxyModel.Holder createNewHolder(ViewParent parent) {
        // Creates an empty holder each time Epoxy needs one; the holder is filled in later during
        // binding.
        return new FonMarkupTextEpoxyModel.Holder();
    }

    @Override
    public FonMarkupTextEpoxyModel_ reset() {
        // Clears every listener and field to null so the model can be reused, then lets the base
        // class reset its own state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.viewObject = null;
        this.domainBaseUrl = null;
        this.originBaseUrl = null;
        this.onUrlClickListener = null;
        this.markupTextRendererConfig = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FonMarkupTextEpoxyModel_)) {
            return false;
        }
        // The base class compares its own state first; after that, only the fields of this class
        // remain to be checked.
        if (!super.equals(o)) {
            return false;
        }
        FonMarkupTextEpoxyModel_ that = (FonMarkupTextEpoxyModel_) o;
        // Listeners are compared only by whether they are set, because two equal lambdas are
        // usually different objects; a model with a listener never equals one without.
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
        // viewObject is the only field compared by value. If it is equal on both sides, models
        // that differ only in the URL strings, click handler or renderer config are still equal
        // whenever both values are non-null.
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            return false;
        }
        // Only null-ness counts here, so domainBaseUrl "a" and "b" compare equal.
        if ((domainBaseUrl == null) != (that.domainBaseUrl == null)) {
            return false;
        }
        if ((originBaseUrl == null) != (that.originBaseUrl == null)) {
            return false;
        }
        if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) {
            return false;
        }
        if ((markupTextRendererConfig == null) != (that.markupTextRendererConfig == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals so that equal models hash the same: each field checked only for null adds
        // 1 if set and 0 if not. For example, starting from base hash h with only viewObject v
        // set, the result is h·31⁹ plus v's hash·31⁴ (with int overflow).
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // viewObject is the only field whose own hashCode feeds the result, matching its value
        // comparison in equals.
        result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
        result = 31 * result + (domainBaseUrl != null ? 1 : 0);
        result = 31 * result + (originBaseUrl != null ? 1 : 0);
        result = 31 * result + (onUrlClickListener != null ? 1 : 0);
        result = 31 * result + (markupTextRendererConfig != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The four lifecycle listeners and the click handler are not printed; only the data fields
        // and the base model's text are shown.
        return "FonMarkupTextEpoxyModel_{" +
                "viewObject=" + viewObject +
                ", domainBaseUrl=" + domainBaseUrl +
                ", originBaseUrl=" + originBaseUrl +
                ", markupTextRendererConfig=" + markupTextRendererConfig +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Used when layout has not been called to choose another layout.
        return R.layout.vh_fon_markup_text;
    }
}
