/*
 * Describes one full-size HelpCenterPageWidget row for an Epoxy controller. Callers set a required
 * page state and a required UI event callback through chained setters, then add the model to an
 * EpoxyController, which rejects it if either value is missing. On binding, the model pushes the
 * state and the callback into the view, diffing against the previous model so equal state is not
 * re-applied, and calls render after the optional bound listener has run. equals and hashCode
 * compare the state by value but compare listeners only by whether they are set, and Epoxy uses
 * these to decide whether a row changed.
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
import com.meldalor.helpcenter.ui.event.HelpCenterUiEvent;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HelpCenterPageWidget_ extends EpoxyModel<HelpCenterPageWidget>
    implements GeneratedModel<HelpCenterPageWidget>, HelpCenterPageWidgetBuilder {
  private OnModelBoundListener<HelpCenterPageWidget_, HelpCenterPageWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HelpCenterPageWidget_, HelpCenterPageWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HelpCenterPageWidget_, HelpCenterPageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HelpCenterPageWidget_, HelpCenterPageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that acceptState was set and bit 1 that onUiEventListener was set; addTo checks
   * both bits and reset clears them.
   */
  private final BitSet assignedAttributes$$ = new BitSet(2);

  private HelpCenterPageVO acceptState;

  private Function1<? super HelpCenterUiEvent, Unit> onUiEventListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-value checks come after the model has been added, so a missing value throws
    // from inside the controller's model-building pass.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes$$.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes$$.get(1)) {
      throw new IllegalStateException("A value is required for setOnUiEventListener");
    }
  }

  @Override
  public HelpCenterPageWidget buildView(ViewGroup parent) {
    // The view is built in code rather than inflated from a layout, which is why layout and
    // getDefaultLayout throw; it fills its parent in both directions.
    HelpCenterPageWidget v = new HelpCenterPageWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, HelpCenterPageWidget object, final int position) {
    // Compares the model with the state recorded when it was added, so a setter called after addTo
    // is caught before the view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HelpCenterPageWidget object) {
    super.bind(object);
    object.acceptState(acceptState);
    object.setOnUiEventListener(onUiEventListener);
  }

  @Override
  public void bind(HelpCenterPageWidget object, EpoxyModel previousModel) {
    // When the previous model is of another type there is nothing to diff against, so a full bind
    // is done instead.
    if (!(previousModel instanceof HelpCenterPageWidget_)) {
      bind(object);
      return;
    }
    HelpCenterPageWidget_ that = (HelpCenterPageWidget_) previousModel;
    super.bind(object);
    // State is re-applied only when it differs by equals; an equal HelpCenterPageVO carried by a
    // newer model leaves the view untouched.
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      object.acceptState(acceptState);
    }
    // Listeners are compared by presence only, matching equals and hashCode, so when both models
    // have one the view keeps the callback it already holds.
    if ((onUiEventListener == null) != (that.onUiEventListener == null)) {
      object.setOnUiEventListener(onUiEventListener);
    }
  }

  @Override
  public void handlePostBind(HelpCenterPageWidget object, int position) {
    // The bound listener runs before the second change check, so a listener that modifies this
    // model makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render runs last, after bind has pushed both acceptState and the event callback, so the view
    // draws with both in place.
    object.render();
  }

  @Override
  public HelpCenterPageWidget_ onBind(
      OnModelBoundListener<HelpCenterPageWidget_, HelpCenterPageWidget> listener) {
    // Each setter calls onMutation before storing its value, so Epoxy can flag a change made to a
    // model after it was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterPageWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterPageWidget_ onUnbind(
      OnModelUnboundListener<HelpCenterPageWidget_, HelpCenterPageWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HelpCenterPageWidget object) {
    // The listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterPageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterPageWidget_, HelpCenterPageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HelpCenterPageWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterPageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterPageWidget_, HelpCenterPageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterPageWidget_ acceptState(HelpCenterPageVO acceptState) {
    // Null is rejected before the bit is set, so a failed call leaves the attribute unassigned and
    // addTo will still throw.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes$$.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public HelpCenterPageVO acceptState() {
    return acceptState;
  }

  @Override
  public HelpCenterPageWidget_ onUiEventListener(
      Function1<? super HelpCenterUiEvent, Unit> onUiEventListener) {
    if (onUiEventListener == null) {
      throw new IllegalArgumentException("onUiEventListener cannot be null");
    }
    // Same order as acceptState: a rejected null never marks bit 1 as assigned.
    assignedAttributes$$.set(1);
    onMutation();
    this.onUiEventListener = onUiEventListener;
    return this;
  }

  public Function1<? super HelpCenterUiEvent, Unit> onUiEventListener() {
    return onUiEventListener;
  }

  @Override
  public HelpCenterPageWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterPageWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterPageWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterPageWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterPageWidget_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HelpCenterPageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HelpCenterPageWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterPageWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HelpCenterPageWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterPageWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterPageWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HelpCenterPageWidget_ reset() {
    // Clears every listener, both bits and both attributes, so a reused model must set acceptState
    // and onUiEventListener again before addTo succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes$$.clear();
    acceptState = null;
    onUiEventListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HelpCenterPageWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HelpCenterPageWidget_ that = (HelpCenterPageWidget_) o;
    // Two models with different listener objects but equal state count as equal, so Epoxy sees no
    // change for that row.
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
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      return false;
    }
    if ((onUiEventListener == null) != (that.onUiEventListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds 1 if set and 0 if not, and only acceptState contributes
    // its own hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onUiEventListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed; the listeners are left out.
    return "HelpCenterPageWidget_{" +
        "acceptState_HelpCenterPageVO=" + acceptState +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the row take the full width of a grid, for example all 3 of 3
    // columns.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // With no layout resource id to use, a zero view type lets Epoxy assign one per model class.
    return 0;
  }
}
