/*
 * Builds one list row for a line event in an Epoxy RecyclerView list by extending
 * LineEventEpoxyModel with chainable setters for its data (viewObject, clock, two click callbacks)
 * and for four lifecycle listeners. Every setter calls onMutation before it assigns, so Epoxy can
 * reject changes made after the model is added to a controller. addTo, handlePreBind and
 * handlePostBind then use Epoxy's state validation to confirm the model did not change between
 * being added and being bound, or during the bind. equals and hashCode compare viewObject by value
 * but compare the listeners and clock only by whether they are null, which is what Epoxy's diffing
 * and validation see.
 */
package com.meldalor.line.ui.holder;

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
import com.meldalor.data.controller.contract.IClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LineEventEpoxyModel_
        extends LineEventEpoxyModel
        implements GeneratedModel<LineEventEpoxyModel.Holder>,
                    LineEventEpoxyModelBuilder {

    /**
     * Optional lifecycle callbacks. Null means none is registered. Each is set through its
     * chainable method, called from the matching lifecycle hook, and cleared by reset.
     */
    private OnModelBoundListener<LineEventEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The model is first attached through the base class and only then registered for debug
        // validation, so the validation records the state the model has at the moment it is added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LineEventEpoxyModel.Holder object, int i) {
        // Epoxy compares the model's current hashCode with the one it recorded in addTo and fails
        // with this message if they differ. Because hashCode tracks only whether listeners, clock
        // and callbacks are null, swapping one non-null callback for another is not detected.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(LineEventEpoxyModel.Holder object, int i) {
        // The bound listener runs after the base bind and before the second check, so any change
        // the listener makes to the model is also caught by that check.
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public LineEventEpoxyModel_ onBind(OnModelBoundListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelBoundListener) {
        // onMutation runs before the field is written, so an illegal change to a model that is
        // already added is reported before any state is altered.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(LineEventEpoxyModel.Holder object) {
        // The base unbind runs first, so the listener sees the holder after the base class has
        // released it.
        super.unbind(object);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public LineEventEpoxyModel_ onUnbind(OnModelUnboundListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int i, LineEventEpoxyModel.Holder object) {
        // Here the registered listener is notified before the base implementation, which is the
        // opposite order from unbind.
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, i);
        }
        super.onVisibilityStateChanged(i, object);
    }

    @Override
    public LineEventEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float f, float f2, int i, int i2, LineEventEpoxyModel.Holder object) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, object);
    }

    @Override
    public LineEventEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public LineEventEpoxyModel_ viewObject(LineEventVO viewObject) {
        onMutation();
        // viewObject is the only field that equals and hashCode compare by value. Replacing it
        // with an unequal object changes the model's identity for diffing.
        this.viewObject = viewObject;
        return this;
    }

    public LineEventVO viewObject() {
        return this.viewObject;
    }

    @Override
    public LineEventEpoxyModel_ clock(IClock clock) {
        // Only the clock's presence counts for equality, so two models with different non-null
        // clocks compare equal.
        onMutation();
        this.clock = clock;
        return this;
    }

    public IClock clock() {
        return this.clock;
    }

    @Override
    public LineEventEpoxyModel_ onClickListener(Function1<? super LineEventVO, Unit> function1) {
        onMutation();
        this.onClickListener = function1;
        return this;
    }

    public Function1<? super LineEventVO, Unit> onClickListener() {
        return this.onClickListener;
    }

    @Override
    public LineEventEpoxyModel_ onSubEventsClickListener(Function1<? super Integer, Unit> function1) {
        onMutation();
        this.onSubEventsClickListener = function1;
        return this;
    }

    public Function1<? super Integer, Unit> onSubEventsClickListener() {
        return this.onSubEventsClickListener;
    }

    @Override
    public LineEventEpoxyModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public LineEventEpoxyModel_ id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public LineEventEpoxyModel_ id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public LineEventEpoxyModel_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public LineEventEpoxyModel_ id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public LineEventEpoxyModel_ id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public LineEventEpoxyModel_ layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public LineEventEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public LineEventEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public LineEventEpoxyModel_ show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public LineEventEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected LineEventEpoxyModel.Holder createNewHolder(ViewParent parent) {
        return new LineEventEpoxyModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // This layout is used whenever no layout(int) call has been made.
        return R.layout.vh_line_event;
    }

    @Override
    public LineEventEpoxyModel_ reset() {
        // All listener and data fields are nulled before the base reset, so a reused instance
        // keeps no callbacks or data from its previous use.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.viewObject = null;
        this.clock = null;
        this.onClickListener = null;
        this.onSubEventsClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LineEventEpoxyModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LineEventEpoxyModel_ lineEventEpoxyModel_ = (LineEventEpoxyModel_) obj;
        // Listeners count as equal whenever both are set or both are null. Two models holding
        // different lambdas are therefore equal, and Epoxy will not rebind just because a callback
        // instance changed.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (lineEventEpoxyModel_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (lineEventEpoxyModel_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (lineEventEpoxyModel_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (lineEventEpoxyModel_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        LineEventVO lineEventVO = this.viewObject;
        // A null viewObject equals only another null. Otherwise the object's own equals decides.
        if (lineEventVO == null ? lineEventEpoxyModel_.viewObject != null : !lineEventVO.equals(lineEventEpoxyModel_.viewObject)) {
            return false;
        }
        if ((this.clock == null) != (lineEventEpoxyModel_.clock == null)) {
            return false;
        }
        if ((this.onClickListener == null) != (lineEventEpoxyModel_.onClickListener == null)) {
            return false;
        }
        if ((this.onSubEventsClickListener == null) != (lineEventEpoxyModel_.onSubEventsClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the usual multiply-by-31 pattern, following equals field by
        // field. Null-only fields add 1 when set and 0 when null. For example, setting
        // onClickListener raises the result by exactly 31, because its 1 is multiplied once more
        // before the last term is added.
        int hashCode = super.hashCode() * 31;
        OnModelBoundListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        int i = 0;
        int hashCode2 = (hashCode + (onModelBoundListener != null ? 1 : 0)) * 31;
        OnModelUnboundListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        int hashCode3 = (hashCode2 + (onModelUnboundListener != null ? 1 : 0)) * 31;
        OnModelVisibilityStateChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        int hashCode4 = (hashCode3 + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31;
        OnModelVisibilityChangedListener<LineEventEpoxyModel_, LineEventEpoxyModel.Holder> onModelVisibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        int hashCode5 = (hashCode4 + (onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        LineEventVO lineEventVO = this.viewObject;
        int hashCode6 = (((hashCode5 + (lineEventVO != null ? lineEventVO.hashCode() : 0)) * 31) + (this.clock != null ? 1 : 0)) * 31;
        if (this.onClickListener != null) {
            i = 1;
        }
        return ((hashCode6 + i) * 31) + (this.onSubEventsClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Only viewObject and clock are printed, followed by the base description.
        return "LineEventEpoxyModel_{viewObject=" + this.viewObject + ", clock=" + this.clock + "}" + super.toString();
    }
}
