/*
 * An Epoxy model for the news footer. It stores a NewsFooterVO state, a button-click callback and
 * optional lifecycle listeners, builds the NewsFooterWidget in code, and pushes the stored values
 * into it on bind. A two-bit BitSet records which required attribute has been set, and addTo
 * throws unless both are. The property and listener setters call onMutation before assigning, and
 * handlePreBind and handlePostBind check that nothing changed after adding or during bind. equals
 * and hashCode compare the state by value but listeners only by whether they are present, so
 * rebuilt models carrying new lambda instances compare as equal.
 */
package com.meldalor.news.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implementing the builder interface with covariant return types keeps chained calls typed as
 * NewsFooterWidget_.
 */
public class NewsFooterWidget_ extends EpoxyModel<NewsFooterWidget>
        implements GeneratedModel<NewsFooterWidget>, NewsFooterWidgetBuilder {

    private OnModelBoundListener<NewsFooterWidget_, NewsFooterWidget> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<NewsFooterWidget_, NewsFooterWidget> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<NewsFooterWidget_, NewsFooterWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<NewsFooterWidget_, NewsFooterWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Bit 0 marks acceptState as set and bit 1 marks onButtonClickListener; reset clears both
     * bits.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

    /**
     * Compared with NewsFooterVO.equals in equals and in the diffing bind, so that type's equality
     * decides when the view is refreshed.
     */
    private NewsFooterVO acceptState_NewsFooterVO;

    /**
     * Only null versus non-null is ever compared, never the instance itself.
     */
    private Function1<? super String, Unit> onButtonClickListener_Function1;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A missing acceptState is reported before a missing listener, so when neither is set,
        // only the acceptState message appears.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)){
            throw new IllegalStateException("A value is required for acceptState");
        }        if (!assignedAttributes_epoxyGeneratedModel.get(1)){
            throw new IllegalStateException("A value is required for setOnButtonClickListener");
        }
    }

    @Override
    public NewsFooterWidget buildView(ViewGroup parent) {
        // The view is built from the parent's context, with width matching the parent and height
        // wrapping the content.
        NewsFooterWidget generatedView = new NewsFooterWidget(parent.getContext());
        generatedView.setLayoutParams(new ViewGroup
                .MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        return generatedView;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, NewsFooterWidget object, int position) {
        // Fails if any setter ran after addTo, which catches a model mutated between being added
        // and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(NewsFooterWidget object) {
        // A full bind pushes both values unconditionally. It is used for a new view, or when the
        // previous model is not a footer model.
        super.bind(object);
        object.acceptState(acceptState_NewsFooterVO);
        object.setOnButtonClickListener(onButtonClickListener_Function1);
    }

    @Override
    public void bind(NewsFooterWidget object, EpoxyModel previousModel) {
        // A previous model of a different type cannot be compared field by field, so this falls
        // back to the full bind.
        if (!(previousModel instanceof NewsFooterWidget_)) {
            bind(object);
            return;
        }
        NewsFooterWidget_ that = (NewsFooterWidget_) previousModel;
        super.bind(object);
        // A null-safe comparison: with a previous state A and a new state B that are unequal, the
        // view gets acceptState(B); with equal states, the call is skipped.
        if (acceptState_NewsFooterVO != null ? !acceptState_NewsFooterVO.equals(that.acceptState_NewsFooterVO) : that.acceptState_NewsFooterVO != null) {
            object.acceptState(acceptState_NewsFooterVO);
        }
        // Compares presence only, in the same way as equals and hashCode.
        if ((onButtonClickListener_Function1 == null) != (that.onButtonClickListener_Function1 == null)) {
            object.setOnButtonClickListener(onButtonClickListener_Function1);
        }
    }

    @Override
    public void handlePostBind(final NewsFooterWidget object, int position) {
        // The bound listener runs before the post-bind check, so a listener that changes the model
        // triggers the "changed during the bind call" failure.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public NewsFooterWidget_ onBind(
            OnModelBoundListener<NewsFooterWidget_, NewsFooterWidget> onModelBoundListener_epoxyGeneratedModel) {
        onMutation();
        // Passing null clears the listener. Unlike the two required attributes, no null check
        // applies here.
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void unbind(NewsFooterWidget object) {
        super.unbind(object);
        // The base unbind runs first, and the optional listener is told afterwards.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public NewsFooterWidget_ onUnbind(
            OnModelUnboundListener<NewsFooterWidget_, NewsFooterWidget> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, NewsFooterWidget object) {
        // The listener sees the new visibility state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public NewsFooterWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<NewsFooterWidget_, NewsFooterWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, NewsFooterWidget object) {
        // The listener gets both the percentage and the pixel sizes before the base class is
        // called.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public NewsFooterWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<NewsFooterWidget_, NewsFooterWidget> onModelVisibilityChangedListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    public NewsFooterWidget_ acceptState(NewsFooterVO acceptState) {
        // Null is rejected before bit 0 is set, so a failed call leaves the attribute unassigned
        // and addTo still throws.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.acceptState_NewsFooterVO = acceptState;
        return this;
    }

    /**
     * Returns null until acceptState is first set, and again after reset.
     */
    public NewsFooterVO acceptState() {
        return acceptState_NewsFooterVO;
    }

    @Override
    @SuppressWarnings({"unchecked", "UnusedReturnValue"})
    public NewsFooterWidget_ onButtonClickListener(
            Function1<? super String, Unit> onButtonClickListener) {
        // As with acceptState, the null check comes first, so bit 1 is set only for a real
        // callback.
        if (onButtonClickListener == null) {
            throw new IllegalArgumentException("onButtonClickListener cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.onButtonClickListener_Function1 = onButtonClickListener;
        return this;
    }

    public Function1<? super String, Unit> onButtonClickListener() {
        return onButtonClickListener_Function1;
    }

    /**
     * Each id overload delegates to EpoxyModel and returns this as NewsFooterWidget_, so chained
     * calls keep access to the footer setters.
     */
    @Override
    public NewsFooterWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NewsFooterWidget_ id(Number... idNumbers) {
        super.id(idNumbers);
        return this;
    }

    @Override
    public NewsFooterWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NewsFooterWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NewsFooterWidget_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public NewsFooterWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public NewsFooterWidget_ layout(int layoutRes) {
        // The view is always created in buildView, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }


    @Override
    public NewsFooterWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public NewsFooterWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public NewsFooterWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NewsFooterWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // This throws for the same reason as layout: no layout resource backs this model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public NewsFooterWidget_ reset() {
        // Clears all four listeners, both assigned bits and both attributes before the base reset,
        // so addTo throws again until acceptState and the listener are supplied anew.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        acceptState_NewsFooterVO = null;
        onButtonClickListener_Function1 = null;
        super.reset();
        return this;
    }


    @Override
    public boolean equals(Object o) {
        // Type and base-class equality are checked first, then the five callbacks by presence and
        // the state by value.
        if (o == this) return true;
        if (!(o instanceof NewsFooterWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NewsFooterWidget_ that = (NewsFooterWidget_) o;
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
        if (acceptState_NewsFooterVO != null ? !acceptState_NewsFooterVO.equals(that.acceptState_NewsFooterVO) : that.acceptState_NewsFooterVO != null) {
            return false;
        }
        if ((onButtonClickListener_Function1 == null) != (that.onButtonClickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each callback adds 1 or 0 and the state adds its own hash. With base
        // hash h, only the bound listener set, state hash s and a click listener, the result is
        // ((((((h*31+1)*31+0)*31+0)*31+0)*31+s)*31+1).
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (acceptState_NewsFooterVO != null ? acceptState_NewsFooterVO.hashCode() : 0);
        result = 31 * result + (onButtonClickListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the state is printed, and the listeners are left out.
        return "NewsFooterWidget_{" +
                "acceptState_NewsFooterVO=" + acceptState_NewsFooterVO +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Always returns the full span count, for example 3 in a three-column grid, so the footer
        // fills its row.
        return spanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
