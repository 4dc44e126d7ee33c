/*
 * Describes one ticket row for an Epoxy list: it holds the TicketVO to show and a click callback,
 * creates the row holder, and uses the vh_ticket_item layout unless layout() picks another. Each
 * data setter calls onMutation() before writing and returns the same object, so calls can be
 * chained. addTo records the model's hashCode when it joins a controller, and handlePreBind and
 * handlePostBind compare against that record. The four optional lifecycle listeners are called
 * from the bind, unbind and visibility callbacks. equals and hashCode decide whether Epoxy treats
 * a rebuilt row as changed.
 */
package com.meldalor.tickets.ui.holder;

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
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class TicketEpoxyModel_ extends TicketEpoxyModel implements GeneratedModel<TicketEpoxyModel.Holder>, TicketEpoxyModelBuilder {
  /**
   * Optional callback invoked after each bind; null means none. Only whether it is set counts in
   * equals and hashCode, not which listener it is.
   */
  private OnModelBoundListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback invoked after the base unbind; null means none.
   */
  private OnModelUnboundListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional callback for visibility state changes, invoked before the base class handles the new
   * state.
   */
  private OnModelVisibilityStateChangedListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional callback for visible size changes, given the four measurements unchanged.
   */
  private OnModelVisibilityChangedListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation remembers the hashCode at this point, which the bind checks below
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TicketEpoxyModel.Holder dataBindingHolder, final int position) {
    // A setter called after addTo changes hashCode, so this check reports the given message before
    // the row is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TicketEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that edits this model is
      // caught by it too.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TicketEpoxyModel_ onBind(
      OnModelBoundListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TicketEpoxyModel.Holder holder) {
    // The base unbind runs first; the unbound listener is told afterwards with the same holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TicketEpoxyModel_ onUnbind(
      OnModelUnboundListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TicketEpoxyModel.Holder holder) {
    // The listener is told first, then the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TicketEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TicketEpoxyModel.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // All four measurements are passed to the listener as received, then the same values go to
      // the base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public TicketEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketEpoxyModel_, TicketEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Current ticket model
   */
  @Override
  public TicketEpoxyModel_ viewObject(TicketVO viewObject) {
    // equals compares this field with TicketVO.equals, so a new but equal TicketVO does not count
    // as a change.
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public TicketVO viewObject() {
    return this.viewObject;
  }

  /**
   * ticket click listener
   */
  @Override
  public TicketEpoxyModel_ onClickListener(Function1<? super TicketVO, Unit> onClickListener) {
    // Only whether a click listener is set matters to equals and hashCode, so swapping one lambda
    // for another does not by itself make the row differ.
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public Function1<? super TicketVO, Unit> onClickListener() {
    return this.onClickListener;
  }

  @Override
  public TicketEpoxyModel_ id(long id) {
    // The id overloads only forward to the base and return this with the narrower type so chaining
    // keeps the builder methods.
    super.id(id);
    return this;
  }

  @Override
  public TicketEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TicketEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TicketEpoxyModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public TicketEpoxyModel_ layout(int layoutRes) {
    // A layout set here replaces the one returned by getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TicketEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TicketEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TicketEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new, empty Holder.
    return new TicketEpoxyModel.Holder();
  }

  @Override
  public TicketEpoxyModel_ reset() {
    // Clears the listeners and both data fields before the base reset, so a reused model keeps
    // none of its earlier callbacks or ticket.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TicketEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    TicketEpoxyModel_ that = (TicketEpoxyModel_) o;
    // Listeners are compared only by null or not null, so two models with different non-null
    // listeners still count as equal here.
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
    // viewObject is the only field compared by value; a null viewObject equals only another null.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not after multiplying by 31; with a base hash of 7 and
    // only the bound listener set, this gives 218, and the next step gives 6758. Overflow wraps
    // around as usual for int.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed here; the base class text follows.
    return "TicketEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used only when layout() was never called.
    return R.layout.vh_ticket_item;
  }
}
