/*
 * Describes one full-width list row that shows a LineSpecialTableHeaderWidget filled from a single
 * required LineSpecialTableHeaderVO. Callers set the view object, optional ids and lifecycle
 * listeners through chained setters that each return this same model. addTo then rejects a model
 * whose view object was never set. On binding, the widget gets the view object either every time
 * or, when the previous model is also of this class, only when the value differs. equals and
 * hashCode use the view object but only whether each listener is present.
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

import java.util.BitSet;

public class LineSpecialTableHeaderWidget_ extends EpoxyModel<LineSpecialTableHeaderWidget> implements GeneratedModel<LineSpecialTableHeaderWidget>, LineSpecialTableHeaderWidgetBuilder {
    /**
     * Optional lifecycle listeners, null meaning none; each is set by its chained setter below and
     * cleared by reset.
     */
    private OnModelBoundListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set once viewObject(...) accepts a non-null value; addTo checks it and reset clears
     * it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * Assigned only through viewObject(...), which refuses null, so it is null only before the
     * first assignment or after reset.
     */
    private LineSpecialTableHeaderVO viewObject_LineSpecialTableHeaderVO;

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        // The required-value check runs after the controller has been handed the model, so a
        // missing view object shows up as an IllegalStateException while models are being built.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public LineSpecialTableHeaderWidget buildView(ViewGroup parent) {
        // The view is built in code from the parent's context; -1 and -2 are the Android
        // MATCH_PARENT width and WRAP_CONTENT height.
        LineSpecialTableHeaderWidget v = new LineSpecialTableHeaderWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder eph, final LineSpecialTableHeaderWidget object, final int position) {
        // Runs before any bind and fails if the model was mutated after being added; position is
        // passed only so the error can name the row.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(final LineSpecialTableHeaderWidget object) {
        super.bind(object);
        // A full bind always pushes the view object, even if the widget already shows an equal
        // one.
        object.setViewObject(this.viewObject_LineSpecialTableHeaderVO);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(final LineSpecialTableHeaderWidget object, EpoxyModel previousModel) {
        // instanceof is false for a null or differently typed previous model, so both cases fall
        // back to the full bind.
        if (!(previousModel instanceof LineSpecialTableHeaderWidget_)) {
            bind(object);
            return;
        }
        LineSpecialTableHeaderWidget_ that = (LineSpecialTableHeaderWidget_) previousModel;
        super.bind(object);
        LineSpecialTableHeaderVO lineSpecialTableHeaderVO = this.viewObject_LineSpecialTableHeaderVO;
        // Null-safe comparison with the previous model: an equal view object skips the call, a
        // changed one is pushed, and a null current value replacing a non-null one pushes null to
        // the widget.
        if (lineSpecialTableHeaderVO != null) {
            if (!lineSpecialTableHeaderVO.equals(that.viewObject_LineSpecialTableHeaderVO)) {
                object.setViewObject(this.viewObject_LineSpecialTableHeaderVO);
            }
        } else if (that.viewObject_LineSpecialTableHeaderVO != null) {
            object.setViewObject(this.viewObject_LineSpecialTableHeaderVO);
        }
    }

    @Override
    public void handlePostBind(final LineSpecialTableHeaderWidget object, int position) {
        // The listener field is read into a local before the null check and the call.
        OnModelBoundListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        // Checked again after the listener ran, so a mutation made inside bind or the listener is
        // reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.meldalor.line.impl.fon.ui.holder.table.LineSpecialTableHeaderWidgetBuilder
    public LineSpecialTableHeaderWidget_ onBind(OnModelBoundListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> onModelBoundListener) {
        // onMutation comes before the assignment so that a change to a model already added to a
        // controller can be flagged; the same order holds in every setter below.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(LineSpecialTableHeaderWidget object) {
        // The base unbind runs first, then the optional listener gets the model and the view.
        super.unbind(object);
        OnModelUnboundListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override // com.meldalor.line.impl.fon.ui.holder.table.LineSpecialTableHeaderWidgetBuilder
    public LineSpecialTableHeaderWidget_ onUnbind(OnModelUnboundListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, final LineSpecialTableHeaderWidget object) {
        OnModelVisibilityStateChangedListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityStateChangedListener != null) {
            // The listener is told before the base class handles the new visibility state.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override // com.meldalor.line.impl.fon.ui.holder.table.LineSpecialTableHeaderWidgetBuilder
    public LineSpecialTableHeaderWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final LineSpecialTableHeaderWidget object) {
        OnModelVisibilityChangedListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> onModelVisibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityChangedListener != null) {
            // Passes the visible fractions and pixel sizes through unchanged, before the base
            // class sees them.
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override // com.meldalor.line.impl.fon.ui.holder.table.LineSpecialTableHeaderWidgetBuilder
    public LineSpecialTableHeaderWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<LineSpecialTableHeaderWidget_, LineSpecialTableHeaderWidget> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public LineSpecialTableHeaderWidget_ viewObject(LineSpecialTableHeaderVO viewObject) {
        // Null is refused with IllegalArgumentException and leaves the stored value untouched;
        // only a non-null value marks the required attribute as assigned.
        if (viewObject != null) {
            this.assignedAttributes_epoxyGeneratedModel.set(0);
            onMutation();
            this.viewObject_LineSpecialTableHeaderVO = viewObject;
            return this;
        }
        throw new IllegalArgumentException("viewObject cannot be null");
    }

    /**
     * Plain getter; returns null before the first assignment or after reset.
     */
    public LineSpecialTableHeaderVO viewObject() {
        return this.viewObject_LineSpecialTableHeaderVO;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public LineSpecialTableHeaderWidget_ id(long id) {
        // Each id overload delegates to the base class and returns this, so chained calls keep
        // this model type.
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public LineSpecialTableHeaderWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public LineSpecialTableHeaderWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public LineSpecialTableHeaderWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public LineSpecialTableHeaderWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public LineSpecialTableHeaderWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public LineSpecialTableHeaderWidget_ layout(int layoutRes) {
        // Layout resources are refused because the view comes from buildView instead.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public LineSpecialTableHeaderWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always claims every span, so in a grid this header fills a whole row; with
        // totalSpanCount 3 it returns 3 whatever the position.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public LineSpecialTableHeaderWidget_ show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public LineSpecialTableHeaderWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public LineSpecialTableHeaderWidget_ hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getDefaultLayout() {
        // Same refusal as layout(int): there is no layout resource to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public LineSpecialTableHeaderWidget_ reset() {
        // Clears listeners, the assigned bit and the view object before the base reset; afterwards
        // addTo throws until viewObject(...) is called again.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.viewObject_LineSpecialTableHeaderVO = null;
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LineSpecialTableHeaderWidget_)) {
            return false;
        }
        // The base class state must match before this model's own fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        LineSpecialTableHeaderWidget_ that = (LineSpecialTableHeaderWidget_) o;
        // Listeners count only by presence: two models holding different non-null listeners still
        // compare equal here.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Same null-safe rule as the diffing bind: both null, or equal by VO.equals, counts as a
        // match.
        LineSpecialTableHeaderVO lineSpecialTableHeaderVO = this.viewObject_LineSpecialTableHeaderVO;
        if (lineSpecialTableHeaderVO != null) {
            if (!lineSpecialTableHeaderVO.equals(that.viewObject_LineSpecialTableHeaderVO)) {
                return false;
            }
        } else if (that.viewObject_LineSpecialTableHeaderVO != null) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        int i = 0;
        // Folds the base hash and one presence flag per listener in with factor 31, matching what
        // equals compares; the VO hash is added last, as 0 when it is null.
        int result = ((((((((super.hashCode() * 31) + ((this.onModelBoundListener_epoxyGeneratedModel != null) ? 1 : 0)) * 31) + ((this.onModelUnboundListener_epoxyGeneratedModel != null) ? 1 : 0)) * 31) + ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) ? 1 : 0)) * 31) + ((this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) ? 1 : 0)) * 31;
        LineSpecialTableHeaderVO lineSpecialTableHeaderVO = this.viewObject_LineSpecialTableHeaderVO;
        if (lineSpecialTableHeaderVO != null) {
            i = lineSpecialTableHeaderVO.hashCode();
        }
        return result + i;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        // Prints the view object followed by the base class's own text.
        return "LineSpecialTableHeaderWidget_{viewObject_LineSpecialTableHeaderVO=" + this.viewObject_LineSpecialTableHeaderVO + "}" + super.toString();
    }
}
