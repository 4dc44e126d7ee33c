/*
 * Adapts a HelpCenterDictionaryHeaderLetterWidget for an Epoxy list by holding a
 * HelpCenterDictionaryHeaderLetterVO state and an Integer-taking click callback, then pushing both
 * into the view on bind. Callers set both values through the chainable setters, and addTo rejects
 * the model unless a bit in the BitSet shows each was set. A first bind pushes everything, while a
 * rebind against a previous model of this class pushes only what differs. handlePostBind then
 * notifies the bound listener, re-checks that the model was not changed and calls render. equals
 * and hashCode compare the state by value but every callback only by presence, which decides when
 * the diff rebinds.
 */
package com.meldalor.feature.helpcenter.impl.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryHeaderLetterVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HelpCenterDictionaryHeaderLetterWidgetModel_ extends EpoxyModel<HelpCenterDictionaryHeaderLetterWidget> implements GeneratedModel<HelpCenterDictionaryHeaderLetterWidget>, HelpCenterDictionaryHeaderLetterWidgetModelBuilder {
    private OnModelBoundListener<HelpCenterDictionaryHeaderLetterWidgetModel_, HelpCenterDictionaryHeaderLetterWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HelpCenterDictionaryHeaderLetterWidgetModel_, HelpCenterDictionaryHeaderLetterWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HelpCenterDictionaryHeaderLetterWidgetModel_, HelpCenterDictionaryHeaderLetterWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HelpCenterDictionaryHeaderLetterWidgetModel_, HelpCenterDictionaryHeaderLetterWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that acceptState was set and bit 1 that onLetterClickListener was set; the
     * setters set them and reset clears both.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private HelpCenterDictionaryHeaderLetterVO acceptState_HelpCenterDictionaryHeaderLetterVO;
    private Function1<? super Integer, Unit> onLetterClickListener_Function1;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Registers the model for the base class's debug checks, which
        // validateStateHasNotChangedSinceAdded in handlePreBind and handlePostBind later compare
        // against.
        addWithDebugValidation(epoxyController);
        // The listener is checked before the state, so a model missing both fails with the
        // listener message.
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setOnLetterClickListener");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidget buildView(ViewGroup parent) {
        HelpCenterDictionaryHeaderLetterWidget generatedView = new HelpCenterDictionaryHeaderLetterWidget(parent.getContext());
        // Wrap-content in both directions, but getSpanSize still gives the item a full row in a
        // grid.
        generatedView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return generatedView;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final HelpCenterDictionaryHeaderLetterWidget object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final HelpCenterDictionaryHeaderLetterWidget object) {
        super.bind(object);
        // The listener is set before the state. render is not called here but in handlePostBind,
        // after all setters on both bind paths.
        object.setOnLetterClickListener(onLetterClickListener_Function1);
        object.acceptState(acceptState_HelpCenterDictionaryHeaderLetterVO);
    }

    @Override
    public void bind(final HelpCenterDictionaryHeaderLetterWidget object, EpoxyModel previousModel) {
        if (!(previousModel instanceof HelpCenterDictionaryHeaderLetterWidgetModel_)) {
            bind(object);
            return;
        }
        HelpCenterDictionaryHeaderLetterWidgetModel_ that = (HelpCenterDictionaryHeaderLetterWidgetModel_) previousModel;
        super.bind(object);
        // Only nullness is compared, and both setters reject null, so after addTo this is always
        // false. A new callback instance from this model is therefore never pushed on a rebind,
        // and the view keeps the previous model's callback.
        if ((onLetterClickListener_Function1 == null) != (that.onLetterClickListener_Function1 == null)) {
            object.setOnLetterClickListener(onLetterClickListener_Function1);
        }
        // Null-safe value comparison: with equal VOs the view is not touched, and if the old VO
        // was null and the new one is not, acceptState runs.
        if (acceptState_HelpCenterDictionaryHeaderLetterVO != null ? !acceptState_HelpCenterDictionaryHeaderLetterVO.equals(that.acceptState_HelpCenterDictionaryHeaderLetterVO) : that.acceptState_HelpCenterDictionaryHeaderLetterVO != null) {
            object.acceptState(acceptState_HelpCenterDictionaryHeaderLetterVO);
        }
    }

    @Override
    public void handlePostBind(final HelpCenterDictionaryHeaderLetterWidget object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Runs after the bound listener so that a listener which alters the model is caught before
        // rendering.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.render();
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ onBind(OnModelBoundListener<HelpCenterDictionaryHeaderLetterWidgetModel_, HelpCenterDictionaryHeaderLetterWidget> listener) {
        // onMutation lets the base class detect a change made after the model was added to a
        // controller; each listener setter calls it before storing.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(HelpCenterDictionaryHeaderLetterWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ onUnbind(OnModelUnboundListener<HelpCenterDictionaryHeaderLetterWidgetModel_, HelpCenterDictionaryHeaderLetterWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final HelpCenterDictionaryHeaderLetterWidget object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        // The custom listener runs before the base class handling, and it is skipped when null.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HelpCenterDictionaryHeaderLetterWidgetModel_, HelpCenterDictionaryHeaderLetterWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final HelpCenterDictionaryHeaderLetterWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HelpCenterDictionaryHeaderLetterWidgetModel_, HelpCenterDictionaryHeaderLetterWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ acceptState(HelpCenterDictionaryHeaderLetterVO acceptState) {
        // Null is rejected outright, so addTo can rely on the bit meaning a real value is stored.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.acceptState_HelpCenterDictionaryHeaderLetterVO = acceptState;
        return this;
    }

    /**
     * Returns null until acceptState is set, and again after reset.
     */
    public HelpCenterDictionaryHeaderLetterVO acceptState() {
        return acceptState_HelpCenterDictionaryHeaderLetterVO;
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ onLetterClickListener(Function1<? super Integer, Unit> onLetterClickListener) {
        if (onLetterClickListener == null) {
            throw new IllegalArgumentException("onLetterClickListener cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.onLetterClickListener_Function1 = onLetterClickListener;
        return this;
    }

    public Function1<? super Integer, Unit> onLetterClickListener() {
        return onLetterClickListener_Function1;
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ layout(int layoutRes) {
        // The view is built in code by buildView, so a layout resource cannot be used;
        // getDefaultLayout throws for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ show() {
        super.show();
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Clears every listener, both bits and both values, so addTo will throw again until both
     * setters are called anew.
     */
    @Override
    public HelpCenterDictionaryHeaderLetterWidgetModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        acceptState_HelpCenterDictionaryHeaderLetterVO = null;
        onLetterClickListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!super.equals(o)) {
            return false;
        }
        if (!(o instanceof HelpCenterDictionaryHeaderLetterWidgetModel_)) {
            return false;
        }
        HelpCenterDictionaryHeaderLetterWidgetModel_ that = (HelpCenterDictionaryHeaderLetterWidgetModel_) o;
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
        if (acceptState_HelpCenterDictionaryHeaderLetterVO != null ? !acceptState_HelpCenterDictionaryHeaderLetterVO.equals(that.acceptState_HelpCenterDictionaryHeaderLetterVO) : that.acceptState_HelpCenterDictionaryHeaderLetterVO != null) {
            return false;
        }
        if ((onLetterClickListener_Function1 == null) != (that.onLetterClickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each callback adds 1 or 0 and the VO adds its own hash, so equal models
        // hash alike.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (acceptState_HelpCenterDictionaryHeaderLetterVO != null ? acceptState_HelpCenterDictionaryHeaderLetterVO.hashCode() : 0);
        result = 31 * result + (onLetterClickListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the state is printed; callbacks are left out.
        return "HelpCenterDictionaryHeaderLetterWidgetModel_{" +
                "acceptState_HelpCenterDictionaryHeaderLetterVO=" + acceptState_HelpCenterDictionaryHeaderLetterVO +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }
}
