/*
 * Extends the receipt channel header model with chainable setters for its view object, id, layout
 * and visibility. It also adds four optional listeners, for bind, unbind, visibility state and
 * visibility change. Each setter that changes this class's own state calls onMutation first, so
 * the base class can catch changes made after the model was added to a controller. The bind hooks
 * fire the bound listener and check that state stayed the same, while the unbind and visibility
 * callbacks forward to their listeners. equals and hashCode compare the view object by value but
 * compare listeners only by whether they are set.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.receipt;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ReceiptChannelHeaderEpoxyModel_ extends ReceiptChannelHeaderEpoxyModel
    implements GeneratedModel<ReceiptChannelHeaderEpoxyModel.Holder>, ReceiptChannelHeaderEpoxyModelBuilder {
  /**
   * All four listener fields start null, are set only through their matching on... setter and are
   * cleared by reset.
   */
  private OnModelBoundListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ReceiptChannelHeaderEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model first; addWithDebugValidation then lets the base class
    // notice later changes to this model.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ReceiptChannelHeaderEpoxyModel.Holder object, final int position) {
    // Runs before the view is bound and fails with this message if the model was changed after
    // being added; position goes into the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ReceiptChannelHeaderEpoxyModel.Holder object, int position) {
    // The listener runs after binding, and the check that follows also catches changes made inside
    // bind or by the listener itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ReceiptChannelHeaderEpoxyModel_ onBind(
      OnModelBoundListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener) {
    // onMutation runs before the field is written, so setting a listener on a model already added
    // to a controller is caught rather than silently applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(
      ReceiptChannelHeaderEpoxyModel.Holder object) {
    // The base unbind runs before the listener, so the listener sees a holder that is already
    // unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ReceiptChannelHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final ReceiptChannelHeaderEpoxyModel.Holder object) {
    // Unlike unbind, the listener here runs before the base method.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ReceiptChannelHeaderEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ReceiptChannelHeaderEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ReceiptChannelHeaderEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ReceiptChannelHeaderEpoxyModel_, ReceiptChannelHeaderEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ReceiptChannelHeaderEpoxyModel_ viewObject(ReceiptChannelHeaderVO viewObject) {
    onMutation();
    // Replacing the view object changes equals and hashCode, since both use it by value.
    this.viewObject = viewObject;
    return this;
  }

  /**
   * A plain getter that changes nothing, so it does not call onMutation.
   */
  public ReceiptChannelHeaderVO viewObject() {
    return viewObject;
  }

  @Override
  public ReceiptChannelHeaderEpoxyModel_ id(long id) {
    // The id, layout, span and show overloads only narrow the return type to this class for
    // chaining; the base class does all the work.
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
  public ReceiptChannelHeaderEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ReceiptChannelHeaderEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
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
    // The holder is created empty and the parent is not used.
    return new ReceiptChannelHeaderEpoxyModel.Holder();
  }

  @Override
  public ReceiptChannelHeaderEpoxyModel_ reset() {
    // Clears this class's fields before super.reset so the model returns to its freshly built
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReceiptChannelHeaderEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReceiptChannelHeaderEpoxyModel_ that = (ReceiptChannelHeaderEpoxyModel_) o;
    // Listeners are compared by null-ness only, so two models with different non-null bound
    // listeners still count as equal.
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
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 if set or 0 if not, matching equals; e.g. from base hash h with
    // only the bound listener set and no view object, the result is 31^5·h + 31^4, wrapping on int
    // overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, and the listener fields are left out; the base description
    // is appended after the closing brace.
    return "ReceiptChannelHeaderEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}"
        + super.toString();
  }
}
