/*
 * Epoxy model that builds a full-width HelpCenterCategoryWidget in code, holds a
 * HelpCenterCategoryVO state and a two-argument click callback, and pushes both onto the widget
 * when bound. The setters record which required values were supplied in a bitset that addTo
 * checks, and each setter calls onMutation before storing its value. Binding against a previous
 * model re-applies only what differs: the state by equals, the callback only when its null-ness
 * differs. equals and hashCode compare the state by value but every listener and the callback only
 * by whether it is present, so diffing sees a new callback instance as no change.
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
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterCategoryVO;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class HelpCenterCategoryWidgetModel_ extends EpoxyModel<HelpCenterCategoryWidget>
    implements GeneratedModel<HelpCenterCategoryWidget>, HelpCenterCategoryWidgetModelBuilder {
  /**
   * Bit 0 is set by acceptState and bit 1 by onCategoryClickListener; addTo requires both, and
   * reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private OnModelBoundListener<HelpCenterCategoryWidgetModel_, HelpCenterCategoryWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HelpCenterCategoryWidgetModel_, HelpCenterCategoryWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HelpCenterCategoryWidgetModel_, HelpCenterCategoryWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HelpCenterCategoryWidgetModel_, HelpCenterCategoryWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private HelpCenterCategoryVO acceptState_HelpCenterCategoryVO;

  /**
   * Takes a String and a List<String>; equals, hashCode and the diffing bind look only at whether
   * it is null.
   */
  private Function2<? super String, ? super List<String>, Unit> onCategoryClickListener_Function2;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo and the debug validation run before the checks below, so a missing value is
    // reported only after those calls.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The click listener is checked first, so when neither value was set the message names
    // setOnCategoryClickListener.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnCategoryClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public HelpCenterCategoryWidget buildView(ViewGroup parent) {
    // The widget is created from the parent's context with no layout resource, which is why both
    // layout methods below throw; width matches the parent and height wraps the content.
    HelpCenterCategoryWidget v = new HelpCenterCategoryWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterCategoryWidget object,
      final int position) {
    // Fails with this message if the model's state differs from what it was when it was added to
    // the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(final HelpCenterCategoryWidget object) {
    super.bind(object);
    // The listener is assigned before the state, so the widget already holds the current callback
    // when acceptState runs on it.
    object.setOnCategoryClickListener(onCategoryClickListener_Function2);
    object.acceptState(acceptState_HelpCenterCategoryVO);
  }

  @Override
  public void bind(final HelpCenterCategoryWidget object, EpoxyModel previousModel) {
    // A previous model of another type offers nothing to compare, so the full bind runs instead.
    if (!(previousModel instanceof HelpCenterCategoryWidgetModel_)) {
      bind(object);
      return;
    }
    HelpCenterCategoryWidgetModel_ that = (HelpCenterCategoryWidgetModel_) previousModel;
    super.bind(object);
    // Setter and addTo make both callbacks non-null on added models, so this condition is false
    // for them and a rebound view keeps the callback it already had.
    if ((onCategoryClickListener_Function2 == null) != (that.onCategoryClickListener_Function2 == null)) {
      object.setOnCategoryClickListener(onCategoryClickListener_Function2);
    }
    // Null-safe comparison: both null skips the call; an equal non-null state also skips it; any
    // other case re-applies the state.
    if (acceptState_HelpCenterCategoryVO != null ? !acceptState_HelpCenterCategoryVO.equals(that.acceptState_HelpCenterCategoryVO) : that.acceptState_HelpCenterCategoryVO != null) {
      object.acceptState(acceptState_HelpCenterCategoryVO);
    }
  }

  @Override
  public void handlePostBind(final HelpCenterCategoryWidget object, int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // makes that validation fail with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterCategoryWidgetModel_ onBind(
      OnModelBoundListener<HelpCenterCategoryWidgetModel_, HelpCenterCategoryWidget> listener) {
    // onMutation runs before the field changes, letting the base class reject edits to a model
    // that has already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterCategoryWidget object) {
    super.unbind(object);
    // The unbound listener is notified after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterCategoryWidgetModel_ onUnbind(
      OnModelUnboundListener<HelpCenterCategoryWidgetModel_, HelpCenterCategoryWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final HelpCenterCategoryWidget object) {
    // The registered listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterCategoryWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterCategoryWidgetModel_, HelpCenterCategoryWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HelpCenterCategoryWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterCategoryWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterCategoryWidgetModel_, HelpCenterCategoryWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterCategoryWidgetModel_ acceptState(HelpCenterCategoryVO acceptState) {
    // Null is rejected before the bit is set, so a failed call leaves both the bitset and the
    // stored state untouched.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_HelpCenterCategoryVO = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState is called, and again after reset.
   */
  public HelpCenterCategoryVO acceptState() {
    return acceptState_HelpCenterCategoryVO;
  }

  @Override
  public HelpCenterCategoryWidgetModel_ onCategoryClickListener(
      Function2<? super String, ? super List<String>, Unit> onCategoryClickListener) {
    // Null is refused here just as for the state, so bit 1 is only ever set together with a
    // non-null callback.
    if (onCategoryClickListener == null) {
      throw new IllegalArgumentException("onCategoryClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onCategoryClickListener_Function2 = onCategoryClickListener;
    return this;
  }

  public Function2<? super String, ? super List<String>, Unit> onCategoryClickListener() {
    return onCategoryClickListener_Function2;
  }

  @Override
  public HelpCenterCategoryWidgetModel_ id(long id) {
    // Each id overload only delegates and returns this, so calls can be chained with the setters.
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterCategoryWidgetModel_ id(Number... _epoxyIdHashCodeIds) {
    super.id(_epoxyIdHashCodeIds);
    return this;
  }

  @Override
  public HelpCenterCategoryWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterCategoryWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterCategoryWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HelpCenterCategoryWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Views come from buildView, so there is no layout resource to supply.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HelpCenterCategoryWidgetModel_ layout(int layoutRes) {
    // Setting a layout is refused for the same reason, rather than being silently ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterCategoryWidgetModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Always returns the full span count, so in a grid of 3 spans the item fills all 3 and takes a
   * row of its own.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    //noinspection SuspiciousNameCombination
    return spanCount;
  }

  @Override
  public HelpCenterCategoryWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterCategoryWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterCategoryWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HelpCenterCategoryWidgetModel_ reset() {
    // After reset every attribute is unset again, so addTo throws until both acceptState and
    // onCategoryClickListener are called anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_HelpCenterCategoryVO = null;
    onCategoryClickListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HelpCenterCategoryWidgetModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HelpCenterCategoryWidgetModel_ that = (HelpCenterCategoryWidgetModel_) o;
    // Listeners count only by presence: two models holding different bound listeners still compare
    // equal here.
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
    // The state is the only field compared by value, using the same null-safe rule as the diffing
    // bind.
    if (acceptState_HelpCenterCategoryVO != null ? !acceptState_HelpCenterCategoryVO.equals(that.acceptState_HelpCenterCategoryVO) : that.acceptState_HelpCenterCategoryVO != null) {
      return false;
    }
    if ((onCategoryClickListener_Function2 == null) != (that.onCategoryClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and the state adds its own hash, so models that
    // are equal also hash alike; for example, two models that differ only in which callback
    // instance they hold get the same result.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_HelpCenterCategoryVO != null ? acceptState_HelpCenterCategoryVO.hashCode() : 0);
    result = 31 * result + (onCategoryClickListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed; the callback and the listeners are left out.
    return "HelpCenterCategoryWidgetModel_{" +
        "acceptState_HelpCenterCategoryVO=" + acceptState_HelpCenterCategoryVO +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // The same value is returned for every instance of this model.
    return 0;
  }
}
