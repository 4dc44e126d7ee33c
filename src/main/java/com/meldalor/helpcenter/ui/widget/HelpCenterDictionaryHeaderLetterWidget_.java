/*
 * Describes one letter row of a help-center dictionary header as an Epoxy model that builds its
 * widget in code, without a layout resource. Callers must set both the state and the letter click
 * listener before the model is added. Otherwise addTo throws, and reset clears both again. On
 * binding, the stored values are pushed into the widget, and only changed ones are pushed when a
 * previous model is given. handlePostBind then notifies the bound listener and calls render() once
 * the setters have run.
 */
package com.meldalor.helpcenter.ui.widget;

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

public class HelpCenterDictionaryHeaderLetterWidget_ extends EpoxyModel<HelpCenterDictionaryHeaderLetterWidget> implements GeneratedModel<HelpCenterDictionaryHeaderLetterWidget>, HelpCenterDictionaryHeaderLetterWidgetBuilder {
  /**
   * Listener fields only count as present or absent in equals and hashCode, so swapping one
   * non-null listener for another does not make two models differ.
   */
  private OnModelBoundListener<HelpCenterDictionaryHeaderLetterWidget_, HelpCenterDictionaryHeaderLetterWidget> onModelBoundListener;

  private OnModelUnboundListener<HelpCenterDictionaryHeaderLetterWidget_, HelpCenterDictionaryHeaderLetterWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<HelpCenterDictionaryHeaderLetterWidget_, HelpCenterDictionaryHeaderLetterWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<HelpCenterDictionaryHeaderLetterWidget_, HelpCenterDictionaryHeaderLetterWidget> onModelVisibilityChangedListener;

  /**
   * Bit 0 of the attribute set records that this was assigned; it is the only field that is
   * compared by value and shown in toString.
   */
  private HelpCenterDictionaryHeaderLetterVO acceptState_HelpCenterDictionaryHeaderLetterVO;

  /**
   * Bit 1 of the attribute set records that this was assigned.
   */
  private Function1<? super Integer, Unit> onLetterClickListener_Function1;

