/*
 * Epoxy list model that creates a HelpCenterTermCompactWidget in code and feeds it a
 * HelpCenterTermCompactVO state and a click callback taking a String and a list of Strings. Both
 * values are required: each setter records a bit in a BitSet, and addTo throws if either bit is
 * missing. On bind, the values are pushed onto the widget. When a previous model of the same class
 * is given, only the values that differ are pushed. Optional bound, unbound and visibility
 * listeners are stored and invoked around Epoxy's callbacks. Every setter calls onMutation so
 * Epoxy can detect changes made after the model was added.
 */
package com.meldalor.feature.helpcenter.impl.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterTermCompactVO;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class HelpCenterTermCompactWidgetModel_ extends EpoxyModel<HelpCenterTermCompactWidget> implements GeneratedModel<HelpCenterTermCompactWidget>, HelpCenterTermCompactWidgetModelBuilder {
  private OnModelBoundListener<HelpCenterTermCompactWidgetModel_, HelpCenterTermCompactWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HelpCenterTermCompactWidgetModel_, HelpCenterTermCompactWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HelpCenterTermCompactWidgetModel_, HelpCenterTermCompactWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HelpCenterTermCompactWidgetModel_, HelpCenterTermCompactWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that acceptState was set and bit 1 that onPostClickListener was set; only reset
   * clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private HelpCenterTermCompactVO acceptState;
  /**
   * Compared in equals and hashCode only by whether it is null, so two models with different
   * non-null callbacks count as equal.
   */
  private Function2<? super String, ? super List<String>, Unit> onPostClickListener;

  /**
   * Validates required attributes after registering with the controller; if both are missing, the
   * onPostClickListener message is the one thrown, because bit 1 is checked first.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnPostClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public HelpCenterTermCompactWidget buildView(ViewGroup parent) {
    // The widget is built from its constructor rather than inflated, with full parent width and
    // content height; layout and getDefaultLayout throw for the same reason.
    HelpCenterTermCompactWidget v = new HelpCenterTermCompactWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterTermCompactWidget object, final int position) {
    // Throws if any setter changed this model after addTo, using the state Epoxy recorded when the
    // model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final HelpCenterTermCompactWidget object) {
    super.bind(object);
    // The callback is set on the widget before the state is applied, and this same order is kept
    // in the diffing bind below.
    object.setOnPostClickListener(onPostClickListener);
    object.acceptState(acceptState);
  }

  /**
   * Binds against the model previously shown in this view; a different model class falls back to
   * the full bind.
   */
  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(final HelpCenterTermCompactWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof HelpCenterTermCompactWidgetModel_)) {
      bind(object);
      return;
    }
    HelpCenterTermCompactWidgetModel_ that = (HelpCenterTermCompactWidgetModel_) previousModel;
    super.bind(object);
    // The callback is re-sent only when its null-ness differs. Swapping one non-null callback for
    // another leaves the widget holding the old one.
    if ((onPostClickListener == null) != (that.onPostClickListener == null)) {
      object.setOnPostClickListener(onPostClickListener);
    }
    // State is re-sent only when equals reports a change. If previous state A equals new state A',
    // acceptState is not called at all.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final HelpCenterTermCompactWidget object, int position) {
    // The bound listener runs before the second validation, so a listener that calls a setter here
    // makes that validation throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ onBind(
      OnModelBoundListener<HelpCenterTermCompactWidgetModel_, HelpCenterTermCompactWidget> listener) {
    // onMutation runs before the field is written; Epoxy uses it to flag changes to a model that
    // has already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterTermCompactWidget object) {
    super.unbind(object);
    // super.unbind runs first, and then the optional listener is told the view is being released.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ onUnbind(
      OnModelUnboundListener<HelpCenterTermCompactWidgetModel_, HelpCenterTermCompactWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int state, final HelpCenterTermCompactWidget object) {
    // The user listener sees the state change before the superclass handles it; the same order
    // holds for onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, state);
    }
    super.onVisibilityStateChanged(state, object);
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterTermCompactWidgetModel_, HelpCenterTermCompactWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HelpCenterTermCompactWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterTermCompactWidgetModel_, HelpCenterTermCompactWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ acceptState(HelpCenterTermCompactVO acceptState) {
    // Null is rejected before the bit is set, so a failed call leaves the attribute still marked
    // as unassigned for addTo.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  /**
   * Plain getter; returns null until acceptState(HelpCenterTermCompactVO) has been called or after
   * reset.
   */
  public HelpCenterTermCompactVO acceptState() {
    return acceptState;
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ onPostClickListener(
      Function2<? super String, ? super List<String>, Unit> onPostClickListener) {
    // Same guard as acceptState: a null callback throws and does not mark bit 1.
    if (onPostClickListener == null) {
      throw new IllegalArgumentException("onPostClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onPostClickListener = onPostClickListener;
    return this;
  }

  public Function2<? super String, ? super List<String>, Unit> onPostClickListener() {
    return onPostClickListener;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this, so the builder chain keeps this
   * concrete type.
   */
  @Override
  public HelpCenterTermCompactWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws; this model has no layout resource because buildView creates the widget
   * directly.
   */
  @Override
  public HelpCenterTermCompactWidgetModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HelpCenterTermCompactWidgetModel_ reset() {
    // Clears listeners, both attributes and their bits, so the model must be given both values
    // again before addTo succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState = null;
    onPostClickListener = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({"EqualsReplaceableByObjectsCall", "RedundantIfStatement"})
  public boolean equals(Object o) {
    // Models are equal when the superclass fields match, each listener is present or absent on
    // both sides, and acceptState values are equal. For example, two models with equal states and
    // both callbacks set are equal even if the callbacks differ.
    if (o == this) return true;
    if (!(o instanceof HelpCenterTermCompactWidgetModel_)) return false;
    if (!super.equals(o)) return false;
    HelpCenterTermCompactWidgetModel_ that = (HelpCenterTermCompactWidgetModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) return false;
    if ((onPostClickListener == null) != (that.onPostClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the callback contribute 1 or 0 for presence, and only
    // acceptState contributes its own hash, so equal models hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onPostClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed here; the superclass text is appended after the closing brace.
    return "HelpCenterTermCompactWidgetModel_{"
        + "acceptState_HelpCenterTermCompactVO=" + acceptState
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid the item always fills a whole row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0, because getDefaultLayout throws and there is no layout id to use as a
    // type.
    return 0;
  }
}
