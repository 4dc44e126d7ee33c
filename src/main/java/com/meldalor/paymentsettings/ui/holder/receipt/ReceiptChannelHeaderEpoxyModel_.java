/*
 * Wraps the receipt-channel header model with chainable setters, optional bind, unbind and
 * visibility listeners, and the Epoxy hooks that call them. Each setter calls onMutation before it
 * changes state. The pre-bind and post-bind hooks check that the model's state has not changed
 * since it was added to a controller, so all configuration must happen before addTo. Equality and
 * hashing combine the base state, the view object, and only whether each listener is set, and the
 * controller uses them to diff models. The view object is the only data field, and reset clears it
 * along with every listener.
 */
package com.meldalor.paymentsettings.ui.holder.receipt;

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

public class ReceiptChannelHeaderEpoxyModel_ extends ReceiptChannelHeaderEpoxyModel
		implements GeneratedModel<ReceiptChannelHeaderEpoxyModel.Holder>,
		ReceiptChannelHeaderEpoxyModelBuilder {
	/**
	 * Called after each bind with this model, the holder and the adapter position. Only whether it
	 * is set counts in equals and hashCode, not which listener it is.
	 */
	private OnModelBoundListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> boundListener;

	private OnModelUnboundListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> unboundListener;

	private OnModelVisibilityStateChangedListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> visibilityStateChangedListener;

	private OnModelVisibilityChangedListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> visibilityChangedListener;

	@Override
	public void addTo(EpoxyController controller) {
		// The base model registers itself with the controller first. The debug validation then
		// records the state that handlePreBind and handlePostBind later compare against.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public void handlePreBind(EpoxyViewHolder viewHolder, ReceiptChannelHeaderEpoxyModel.Holder holder, int position) {
		// Runs before binding. If the model's state differs from its state when it was added,
		// Epoxy reports this message together with the position.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void handlePostBind(ReceiptChannelHeaderEpoxyModel.Holder holder, int position) {
		// The listener runs before the second check, so a listener that mutates the model during
		// bind is caught by that check.
		if (boundListener != null) {
			boundListener.onModelBound(this, holder, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ onBind(
			OnModelBoundListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener) {
		// onMutation comes before the assignment, so a change made after the model was added is
		// rejected before any field is touched. Every setter below follows the same order.
		onMutation();
		this.boundListener = listener;
		return this;
	}

	@Override
	public void unbind(ReceiptChannelHeaderEpoxyModel.Holder holder) {
		// The base unbind runs first, and the listener is notified afterwards with the same
		// holder.
		super.unbind(holder);
		if (unboundListener != null) {
			unboundListener.onModelUnbound(this, holder);
		}
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ onUnbind(
			OnModelUnboundListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener) {
		onMutation();
		this.unboundListener = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState,
			ReceiptChannelHeaderEpoxyModel.Holder holder) {
		// The listener is notified before the base class handles the new visibility state. The
		// percentage callback below uses the same order.
		if (visibilityStateChangedListener != null) {
			visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, holder);
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener) {
		onMutation();
		this.visibilityStateChangedListener = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
			int visibleHeight, int visibleWidth, ReceiptChannelHeaderEpoxyModel.Holder holder) {
		if (visibilityChangedListener != null) {
			visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener) {
		onMutation();
		this.visibilityChangedListener = listener;
		return this;
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ viewObject(ReceiptChannelHeaderVO viewObject) {
		// A different view object changes equals and hashCode, so the controller treats the model
		// as changed and binds it again.
		onMutation();
		this.viewObject = viewObject;
		return this;
	}

	public ReceiptChannelHeaderVO viewObject() {
		return viewObject;
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ id(long id) {
		// The id, layout, show and hide overloads only return this subclass so that calls can
		// chain. The value itself is stored by the base model.
		super.id(id);
		return this;
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
		super.id(key1, key2);
		return this;
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ id(CharSequence key1, long id) {
		super.id(key1, id);
		return this;
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ layout(int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}

	@Override
  public ReceiptChannelHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ReceiptChannelHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReceiptChannelHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
	protected ReceiptChannelHeaderEpoxyModel.Holder createNewHolder(ViewParent parent) {
		// Each call returns a new, separate holder instance of the type nested in the base model.
		return new ReceiptChannelHeaderEpoxyModel.Holder();
	}

	@Override
	public ReceiptChannelHeaderEpoxyModel_ reset() {
		// The listeners and the view object are cleared before the base reset runs, which returns
		// the whole model to its defaults.
		boundListener = null;
		unboundListener = null;
		visibilityStateChangedListener = null;
		visibilityChangedListener = null;
		viewObject = null;
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ReceiptChannelHeaderEpoxyModel_)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		ReceiptChannelHeaderEpoxyModel_ that = (ReceiptChannelHeaderEpoxyModel_) o;
		// Listeners are compared only by whether they are set. For example, two models with
		// different non-null bound listeners and equal view objects are equal, so swapping a
		// listener does not cause a rebind.
		if ((boundListener == null) != (that.boundListener == null)) {
			return false;
		}
		if ((unboundListener == null) != (that.unboundListener == null)) {
			return false;
		}
		if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
			return false;
		}
		if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
			return false;
		}
		// The view object is compared with its own equals. Two null view objects count as equal,
		// but one null and one non-null do not.
		if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each listener adds 1 or 0 to the chain of multiplications by 31. This matches the
		// presence-only check in equals, so equal models always get equal hashes.
		result = 31 * result + (boundListener != null ? 1 : 0);
		result = 31 * result + (unboundListener != null ? 1 : 0);
		result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
		result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Only the view object is printed; the listeners are left out, and the base model's
		// description follows the closing brace.
		return "ReceiptChannelHeaderEpoxyModel_{"
      + "viewObject=" + viewObject
      + "}" + super.toString();
	}

	@Override
	protected int getDefaultLayout() {
		// This layout is used when no layout was set through layout(int).
		return R.layout.vh_receipt_channel_header;
	}
}
