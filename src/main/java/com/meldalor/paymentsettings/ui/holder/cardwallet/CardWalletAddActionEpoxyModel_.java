/*
 * Concrete list model for the card-wallet add-action row. It extends CardWalletAddActionEpoxyModel
 * with chainable setters for the view object and three callbacks, plus optional bound, unbound and
 * visibility listeners. Every setter calls onMutation() before writing, and handlePreBind and
 * handlePostBind check that the state has not changed since addTo. equals and hashCode compare the
 * view object by value but compare listeners and callbacks only on whether they are set. As a
 * result, swapping one lambda for another does not by itself make two models differ. reset returns
 * every field to null before the superclass reset runs.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify!
 * <p>
 * This model includes a default implementation of {@link #createNewHolder()} which creates a
 * new instance of {@link CardWalletAddActionEpoxyModel.Holder}.
 */
public class CardWalletAddActionEpoxyModel_ extends CardWalletAddActionEpoxyModel
		implements GeneratedModel<CardWalletAddActionEpoxyModel.Holder>,
		CardWalletAddActionEpoxyModelBuilder {
	/**
	 * Four optional listeners, each null until set through its builder method and checked for null
	 * before it is invoked.
	 */
	private OnModelBoundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder>
			onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder>
			onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder>
			onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder>
			onModelVisibilityChangedListener_epoxyGeneratedModel;

	@Override
	public void addTo(EpoxyController controller) {
		// The superclass add comes first, then addWithDebugValidation; the
		// validateStateHasNotChangedSinceAdded calls in the bind hooks check against this moment
		// of adding.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder viewHolder,
							  final CardWalletAddActionEpoxyModel.Holder holder,
							  final int position) {
		// Runs before the view is bound; any setter called between addTo and binding, each of
		// which calls onMutation, is reported with this message.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller "
				+ "and being bound.", position);
	}

	@Override
	public void handlePostBind(final CardWalletAddActionEpoxyModel.Holder holder,
							   final int position) {
		// The bound listener runs before the second check, so a listener that calls any setter on
		// this model trips the during-bind validation.
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public CardWalletAddActionEpoxyModel_ onBind(
			OnModelBoundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener) {
		// Setting a listener counts as a mutation just like setting data, so it is subject to the
		// same after-added checks.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(CardWalletAddActionEpoxyModel.Holder holder) {
		// The superclass unbind runs first and the listener afterwards, so the listener sees the
		// holder after the base unbind logic has run.
		super.unbind(holder);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
		}
	}

	@Override
	public CardWalletAddActionEpoxyModel_ onUnbind(
			OnModelUnboundListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(final int visibilityState,
										 CardWalletAddActionEpoxyModel.Holder holder) {
		// Here the listener runs before the superclass handler, the opposite order from unbind.
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder,
					visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, holder);
	}

	@Override
	public CardWalletAddActionEpoxyModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(final float percentVisibleHeight,
									final float percentVisibleWidth,
									final int visibleHeight,
									final int visibleWidth,
									CardWalletAddActionEpoxyModel.Holder holder) {
		// Same order as the state callback: the listener receives the four measurements before the
		// superclass handler does.
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder,
					percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
	}

	@Override
	public CardWalletAddActionEpoxyModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<CardWalletAddActionEpoxyModel_, CardWalletAddActionEpoxyModel.Holder> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ viewObject(CardWalletAddActionVO viewObject) {
		onMutation();
		// Because equals compares the view object by value, setting one that is not equal to the
		// old one changes equals and hashCode.
		this.viewObject = viewObject;
		return this;
	}

	/**
	 * Plain getters like this one do not call onMutation, so reading values never counts as a
	 * change.
	 */
	public CardWalletAddActionVO viewObject() {
		return viewObject;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ onAddActionClickListener(Function0<Unit> onAddActionClickListener) {
		onMutation();
		// In equals this callback only matters as null or non-null; a different lambda leaves the
		// model equal.
		this.onAddActionClickListener = onAddActionClickListener;
		return this;
	}

	public Function0<Unit> onAddActionClickListener() {
		return onAddActionClickListener;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ onLinkClickListener(Function1<? super String, Unit> onLinkClickListener) {
		onMutation();
		this.onLinkClickListener = onLinkClickListener;
		return this;
	}

	public Function1<? super String, Unit> onLinkClickListener() {
		return onLinkClickListener;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ onCancelEditing(Function0<Unit> onCancelEditing) {
		onMutation();
		this.onCancelEditing = onCancelEditing;
		return this;
	}

	public Function0<Unit> onCancelEditing() {
		return onCancelEditing;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ id(long id) {
		// Each id, layout, span and show/hide override forwards to the superclass and returns this
		// typed as the concrete class, so chaining keeps access to the setters above.
		super.id(id);
		return this;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ id(CharSequence id) {
		super.id(id);
		return this;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
		super.id(key1, keys);
		return this;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ id(CharSequence key1, long id1) {
		super.id(key1, id1);
		return this;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ layout(int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ show() {
		super.show();
		return this;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	protected CardWalletAddActionEpoxyModel.Holder createNewHolder(ViewParent parent) {
		// The parent is ignored; a new empty Holder is returned on every call.
		return new CardWalletAddActionEpoxyModel.Holder();
	}

	@Override
	protected int getDefaultLayout() {
		// The layout used when no layout was set through layout().
		return R.layout.vh_card_wallet_add_action;
	}

	@Override
	public CardWalletAddActionEpoxyModel_ reset() {
		// Subclass fields are cleared first and the superclass reset runs last.
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		this.viewObject = null;
		this.onAddActionClickListener = null;
		this.onLinkClickListener = null;
		this.onCancelEditing = null;
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		// For example, two models with equal view objects and different non-null
		// onAddActionClickListener lambdas compare equal, while one with the listener set and one
		// with it null do not.
		if (o == this) {
			return true;
		}
		if (!(o instanceof CardWalletAddActionEpoxyModel_)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		CardWalletAddActionEpoxyModel_ that = (CardWalletAddActionEpoxyModel_) o;
		if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
				== null)) {
			return false;
		}
		if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
				== null)) {
			return false;
		}
		if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
				!= (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel
				== null)) {
			return false;
		}
		if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
				!= (that.onModelVisibilityChangedListener_epoxyGeneratedModel
				== null)) {
			return false;
		}
		// Null-safe comparison: both null counts as equal, and exactly one null counts as unequal.
		if (viewObject != null? !viewObject.equals(that.viewObject) : that.viewObject != null) {
			return false;
		}
		if ((onAddActionClickListener == null) != (that.onAddActionClickListener == null)) {
			return false;
		}
		if ((onLinkClickListener == null) != (that.onLinkClickListener == null)) {
			return false;
		}
		return (onCancelEditing == null) == (that.onCancelEditing == null);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each listener and callback adds 1 or 0, which matches equals' null-only checks so equal
		// models hash equally; with super hash h and nothing set, the result is h times 31 to the
		// eighth power, wrapping on int overflow.
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null? 1 : 0);
		result
				= 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null? 1 : 0);
		result
				= 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null? 1 : 0);
		result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
		result = 31 * result + (onAddActionClickListener != null ? 1 : 0);
		result = 31 * result + (onLinkClickListener != null ? 1 : 0);
		result = 31 * result + (onCancelEditing != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Only the view object is printed; listeners and callbacks are left out, followed by the
		// superclass text.
		return "CardWalletAddActionEpoxyModel_{"
				+ "viewObject=" + viewObject
				+ "}" + super.toString();
	}
}
