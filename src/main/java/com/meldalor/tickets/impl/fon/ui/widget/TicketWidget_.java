/*
 * Describes one full-width ticket row for an Epoxy list: it builds a TicketWidget in code, holds a
 * required TicketVO and two optional click callbacks, and pushes them onto the view when it is
 * bound. A controller configures the model through the chained setters, which call onMutation so
 * that changes made after the model is added can be detected. A call to addTo then requires that
 * acceptState has been set. On rebind, only the values that differ from the previous model are
 * pushed again. Equality and hashing compare the ticket by value but every listener only by
 * whether it is null or not.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TicketVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class TicketWidget_ extends EpoxyModel<TicketWidget>
    implements GeneratedModel<TicketWidget>, TicketWidgetBuilder {
  private OnModelBoundListener<TicketWidget_, TicketWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TicketWidget_, TicketWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TicketWidget_, TicketWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TicketWidget_, TicketWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that acceptState has been assigned; addTo checks it, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private TicketVO acceptState_TicketVO;

  /**
   * Optional callback that stays null unless set; equals, hashCode and the partial bind look only
   * at whether it is null, never at which function it is.
   */
  private Function2<? super String, ? super String, Unit> onDraftTicketClickListener_Function2 = null;

  private Function1<? super String, Unit> onPublishedTicketClickListener_Function1 = null;

  /**
   * Registers the model with the controller and then rejects it if acceptState was never set, or
   * was not set again after reset.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public TicketWidget buildView(ViewGroup parent) {
    TicketWidget v = new TicketWidget(parent.getContext());
    // Fills the parent's width and wraps its content's height; margin-aware params let the parent
    // apply margins to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TicketWidget object,
      final int position) {
    // Fails the bind if the model was changed after addTo, using the check that onMutation
    // supports.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: all three values are pushed onto the view without comparing them to anything.
   */
  @Override
  public void bind(final TicketWidget object) {
    super.bind(object);
    object.setOnDraftTicketClickListener(onDraftTicketClickListener_Function2);
    object.setOnPublishedTicketClickListener(onPublishedTicketClickListener_Function1);
    object.acceptState(acceptState_TicketVO);
  }

  /**
   * Diffing bind: when the previous model is not a TicketWidget_, it has no fields to compare, so
   * this falls back to the full bind.
   */
  @Override
  public void bind(final TicketWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TicketWidget_)) {
      bind(object);
      return;
    }
    TicketWidget_ that = (TicketWidget_) previousModel;
    super.bind(object);
    // A callback is re-pushed only when it goes from null to non-null or back. For example, if the
    // previous model held callback A and this one holds B, both non-null, the view keeps A.
    if ((onDraftTicketClickListener_Function2 == null) != (that.onDraftTicketClickListener_Function2 == null)) {
      object.setOnDraftTicketClickListener(onDraftTicketClickListener_Function2);
    }
    if ((onPublishedTicketClickListener_Function1 == null) != (that.onPublishedTicketClickListener_Function1 == null)) {
      object.setOnPublishedTicketClickListener(onPublishedTicketClickListener_Function1);
    }
    // Null-safe value comparison: the ticket is pushed again only when it is not equal to the
    // previous one. A null ticket equal to a null ticket counts as unchanged.
    if ((acceptState_TicketVO != null ? !acceptState_TicketVO.equals(that.acceptState_TicketVO) : that.acceptState_TicketVO != null)) {
      object.acceptState(acceptState_TicketVO);
    }
  }

  @Override
  public void handlePostBind(final TicketWidget object, int position) {
    // The bound listener runs before the second validation, so any change it makes to this model
    // makes the following check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TicketWidget_ onBind(
      OnModelBoundListener<TicketWidget_, TicketWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TicketWidget object) {
    // Clears only the click callbacks so that a recycled view holds no reference to them. The
    // displayed ticket stays on the view until the next bind replaces it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnDraftTicketClickListener(null);
    object.setOnPublishedTicketClickListener(null);
  }

  @Override
  public TicketWidget_ onUnbind(
      OnModelUnboundListener<TicketWidget_, TicketWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TicketWidget object) {
    // The caller's listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TicketWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketWidget_, TicketWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TicketWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TicketWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketWidget_, TicketWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TicketWidget_ acceptState(TicketVO acceptState) {
    // Null is rejected here, so once the assigned bit is set, acceptState_TicketVO holds a
    // non-null value until reset.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_TicketVO = acceptState;
    return this;
  }

  /**
   * Returns null if acceptState has not been set yet or reset has run since.
   */
  public TicketVO acceptState() {
    return acceptState_TicketVO;
  }

  @Override
  public TicketWidget_ onDraftTicketClickListener(
      Function2<? super String, ? super String, Unit> onDraftTicketClickListener) {
    onMutation();
    this.onDraftTicketClickListener_Function2 = onDraftTicketClickListener;
    return this;
  }

  /**
   * Returns whatever was last set, including null.
   */
  public Function2<? super String, ? super String, Unit> onDraftTicketClickListener() {
    return onDraftTicketClickListener_Function2;
  }

  @Override
  public TicketWidget_ onPublishedTicketClickListener(
      Function1<? super String, Unit> onPublishedTicketClickListener) {
    onMutation();
    this.onPublishedTicketClickListener_Function1 = onPublishedTicketClickListener;
    return this;
  }

  public Function1<? super String, Unit> onPublishedTicketClickListener() {
    return onPublishedTicketClickListener_Function1;
  }

  @Override
  public TicketWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TicketWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TicketWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TicketWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TicketWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TicketWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view is always built by buildView, so layout resources are refused.
   */
  @Override
  public TicketWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TicketWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketWidget_ hide() {
    super.hide();
    return this;
  }

  /**
   * Throws for the same reason as layout(); nothing here supplies a layout resource id.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its initial state: the listeners, the ticket and the assigned bit are all
   * cleared. The model must be given acceptState again before it can be added.
   */
  @Override
  public TicketWidget_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_TicketVO = null;
    onDraftTicketClickListener_Function2 = null;
    onPublishedTicketClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Two models are equal when the base attributes match, the tickets are equal, and each listener
   * slot is null in both or non-null in both. Replacing one non-null callback with another
   * therefore does not make the models unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TicketWidget_)) return false;
    if (!super.equals(o)) return false;
    TicketWidget_ that = (TicketWidget_) o;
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
    if (acceptState_TicketVO != null ? !acceptState_TicketVO.equals(that.acceptState_TicketVO) : that.acceptState_TicketVO != null) {
      return false;
    }
    if ((onDraftTicketClickListener_Function2 == null) != (that.onDraftTicketClickListener_Function2 == null)) {
      return false;
    }
    if ((onPublishedTicketClickListener_Function1 == null) != (that.onPublishedTicketClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Kept in step with equals: each listener adds only 1 or 0 depending on whether it is set, so
    // models that equals treats as equal produce the same hash. For example, models that differ
    // only in which non-null draft callback they hold hash the same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The ticket adds its own hashCode, or 0 when it is null, matching the null-safe equals check
    // on it.
    result = 31 * result + (acceptState_TicketVO != null ? acceptState_TicketVO.hashCode() : 0);
    result = 31 * result + (onDraftTicketClickListener_Function2 != null ? 1 : 0);
    result = 31 * result + (onPublishedTicketClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the ticket followed by the base description; the callbacks and listeners are
    // left out.
    return "TicketWidget_{"
        + "acceptState_TicketVO=" + acceptState_TicketVO
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
