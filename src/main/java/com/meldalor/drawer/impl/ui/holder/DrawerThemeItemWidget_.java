/*
 * Describes a drawer theme row for an Epoxy list: it builds a DrawerThemeItemWidget in code, holds
 * a required DrawerThemeItemVO state and an optional click callback that takes a String, and
 * passes both to the view on bind. Every setter calls onMutation, so the checks in addTo,
 * handlePreBind and handlePostBind can reject a model that lacks its state or is changed after it
 * was added. The bind variant that receives the previous model reapplies only the values that
 * differ. equals and hashCode compare the state by value but listeners only by whether they are
 * set, and that comparison decides which rows the controller treats as changed.
 */
package com.meldalor.drawer.impl.ui.holder;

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

public class DrawerThemeItemWidget_ extends EpoxyModel<DrawerThemeItemWidget>
        implements GeneratedModel<DrawerThemeItemWidget>,DrawerThemeItemWidgetBuilder {
    private OnModelBoundListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set only by acceptState(DrawerThemeItemVO) and cleared only by reset; addTo reads
     * it to enforce the required state.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

    private DrawerThemeItemVO acceptState_DrawerThemeItemVO;
    /**
     * Optional callback that stays null unless set; bind passes whatever is stored, null included,
     * straight to the view.
     */
    private Function1<? super String, Unit> onItemClickListener_Function1 = null;

    public DrawerThemeItemWidget_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base class registers the model first, so the missing-state check below throws only
        // after the model has already been handed to the controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Throws when acceptState was never called since construction or the last reset, because
        // bit 0 is still clear.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    @Override
    public DrawerThemeItemWidget buildView(ViewGroup parent) {
        // The view is created from the parent's context, with no layout resource, which is why
        // layout(int) and getDefaultLayout throw.
        DrawerThemeItemWidget v = new DrawerThemeItemWidget(parent.getContext());
        // Fills the parent's width and wraps its content height, so each row takes the full list
        // width.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    public void handlePreBind(final EpoxyViewHolder holder, final DrawerThemeItemWidget object, final int position) {
        // Fails if any setter ran onMutation between addTo and this bind, because the model's
        // state must stay fixed once the controller holds it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(DrawerThemeItemWidget object) {
        super.bind(object);
        object.setOnItemClickListener(onItemClickListener_Function1);
        object.acceptState(acceptState_DrawerThemeItemVO);
    }

    @Override
    public void bind(DrawerThemeItemWidget object, EpoxyModel previousModel) {
        // A previous model of another class gives no usable values to compare with, so the full
        // bind runs.
        if (!(previousModel instanceof DrawerThemeItemWidget_)) {
            bind(object);
            return;
        }
        DrawerThemeItemWidget_ that = (DrawerThemeItemWidget_) previousModel;
        super.bind(object);
        // The listener is compared only by nullness. If the previous model held callback f and
        // this one holds g, both are non-null, the test is false and the view keeps f.
        if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
            object.setOnItemClickListener(onItemClickListener_Function1);
        }
        // Null-safe equals: when this state is null it counts as changed only if the previous
        // state was non-null. Otherwise the view gets the new state only when equals reports a
        // difference.
        if (acceptState_DrawerThemeItemVO != null ? !acceptState_DrawerThemeItemVO.equals(that.acceptState_DrawerThemeItemVO) : that.acceptState_DrawerThemeItemVO != null) {
            object.acceptState(acceptState_DrawerThemeItemVO);
        }
    }

    @Override
    public void handlePostBind(final DrawerThemeItemWidget object, int position) {
        // The bound listener runs before the second validation, so a listener that mutates this
        // model makes the check below throw.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public DrawerThemeItemWidget_ onBind(
            OnModelBoundListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> listener) {
        // Setting a listener counts as a mutation, so doing it after addTo trips the bind-time
        // validation like any other setter.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(DrawerThemeItemWidget object) {
        super.unbind(object);
        // The unbound listener runs before the view's click callback is cleared, so it still sees
        // the view as bound.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clears the callback so a reused view does not keep calling this model's listener after
        // it shows another row.
        object.setOnItemClickListener(null);
    }

    @Override
    public DrawerThemeItemWidget_ onUnbind(
            OnModelUnboundListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final DrawerThemeItemWidget object) {
        // The model's listener is notified before the base class handles the same visibility
        // event.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public DrawerThemeItemWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final DrawerThemeItemWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public DrawerThemeItemWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<DrawerThemeItemWidget_, DrawerThemeItemWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public DrawerThemeItemWidget_ acceptState(DrawerThemeItemVO acceptState) {
        // Rejecting null here means bit 0 marks only a non-null state, so bind never pushes a null
        // state from a properly added model.
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.acceptState_DrawerThemeItemVO = acceptState;
        return this;
    }

    public DrawerThemeItemVO acceptState() {
        return acceptState_DrawerThemeItemVO;
    }

    @Override
    public DrawerThemeItemWidget_ onItemClickListener(Function1<? super String, Unit> onItemClickListener) {
        onMutation();
        this.onItemClickListener_Function1 = onItemClickListener;
        return this;
    }

    public Function1<? super String, Unit> onItemClickListener() {
        return onItemClickListener_Function1;
    }

    @Override
    public DrawerThemeItemWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DrawerThemeItemWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public DrawerThemeItemWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public DrawerThemeItemWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DrawerThemeItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public DrawerThemeItemWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public DrawerThemeItemWidget_ layout(int layoutRes) {
        // Always throws, because the view comes from buildView and never from a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public DrawerThemeItemWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public DrawerThemeItemWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public DrawerThemeItemWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DrawerThemeItemWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Throws for the same reason as layout(int): there is no resource to inflate.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public DrawerThemeItemWidget_ reset() {
        // Clears every listener, the state and its bit, so a reset model fails addTo until
        // acceptState is set again.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        acceptState_DrawerThemeItemVO = null;
        onItemClickListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DrawerThemeItemWidget_)) return false;
        // The base class comparison runs before any of this model's fields are checked.
        if (!super.equals(o)) return false;
        DrawerThemeItemWidget_ that = (DrawerThemeItemWidget_) o;
        // Listeners count as equal whenever both are set or both are null. Replacing one listener
        // with another therefore leaves equals true.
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
        // Only the state is compared by value. It is the one field whose contents can make two
        // models unequal when the same listeners are set or missing.
        if (acceptState_DrawerThemeItemVO != null ? !acceptState_DrawerThemeItemVO.equals(that.acceptState_DrawerThemeItemVO) : that.acceptState_DrawerThemeItemVO != null) {
            return false;
        }
        if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Matches equals: each listener adds only 1 or 0. Example: with the base hash 0 and only
        // the bound listener set, result becomes 31·0+1 = 1, then 31, 961, 29791 after the next
        // three listener steps.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // The state's own hashCode is used, so models with equal states and the same set of
        // listeners hash alike.
        result = 31 * result + (acceptState_DrawerThemeItemVO != null ? acceptState_DrawerThemeItemVO.hashCode() : 0);
        result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the state is printed before the base class text; listeners are left out.
        return "DrawerThemeItemWidget_{" +
                "acceptState_DrawerThemeItemVO=" + acceptState_DrawerThemeItemVO +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row in a grid. With 3 spans and any position, this returns 3.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
