/*
 * Epoxy model that builds a full-width DeleteTicketWidget in code and pushes two attributes into
 * it: the required acceptState and an optional delete-click callback. Every setter calls
 * onMutation before it writes, so Epoxy can reject changes made after the model was added to a
 * controller. handlePreBind and handlePostBind check that the state still matches what it had when
 * added. The bind overload that takes the previous model reapplies only attributes that changed.
 * equals and hashCode compare acceptState by value but compare the callback and listeners only by
 * whether they are set.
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
import com.meldalor.tickets.commons.ui.vo.DeleteTicketButtonVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Model for {@link com.meldalor.tickets.impl.fon.ui.widget.DeleteTicketWidget}.
 */
public class DeleteTicketWidget_ extends EpoxyModel<DeleteTicketWidget> implements GeneratedModel<DeleteTicketWidget>, DeleteTicketWidgetBuilder {
  /**
   * Each listener slot stays null unless set. Only its presence, not its identity, counts in
   * equals and hashCode.
   */
  private OnModelBoundListener<DeleteTicketWidget_, DeleteTicketWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DeleteTicketWidget_, DeleteTicketWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DeleteTicketWidget_, DeleteTicketWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DeleteTicketWidget_, DeleteTicketWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that acceptState has been assigned. addTo checks this bit and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private DeleteTicketButtonVO acceptState_DeleteTicketButtonVO;

  /**
   * Optional and null by default. A null value is passed to the widget as-is on bind.
   */
  private Function0<Unit> onDeleteTicketClickListener_Function0 = null;

  public DeleteTicketWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is handed to the controller first and the required-attribute check runs
    // afterwards. A missing acceptState therefore surfaces as an IllegalStateException during
    // addTo, not later at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public DeleteTicketWidget buildView(ViewGroup parent) {
    // The view is built in code, which is why layout and getDefaultLayout throw. MATCH_PARENT
    // width with WRAP_CONTENT height makes it span the parent's width and size its height to its
    // content.
    DeleteTicketWidget v = new DeleteTicketWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DeleteTicketWidget object,
      final int position) {
    // Throws with this message if any setter changed the model's state after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DeleteTicketWidget object) {
    // A full bind pushes both attributes on every call, whatever the widget held before.
    super.bind(object);
    object.setOnDeleteTicketClickListener(onDeleteTicketClickListener_Function0);
    object.acceptState(acceptState_DeleteTicketButtonVO);
  }

  @Override
  public void bind(final DeleteTicketWidget object, EpoxyModel previousModel) {
    // A previous model of another type, or null, fails instanceof, so a full bind is done instead
    // of a diff.
    if (!(previousModel instanceof DeleteTicketWidget_)) {
      bind(object);
      return;
    }
    DeleteTicketWidget_ that = (DeleteTicketWidget_) previousModel;
    super.bind(object);
    Function0<Unit> onDeleteTicketClickListener_Function0 = this.onDeleteTicketClickListener_Function0;
    // A new set call happens only when the callback switches between null and non-null. Two
    // different non-null callbacks count as unchanged here, just as they do in equals.
    if ((onDeleteTicketClickListener_Function0 == null) != (that.onDeleteTicketClickListener_Function0 == null)) {
      object.setOnDeleteTicketClickListener(onDeleteTicketClickListener_Function0);
    }
    DeleteTicketButtonVO acceptState_DeleteTicketButtonVO = this.acceptState_DeleteTicketButtonVO;
    // Null-safe comparison by the VO's equals. For example, a previous null with a current
    // non-null value, or two unequal values, reapplies acceptState, while two equal values skip
    // the call.
    if (acceptState_DeleteTicketButtonVO != null ? !acceptState_DeleteTicketButtonVO.equals(that.acceptState_DeleteTicketButtonVO) : that.acceptState_DeleteTicketButtonVO != null) {
      object.acceptState(this.acceptState_DeleteTicketButtonVO);
    }
  }

  @Override
  public void handlePostBind(final DeleteTicketWidget object, int position) {
    // The bound listener fires after the view has its attributes. The validation that follows
    // throws if the listener mutated the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DeleteTicketWidget_ onBind(
      OnModelBoundListener<DeleteTicketWidget_, DeleteTicketWidget> onModelBoundListener) {
    // onMutation runs before the field is written, so a model already added to a controller is
    // rejected before its state changes. The other setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DeleteTicketWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the click callback is cleared, so the recycled view no longer invokes this model's
    // callback. acceptState stays on the view until the next bind.
    object.setOnDeleteTicketClickListener((Function0<Unit>) null);
  }

  @Override
  public DeleteTicketWidget_ onUnbind(
      OnModelUnboundListener<DeleteTicketWidget_, DeleteTicketWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DeleteTicketWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The model's own listener runs first, then the base class handles the new state.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeleteTicketWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeleteTicketWidget_, DeleteTicketWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DeleteTicketWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DeleteTicketWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeleteTicketWidget_, DeleteTicketWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  public DeleteTicketWidget_ acceptState(DeleteTicketButtonVO acceptState) {
    // A null value is rejected before any field changes, so the assigned bit stays unset and addTo
    // will still fail.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    // Marks the required attribute as set for the check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_DeleteTicketButtonVO = acceptState;
    return this;
  }

  public DeleteTicketButtonVO acceptState() {
    return acceptState_DeleteTicketButtonVO;
  }

  /**
   * Accepts null, which leaves the widget with no callback after the next bind.
   */
  public DeleteTicketWidget_ onDeleteTicketClickListener(
      Function0<Unit> onDeleteTicketClickListener) {
    onMutation();
    this.onDeleteTicketClickListener_Function0 = onDeleteTicketClickListener;
    return this;
  }

  public Function0<Unit> onDeleteTicketClickListener() {
    return onDeleteTicketClickListener_Function0;
  }

  @Override
  public DeleteTicketWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeleteTicketWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeleteTicketWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeleteTicketWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeleteTicketWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DeleteTicketWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DeleteTicketWidget_ layout(int layoutRes) {
    // Layout resources are refused because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DeleteTicketWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DeleteTicketWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DeleteTicketWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeleteTicketWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DeleteTicketWidget_ reset() {
    // Clears every field and the assigned bit, so acceptState must be set again before the model
    // can be added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_DeleteTicketButtonVO = null;
    onDeleteTicketClickListener_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DeleteTicketWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DeleteTicketWidget_ that = (DeleteTicketWidget_) o;
    // Listeners match when both are null or both are set. Two models holding different non-null
    // lambdas therefore compare equal.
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
    DeleteTicketButtonVO acceptState_DeleteTicketButtonVO = this.acceptState_DeleteTicketButtonVO;
    // acceptState is the only field compared by value, using the VO's own equals.
    if (acceptState_DeleteTicketButtonVO != null ? !acceptState_DeleteTicketButtonVO.equals(that.acceptState_DeleteTicketButtonVO) : that.acceptState_DeleteTicketButtonVO != null) {
      return false;
    }
    if ((onDeleteTicketClickListener_Function0 == null) != (that.onDeleteTicketClickListener_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener contributes 1 if set and 0 if not, after multiplying by 31.
    // For example, a base hash h with only the bound listener set gives 31*h+1 at this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_DeleteTicketButtonVO != null ? acceptState_DeleteTicketButtonVO.hashCode() : 0);
    result = 31 * result + (onDeleteTicketClickListener_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed, followed by the base class's text.
    return "DeleteTicketWidget_{" +
        "acceptState_DeleteTicketButtonVO=" + acceptState_DeleteTicketButtonVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns totalSpanCount, so in a grid the widget fills a whole row, for example 4 of 4 spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