  /**
   * Tracks which required setters ran: index 0 for acceptState and index 1 for
   * onLetterClickListener. reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnLetterClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget buildView(ViewGroup parent) {
    // The widget is created in code with wrap_content in both directions. MarginLayoutParams lets
    // a parent apply margins.
    HelpCenterDictionaryHeaderLetterWidget v = new HelpCenterDictionaryHeaderLetterWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterDictionaryHeaderLetterWidget object,
      final int position) {
    // Fails if a setter ran after the model was added and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HelpCenterDictionaryHeaderLetterWidget object) {
    super.bind(object);
    // The listener is set before the state, so the widget already has its callback when the state
    // arrives.
    object.setOnLetterClickListener(onLetterClickListener_Function1);
    object.acceptState(acceptState_HelpCenterDictionaryHeaderLetterVO);
  }

  @Override
  public void bind(HelpCenterDictionaryHeaderLetterWidget object, EpoxyModel previousModel) {
    // With no comparable previous model, everything is rebound in full.
    if (!(previousModel instanceof HelpCenterDictionaryHeaderLetterWidget_)) {
      bind(object);
      return;
    }
    HelpCenterDictionaryHeaderLetterWidget_ that = (HelpCenterDictionaryHeaderLetterWidget_) previousModel;
    super.bind(object);
    // The listener is only pushed when its null-ness differs from the previous model's. Because
    // both setters reject null, a new lambda on an equal model is not pushed here.
    if ((onLetterClickListener_Function1 == null) != (that.onLetterClickListener_Function1 == null)) {
      object.setOnLetterClickListener(onLetterClickListener_Function1);
    }
    // Null-safe equals check. The state is re-applied only when it differs, for example from a VO
    // for one letter to a VO for another.
    if (acceptState_HelpCenterDictionaryHeaderLetterVO != null ? !acceptState_HelpCenterDictionaryHeaderLetterVO.equals(that.acceptState_HelpCenterDictionaryHeaderLetterVO) : that.acceptState_HelpCenterDictionaryHeaderLetterVO != null) {
      object.acceptState(acceptState_HelpCenterDictionaryHeaderLetterVO);
    }
  }

  @Override
  public void handlePostBind(final HelpCenterDictionaryHeaderLetterWidget object, int position) {
    // The user's bound callback runs before the second mutation check, so a callback that changes
    // the model fails that check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Rendering comes last, after every setter from bind has been applied.
    object.render();
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ onBind(
      OnModelBoundListener<HelpCenterDictionaryHeaderLetterWidget_, HelpCenterDictionaryHeaderLetterWidget> listener) {
    // onMutation lets the base class reject a change after the model has been added to a
    // controller. Every setter below calls it before storing its value.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterDictionaryHeaderLetterWidget object) {
    super.unbind(object);
    // The unbound callback runs after the base class has unbound the view.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ onUnbind(
      OnModelUnboundListener<HelpCenterDictionaryHeaderLetterWidget_, HelpCenterDictionaryHeaderLetterWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HelpCenterDictionaryHeaderLetterWidget object) {
    // The user callback is notified before the base class handles the state change; the same order
    // holds for onVisibilityChanged.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterDictionaryHeaderLetterWidget_, HelpCenterDictionaryHeaderLetterWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HelpCenterDictionaryHeaderLetterWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterDictionaryHeaderLetterWidget_, HelpCenterDictionaryHeaderLetterWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ acceptState(
      HelpCenterDictionaryHeaderLetterVO acceptState) {
    // Null is rejected before the bit is set, so a failed call leaves the model still missing its
    // state.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_HelpCenterDictionaryHeaderLetterVO = acceptState;
    return this;
  }

  /**
   * Plain getter. It does not mark the attribute as set and does not call onMutation.
   */
  public HelpCenterDictionaryHeaderLetterVO acceptState() {
    return acceptState_HelpCenterDictionaryHeaderLetterVO;
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ onLetterClickListener(
      Function1<? super Integer, Unit> onLetterClickListener) {
    // Same rule as acceptState: null is rejected before bit 1 is recorded.
    if (onLetterClickListener == null) {
      throw new IllegalArgumentException("onLetterClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onLetterClickListener_Function1 = onLetterClickListener;
    return this;
  }

  public Function1<? super Integer, Unit> onLetterClickListener() {
    return onLetterClickListener_Function1;
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full count makes the row span the whole grid width. For example, with 4 spans
    // each header row takes all 4.
    return totalSpanCount;
  }

  @Override
  public HelpCenterDictionaryHeaderLetterWidget_ reset() {
    // All listeners, both required values and their bits are cleared, so the model must be
    // configured again before addTo succeeds.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_HelpCenterDictionaryHeaderLetterVO = null;
    onLetterClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HelpCenterDictionaryHeaderLetterWidget_)) return false;
    // The base equals covers base-class state such as the id before the fields here are compared.
    if (!super.equals(o)) return false;
    HelpCenterDictionaryHeaderLetterWidget_ that = (HelpCenterDictionaryHeaderLetterWidget_) o;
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
    if (acceptState_HelpCenterDictionaryHeaderLetterVO != null ? !acceptState_HelpCenterDictionaryHeaderLetterVO.equals(that.acceptState_HelpCenterDictionaryHeaderLetterVO) : that.acceptState_HelpCenterDictionaryHeaderLetterVO != null) {
      return false;
    }
    if ((onLetterClickListener_Function1 == null) != (that.onLetterClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, which only looks at whether it is null. The
    // state adds its own hashCode.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (acceptState_HelpCenterDictionaryHeaderLetterVO != null ? acceptState_HelpCenterDictionaryHeaderLetterVO.hashCode() : 0);
    result = 31 * result + (onLetterClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed; listeners are left out, and the base class's text is appended.
    return "HelpCenterDictionaryHeaderLetterWidget_{" +
        "acceptState_HelpCenterDictionaryHeaderLetterVO=" + acceptState_HelpCenterDictionaryHeaderLetterVO +
        "}" + super.toString();
  }

  // Programmatic views have no layout resource, so a fixed view type is used.
  @Override
  protected int getViewType() {
    return 0;
  }
}
