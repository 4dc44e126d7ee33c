/*
 * Configures one Epoxy list item that shows a markup image. Callers chain setters for the image
 * view object, the two base URLs and a URL-click callback, plus optional bind, unbind and
 * visibility listeners, then add the model to an EpoxyController. Each of these setters calls
 * onMutation first, so Epoxy can detect a change made after the model was added. addTo records the
 * state that the pre-bind and post-bind checks later compare against. equals and hashCode decide
 * when the list diff treats two models as the same item, and reset clears every field set here
 * before the parent's reset runs.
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
import com.meldalor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FonMarkupImageEpoxyModel_ extends FonMarkupImageEpoxyModel implements GeneratedModel<FonMarkupImageEpoxyModel.Holder>, FonMarkupImageEpoxyModelBuilder {
    /**
     * Optional lifecycle callbacks, null until set. equals and hashCode look only at whether each
     * one is set, never at which listener it is.
     */
    private OnModelBoundListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the parent has added the model, so the recorded state is the one the validate
        // calls in handlePreBind and handlePostBind compare against.
        addWithDebugValidation(controller);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, FonMarkupImageEpoxyModel.Holder object, final int position) {
        // Fails the bind if any field that feeds hashCode changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePostBind(final FonMarkupImageEpoxyModel.Holder object, int position) {
        // The bound listener runs before the post-bind check, so a listener that mutates the model
        // trips that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public FonMarkupImageEpoxyModel_ onBind(OnModelBoundListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener) {
        // onMutation runs before the assignment, so setting a listener on a model already added to
        // a controller is caught like any other change.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void unbind(FonMarkupImageEpoxyModel.Holder object) {
        // The parent's unbind runs before the listener, so the listener sees the holder after the
        // parent's cleanup.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public FonMarkupImageEpoxyModel_ onUnbind(OnModelUnboundListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onVisibilityStateChanged(int visibilityState, FonMarkupImageEpoxyModel.Holder object) {
        // The caller's listener is notified before the parent's own visibility handling runs.
        if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object,  visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public FonMarkupImageEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FonMarkupImageEpoxyModel.Holder object) {
        // Same order as the state callback: the listener first, then the parent with the unchanged
        // arguments.
        if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object,  percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public FonMarkupImageEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * viewObject is the only field compared by its own equals, so a changed image makes the diff
     * treat the item as changed.
     */
    @Override
    public FonMarkupImageEpoxyModel_ viewObject(MarkupEntityVO.Image viewObject) {
        onMutation();
        this.viewObject = viewObject;
        return this;
    }

    public MarkupEntityVO.Image viewObject() {
        return this.viewObject;
    }

    @Override
    public FonMarkupImageEpoxyModel_ domainBaseUrl(String domainBaseUrl) {
        onMutation();
        this.domainBaseUrl = domainBaseUrl;
        return this;
    }

    public String domainBaseUrl() {
        return this.domainBaseUrl;
    }

    @Override
    public FonMarkupImageEpoxyModel_ originBaseUrl(String originBaseUrl) {
        onMutation();
        this.originBaseUrl = originBaseUrl;
        return this;
    }

    public String originBaseUrl() {
        return this.originBaseUrl;
    }

    /**
     * Invoked with a String, presumably a URL, when the rendered content is clicked; only whether
     * it is set counts in equals.
     */
    @Override
    public FonMarkupImageEpoxyModel_ onUrlClickListener(Function1<? super String, Unit> onUrlClickListener) {
        onMutation();
        this.onUrlClickListener = onUrlClickListener;
        return this;
    }

    public Function1<? super String, Unit> onUrlClickListener() {
        return this.onUrlClickListener;
    }

    /**
     * Each id overload delegates to the parent and returns this typed as the subclass, so chained
     * calls keep access to the image setters.
     */
    @Override
    public FonMarkupImageEpoxyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FonMarkupImageEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public FonMarkupImageEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public FonMarkupImageEpoxyModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public FonMarkupImageEpoxyModel_ id(CharSequence id1, CharSequence... idN) {
        super.id(id1, idN);
        return this;
    }

    @Override
    public FonMarkupImageEpoxyModel_ id(CharSequence id, long id2) {
        super.id(id, id2);
        return this;
    }

    /**
     * Overrides the layout that getDefaultLayout supplies.
     */
    @Override
    public FonMarkupImageEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public FonMarkupImageEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public FonMarkupImageEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public FonMarkupImageEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public FonMarkupImageEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * The holder is created empty; its views are attached later through the parent's holder
     * handling.
     */
    @Override
    protected FonMarkupImageEpoxyModel.Holder createNewHolder(ViewParent parent) {
        return new FonMarkupImageEpoxyModel.Holder();
    }

    @Override
    public FonMarkupImageEpoxyModel_ reset() {
        // Every field set in this class is cleared before the parent resets its own state, such as
        // id and layout.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.viewObject = null;
        this.domainBaseUrl = null;
        this.originBaseUrl = null;
        this.onUrlClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FonMarkupImageEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        FonMarkupImageEpoxyModel_ that = (FonMarkupImageEpoxyModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        // Two null view objects count as equal; a null and a non-null one do not.
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)  return false;
        // Only whether each URL is set counts, so replacing one non-null URL with another leaves
        // both equals and hashCode unchanged and the diff sees no change.
        if ((domainBaseUrl == null) != (that.domainBaseUrl == null)) return false;
        if ((originBaseUrl == null) != (that.originBaseUrl == null)) return false;
        if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds a 0 or 1 flag, or the view object's hash. For
        // example, with only the bound listener set and a null view object, the parent hash h
        // becomes 31*h+1 after the first flag and is then multiplied by 31 seven more times.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
        result = 31 * result + (domainBaseUrl != null ? 1 : 0);
        result = 31 * result + (originBaseUrl != null ? 1 : 0);
        result = 31 * result + (onUrlClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners and the click callback are left out; the parent's text follows the closing
        // brace.
        return "FonMarkupImageEpoxyModel_{" +
                "viewObject=" + viewObject +
                ", domainBaseUrl=" + domainBaseUrl +
                ", originBaseUrl=" + originBaseUrl +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Used as the item layout unless layout(int) supplies another.
        return R.layout.vh_fon_markup_image;
    }
}
