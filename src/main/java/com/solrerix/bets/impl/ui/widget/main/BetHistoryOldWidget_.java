/*
 * Epoxy model that holds a BetHistoryOldVO and a click callback, creates BetHistoryOldWidget views
 * in code, and pushes both values into the view when it is bound. Each setter calls onMutation,
 * and viewObject also sets a BitSet flag that addTo checks, so a model without a view object
 * cannot be added. The bind overload that takes a previous model re-applies only values that
 * differ from it. equals and hashCode compare the view object by value but the listeners only by
 * null-ness, which decides when Epoxy treats a row as changed. Unbinding clears the click callback
 * on the view.
 */
package com.solrerix.bets.impl.ui.widget.main;

import android.view.ViewGroup;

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

public class BetHistoryOldWidget_ extends EpoxyModel<BetHistoryOldWidget> implements GeneratedModel<BetHistoryOldWidget>, BetHistoryOldWidgetBuilder {
  /**
   * Optional lifecycle hooks set through onBind, onUnbind and the visibility setters; a null hook
   * is simply not called.
   */
  private OnModelBoundListener<BetHistoryOldWidget_, BetHistoryOldWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BetHistoryOldWidget_, BetHistoryOldWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BetHistoryOldWidget_, BetHistoryOldWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BetHistoryOldWidget_, BetHistoryOldWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject was set. Only bit 0 is set or read here, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private BetHistoryVO.BetHistoryOldVO viewObject_BetHistoryOldVO;
  /**
   * Starts as null and is handed to the view as-is, so the view can receive a null callback.
   */
  private Function1<? super BetHistoryVO, Unit> onBetHistoryClickListener_Function1 = null;

  /**
   * The model is passed to super.addTo first, and only then is the required flag checked. A model
   * built with only an id and a click listener throws IllegalStateException at this point.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  /**
   * The view is built in code, filling the parent's width and wrapping its height. No layout
   * resource exists, which is why layout and getDefaultLayout throw.
   */
  @Override
  public BetHistoryOldWidget buildView(ViewGroup parent) {
    BetHistoryOldWidget v = new BetHistoryOldWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Fails if any setter ran between addTo and binding. The check relies on every setter calling
   * onMutation.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BetHistoryOldWidget object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind sets both values unconditionally. It is used on first bind and when the previous
   * model is of another class.
   */
  @Override
  public void bind(final BetHistoryOldWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_BetHistoryOldVO);
    object.setOnBetHistoryClickListener(onBetHistoryClickListener_Function1);
  }

  /**
   * Partial bind for a view already showing a previous model of this class, so unchanged values
   * are not pushed into the view again.
   */
  @Override
  public void bind(final BetHistoryOldWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof BetHistoryOldWidget_)) {
      bind(object);
      return;
    }
    BetHistoryOldWidget_ that = (BetHistoryOldWidget_) previousModel;
    super.bind(object);
    // The null-safe comparison skips the call when both are null, but calls setViewObject(null)
    // when this model's value is null and the previous one's is not.
    if ((viewObject_BetHistoryOldVO != null ? !viewObject_BetHistoryOldVO.equals(that.viewObject_BetHistoryOldVO) : that.viewObject_BetHistoryOldVO != null)) {
      object.setViewObject(viewObject_BetHistoryOldVO);
    }
    // The listener is re-applied only when one side is null and the other is not. This matches how
    // equals compares it.
    if (!(onBetHistoryClickListener_Function1 == null) != !(that.onBetHistoryClickListener_Function1 == null)) {
      object.setOnBetHistoryClickListener(onBetHistoryClickListener_Function1);
    }
  }

  /**
   * The bound listener runs before the second state check, so a listener that calls a setter on
   * this model makes that check fail.
   */
  @Override
  public void handlePostBind(final BetHistoryOldWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BetHistoryOldWidget_ onBind(
      OnModelBoundListener<BetHistoryOldWidget_, BetHistoryOldWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clearing the callback stops a recycled view from invoking this model's handler. The view
   * object stays on the view until the next bind.
   */
  @Override
  public void unbind(BetHistoryOldWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnBetHistoryClickListener(null);
  }

  @Override
  public BetHistoryOldWidget_ onUnbind(
      OnModelUnboundListener<BetHistoryOldWidget_, BetHistoryOldWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user listener is called before the base class handles the new state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final BetHistoryOldWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BetHistoryOldWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BetHistoryOldWidget_, BetHistoryOldWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BetHistoryOldWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BetHistoryOldWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BetHistoryOldWidget_, BetHistoryOldWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The null check comes before the flag is set, so a rejected call leaves both the flag and the
   * stored value as they were.
   */
  @Override
  public BetHistoryOldWidget_ viewObject(BetHistoryVO.BetHistoryOldVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_BetHistoryOldVO = viewObject;
    return this;
  }

  public BetHistoryVO.BetHistoryOldVO viewObject() {
    return viewObject_BetHistoryOldVO;
  }

  @Override
  public BetHistoryOldWidget_ onBetHistoryClickListener(
      Function1<? super BetHistoryVO, Unit> onBetHistoryClickListener) {
    onMutation();
    this.onBetHistoryClickListener_Function1 = onBetHistoryClickListener;
    return this;
  }

  public Function1<? super BetHistoryVO, Unit> onBetHistoryClickListener() {
    return onBetHistoryClickListener_Function1;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this class, so chaining keeps access to
   * the setters declared here.
   */
  @Override
  public BetHistoryOldWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BetHistoryOldWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BetHistoryOldWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BetHistoryOldWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BetHistoryOldWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BetHistoryOldWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * There is no layout resource for this model, so requesting one always throws.
   */
  @Override
  public BetHistoryOldWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BetHistoryOldWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BetHistoryOldWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public BetHistoryOldWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BetHistoryOldWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Always takes the whole row: with 3 total spans the model reports 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Clears every field, including the required flag, so viewObject must be set again before the
   * model can be added.
   */
  @Override
  public BetHistoryOldWidget_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_BetHistoryOldVO = null;
    this.onBetHistoryClickListener_Function1 = null;
    super.reset();
    return this;
  }

  /**
   * Listeners count as equal whenever both are null or both are non-null. Only the view object is
   * compared with equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BetHistoryOldWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BetHistoryOldWidget_ that = (BetHistoryOldWidget_) o;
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
    if ((viewObject_BetHistoryOldVO != null ? !viewObject_BetHistoryOldVO.equals(that.viewObject_BetHistoryOldVO) : that.viewObject_BetHistoryOldVO != null)) {
      return false;
    }
    if ((onBetHistoryClickListener_Function1 == null) != (that.onBetHistoryClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 by null-ness, mirroring equals so that equal models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_BetHistoryOldVO != null ? viewObject_BetHistoryOldVO.hashCode() : 0);
    result = 31 * result + (onBetHistoryClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  /**
   * Only the view object is printed; listeners are omitted.
   */
  @Override
  public String toString() {
    return "BetHistoryOldWidget_{" +
        "viewObject_BetHistoryOldVO=" + viewObject_BetHistoryOldVO +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
