/*
 * Extends WebTranslationEpoxyModel with the Epoxy plumbing a RecyclerView row needs: chained
 * setters that store the row's WebTranslationVO, two Kotlin callbacks and four lifecycle
 * listeners, each returning the same instance. Every setter calls onMutation before writing, so
 * Epoxy can flag edits to a model that already belongs to a controller. addTo registers the model
 * with debug validation, and the pre- and post-bind hooks recheck the model's hash against what
 * was recorded then. equals and hashCode therefore drive both change detection and diffing;
 * listeners count there only by presence, while viewObject is compared by value.
 */
package com.meldalor.event.ui.holder.eventheader;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WebTranslationEpoxyModel_ extends WebTranslationEpoxyModel
        implements GeneratedModel<WebTranslationEpoxyModel.Holder>, WebTranslationEpoxyModelBuilder {
    /**
     * Optional hooks relayed from Epoxy's bind, unbind and visibility callbacks; any of them may
     * stay null, and reset clears all four.
     */
    private OnModelBoundListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo places the model in the controller; addWithDebugValidation then lets Epoxy
        // record the model's state, which validateStateHasNotChangedSinceAdded compares against at
        // bind time.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final WebTranslationEpoxyModel.Holder object, final int position) {
        // Runs before the bind: if a setter changed anything that feeds hashCode after addTo,
        // validation fails with this message and the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final WebTranslationEpoxyModel.Holder object, int position) {
        // The bound listener runs before the check, so a listener that edits this model is caught
        // by the same validation.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public WebTranslationEpoxyModel_ onBind(
            OnModelBoundListener<WebTranslationEpoxyModel_, WebTranslationEpoxyModel.Holder> listener) {
        // onMutation comes before the assignment, so an illegal change is reported before any
        // state is altered; the same order holds in every setter here.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(WebTranslationEpoxyModel.Holder object) {
        // The base unbind runs first, so the listener sees the holder only after the base class
        // has finished with it.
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

    @Override
    public void onVisibilityStateChanged(int visibilityState, WebTranslationEpoxyModel.Holder object) {
        // Unlike unbind, the listener here is notified before the base handler runs; the same
        // order is used for onVisibilityChanged.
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

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, WebTranslationEpoxyModel.Holder object) {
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
     * viewObject is written straight to the inherited field, while the two callbacks below go
     * through the base class setters; every one of these values feeds equals and hashCode.
     */
    @Override
    public WebTranslationEpoxyModel_ viewObject(WebTranslationVO viewObject) {
        onMutation();
        this.viewObject = viewObject;
        return this;
    }

    /**
     * Getter only, so no onMutation is needed.
     */
    public WebTranslationVO viewObject() {
        return viewObject;
    }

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
    public WebTranslationEpoxyModel_ onOpenFullscreenListener(
            Function0<Unit> onOpenFullscreenListener) {
        onMutation();
        super.setOnOpenFullscreenListener(onOpenFullscreenListener);
        return this;
    }

    public Function0<Unit> onOpenFullscreenListener() {
        return super.getOnOpenFullscreenListener();
    }

    /**
     * The id, layout, spanSizeOverride, show and hide overrides only delegate and narrow the
     * return type, so a chain can continue with this class's own setters.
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
    public WebTranslationEpoxyModel_ id(long id, long id2) {
        super.id(id, id2);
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
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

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

    @Override
    protected WebTranslationEpoxyModel.Holder createNewHolder(ViewParent parent) {
        // Returns a fresh, unbound WebTranslationEpoxyModel.Holder each time Epoxy needs one for a
        // new view.
        return new Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy uses this only when layout() was never called, so a layoutRes passed there takes
        // precedence.
        return R.layout.vh_web_translation;
    }

    @Override
    public WebTranslationEpoxyModel_ reset() {
        // Clears everything this class adds before the base reset, so a reused model carries no
        // listener, callback or view object from earlier use.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        viewObject = null;
        super.setOnOpenPipClickListener(null);
        super.setOnOpenFullscreenListener(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WebTranslationEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        WebTranslationEpoxyModel_ that = (WebTranslationEpoxyModel_) o;
        // Listeners and callbacks are compared only by whether each is set, so two models built
        // with new but equivalent lambdas still count as equal.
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
        // viewObject is the only field compared by value, so WebTranslationVO.equals decides
        // whether a data change is noticed; two null view objects match.
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            return false;
        }
        if ((getOnOpenPipClickListener() == null) != (that.getOnOpenPipClickListener() == null)) {
            return false;
        }
        if ((getOnOpenFullscreenListener() == null) != (that.getOnOpenFullscreenListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each flag adds 1 or 0 before the next multiply by 31. With a super hash of 0, only the
        // bound listener set and viewObject null, result becomes 1 here and 31^6 = 887503681 after
        // the six remaining steps; larger values wrap in int arithmetic.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // A change inside the view object moves the hash, which is what the bind-time validation
        // detects.
        result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
        result = 31 * result + (getOnOpenPipClickListener() != null ? 1 : 0);
        result = 31 * result + (getOnOpenFullscreenListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only viewObject; the listeners and callbacks are left out, and the base
        // description follows.
        return "WebTranslationEpoxyModel_{" +
                "viewObject=" + viewObject +
                "}" + super.toString();
    }
}
