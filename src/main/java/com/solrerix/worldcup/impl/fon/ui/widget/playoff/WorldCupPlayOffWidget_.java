/*
 * Describes one play-off widget as a list item: it holds a required play-off view object, two
 * optional click callbacks and optional bound, unbound and visibility listeners, and pushes them
 * onto a WorldCupPlayOffWidget view that it creates in code. Builder setters record values and
 * call onMutation first. addTo refuses a model without a view object. bind copies the values to
 * the view, or, given the previous model, copies only those that differ. handlePostBind calls
 * afterPropsSet once all values are set. equals and hashCode compare the view object by value but
 * every listener and callback only by whether it is null.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WorldCupPlayOffWidget_
		extends EpoxyModel<WorldCupPlayOffWidget>
		implements GeneratedModel<WorldCupPlayOffWidget>,
		WorldCupPlayOffWidgetBuilder {

	/**
	 * Bit 0 records that viewObject(...) was called; addTo checks it, and reset clears it.
	 */
	private final BitSet assignedAttributes = new BitSet(3);
	/**
	 * Set through onBind and called from handlePostBind after each bind; onUnbind,
	 * onVisibilityStateChanged and onVisibilityChanged feed the next three fields the same way.
	 */
	private OnModelBoundListener<WorldCupPlayOffWidget_, WorldCupPlayOffWidget> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<WorldCupPlayOffWidget_, WorldCupPlayOffWidget> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<WorldCupPlayOffWidget_, WorldCupPlayOffWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<WorldCupPlayOffWidget_, WorldCupPlayOffWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
	private WorldCupPlayOffVO viewObject_WorldCupPlayOffVO;
	/**
	 * Passed to the view in bind and cleared from it in unbind; equals, hashCode and the diffing
	 * bind look only at whether it is null.
	 */
	private Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener_Function1;
	private Function1<? super WorldCupPlayOffEventVO, Unit> onEventClickListener_Function1;

	public WorldCupPlayOffWidget_() {
		super();
		onEventClickListener_Function1 = null;
		onFilterClickListener_Function1 = null;
	}

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Runs after the base class has added the model, so the required-value check below throws
		// only after the add has been attempted.
		addWithDebugValidation(controller);
		// Only the view object is mandatory; a model that was built without calling
		// viewObject(...) fails here.
		if (!assignedAttributes.get(0)) {
			throw new IllegalStateException("A value is required for setViewObject");
		}
	}

	@Override
	public WorldCupPlayOffWidget buildView(ViewGroup parent) {
		WorldCupPlayOffWidget view = new WorldCupPlayOffWidget(parent.getContext());
		// The view fills the parent's width and is as tall as its content; getSpanSize also gives
		// it every column.
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final WorldCupPlayOffWidget object, final int position) {
		// Throws if the model's properties changed after it was added to the controller, since the
		// bind would then show state the controller never diffed.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void bind(WorldCupPlayOffWidget object) {
		super.bind(object);
		// Order matters only as far as the view's setters depend on it: the filter callback is set
		// before the view object, and the event callback after it.
		object.setOnFilterClickListener(onFilterClickListener_Function1);
		object.setViewObject(viewObject_WorldCupPlayOffVO);
		object.setOnEventClickListener(onEventClickListener_Function1);
	}

	@Override
	public void bind(final WorldCupPlayOffWidget object, EpoxyModel previousModel) {
		// A null previous model or one of another type cannot be diffed, so every property is set.
		if (!(previousModel instanceof WorldCupPlayOffWidget_)) {
			bind(object);
			return;
		}
		WorldCupPlayOffWidget_ that = (WorldCupPlayOffWidget_) previousModel;
		super.bind(object);
		// Callbacks are compared only by null-ness: if the old and new models both hold non-null
		// but different callbacks, the view keeps the old one, because no setter is called.
		if ((onFilterClickListener_Function1 == null) != (that.onFilterClickListener_Function1 == null)) {
			object.setOnFilterClickListener(onFilterClickListener_Function1);
		}
		// The view object is compared with equals, so an equal but distinct instance does not
		// trigger setViewObject.
		if (viewObject_WorldCupPlayOffVO != null ? !viewObject_WorldCupPlayOffVO.equals(that.viewObject_WorldCupPlayOffVO) : that.viewObject_WorldCupPlayOffVO != null) {
			object.setViewObject(viewObject_WorldCupPlayOffVO);
		}
		if ((onEventClickListener_Function1 == null) != (that.onEventClickListener_Function1 == null)) {
			object.setOnEventClickListener(onEventClickListener_Function1);
		}
	}

	@Override
	public void handlePostBind(final WorldCupPlayOffWidget object, int position) {
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		// Checked after the listener has run, so a listener that mutates this model makes this
		// call throw.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
		// Called last so the view acts once, after every setter of both bind paths has been
		// applied.
		object.afterPropsSet();
	}

	@Override
	public WorldCupPlayOffWidget_ onBind(OnModelBoundListener<WorldCupPlayOffWidget_, WorldCupPlayOffWidget> listener) {
		// onMutation must run before the field changes so the base class can reject changes to a
		// model that is already added.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(WorldCupPlayOffWidget object) {
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
		// Clearing the callbacks stops a recycled view from calling into this model's handlers;
		// the view object is left on the view.
		object.setOnFilterClickListener(null);
		object.setOnEventClickListener(null);
	}

	@Override
	public WorldCupPlayOffWidget_ onUnbind(OnModelUnboundListener<WorldCupPlayOffWidget_, WorldCupPlayOffWidget> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, final WorldCupPlayOffWidget object) {
		// The user listener runs before the base-class handling of the same visibility event.
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	public WorldCupPlayOffWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupPlayOffWidget_, WorldCupPlayOffWidget> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
	                                int visibleHeight, int visibleWidth, final WorldCupPlayOffWidget object) {
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public WorldCupPlayOffWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupPlayOffWidget_, WorldCupPlayOffWidget> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public WorldCupPlayOffWidget_ viewObject(WorldCupPlayOffVO viewObject) {
		// Null is rejected before anything is recorded, so the assigned bit is set only for a real
		// value.
		if (viewObject == null) {
			throw new IllegalArgumentException("viewObject cannot be null");
		}
		assignedAttributes.set(0);
		onMutation();
		this.viewObject_WorldCupPlayOffVO = viewObject;
		return this;
	}

	/**
	 * Returns null until viewObject(...) has been called, or after reset.
	 */
	public WorldCupPlayOffVO viewObject() {
		return viewObject_WorldCupPlayOffVO;
	}

	@Override
	public WorldCupPlayOffWidget_ onFilterClickListener(Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener) {
		onMutation();
		this.onFilterClickListener_Function1 = onFilterClickListener;
		return this;
	}

	/**
	 * A null result means no filter callback, which is also the default from the constructor.
	 */
	public Function1<? super WorldCupOverviewFilterItemVO, Unit> onFilterClickListener() {
		return onFilterClickListener_Function1;
	}

	@Override
	public WorldCupPlayOffWidget_ onEventClickListener(Function1<? super WorldCupPlayOffEventVO, Unit> onEventClickListener) {
		onMutation();
		this.onEventClickListener_Function1 = onEventClickListener;
		return this;
	}

	public Function1<? super WorldCupPlayOffEventVO, Unit> onEventClickListener() {
		return onEventClickListener_Function1;
	}

	@Override
	public WorldCupPlayOffWidget_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public WorldCupPlayOffWidget_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public WorldCupPlayOffWidget_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public WorldCupPlayOffWidget_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public WorldCupPlayOffWidget_ id(CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public WorldCupPlayOffWidget_ id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public WorldCupPlayOffWidget_ layout(int layoutRes) {
		// The view always comes from buildView, so layout resources cannot apply.
		throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
	}

	@Override
	public WorldCupPlayOffWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}

	@Override
	public WorldCupPlayOffWidget_ show() {
		super.show();
		return this;
	}

	@Override
	public WorldCupPlayOffWidget_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public WorldCupPlayOffWidget_ hide() {
		super.hide();
		return this;
	}

	@Override
	protected int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public WorldCupPlayOffWidget_ reset() {
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		// Clearing the bits means addTo throws again until a new view object is supplied.
		assignedAttributes.clear();
		this.viewObject_WorldCupPlayOffVO = null;
		this.onEventClickListener_Function1 = null;
		this.onFilterClickListener_Function1 = null;

		// The base reset runs after this model's own fields are cleared.
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof WorldCupPlayOffWidget_)) {
			return false;
		}
		// The base comparison runs before any of this model's own fields are checked.
		if (!super.equals(o)) {
			return false;
		}
		WorldCupPlayOffWidget_ that = (WorldCupPlayOffWidget_) o;
		// Two models with different non-null listeners count as equal, matching the 0/1 terms in
		// hashCode.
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
		if (viewObject_WorldCupPlayOffVO != null ? !viewObject_WorldCupPlayOffVO.equals(that.viewObject_WorldCupPlayOffVO) : that.viewObject_WorldCupPlayOffVO != null) {
			return false;
		}
		if ((onFilterClickListener_Function1 == null) != (that.onFilterClickListener_Function1 == null)) {
			return false;
		}
		if ((onEventClickListener_Function1 == null) != (that.onEventClickListener_Function1 == null)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Each listener or callback adds 1 if set and 0 if not. With a base hash h and nothing
		// set, the result is h·31⁷ (with int overflow). Setting only the event callback adds 1 at
		// the last step, giving h·31⁷+1.
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (viewObject_WorldCupPlayOffVO != null ? viewObject_WorldCupPlayOffVO.hashCode() : 0);
		result = 31 * result + (onFilterClickListener_Function1 != null ? 1 : 0);
		result = 31 * result + (onEventClickListener_Function1 != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Only the view object is printed; the listeners and callbacks are left out.
		return "WorldCupPlayOffWidget_{" +
				"viewObject_WorldCupPlayOffVO=" + viewObject_WorldCupPlayOffVO +
				"}" + super.toString();
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// Returning the full count makes the widget take a whole row in a grid; for example, with
		// 4 columns it spans all 4.
		return totalSpanCount;
	}

	@Override
	protected int getViewType() {
		// Every instance reports view type 0, whatever it holds.
		return 0;
	}
}
