/*
 * Extends FonMarkupSpoilerHeaderEpoxyModel with Epoxy model plumbing: chainable setters for the
 * inherited fields, optional bind, unbind and visibility listeners, and the equality Epoxy uses
 * when diffing. Every setter calls onMutation() before it writes. addTo registers the model with
 * debug validation, so the state captured when the model joins an EpoxyController can be checked
 * again in handlePreBind and handlePostBind. The id, layout, span and show/hide overrides only
 * narrow the return type so that chains keep the concrete type. reset() clears every field set
 * here before it delegates to the base class.
 */
package com.welmedor.markuprenderer.fon.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.commons.ui.data.MarkupEntitySpoilerData;
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig;
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FonMarkupSpoilerHeaderEpoxyModel_ extends FonMarkupSpoilerHeaderEpoxyModel implements GeneratedModel<FonMarkupSpoilerHeaderEpoxyModel.Holder>, FonMarkupSpoilerHeaderEpoxyModelBuilder {
    /**
     * Optional callbacks held by each model instance. Each is invoked only when it is non-null,
     * and equals and hashCode look only at whether each one is set.
     */
    private OnModelBoundListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // Base registration runs first. addWithDebugValidation then records the model's state,
        // which the validateStateHasNotChangedSinceAdded calls compare against later.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FonMarkupSpoilerHeaderEpoxyModel.Holder object, final int position) {
        // Runs before the holder is bound. If a setter changed the model after it was added, the
        // message and position go into the exception that Epoxy raises.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final FonMarkupSpoilerHeaderEpoxyModel.Holder object, int position) {
        // The bound listener runs before the second validation, so a listener that changes the
        // model is caught by the same check as a change made during the bind itself.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ onBind(
            OnModelBoundListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener) {
        // onMutation comes before the assignment so that Epoxy can reject the change when the
        // model is already in a controller. Every setter below keeps the same order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(FonMarkupSpoilerHeaderEpoxyModel.Holder object) {
        // The base unbind logic runs before the unbound listener, so the listener sees the holder
        // after the base class has finished with it.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ onUnbind(
            OnModelUnboundListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final FonMarkupSpoilerHeaderEpoxyModel.Holder object) {
        // The listener runs before the base handler, which is the opposite of the order used in
        // unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final FonMarkupSpoilerHeaderEpoxyModel.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<FonMarkupSpoilerHeaderEpoxyModel_, FonMarkupSpoilerHeaderEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ viewObject(MarkupEntityVO.Text viewObject) {
        onMutation();
        this.viewObject = viewObject;
        return this;
    }

    /**
     * The getter does not call onMutation, so it can be read at any time, including after the
     * model has been added.
     */
    public MarkupEntityVO.Text viewObject() {
        return this.viewObject;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ spoilerHeaderReferent(
            MarkupEntitySpoilerData.HeaderReferent spoilerHeaderReferent) {
        onMutation();
        this.spoilerHeaderReferent = spoilerHeaderReferent;
        return this;
    }

    public MarkupEntitySpoilerData.HeaderReferent spoilerHeaderReferent() {
        return this.spoilerHeaderReferent;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ domainBaseUrl(String domainBaseUrl) {
        onMutation();
        this.domainBaseUrl = domainBaseUrl;
        return this;
    }

    public String domainBaseUrl() {
        return this.domainBaseUrl;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ originBaseUrl(String originBaseUrl) {
        onMutation();
        this.originBaseUrl = originBaseUrl;
        return this;
    }

    public String originBaseUrl() {
        return this.originBaseUrl;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ onUrlClickListener(
            Function1<? super String, Unit> onUrlClickListener) {
        onMutation();
        this.onUrlClickListener = onUrlClickListener;
        return this;
    }

    public Function1<? super String, Unit> onUrlClickListener() {
        return this.onUrlClickListener;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ onSpoilerToggled(
            Function1<? super Integer, Unit> onSpoilerToggled) {
        onMutation();
        this.onSpoilerToggled = onSpoilerToggled;
        return this;
    }

    public Function1<? super Integer, Unit> onSpoilerToggled() {
        return this.onSpoilerToggled;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ markupTextRendererConfig(
            MarkupTextRendererConfig markupTextRendererConfig) {
        onMutation();
        this.markupTextRendererConfig = markupTextRendererConfig;
        return this;
    }

    public MarkupTextRendererConfig markupTextRendererConfig() {
        return this.markupTextRendererConfig;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected FonMarkupSpoilerHeaderEpoxyModel.Holder createNewHolder(ViewParent parent) {
        // The parent is not used. Each call returns a new, empty Holder.
        return new FonMarkupSpoilerHeaderEpoxyModel.Holder();
    }

    @Override
    public FonMarkupSpoilerHeaderEpoxyModel_ reset() {
        // Every field set through this class is set to null before super.reset() clears the base
        // state, so the model can be filled again from scratch.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.viewObject = null;
        this.spoilerHeaderReferent = null;
        this.domainBaseUrl = null;
        this.originBaseUrl = null;
        this.onUrlClickListener = null;
        this.onSpoilerToggled = null;
        this.markupTextRendererConfig = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FonMarkupSpoilerHeaderEpoxyModel_)) return false;
        // The base EpoxyModel state must match before any field declared here is checked.
        if (!super.equals(o)) return false;
        FonMarkupSpoilerHeaderEpoxyModel_ that = (FonMarkupSpoilerHeaderEpoxyModel_) o;
        // Listeners are compared by presence only, so any two non-null bound listeners count as
        // equal.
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
        // viewObject and spoilerHeaderReferent are the only fields compared by value. Every other
        // field is compared by nullness only. For example, domainBaseUrl values "a" and "b"
        // compare equal.
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            return false;
        }
        if (spoilerHeaderReferent != null ? !spoilerHeaderReferent.equals(that.spoilerHeaderReferent) : that.spoilerHeaderReferent != null) {
            return false;
        }
        // The URLs, callbacks and config are compared only by whether each is null, matching the
        // 1-or-0 terms in hashCode.
        if ((domainBaseUrl == null) != (that.domainBaseUrl == null)) {
            return false;
        }
        if ((originBaseUrl == null) != (that.originBaseUrl == null)) {
            return false;
        }
        if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) {
            return false;
        }
        if ((onSpoilerToggled == null) != (that.onSpoilerToggled == null)) {
            return false;
        }
        return (markupTextRendererConfig == null) == (that.markupTextRendererConfig == null);
    }

    @Override
    public int hashCode() {
        // Follows equals term for term: the two value fields contribute their own hashCode, and
        // every other field contributes 1 if set or 0 if not. Example: two models that differ only
        // in whether onSpoilerToggled is set differ by 1 at that step, and the one remaining
        // multiply by 31 makes the final results differ by 31.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
        result = 31 * result + (spoilerHeaderReferent != null ? spoilerHeaderReferent.hashCode() : 0);
        result = 31 * result + (domainBaseUrl != null ? 1 : 0);
        result = 31 * result + (originBaseUrl != null ? 1 : 0);
        result = 31 * result + (onUrlClickListener != null ? 1 : 0);
        result = 31 * result + (onSpoilerToggled != null ? 1 : 0);
        result = 31 * result + (markupTextRendererConfig != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the value fields and omits the four listeners and both Function1 callbacks,
        // then appends the base model's toString.
        return "FonMarkupSpoilerHeaderEpoxyModel_{" +
                "viewObject=" + viewObject +
                ", spoilerHeaderReferent=" + spoilerHeaderReferent +
                ", domainBaseUrl=" + domainBaseUrl +
                ", originBaseUrl=" + originBaseUrl +
                ", markupTextRendererConfig=" + markupTextRendererConfig +
                "}" + super.toString();
    }
}
