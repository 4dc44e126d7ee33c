/*
 * An Epoxy model that builds, fills and tracks one LineSpecialTableEventWidget row for a
 * RecyclerView. Callers set a view object and a quote click handler, both required and non-null,
 * plus optional listeners, then add the model to an EpoxyController. addTo checks the two required
 * values. bind copies them onto the view, either in full or, given the previously bound model,
 * only where they differ. handlePostBind then fires the bound listener and finally calls
 * afterPropsSet. equals and hashCode let Epoxy spot changed rows; listeners count in them only by
 * being present or absent.
 */
package com.meldalor.line.impl.fon.ui.holder.table;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.sportbook.api.quote.domain.Quote;
import com.meldalor.line.impl.fon.ui.vo.table.LineSpecialTableEventVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LineSpecialTableEventWidget_ extends EpoxyModel<LineSpecialTableEventWidget> implements GeneratedModel<LineSpecialTableEventWidget>, LineSpecialTableEventWidgetBuilder {
    /**
     * Bit 0 records that viewObject was set, bit 1 that quoteClickListener was set; addTo reads
     * them and reset clears them.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private OnModelBoundListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private Function1<? super Quote, Unit> quoteClickListener_Function1;
    private LineSpecialTableEventVO viewObject_LineSpecialTableEventVO;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // viewObject is checked first, so when neither value was set the error names
        // setViewObject.
        if (!this.assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        } else if (!this.assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setQuoteClickListener");
        }
    }

    @Override
    public LineSpecialTableEventWidget buildView(ViewGroup viewGroup) {
        LineSpecialTableEventWidget lineSpecialTableEventWidget = new LineSpecialTableEventWidget(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row fills the parent's width and is as
        // tall as its content.
        lineSpecialTableEventWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return lineSpecialTableEventWidget;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final LineSpecialTableEventWidget lineSpecialTableEventWidget, final int position) {
        // Throws if a setter ran after addTo, since such a change would bypass the controller's
        // diffing.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final LineSpecialTableEventWidget lineSpecialTableEventWidget) {
        super.bind(lineSpecialTableEventWidget);
        // The view object goes onto the view before the click handler; bind always sets both,
        // whatever the view held before.
        lineSpecialTableEventWidget.setViewObject(this.viewObject_LineSpecialTableEventVO);
        lineSpecialTableEventWidget.setQuoteClickListener(this.quoteClickListener_Function1);
    }

    @Override
    public void bind(final LineSpecialTableEventWidget lineSpecialTableEventWidget, EpoxyModel epoxyModel) {
        if (epoxyModel instanceof LineSpecialTableEventWidget_) {
            LineSpecialTableEventWidget_ lineSpecialTableEventWidget_ = (LineSpecialTableEventWidget_) epoxyModel;
            super.bind(lineSpecialTableEventWidget);
            LineSpecialTableEventVO lineSpecialTableEventVO = this.viewObject_LineSpecialTableEventVO;
            // Null-safe equality: the view object is set again only when the two are not equal,
            // counting null as equal only to null.
            if (lineSpecialTableEventVO == null ? lineSpecialTableEventWidget_.viewObject_LineSpecialTableEventVO != null : !lineSpecialTableEventVO.equals(lineSpecialTableEventWidget_.viewObject_LineSpecialTableEventVO)) {
                lineSpecialTableEventWidget.setViewObject(this.viewObject_LineSpecialTableEventVO);
            }
            Function1<? super Quote, Unit> function1 = this.quoteClickListener_Function1;
            // The handler is compared only by whether it is null, so swapping one non-null
            // function for another does not reach the view on this path.
            if ((function1 == null) != (lineSpecialTableEventWidget_.quoteClickListener_Function1 == null)) {
                lineSpecialTableEventWidget.setQuoteClickListener(function1);
                return;
            }
            return;
        }
        // The previous model was of another class, so nothing can be compared and a full bind runs
        // instead.
        bind(lineSpecialTableEventWidget);
    }

    @Override
    public void handlePostBind(final LineSpecialTableEventWidget lineSpecialTableEventWidget, int position) {
        OnModelBoundListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            // The bound listener runs first, then a check that it did not change the model, and
            // only after that does the view get afterPropsSet.
            onModelBoundListener.onModelBound(this, lineSpecialTableEventWidget, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        lineSpecialTableEventWidget.afterPropsSet();
    }

    @Override
    public LineSpecialTableEventWidget_ onBind(OnModelBoundListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelBoundListener) {
        // onMutation runs before the field is stored, so a change made after the model was added
        // is caught.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(LineSpecialTableEventWidget lineSpecialTableEventWidget) {
        // The base unbind runs before the unbound listener is told.
        super.unbind(lineSpecialTableEventWidget);
        OnModelUnboundListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, lineSpecialTableEventWidget);
        }
    }

    @Override
    public LineSpecialTableEventWidget_ onUnbind(OnModelUnboundListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final LineSpecialTableEventWidget lineSpecialTableEventWidget) {
        OnModelVisibilityStateChangedListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityStateChangedListener != null) {
            // The listener is told before the base class handles the new visibility state.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, lineSpecialTableEventWidget, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, lineSpecialTableEventWidget);
    }

    @Override
    public LineSpecialTableEventWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final LineSpecialTableEventWidget lineSpecialTableEventWidget) {
        OnModelVisibilityChangedListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelVisibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityChangedListener != null) {
            // The listener gets the raw percentages and pixel sizes first; the base class handles
            // them afterwards.
            onModelVisibilityChangedListener.onVisibilityChanged(this, lineSpecialTableEventWidget, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, lineSpecialTableEventWidget);
    }

    @Override
    public LineSpecialTableEventWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<LineSpecialTableEventWidget_, LineSpecialTableEventWidget> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public LineSpecialTableEventWidget_ viewObject(LineSpecialTableEventVO lineSpecialTableEventVO) {
        // Null is refused with IllegalArgumentException; otherwise bit 0 is marked before
        // onMutation and the value is stored.
        if (lineSpecialTableEventVO != null) {
            this.assignedAttributes_epoxyGeneratedModel.set(0);
            onMutation();
            this.viewObject_LineSpecialTableEventVO = lineSpecialTableEventVO;
            return this;
        }
        throw new IllegalArgumentException("viewObject cannot be null");
    }

    /**
     * Plain getter that returns the view object exactly as stored.
     */
    public LineSpecialTableEventVO viewObject() {
        return this.viewObject_LineSpecialTableEventVO;
    }

    @Override
    public LineSpecialTableEventWidget_ quoteClickListener(Function1<? super Quote, Unit> function1) {
        if (function1 != null) {
            // Bit 1 is what satisfies the addTo check for a click handler.
            this.assignedAttributes_epoxyGeneratedModel.set(1);
            onMutation();
            this.quoteClickListener_Function1 = function1;
            return this;
        }
        throw new IllegalArgumentException("quoteClickListener cannot be null");
    }

    public Function1<? super Quote, Unit> quoteClickListener() {
        return this.quoteClickListener_Function1;
    }

    @Override
    public LineSpecialTableEventWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LineSpecialTableEventWidget_ id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public LineSpecialTableEventWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LineSpecialTableEventWidget_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public LineSpecialTableEventWidget_ id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public LineSpecialTableEventWidget_ id(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override
    public LineSpecialTableEventWidget_ layout(int layoutRes) {
        // The view is built in code by buildView, so layout resources are refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public LineSpecialTableEventWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always the full span count, so in a grid the row spans every column.
        return totalSpanCount;
    }

    @Override
    public LineSpecialTableEventWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public LineSpecialTableEventWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LineSpecialTableEventWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Same reason as layout: no resource backs this view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // Every model of this class reports view type 0.
        return 0;
    }

    @Override
    public LineSpecialTableEventWidget_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.viewObject_LineSpecialTableEventVO = null;
        this.quoteClickListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LineSpecialTableEventWidget_) || !super.equals(obj)) {
            return false;
        }
        LineSpecialTableEventWidget_ lineSpecialTableEventWidget_ = (LineSpecialTableEventWidget_) obj;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (lineSpecialTableEventWidget_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (lineSpecialTableEventWidget_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (lineSpecialTableEventWidget_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (lineSpecialTableEventWidget_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        LineSpecialTableEventVO lineSpecialTableEventVO = this.viewObject_LineSpecialTableEventVO;
        if (lineSpecialTableEventVO == null ? lineSpecialTableEventWidget_.viewObject_LineSpecialTableEventVO != null : !lineSpecialTableEventVO.equals(lineSpecialTableEventWidget_.viewObject_LineSpecialTableEventVO)) {
            return false;
        }
        if ((this.quoteClickListener_Function1 == null) != (lineSpecialTableEventWidget_.quoteClickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // i stays 0 when no view object is set.
        int i = 0;
        // Each listener adds 1 if present, 0 if not. Example: base hash 1, only the bound listener
        // and click handler set, no view object gives 32, then 992, 30752, 953312, 29552672, then
        // ×31 +1 = 916132833; larger values wrap around in int.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        LineSpecialTableEventVO lineSpecialTableEventVO = this.viewObject_LineSpecialTableEventVO;
        if (lineSpecialTableEventVO != null) {
            i = lineSpecialTableEventVO.hashCode();
        }
        return ((hashCode + i) * 31) + (this.quoteClickListener_Function1 != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Shows only the view object, followed by the base model's text; the listeners are left
        // out.
        StringBuilder sb = new StringBuilder();
        sb.append("LineSpecialTableEventWidget_{");
        sb.append("viewObject_LineSpecialTableEventVO=");
        sb.append(this.viewObject_LineSpecialTableEventVO);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
