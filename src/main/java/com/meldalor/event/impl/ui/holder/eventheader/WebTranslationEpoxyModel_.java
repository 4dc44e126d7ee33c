/*
 * Concrete list-item model that the app configures through the builder interface and adds to an
 * Epoxy controller. Each setter calls onMutation and stores its value, the view object in a field
 * and the three callbacks through the parent's setters. It then returns this, so chained calls
 * keep the concrete type. During binding, the optional bound, unbound and visibility listeners run
 * around the parent's behaviour, and the model is checked for changes before and after binding.
 * Equality and hashing compare the view object by value but listeners and callbacks only by
 * whether they are set, and Epoxy's diffing relies on both.
 */
package com.meldalor.event.impl.ui.holder.eventheader;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.commons.ui.vo.eventheader.WebTranslationVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! */
public class WebTranslationEpoxyModel_ extends WebTranslationEpoxyModel implements GeneratedModel<WebTranslationEpoxyModel.Holder>, WebTranslationEpoxyModelBuilder {
    /**
     * Optional lifecycle hooks that stay null until their setter is called; each call site checks
     * for null before invoking one.
     */
    private OnModelBoundListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * The parent adds the model first, then addWithDebugValidation runs, and the bind-time
     * validateStateHasNotChangedSinceAdded checks compare against the state captured at this
     * point.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before binding, so a model altered after it was added is reported here, with the
     * adapter position passed along.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final WebTranslationEpoxyModel.Holder dataBindingHolder,
            final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs first and the state check second, so a listener that changes the
     * model during bind is reported with this second message.
     */
    @Override
    public void handlePostBind(final WebTranslationEpoxyModel.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Like the other setters here, this calls onMutation before assigning, so a change made after
     * the model was added can be detected; passing null removes the listener.
     */
    @Override
    public WebTranslationEpoxyModel_ onBind(
            OnModelBoundListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The parent's unbind runs before the unbound listener, so the listener sees the holder after
     * the parent's cleanup.
     */
    @Override
    public void unbind(WebTranslationEpoxyModel.Holder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public WebTranslationEpoxyModel_ onUnbind(
            OnModelUnboundListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * This is the opposite order to unbind: the listener is notified before the parent handles the
     * new visibility state.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, final WebTranslationEpoxyModel.Holder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public WebTranslationEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Same listener-then-parent order; the percentages and pixel sizes are forwarded unchanged.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final WebTranslationEpoxyModel.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public WebTranslationEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The value lives in the field the parent reads. Unlike the callbacks, it takes part in equals
     * and hashCode by value, so a different view object makes the model differ.
     */
    @Override
    public WebTranslationEpoxyModel_ viewObject(WebTranslationVO viewObject) {
        onMutation();
        this.viewObject = viewObject;
        return this;
    }

    /**
     * The argument-free overloads act as getters and are told apart from the setters by arity.
     */
    public WebTranslationVO viewObject() {
        return viewObject;
    }

    /**
     * Stored through the parent's setter rather than a local field. Only its presence affects
     * equality, so passing a fresh lambda on each build does not make the model differ.
     */
    @Override
    public WebTranslationEpoxyModel_ onOpenPipClickListener(Function0<Unit> onOpenPipClickListener) {
        onMutation();
        super.setOnOpenPipClickListener(onOpenPipClickListener);
        return this;
    }

    public Function0<Unit> onOpenPipClickListener() {
        return super.getOnOpenPipClickListener();
    }

    @Override
    public WebTranslationEpoxyModel_ onOpenFullscreenListener(Function0<Unit> onOpenFullscreenListener) {
        onMutation();
        super.setOnOpenFullscreenListener(onOpenFullscreenListener);
        return this;
    }

    public Function0<Unit> onOpenFullscreenListener() {
        return super.getOnOpenFullscreenListener();
    }

    @Override
    public WebTranslationEpoxyModel_ onFullscreenClosedMessageListener(
            Function0<Unit> onFullscreenClosedMessageListener) {
        onMutation();
        super.setOnFullscreenClosedMessageListener(onFullscreenClosedMessageListener);
        return this;
    }

    public Function0<Unit> onFullscreenClosedMessageListener() {
        return super.getOnFullscreenClosedMessageListener();
    }

    /**
     * The id, layout and span overloads only delegate and narrow the return type; they make no
     * onMutation call of their own here.
     */
    @Override
    public WebTranslationEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public WebTranslationEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public WebTranslationEpoxyModel_ id(long id, long otherId) {
        super.id(id, otherId);
        return this;
    }

    @Override
    public WebTranslationEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public WebTranslationEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public WebTranslationEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public WebTranslationEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public WebTranslationEpoxyModel_ spanSizeOverride(
            com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show and hide likewise delegate and return this for chaining.
     */
    @Override
    public WebTranslationEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public WebTranslationEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public WebTranslationEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Each new view holder gets a fresh, empty Holder; the parent view is not used.
     */
    @Override
    protected WebTranslationEpoxyModel.Holder createNewHolder(ViewParent parent) {
        return new WebTranslationEpoxyModel.Holder();
    }

    /**
     * Clears every listener, the view object and the three callbacks, then lets the parent reset
     * its own state.
     */
    @Override
    public WebTranslationEpoxyModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.viewObject = null;
        super.setOnOpenPipClickListener(null);
        super.setOnOpenFullscreenListener(null);
        super.setOnFullscreenClosedMessageListener(null);
        super.reset();
        return this;
    }

    /**
     * Listeners and callbacks are compared only as null versus non-null, and the view object with
     * its own equals. For example, two models with equal view objects, each holding a different
     * non-null onBind listener, count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WebTranslationEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        WebTranslationEpoxyModel_ that = (WebTranslationEpoxyModel_) o;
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
        // This check is null-safe: two null view objects match, while a null and a non-null one do
        // not.
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            return false;
        }
        if ((getOnOpenPipClickListener() == null) != (that.getOnOpenPipClickListener() == null)) {
            return false;
        }
        if ((getOnOpenFullscreenListener() == null) != (that.getOnOpenFullscreenListener() == null)) {
            return false;
        }
        if ((getOnFullscreenClosedMessageListener() == null) != (that.getOnFullscreenClosedMessageListener() == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals field by field, so equal models hash alike: each listener or callback adds 1
     * when set and 0 when not, and the view object adds its own hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with a parent hash h and nothing else set, this step gives 31h + 1, and each of
        // the seven later steps multiplies by 31 and adds 0.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
        result = 31 * result + (getOnOpenPipClickListener() != null ? 1 : 0);
        result = 31 * result + (getOnOpenFullscreenListener() != null ? 1 : 0);
        result = 31 * result + (getOnFullscreenClosedMessageListener() != null ? 1 : 0);
        return result;
    }

    /**
     * Only the view object is printed in the braces; the parent's text is appended after the
     * closing brace.
     */
    @Override
    public String toString() {
        return "WebTranslationEpoxyModel_{"
                + "viewObject=" + viewObject
                + "}" + super.toString();
    }
}
