/*
 * Epoxy model that builds a full-width TopDisciplineHeaderWidget in code and passes three values
 * to it: a market-click callback, a header state object and an optional all-sports button
 * listener. Setters record the two required values in a bit set, and addTo throws unless both
 * onMarketClicked and acceptState have been set. Binding copies the values to the view, either all
 * of them or only those that differ from the previous model, and handlePostBind then calls
 * afterPropSet after either path. Every setter calls onMutation before it changes a field, so
 * Epoxy can detect changes made after the model was added. equals and hashCode compare callbacks
 * only by whether they are null and compare acceptState by value, and this comparison decides
 * which models are rebound.
 */
package com.meldalor.top.impl.fon.ui.holder;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.sportbook.api.event.CompositeMarketID;
import com.meldalor.top.impl.fon.ui.vo.TopDisciplineHeaderVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class TopDisciplineHeaderWidget_ extends EpoxyModel<TopDisciplineHeaderWidget> implements
        GeneratedModel<TopDisciplineHeaderWidget>, TopDisciplineHeaderWidgetBuilder {
    private OnModelBoundListener<TopDisciplineHeaderWidget_, TopDisciplineHeaderWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TopDisciplineHeaderWidget_, TopDisciplineHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TopDisciplineHeaderWidget_, TopDisciplineHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TopDisciplineHeaderWidget_, TopDisciplineHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Index 0 records that onMarketClicked was set and index 1 records acceptState; addTo checks
     * both, and reset clears every bit.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    private Function2<? super Integer, ? super CompositeMarketID, Unit> onMarketClicked;
    private TopDisciplineHeaderVO acceptState;
    /**
     * Optional value: it defaults to null, has no bit in the set, and unbind clears it on the
     * view.
     */
    private Function1<? super Integer, Unit> onAllSportsInHeaderButtonClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // These checks run only after super.addTo and the debug validation, so a missing required
        // value throws IllegalStateException while the controller is building its models.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for onMarketClicked");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    @Override
    public TopDisciplineHeaderWidget buildView(ViewGroup parent) {
        TopDisciplineHeaderWidget v = new TopDisciplineHeaderWidget(parent.getContext());
        // The width is MATCH_PARENT and the height is WRAP_CONTENT; together with getSpanSize
        // returning totalSpanCount, the header fills the whole row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TopDisciplineHeaderWidget object, final int position) {
        // Throws if a setter changed this model after it was added to the controller, because the
        // controller would then hold a stale model during diffing.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(final TopDisciplineHeaderWidget object) {
        super.bind(object);
        // onMarketClicked is written directly to the view's field, while the other two values go
        // through view methods; acceptState is passed last, after both callbacks are in place.
        object.onMarketClicked = onMarketClicked;
        object.onAllSportsInHeaderButtonClickListener(onAllSportsInHeaderButtonClickListener);
        object.acceptState(acceptState);
    }

    @Override
    public void bind(final TopDisciplineHeaderWidget object, EpoxyModel previousModel) {
        // If there is no previous model of the same class to compare with, a full bind is done
        // instead.
        if (!(previousModel instanceof TopDisciplineHeaderWidget_)) {
            bind(object);
            return;
        }
        TopDisciplineHeaderWidget_ that = (TopDisciplineHeaderWidget_) previousModel;
        super.bind(object);
        // Callbacks are compared only by whether they are null, as in equals and hashCode, so the
        // view is updated only when a callback appears or disappears.
        if ((onMarketClicked == null) != (that.onMarketClicked == null)) {
            object.onMarketClicked = onMarketClicked;
        }
        if ((onAllSportsInHeaderButtonClickListener == null) != (that.onAllSportsInHeaderButtonClickListener == null)) {
            object.onAllSportsInHeaderButtonClickListener(onAllSportsInHeaderButtonClickListener);
        }
        // acceptState is compared with equals and passed to the view only when it differs, and a
        // change between null and non-null counts as a difference.
        if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
            object.acceptState(acceptState);
        }
    }

    @Override
    public void handlePostBind(final TopDisciplineHeaderWidget object, int position) {
        // The bound listener runs first, then the mutation check, then afterPropSet, so the view
        // finishes setup with every value from whichever bind path ran.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.afterPropSet();
    }

    @Override
    public TopDisciplineHeaderWidget_ onBind(
            OnModelBoundListener<TopDisciplineHeaderWidget_, TopDisciplineHeaderWidget> listener) {
        // onMutation comes before the assignment so a change made after the model was added is
        // caught; the other listener setters follow the same order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(TopDisciplineHeaderWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Only the all-sports listener is cleared here; onMarketClicked and acceptState stay on
        // the view until the next bind overwrites them.
        object.onAllSportsInHeaderButtonClickListener(null);
    }

    @Override
    public TopDisciplineHeaderWidget_ onUnbind(
            OnModelUnboundListener<TopDisciplineHeaderWidget_, TopDisciplineHeaderWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final TopDisciplineHeaderWidget object) {
        // The registered listener is called before the superclass handler; the same order applies
        // in onVisibilityChanged.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TopDisciplineHeaderWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TopDisciplineHeaderWidget_, TopDisciplineHeaderWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final TopDisciplineHeaderWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TopDisciplineHeaderWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<TopDisciplineHeaderWidget_, TopDisciplineHeaderWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TopDisciplineHeaderWidget_ onMarketClicked(
            Function2<? super Integer, ? super CompositeMarketID, Unit> onMarketClicked) {
        // null is rejected here, so after this call bit 0 stays set until reset clears both the
        // value and the bit.
        if (onMarketClicked == null) {
            throw new IllegalArgumentException("onMarketClicked cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.onMarketClicked = onMarketClicked;
        return this;
    }

    public Function2<? super Integer, ? super CompositeMarketID, Unit> onMarketClicked() {
        return onMarketClicked;
    }

    @Override
    public TopDisciplineHeaderWidget_ acceptState(TopDisciplineHeaderVO acceptState) {
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        // Setting bit 1 is what lets addTo pass its acceptState check.
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.acceptState = acceptState;
        return this;
    }

    public TopDisciplineHeaderVO acceptState() {
        return acceptState;
    }

    @Override
    public TopDisciplineHeaderWidget_ onAllSportsInHeaderButtonClickListener(
            Function1<? super Integer, Unit> onAllSportsInHeaderButtonClickListener) {
        // This setter has no null check and no bit, so null is allowed and means there is no
        // button listener.
        onMutation();
        this.onAllSportsInHeaderButtonClickListener = onAllSportsInHeaderButtonClickListener;
        return this;
    }

    public Function1<? super Integer, Unit> onAllSportsInHeaderButtonClickListener() {
        return onAllSportsInHeaderButtonClickListener;
    }

    @Override
    public TopDisciplineHeaderWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopDisciplineHeaderWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TopDisciplineHeaderWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TopDisciplineHeaderWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TopDisciplineHeaderWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TopDisciplineHeaderWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TopDisciplineHeaderWidget_ layout(int layoutRes) {
        // The view is created in buildView, so a layout resource cannot be used and this call
        // always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TopDisciplineHeaderWidget_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public TopDisciplineHeaderWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public TopDisciplineHeaderWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TopDisciplineHeaderWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public TopDisciplineHeaderWidget_ reset() {
        // Clears the listeners, the bits and all three values before the superclass reset; after
        // this, addTo fails until both required setters are called again.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        onMarketClicked = null;
        acceptState = null;
        onAllSportsInHeaderButtonClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TopDisciplineHeaderWidget_)) return false;
        if (!super.equals(o)) return false;
        TopDisciplineHeaderWidget_ that = (TopDisciplineHeaderWidget_) o;
        // Listeners count only by whether they are null, so two models with different non-null
        // lambdas compare equal and do not cause a rebind.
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
        if ((onMarketClicked == null) != (that.onMarketClicked == null)) {
            return false;
        }
        if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
            return false;
        }
        if ((onAllSportsInHeaderButtonClickListener == null) != (that.onAllSportsInHeaderButtonClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: each callback adds 1 or 0. For example, if the superclass value is h and
        // only onMarketClicked and acceptState (hash a) are set, the result is 31^7·h + 961 +
        // 31·a.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onMarketClicked != null ? 1 : 0);
        result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
        result = 31 * result + (onAllSportsInHeaderButtonClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only acceptState is printed; callbacks are left out.
        return "TopDisciplineHeaderWidget_{"
                + "acceptState_TopDisciplineHeaderVO=" + acceptState
                + "}"
                + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the full span count, whatever the position or item count.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
