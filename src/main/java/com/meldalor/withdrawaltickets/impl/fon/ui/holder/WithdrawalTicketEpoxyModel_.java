/*
 * Extends the withdrawal-ticket list item model with chainable setters for its ticket view object,
 * its close-click callback and four optional lifecycle listeners, and calls those listeners around
 * the base model's bind, unbind and visibility callbacks. Every setter calls onMutation first,
 * which Epoxy uses to flag changes made after the model was added to a controller. addTo records
 * the model for debug validation, and the pre-bind and post-bind hooks check that its state still
 * matches, so all state must be set before addTo. equals and hashCode compare the view object by
 * value but compare the listeners and callback only by whether they are set.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WithdrawalTicketEpoxyModel_ extends WithdrawalTicketEpoxyModel implements GeneratedModel<WithdrawalTicketEpoxyModel.Holder>, WithdrawalTicketEpoxyModelBuilder {
  /**
   * Each listener field is optional; null means nothing is called for that event, and reset sets
   * all four back to null.
   */
  private OnModelBoundListener<WithdrawalTicketEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WithdrawalTicketEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<WithdrawalTicketEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<WithdrawalTicketEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add must happen first; addWithDebugValidation then records this model's state so
    // the bind hooks can compare against it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Runs before the base bind and fails if any setter changed the model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // The bound listener fires after the base bind but before the second check, so a listener that
    // mutates the model is caught there.
    if (onModelBoundListener_epoxyGeneratedModel != null)  {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WithdrawalTicketEpoxyModel_ onBind(
      OnModelBoundListener<WithdrawalTicketEpoxyModel_, Holder> listener) {
    // onMutation comes before the assignment so a model that is already added is flagged before
    // its listener changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The base unbind runs first, then the listener, which is the reverse of the visibility
    // callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WithdrawalTicketEpoxyModel_ onUnbind(
      OnModelUnboundListener<WithdrawalTicketEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final Holder object) {
    // Here the listener is told before the base model handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WithdrawalTicketEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WithdrawalTicketEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WithdrawalTicketEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WithdrawalTicketEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WithdrawalTicketEpoxyModel_ viewObject(WithdrawalTicketVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Getters read state without calling onMutation, so they are allowed after the model is added.
   */
  public WithdrawalTicketVO viewObject() {
    return this.viewObject;
  }

  @Override
  public WithdrawalTicketEpoxyModel_ onCloseTicketClickListener(
      Function0<Unit> onCloseTicketClickListener) {
    // Only whether this callback is null counts in equals and hashCode, so replacing one non-null
    // callback with another is not by itself seen as a change.
    onMutation();
    this.onCloseTicketClickListener = onCloseTicketClickListener;
    return this;
  }

  public Function0<Unit> onCloseTicketClickListener() {
    return this.onCloseTicketClickListener;
  }

  @Override
  public WithdrawalTicketEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WithdrawalTicketEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WithdrawalTicketEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WithdrawalTicketEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WithdrawalTicketEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WithdrawalTicketEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WithdrawalTicketEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WithdrawalTicketEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WithdrawalTicketEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WithdrawalTicketEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WithdrawalTicketEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent view is not used; a fresh Holder is made for each new view holder.
    return new Holder();
  }

  @Override
  public WithdrawalTicketEpoxyModel_ reset() {
    // Fields of this subclass are cleared before the base reset, leaving the model as if newly
    // built.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onCloseTicketClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test rejects models of other classes even when their base state matches.
    if (!(o instanceof WithdrawalTicketEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WithdrawalTicketEpoxyModel_ that = (WithdrawalTicketEpoxyModel_) o;
    // Each listener counts as equal when both sides have one or both lack one; their identities
    // are ignored.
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
    // Null-safe value comparison: two null view objects are equal, one null and one set are not.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onCloseTicketClickListener == null) != (that.onCloseTicketClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with base hash h, no listeners, a null view object and a close callback set, each
    // step multiplies by 31 and only the last adds 1, giving h times 887503681 plus 1, wrapping on
    // int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onCloseTicketClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed from this class; the base string is appended after the
    // closing brace.
    return "WithdrawalTicketEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}"
        + super.toString();
  }
}
