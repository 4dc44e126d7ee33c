/*
 * Describes one Epoxy list item that builds a TournamentWidget view in code and fills it with a
 * required TournamentVO and an optional click callback. It also forwards bind, unbind and
 * visibility events to optional listeners. Each setter calls onMutation before storing its value
 * and returns this, so calls can be chained. addTo refuses a model whose viewObject was never set.
 * When the item is rebound over a previous model of the same class, only changed values reach the
 * view, using the same null-or-equal rules as equals and hashCode.
 */
package com.meldalor.search.impl.fon.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class TournamentWidget_ extends EpoxyModel<TournamentWidget> implements GeneratedModel<TournamentWidget>, TournamentWidgetBuilder {
  private OnModelBoundListener<TournamentWidget_, TournamentWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TournamentWidget_, TournamentWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TournamentWidget_, TournamentWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TournamentWidget_, TournamentWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject was set; viewObject sets it, addTo checks it and reset clears
   * it. No other bit is read or set here.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Holds null until viewObject is called, and again after reset; addTo rejects the model in that
   * state.
   */
  @NonNull
  private TournamentVO viewObject_TournamentVO;

  /**
   * Compared only by whether it is null, both in equals and when rebinding, so swapping one
   * non-null callback for another does not change equality.
   */
  @Nullable
  private Function1<? super TournamentVO, Unit> onClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-value check runs after the model is handed to the controller, so a missing
    // viewObject fails while the controller builds models instead of later during bind.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TournamentWidget object,
      final int position) {
    // Throws if the model's state changed after it was added to the controller, before any values
    // reach the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TournamentWidget object) {
    super.bind(object);
    // A full bind pushes both values unconditionally, including a null click callback.
    object.viewObject(viewObject_TournamentVO);
    object.onClickListener(onClickListener_Function1);
  }

  @Override
  public void bind(final TournamentWidget object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so the full bind is
    // used.
    if (!(previousModel instanceof TournamentWidget_)) {
      bind(object);
      return;
    }
    TournamentWidget_ that = (TournamentWidget_) previousModel;
    super.bind(object);
    // Null-safe inequality: for example, a previous TournamentVO equal to the current one skips
    // the view call entirely.
    if ((viewObject_TournamentVO != null ? !viewObject_TournamentVO.equals(that.viewObject_TournamentVO) : that.viewObject_TournamentVO != null)) {
      object.viewObject(viewObject_TournamentVO);
    }
    // Pushed only when exactly one side is null, e.g. null to non-null. A non-null callback
    // replacing another non-null one leaves the view's existing callback in place.
    if ((onClickListener_Function1 == null) != (that.onClickListener_Function1 == null)) {
      object.onClickListener(onClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final TournamentWidget object, int position) {
    // The bound listener sees the view after values are applied. The check afterwards catches a
    // listener or bind step that mutated this model.
    if (onModelBoundListener_epoxyGeneratedModel != null)  {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TournamentWidget_ onBind(
      OnModelBoundListener<TournamentWidget_, TournamentWidget> onModelBoundListener) {
    // Called before the field changes so the same state check applies to listener setters as to
    // value setters.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(TournamentWidget object) {
    super.unbind(object);
    // The unbound listener runs after the superclass unbind and before the view's click callback
    // is cleared.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the callback on the view so a recycled view does not keep invoking this model's
    // callback; the view object itself is left on the view.
    object.onClickListener((Function1) null);
  }

  @Override
  public TournamentWidget_ onUnbind(
      OnModelUnboundListener<TournamentWidget_, TournamentWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TournamentWidget object) {
    // The listener is notified before the superclass handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null)  {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TournamentWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TournamentWidget_, TournamentWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TournamentWidget object) {
    // Forwards all four visibility measurements unchanged, then lets the superclass handle them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null)  {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TournamentWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TournamentWidget_, TournamentWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public TournamentWidget_ viewObject(@NonNull TournamentVO viewObject) {
    // Enforced at runtime as well as by annotation. A null argument throws before bit 0 is set or
    // onMutation runs, so a failed call leaves the model unchanged.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_TournamentVO = viewObject;
    return this;
  }

  @NonNull
  public TournamentVO viewObject() {
    return viewObject_TournamentVO;
  }

  @Override
  public TournamentWidget_ onClickListener(@Nullable Function1<? super TournamentVO, Unit> onClickListener) {
    onMutation();
    this.onClickListener_Function1 = onClickListener;
    return this;
  }

  @Nullable
  public Function1<? super TournamentVO, Unit> onClickListener() {
    return onClickListener_Function1;
  }

  /**
   * The id overloads only narrow the return type to this class so id calls can sit in the same
   * chain as the setters.
   */
  @Override
  public TournamentWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TournamentWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TournamentWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TournamentWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TournamentWidget_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public TournamentWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Layout resources are rejected here and in getDefaultLayout because the view always comes from
   * buildView.
   */
  @Override
  public TournamentWidget_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TournamentWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TournamentWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public TournamentWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TournamentWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TournamentWidget buildView(ViewGroup parent) {
    // The view fills the parent's width and wraps its content height. MarginLayoutParams lets the
    // parent apply margins.
    TournamentWidget v = new TournamentWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public TournamentWidget_ reset() {
    // Returns the model to its unset state: all listeners and values are null and bit 0 is
    // cleared, so addTo would reject it until viewObject is set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_TournamentVO = null;
    onClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TournamentWidget_)) return false;
    if (!super.equals(o)) return false;
    TournamentWidget_ that = (TournamentWidget_) o;
    // Listeners count only by presence, matching hashCode, which adds 1 or 0 for each.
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
    if ((viewObject_TournamentVO != null ? !viewObject_TournamentVO.equals(that.viewObject_TournamentVO) : that.viewObject_TournamentVO != null)) {
      return false;
    }
    if ((onClickListener_Function1 == null) != (that.onClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence flag is folded in with 31 times the running result. For example, starting from
    // super's hash h with only the bound listener set, the first step gives 31h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_TournamentVO != null ? viewObject_TournamentVO.hashCode() : 0);
    result = 31 * result + (onClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; listener and callback fields are left out.
    return "TournamentWidget_{" +
        "viewObject_TournamentVO=" + viewObject_TournamentVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the item occupy a full row in a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type of 0 for this model.
    return 0;
  }
}
