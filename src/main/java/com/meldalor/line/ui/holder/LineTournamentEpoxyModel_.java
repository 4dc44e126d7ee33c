/*
 * Wraps LineTournamentEpoxyModel as an Epoxy model that a controller builds through chained
 * setters. Each setter calls onMutation before it stores its value, then returns this so calls can
 * chain. The four listener fields are read back in the matching lifecycle callbacks: bind, unbind,
 * visibility state and visibility percentage. handlePreBind and handlePostBind check that the
 * model's state has not changed since it was added, and again after binding. equals and hashCode
 * let Epoxy diff models, and in both the listeners count only by whether they are set.
 */
package com.meldalor.line.ui.holder;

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
import kotlin.jvm.functions.Function1;

public class LineTournamentEpoxyModel_ extends LineTournamentEpoxyModel implements GeneratedModel<LineTournamentEpoxyModel.Holder>, LineTournamentEpoxyModelBuilder {
  /**
   * Optional callback invoked from handlePostBind with this model, the holder and the position;
   * null means nothing is called.
   */
  private OnModelBoundListener<LineTournamentEpoxyModel_, LineTournamentEpoxyModel.Holder> onModelBoundListener;
  private OnModelUnboundListener<LineTournamentEpoxyModel_, LineTournamentEpoxyModel.Holder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<LineTournamentEpoxyModel_, LineTournamentEpoxyModel.Holder> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<LineTournamentEpoxyModel_, LineTournamentEpoxyModel.Holder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs after the normal add and records the model's state at that
    // point. The checks in handlePreBind and handlePostBind compare against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LineTournamentEpoxyModel.Holder object,
      final int position) {
    // Fails with this message and the position if any setter ran between adding the model and
    // binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LineTournamentEpoxyModel.Holder object, int position) {
    // The listener runs before the second check, so a listener that changes the model during bind
    // is caught by it.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LineTournamentEpoxyModel_ onBind(
      OnModelBoundListener<LineTournamentEpoxyModel_, LineTournamentEpoxyModel.Holder> listener) {
    // onMutation runs before the field changes, so the base class can object to a change on a
    // model that is already added to a controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(LineTournamentEpoxyModel.Holder object) {
    // The base unbind runs first and the listener second. The visibility callbacks below use the
    // opposite order, with the listener before super.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public LineTournamentEpoxyModel_ onUnbind(
      OnModelUnboundListener<LineTournamentEpoxyModel_, LineTournamentEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LineTournamentEpoxyModel.Holder object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LineTournamentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineTournamentEpoxyModel_, LineTournamentEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LineTournamentEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LineTournamentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LineTournamentEpoxyModel_, LineTournamentEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public LineTournamentEpoxyModel_ viewObject(LineTournamentVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Plain getter with no onMutation call; reading never counts as a change.
   */
  public LineTournamentVO viewObject() {
    return this.viewObject;
  }

  @Override
  public LineTournamentEpoxyModel_ onClickListener(
      Function1<? super LineTournamentVO, Unit> onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public  Function1<? super LineTournamentVO, Unit>  onClickListener() {
    return this.onClickListener;
  }

  @Override
  public LineTournamentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LineTournamentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LineTournamentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LineTournamentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LineTournamentEpoxyModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public LineTournamentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LineTournamentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LineTournamentEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LineTournamentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LineTournamentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineTournamentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LineTournamentEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The holder is built with no arguments; the parent view is not passed to it.
    return new LineTournamentEpoxyModel.Holder();
  }

  @Override
  public LineTournamentEpoxyModel_ reset() {
    // Clears every field this class adds, including the inherited viewObject and onClickListener,
    // before super.reset handles the base model's fields.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    this.viewObject = null;
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LineTournamentEpoxyModel_)) {
      return false;
    }
    // super.equals compares the base model's own fields, so two models that differ there are
    // unequal before any field here is looked at.
    if (!super.equals(o)) {
      return false;
    }
    LineTournamentEpoxyModel_ that = (LineTournamentEpoxyModel_) o;
    // Listeners are compared only by whether they are set. Two models holding different non-null
    // listeners still count as equal, so replacing one listener with another does not by itself
    // show up as a change in a diff.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // viewObject is the only field compared by value. A null viewObject equals only another null.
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
    // Mirrors equals: each listener adds only 1 or 0. For example, with base hash h, only
    // onModelBoundListener set and viewObject null, the first step gives 31h+1 and each later step
    // multiplies by 31 and adds 0. The int overflow simply wraps.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed; the listeners and the click function are left out.
    return "LineTournamentEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when layout(int) has not been called on the model.
    return com.meldalor.R.layout.vh_line_tournament;
  }
}
