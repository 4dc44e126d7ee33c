/*
 * Describes one full-width list row that the Epoxy controller builds as a
 * HelpCenterDictionaryCategoryWidget in code and fills from a single
 * HelpCenterDictionaryCategoryVO. A caller chains acceptState, which is required, along with
 * optional listeners and ids, and then calls addTo, which fails if the state was never set. When
 * the row is shown, buildView creates the widget and one of the bind overloads pushes the state
 * into it. The pre-bind and post-bind hooks check that the model did not change after it was
 * added. equals and hashCode cover the state and whether each listener is present, which lets
 * diffing tell when a rebind is needed.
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
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryCategoryVO;

import java.util.BitSet;

public class HelpCenterDictionaryCategoryWidgetModel_ extends EpoxyModel<HelpCenterDictionaryCategoryWidget> implements GeneratedModel<HelpCenterDictionaryCategoryWidget>, HelpCenterDictionaryCategoryWidgetModelBuilder {
  private OnModelBoundListener<HelpCenterDictionaryCategoryWidgetModel_, HelpCenterDictionaryCategoryWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HelpCenterDictionaryCategoryWidgetModel_, HelpCenterDictionaryCategoryWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HelpCenterDictionaryCategoryWidgetModel_, HelpCenterDictionaryCategoryWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HelpCenterDictionaryCategoryWidgetModel_, HelpCenterDictionaryCategoryWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records whether acceptState has been set; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * Holds the state passed to the widget; it stays null until acceptState is called or after
   * reset.
   */
  private HelpCenterDictionaryCategoryVO acceptState;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-state check runs only after the model has been passed to the controller and
    // debug validation.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public HelpCenterDictionaryCategoryWidget buildView(ViewGroup parent) {
    // The widget is created from the parent's context, with no layout resource.
    HelpCenterDictionaryCategoryWidget helpCenterDictionaryCategoryWidget = new HelpCenterDictionaryCategoryWidget(parent.getContext());
    // Sets full parent width and content height, so the row spans the list horizontally.
    helpCenterDictionaryCategoryWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return helpCenterDictionaryCategoryWidget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterDictionaryCategoryWidget object, final int position) {
    // Compares the model's current state with its state when added and reports with this message
    // if they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getDefaultLayout() {
    // Throws because the view is built in buildView; layout(int) refuses a layout resource for the
    // same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(final HelpCenterDictionaryCategoryWidget object) {
    super.bind(object);
    // A full bind always pushes the state, even if the widget already shows an equal value.
    object.acceptState(acceptState);
  }

  @Override
  public void bind(final HelpCenterDictionaryCategoryWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives no state to compare, so this falls back to the full
    // bind.
    if (!(previousModel instanceof HelpCenterDictionaryCategoryWidgetModel_)) {
      bind(object);
      return;
    }
    HelpCenterDictionaryCategoryWidgetModel_ that = (HelpCenterDictionaryCategoryWidgetModel_) previousModel;
    super.bind(object);
    // Pushes the state only when it differs by equals; for example, rebinding with an equal VO
    // skips the widget call entirely.
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final HelpCenterDictionaryCategoryWidget object, int position) {
    // The bound listener runs after the state has been pushed, so it sees the bound widget.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Catches changes to the model made inside the bind or the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ onBind(
      OnModelBoundListener<HelpCenterDictionaryCategoryWidgetModel_, HelpCenterDictionaryCategoryWidget> listener) {
    // Tells the base class the model is changing before the listener is replaced; each setter
    // below does the same.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ onUnbind(
      OnModelUnboundListener<HelpCenterDictionaryCategoryWidgetModel_, HelpCenterDictionaryCategoryWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterDictionaryCategoryWidget object) {
    super.unbind(object);
    // The unbound listener runs after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HelpCenterDictionaryCategoryWidget object) {
    // The listener is told before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterDictionaryCategoryWidgetModel_, HelpCenterDictionaryCategoryWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HelpCenterDictionaryCategoryWidget object) {
    // Gets the same four visibility figures that are passed on to the base class afterwards.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterDictionaryCategoryWidgetModel_, HelpCenterDictionaryCategoryWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ acceptState(
      HelpCenterDictionaryCategoryVO acceptState) {
    // Rejecting null means bit 0 is set only alongside a non-null state, until reset clears both.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  /**
   * Getter for the current state, which is null if it was never set or has been reset.
   */
  public HelpCenterDictionaryCategoryVO acceptState() {
    return acceptState;
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ id(long id) {
    // Each id overload defers to the base class and returns this model, so calls can chain.
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // The callback is stored by the base class, but getSpanSize below returns the full span count
    // without consulting it.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row; with 3 spans, for example, it returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidgetModel_ reset() {
    // Clears every listener, the state and bit 0, so acceptState must be set again before the next
    // addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HelpCenterDictionaryCategoryWidgetModel_)) {
      return false;
    }
    // The base equality, which covers fields such as the id, must match before this class's fields
    // are compared.
    if (!super.equals(o)) {
      return false;
    }
    HelpCenterDictionaryCategoryWidgetModel_ that = (HelpCenterDictionaryCategoryWidgetModel_) o;
    // Listeners are compared only for presence, so replacing one listener with another does not
    // make two models unequal or cause a rebind.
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
    // Null-safe state comparison; two null states count as equal.
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Follows equals: each listener adds 1 or 0 for presence, and the state adds its own hash.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (acceptState != null ? acceptState.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints only the state, followed by the base class's text.
    return "HelpCenterDictionaryCategoryWidgetModel_{"
        + "acceptState_HelpCenterDictionaryCategoryVO=" + acceptState
        + "}"
        + super.toString();
  }
}
