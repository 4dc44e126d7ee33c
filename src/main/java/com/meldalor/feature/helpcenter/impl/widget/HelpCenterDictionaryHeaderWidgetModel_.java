/*
 * Describes one full-width header row for an Epoxy list, building a
 * HelpCenterDictionaryHeaderWidget in code and pushing three required attributes onto it: a
 * HelpCenterDictionaryHeaderVO state, a go-to-position click callback and a scroll-position
 * LiveData. Each setter rejects null, marks its bit in a shared BitSet and calls onMutation before
 * storing the value. addTo then checks that all three bits are set. Binding applies the attributes
 * to the view and fires any registered lifecycle or visibility listeners. equals and hashCode
 * compare the state by value but listeners and the LiveData only by whether they are present, and
 * the diff bind follows the same rule.
 */
package com.meldalor.feature.helpcenter.impl.widget;

import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryHeaderVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HelpCenterDictionaryHeaderWidgetModel_ extends EpoxyModel<HelpCenterDictionaryHeaderWidget> implements GeneratedModel<HelpCenterDictionaryHeaderWidget>, HelpCenterDictionaryHeaderWidgetModelBuilder {
    private OnModelBoundListener<HelpCenterDictionaryHeaderWidgetModel_, HelpCenterDictionaryHeaderWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<HelpCenterDictionaryHeaderWidgetModel_, HelpCenterDictionaryHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<HelpCenterDictionaryHeaderWidgetModel_, HelpCenterDictionaryHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<HelpCenterDictionaryHeaderWidgetModel_, HelpCenterDictionaryHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private HelpCenterDictionaryHeaderVO acceptState_HelpCenterDictionaryHeaderVO;
    private Function1<? super Integer, Unit> onGoToPositionClickListener_Function1;
    private LiveData<Integer> scrollPosition_LiveData;
    /**
     * Bit 0 tracks acceptState, bit 1 the click listener and bit 2 the scroll position. Only the
     * three setters set bits, and only reset clears them.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass and debug validation run before the required-attribute checks. The checks
        // run in the order listener, state, scroll position, so a model with only acceptState set
        // fails on the listener message first.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setOnGoToPositionClickListener");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for setScrollPosition");
        }
    }

    @Override
    public HelpCenterDictionaryHeaderWidget buildView(ViewGroup parent) {
        // Creates the view from the parent's context with no layout resource; it spans the
        // parent's width and wraps its content height.
        HelpCenterDictionaryHeaderWidget v = new HelpCenterDictionaryHeaderWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterDictionaryHeaderWidget object, final int position) {
        // Catches a setter call made after addTo: onMutation marks such a change, and this check
        // reports it here before the bind starts.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final HelpCenterDictionaryHeaderWidget object) {
        super.bind(object);
        // A full bind applies all three attributes unconditionally; the diff bind below falls back
        // to this when it has no comparable previous model.
        object.setOnGoToPositionClickListener(onGoToPositionClickListener_Function1);
        object.acceptState(acceptState_HelpCenterDictionaryHeaderVO);
        object.setScrollPosition(scrollPosition_LiveData);
    }

    @Override
    public void bind(final HelpCenterDictionaryHeaderWidget object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so every attribute is
        // re-applied.
        if (!(previousModel instanceof HelpCenterDictionaryHeaderWidgetModel_)) {
            bind(object);
            return;
        }
        HelpCenterDictionaryHeaderWidgetModel_ that = (HelpCenterDictionaryHeaderWidgetModel_) previousModel;
        super.bind(object);
        // Only null-ness is compared, and the setters reject null. In normal use both sides are
        // non-null, so a new listener instance does not reach the view through this path.
        if ((onGoToPositionClickListener_Function1 == null) != (that.onGoToPositionClickListener_Function1 == null)) {
            object.setOnGoToPositionClickListener(onGoToPositionClickListener_Function1);
        }
        // The state is compared with equals. For example, a rebuilt VO equal to the previous one
        // skips acceptState, while a changed one re-applies it.
        if (acceptState_HelpCenterDictionaryHeaderVO != null ? !acceptState_HelpCenterDictionaryHeaderVO.equals(that.acceptState_HelpCenterDictionaryHeaderVO) : that.acceptState_HelpCenterDictionaryHeaderVO != null) {
            object.acceptState(acceptState_HelpCenterDictionaryHeaderVO);
        }
        // Like the listener, the LiveData is re-set only when one side is null and the other is
        // not, so swapping one LiveData for another is not pushed here.
        if ((scrollPosition_LiveData == null) != (that.scrollPosition_LiveData == null)) {
            object.setScrollPosition(scrollPosition_LiveData);
        }
    }

    @Override
    public void handlePostBind(final HelpCenterDictionaryHeaderWidget object, int position) {
        // The bound listener runs first, then a check that neither bind nor that listener changed
        // the model's state.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ onBind(OnModelBoundListener<HelpCenterDictionaryHeaderWidgetModel_, HelpCenterDictionaryHeaderWidget> onModelBoundListener) {
        // onMutation runs before the field changes, so a listener swapped in after the model was
        // added is caught by the bind-time checks.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public void unbind(HelpCenterDictionaryHeaderWidget object) {
        // The superclass unbind runs before the listener is told, the reverse of the order used
        // for visibility events below.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ onUnbind(OnModelUnboundListener<HelpCenterDictionaryHeaderWidgetModel_, HelpCenterDictionaryHeaderWidget> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final HelpCenterDictionaryHeaderWidget object) {
        // The listener sees the new visibility state before the superclass handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HelpCenterDictionaryHeaderWidgetModel_, HelpCenterDictionaryHeaderWidget> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final HelpCenterDictionaryHeaderWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HelpCenterDictionaryHeaderWidgetModel_, HelpCenterDictionaryHeaderWidget> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ acceptState(HelpCenterDictionaryHeaderVO acceptState) {
        // The null check comes before the bit is set, so a rejected call leaves both the bit and
        // the stored state unchanged and addTo still fails.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.acceptState_HelpCenterDictionaryHeaderVO = acceptState;
        return this;
    }

    public HelpCenterDictionaryHeaderVO acceptState() {
        // Returns null until acceptState is called or after reset.
        return acceptState_HelpCenterDictionaryHeaderVO;
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ onGoToPositionClickListener(Function1<? super Integer, Unit> onGoToPositionClickListener) {
        if (onGoToPositionClickListener == null) {
            throw new IllegalArgumentException("onGoToPositionClickListener cannot be null");
        }
        // Same pattern as acceptState: the null check, then bit 1, then onMutation, then the
        // store.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.onGoToPositionClickListener_Function1 = onGoToPositionClickListener;
        return this;
    }

    public Function1<? super Integer, Unit> onGoToPositionClickListener() {
        return onGoToPositionClickListener_Function1;
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ scrollPosition(LiveData<Integer> scrollPosition) {
        if (scrollPosition == null) {
            throw new IllegalArgumentException("scrollPosition cannot be null");
        }
        // Bit 2 is the last of the three bits addTo requires.
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.scrollPosition_LiveData = scrollPosition;
        return this;
    }

    public LiveData<Integer> scrollPosition() {
        return scrollPosition_LiveData;
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ id(CharSequence key,
            CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ layout(int layoutRes) {
        // The view is built in buildView, so any layout resource is refused rather than ignored.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ show() {
        super.show();
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy's default layout lookup is refused for the same reason as layout().
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public HelpCenterDictionaryHeaderWidgetModel_ reset() {
        // Clears the listeners, the bitset and all three attributes, so the model must be given
        // all three again before the next addTo.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        acceptState_HelpCenterDictionaryHeaderVO = null;
        onGoToPositionClickListener_Function1 = null;
        scrollPosition_LiveData = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HelpCenterDictionaryHeaderWidgetModel_)) return false;
        // The superclass comparison covers the base model state, and the remaining checks cover
        // this model's fields.
        if (!super.equals(o)) return false;
        HelpCenterDictionaryHeaderWidgetModel_ that = (HelpCenterDictionaryHeaderWidgetModel_) o;
        // Listeners count only by presence, so two models holding different non-null lambdas
        // compare equal.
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
        if (acceptState_HelpCenterDictionaryHeaderVO != null ? !acceptState_HelpCenterDictionaryHeaderVO.equals(that.acceptState_HelpCenterDictionaryHeaderVO) : that.acceptState_HelpCenterDictionaryHeaderVO != null) {
            return false;
        }
        if ((onGoToPositionClickListener_Function1 == null) != (that.onGoToPositionClickListener_Function1 == null)) {
            return false;
        }
        if ((scrollPosition_LiveData == null) != (that.scrollPosition_LiveData == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener and the LiveData add 1 when present and 0 when absent, which keeps the
        // hash consistent with equals; only the VO adds its own hash.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (acceptState_HelpCenterDictionaryHeaderVO != null ? acceptState_HelpCenterDictionaryHeaderVO.hashCode() : 0);
        result = 31 * result + (onGoToPositionClickListener_Function1 != null ? 1 : 0);
        result = 31 * result + (scrollPosition_LiveData != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the state and the LiveData; the click callback and the four lifecycle
        // listeners are left out.
        return "HelpCenterDictionaryHeaderWidgetModel_{"
                + "acceptState_HelpCenterDictionaryHeaderVO=" + acceptState_HelpCenterDictionaryHeaderVO
                + ", scrollPosition_LiveData=" + scrollPosition_LiveData
                + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always fills the whole row: with a grid of 4 spans it returns 4 whatever the position.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
