/*
 * Describes one full-width footer row in an Epoxy list: it holds the footer state and a click
 * callback, builds a NewsFooterWidget in code and pushes both values into it on bind. Each setter
 * marks a bit in a BitSet and calls onMutation, and addTo throws unless both required values were
 * set. When a view is rebound from a previous model of the same type, only values that differ are
 * pushed again. equals and hashCode look at whether each listener is present rather than at which
 * listener it is, so diffing treats a swapped callback as unchanged.
 */
package com.meldalor.feature.news.impl.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.news.commons.ui.vo.NewsFooterVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NewsFooterWidgetModel_ extends EpoxyModel<NewsFooterWidget> implements GeneratedModel<NewsFooterWidget>, NewsFooterWidgetModelBuilder {
    /**
     * The four optional listeners below are invoked from the bind, unbind and visibility hooks
     * when set, and take part in equals and hashCode only through whether they are null.
     */
    private OnModelBoundListener<NewsFooterWidgetModel_, NewsFooterWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<NewsFooterWidgetModel_, NewsFooterWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<NewsFooterWidgetModel_, NewsFooterWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<NewsFooterWidgetModel_, NewsFooterWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that acceptState was set and bit 1 records onButtonClickListener; addTo reads
     * both and reset clears them.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    /**
     * Never null once assigned, because the setter rejects null; it is null only before the first
     * set or after reset.
     */
    private NewsFooterVO acceptState_NewsFooterVO;
    private Function1<? super String, Unit> onButtonClickListener_Function1;

    @Override
    public void addTo(EpoxyController controller) {
        // The required-value checks run after super.addTo and addWithDebugValidation, so a model
        // missing either value throws IllegalStateException at the point it is added to the
        // controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setOnButtonClickListener");
        }
    }

    @Override
    public NewsFooterWidget buildView(ViewGroup parent) {
        // The view is created in code from the parent's context, filling the parent's width and
        // wrapping its content's height; this agrees with getSpanSize taking every span.
        NewsFooterWidget view = new NewsFooterWidget(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final NewsFooterWidget object,
            final int position) {
        // Passes a message describing a change to the model between being added to the controller
        // and being bound; every setter here calls onMutation before writing its field.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final NewsFooterWidget object) {
        super.bind(object);
        // Full bind pushes both values unconditionally; it runs for a first bind and also when the
        // previous model is of another type.
        object.acceptState(acceptState_NewsFooterVO);
        object.setOnButtonClickListener(onButtonClickListener_Function1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(final NewsFooterWidget object, EpoxyModel previousModel) {
        if (!(previousModel instanceof NewsFooterWidgetModel_)) {
            bind(object);
            return;
        }
        NewsFooterWidgetModel_ that = (NewsFooterWidgetModel_) previousModel;
        super.bind(object);
        // Null-safe inequality: the state is pushed when exactly one side is null or when equals
        // returns false. If the previous model's state equals this one, acceptState is not called
        // and the widget keeps what it already shows.
        if ((acceptState_NewsFooterVO != null ? !acceptState_NewsFooterVO.equals(that.acceptState_NewsFooterVO) : that.acceptState_NewsFooterVO != null)) {
            object.acceptState(acceptState_NewsFooterVO);
        }
        // Only a switch between null and non-null reaches the widget, so when both models hold a
        // listener the widget keeps the earlier lambda even if this model holds a different one.
        if ((onButtonClickListener_Function1 == null) != (that.onButtonClickListener_Function1 == null)) {
            object.setOnButtonClickListener(onButtonClickListener_Function1);
        }
    }

    @Override
    public void handlePostBind(final NewsFooterWidget object, int position) {
        // The bound listener runs before the second validation, so a listener that calls a setter
        // during binding is caught by the check below.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public NewsFooterWidgetModel_ onBind(
            OnModelBoundListener<NewsFooterWidgetModel_, NewsFooterWidget> listener) {
        // Each setter in this class calls onMutation before storing its value.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(NewsFooterWidget object) {
        // The base unbind runs before the unbound listener is notified.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public NewsFooterWidgetModel_ onUnbind(
            OnModelUnboundListener<NewsFooterWidgetModel_, NewsFooterWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final NewsFooterWidget object) {
        // The listener is notified before the base class handles the new visibility state; the
        // same order is used for visibility changes below.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public NewsFooterWidgetModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<NewsFooterWidgetModel_, NewsFooterWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final NewsFooterWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public NewsFooterWidgetModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<NewsFooterWidgetModel_, NewsFooterWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public NewsFooterWidgetModel_ acceptState(NewsFooterVO acceptState) {
        // Null is rejected before the bit is set, so a failed call leaves both the field and bit 0
        // unchanged.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        // Setting bit 0 is what lets addTo's acceptState check pass.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.acceptState_NewsFooterVO = acceptState;
        return this;
    }

    public NewsFooterVO acceptState() {
        return acceptState_NewsFooterVO;
    }

    @Override
    public NewsFooterWidgetModel_ onButtonClickListener(
            Function1<? super String, Unit> onButtonClickListener) {
        if (onButtonClickListener == null) {
            throw new IllegalArgumentException("onButtonClickListener cannot be null");
        }
        // Setting bit 1 is what lets addTo's listener check pass.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.onButtonClickListener_Function1 = onButtonClickListener;
        return this;
    }

    public Function1<? super String, Unit> onButtonClickListener() {
        return onButtonClickListener_Function1;
    }

    @Override
    public NewsFooterWidgetModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NewsFooterWidgetModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NewsFooterWidgetModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public NewsFooterWidgetModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public NewsFooterWidgetModel_ id(CharSequence key, CharSequence... others) {
        super.id(key, others);
        return this;
    }

    @Override
    public NewsFooterWidgetModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public NewsFooterWidgetModel_ layout(int layoutRes) {
        // Setting a layout resource always throws, because buildView creates the view directly;
        // getDefaultLayout below throws for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public NewsFooterWidgetModel_ spanSizeOverride(
            SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public NewsFooterWidgetModel_ show() {
        super.show();
        return this;
    }

    @Override
    public NewsFooterWidgetModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public NewsFooterWidgetModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public NewsFooterWidgetModel_ reset() {
        // Clears every listener, both values and both required bits before the base reset, so a
        // reset model needs acceptState and onButtonClickListener again before addTo will accept
        // it.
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
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row: in a three-column grid totalSpanCount is 3, so the footer
        // spans all 3 columns whatever its position.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NewsFooterWidgetModel_)) return false;
        // Base-class state is compared first, before any field of this class.
        if (!super.equals(o)) return false;
        NewsFooterWidgetModel_ that = (NewsFooterWidgetModel_) o;
        // Listeners are compared by null-ness only, so two models that differ only in which lambda
        // they hold are equal.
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
        if ((acceptState_NewsFooterVO != null ? !acceptState_NewsFooterVO.equals(that.acceptState_NewsFooterVO) : that.acceptState_NewsFooterVO != null)) {
            return false;
        }
        if ((onButtonClickListener_Function1 == null) != (that.onButtonClickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener contributes 1 if set and 0 if not, and the state
        // contributes its own hashCode, so models that are equal hash equally.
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
        // Only the footer state is printed; listeners are left out, followed by the base class's
        // text.
        return "NewsFooterWidgetModel_{" +
                "acceptState_NewsFooterVO=" + acceptState_NewsFooterVO +
                "}" + super.toString();
    }

    // Programmatic views have no layout resource to derive the view type from.
    @Override
    protected int getViewType() {
        return 0;
    }
}
