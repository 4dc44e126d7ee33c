/*
 * Describes one full-width Epoxy list item whose OvalFilterWidget view is built in code rather
 * than from a layout resource. Chained setters store a required view object, an optional click
 * callback and four optional lifecycle listeners, and each setter calls onMutation first. addTo
 * rejects a model whose view object was never set. bind copies the stored values onto the view,
 * the two-argument bind copies only what differs from the previous model, and unbind clears the
 * click callback. equals and hashCode look only at whether callbacks are set, not at which
 * callbacks they are.
 */
package com.meldalor.core.uikit.widgets.selector;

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
 * Generated file. Do not modify! */
public class OvalFilterWidget_ extends EpoxyModel<OvalFilterWidget> implements GeneratedModel<OvalFilterWidget>, OvalFilterWidgetBuilder {
	private OnModelBoundListener<OvalFilterWidget_, OvalFilterWidget> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<OvalFilterWidget_, OvalFilterWidget> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<OvalFilterWidget_, OvalFilterWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<OvalFilterWidget_, OvalFilterWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
	/**
	 * Bit 0 records that viewObject(...) has been called; addTo reads it and reset clears it.
	 */
	private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
	private OvalFilterVO viewObject_OvalFilterVO;
	/**
	 * The default is null, so bind hands null to the view when no click callback was chained.
	 */
	private Function1<Object, Unit> onFilterClickListener_Function1 = null;

	@Override
	public void addTo(EpoxyController controller) {
		// The parent addTo and the debug validation run before the required-attribute check, so a
		// model that is missing its view object fails only after both have run.
		super.addTo(controller);
		addWithDebugValidation(controller);
		// Only viewObject(...) sets bit 0, so adding a fresh or reset model without a view object
		// throws here.
		if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
			throw new IllegalStateException("A value is required for setViewObject");
		}
	}

	@Override
	public OvalFilterWidget buildView(ViewGroup parent) {
		OvalFilterWidget v  = new OvalFilterWidget(parent.getContext());
		// The view gets margin-capable params that wrap content in both directions; any margins
		// must be applied later.
		v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return v;
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final OvalFilterWidget object, final int position) {
		// Checks that no setter changed the model between addTo and this bind.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void bind(final OvalFilterWidget object) {
		super.bind(object);
		object.setOnFilterClickListener(onFilterClickListener_Function1);
		object.setViewObject(viewObject_OvalFilterVO);
	}

	@Override
	public void bind(final OvalFilterWidget object, EpoxyModel previousModel) {
		// If the previous model is null or of another class, instanceof is false and every value
		// is pushed through the plain bind.
		if (!(previousModel instanceof OvalFilterWidget_)) {
			bind(object);
			return;
		}
		OvalFilterWidget_ that = (OvalFilterWidget_) previousModel;
		super.bind(object);
		// Only whether a callback is present is compared. If the old model held lambda A and the
		// new one holds lambda B, both are non-null, so the view keeps A.
		if ((onFilterClickListener_Function1 == null) != (that.onFilterClickListener_Function1 == null)) {
			object.setOnFilterClickListener(onFilterClickListener_Function1);
		}
		// This is null-safe equality, so a new view object that is equal to the old one skips
		// setViewObject.
		if (viewObject_OvalFilterVO != null ? !viewObject_OvalFilterVO.equals(that.viewObject_OvalFilterVO) : that.viewObject_OvalFilterVO != null) {
			object.setViewObject(viewObject_OvalFilterVO);
		}
	}

	@Override
	public void handlePostBind(final OvalFilterWidget object, int position) {
		// Reading the field once into a local keeps the null check and the call on the same
		// reference.
		OnModelBoundListener<OvalFilterWidget_, OvalFilterWidget> onModelBoundListener_epoxyGeneratedModel = this.onModelBoundListener_epoxyGeneratedModel;
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		// Runs after the bound listener, so a listener that mutates the model is caught as well.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public OvalFilterWidget_ onBind(OnModelBoundListener<OvalFilterWidget_, OvalFilterWidget> listener) {
		// onMutation runs before the field changes, matching the other setters, so the change is
		// checked while the model still holds its old state.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(OvalFilterWidget object) {
		super.unbind(object);
		OnModelUnboundListener<OvalFilterWidget_, OvalFilterWidget> onModelUnboundListener_epoxyGeneratedModel = this.onModelUnboundListener_epoxyGeneratedModel;
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
		// Only the click callback is cleared. The view object stays on the view until the next
		// bind replaces it.
		object.setOnFilterClickListener(null);
	}

	@Override
	public OvalFilterWidget_ onUnbind(OnModelUnboundListener<OvalFilterWidget_, OvalFilterWidget> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, final OvalFilterWidget object) {
		OnModelVisibilityStateChangedListener<OvalFilterWidget_, OvalFilterWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			// The model's listener is notified before the parent class handles the state change.
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public OvalFilterWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OvalFilterWidget_, OvalFilterWidget> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final OvalFilterWidget object) {
		OnModelVisibilityChangedListener<OvalFilterWidget_, OvalFilterWidget> onModelVisibilityChangedListener_epoxyGeneratedModel = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			// The listener receives the same percentages and pixel sizes that are then passed to
			// the parent class.
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public OvalFilterWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<OvalFilterWidget_, OvalFilterWidget> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// Returns the whole count, for example 3 in a three-column grid, so by default the item
		// fills its row.
		return totalSpanCount;
	}

	@Override
	public OvalFilterWidget_ viewObject(OvalFilterVO viewObject) {
		// A null argument is rejected before bit 0 or the field changes, so a failed call leaves
		// the model as it was.
		if (viewObject == null) {
			throw new IllegalArgumentException("viewObject cannot be null");
		}
		assignedAttributes_epoxyGeneratedModel.set(0);
		onMutation();
		this.viewObject_OvalFilterVO = viewObject;
		return this;
	}

	/**
	 * Reads the stored value without calling onMutation.
	 */
	public OvalFilterVO viewObject() {
		return viewObject_OvalFilterVO;
	}

	@Override
	public OvalFilterWidget_ onFilterClickListener(
			Function1<Object, Unit> onFilterClickListener) {
		onMutation();
		// Null is accepted here. Passing null clears the callback, and the diff then treats the
		// model as changed because presence differs.
		this.onFilterClickListener_Function1 = onFilterClickListener;
		return this;
	}

	public Function1<Object, Unit> onFilterClickListener() {
		return onFilterClickListener_Function1;
	}

	@Override
	protected int getDefaultLayout() {
		// The view comes from buildView, so no layout id exists; layout(int) refuses one for the
		// same reason.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	@SuppressWarnings("unchecked")
	public OvalFilterWidget_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public OvalFilterWidget_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public OvalFilterWidget_ id(long id, long id2) {
		super.id(id, id2);
		return this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public OvalFilterWidget_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public OvalFilterWidget_ id(CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public OvalFilterWidget_ id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public OvalFilterWidget_ layout(int layoutRes) {
		throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
	}

	@Override
	@SuppressWarnings("unchecked")
	public OvalFilterWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}

	@Override
	public OvalFilterWidget_ show() {
		super.show();
		return this;
	}

	@Override
	public OvalFilterWidget_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public OvalFilterWidget_ hide() {
		super.hide();
		return this;
	}

	/**
	 * Everything is cleared, including bit 0. A reused model must call viewObject(...) again
	 * before addTo will accept it.
	 */
	@Override
	public OvalFilterWidget_ reset() {
		this.onModelBoundListener_epoxyGeneratedModel = null;
		this.onModelUnboundListener_epoxyGeneratedModel = null;
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		assignedAttributes_epoxyGeneratedModel.clear();
		viewObject_OvalFilterVO = null;
		onFilterClickListener_Function1 = null;
		// The parent reset runs after the local fields are cleared.
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any object of another class, and null, compares unequal here.
		if (!(o instanceof OvalFilterWidget_)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		OvalFilterWidget_ that = (OvalFilterWidget_) o;
		// Each listener is compared only by whether it is null. Two models holding different
		// non-null listeners still count as equal, so a new lambda created on every build does not
		// force a rebind.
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
		// The view object is the only field compared by value.
		if (viewObject_OvalFilterVO != null ? !viewObject_OvalFilterVO.equals(that.viewObject_OvalFilterVO) : that.viewObject_OvalFilterVO != null) {
			return false;
		}
		if ((onFilterClickListener_Function1 == null) != (that.onFilterClickListener_Function1 == null)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Mirrors equals: each callback contributes 1 or 0. If only the view object is set, the
		// result is (super hash × 31⁴ + vo hash) × 31, with int overflow wrapping.
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (viewObject_OvalFilterVO != null ? viewObject_OvalFilterVO.hashCode() : 0);
		result = 31 * result + (onFilterClickListener_Function1 != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Only the view object is printed, followed by the parent's text.
		return "OvalFilterWidget_{" +
				"viewObject_OvalFilterVO=" + viewObject_OvalFilterVO +
				"}" + super.toString();
	}

	@Override
	protected int getViewType() {
		// A fixed type, so every instance of this model shares one recycled-view type.
		return 0;
	}
}
