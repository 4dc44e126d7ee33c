/*
 * An Epoxy model that builds a full-width SingleBetInfoWidget in code and binds one required
 * SingleBetInfoStateVO to it through view.acceptState. Each setter calls onMutation and then
 * returns this, so calls can be chained. addTo refuses a model whose acceptState was never set.
 * handlePreBind and handlePostBind check that the model did not change between being added and
 * being bound. equals and hashCode cover the state and only whether each listener is present, and
 * bind(view, previousModel) uses the same state comparison to skip pushing an unchanged state to
 * the view.
 */
package com.meldalor.betting2.ui.widget;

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

public class SingleBetInfoWidget_ extends EpoxyModel<SingleBetInfoWidget> implements GeneratedModel<SingleBetInfoWidget>, SingleBetInfoWidgetBuilder {
  private OnModelBoundListener<SingleBetInfoWidget_, SingleBetInfoWidget> boundListener;

  private OnModelUnboundListener<SingleBetInfoWidget_, SingleBetInfoWidget> unboundListener;

  private OnModelVisibilityStateChangedListener<SingleBetInfoWidget_, SingleBetInfoWidget> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SingleBetInfoWidget_, SingleBetInfoWidget> visibilityChangedListener;

  /**
   * Bit 0 records whether acceptState has been assigned; acceptState(...) sets it, reset clears it
   * and addTo reads it.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private SingleBetInfoStateVO acceptState;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has gone through the controller's add, so a model missing
    // acceptState fails at add time rather than later when a view is bound.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public SingleBetInfoWidget buildView(ViewGroup parent) {
    SingleBetInfoWidget view = new SingleBetInfoWidget(parent.getContext());
    // Margin params with MATCH_PARENT width and WRAP_CONTENT height make the widget fill the row
    // horizontally and size itself vertically.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleBetInfoWidget view,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(SingleBetInfoWidget view) {
    super.bind(view);
    view.acceptState(acceptState);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(SingleBetInfoWidget view, EpoxyModel previousModel) {
    // A previous model of any other type gives no state to compare against, so the full bind is
    // done instead.
    if (!(previousModel instanceof SingleBetInfoWidget_)) {
      bind(view);
      return;
    }
    SingleBetInfoWidget_ that = (SingleBetInfoWidget_) previousModel;
    super.bind(view);
    // Null-safe comparison: the view is updated only when the new state differs by equals from the
    // previous model's state, so an equal state leaves the view untouched.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      view.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final SingleBetInfoWidget view, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, view, position);
    }

    // The check runs after the bound listener, so changes the listener makes to this model are
    // also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SingleBetInfoWidget_ onBind(
      OnModelBoundListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener) {
    // onMutation runs before the field changes, so if it rejects the change the listener is left
    // as it was; the same order holds in each setter below.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(SingleBetInfoWidget view) {
    super.unbind(view);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, view);
    }
  }

  @Override
  public SingleBetInfoWidget_ onUnbind(
      OnModelUnboundListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SingleBetInfoWidget view) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    // The registered listener is told before the base class handles the new visibility state.
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SingleBetInfoWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SingleBetInfoWidget view) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SingleBetInfoWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleBetInfoWidget_, SingleBetInfoWidget> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public SingleBetInfoWidget_ acceptState(SingleBetInfoStateVO acceptState) {
    // Null is rejected before bit 0 is set, so a failed call leaves the attribute unassigned and
    // addTo will still throw.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public SingleBetInfoStateVO acceptState() {
    return acceptState;
  }

  @Override
  public SingleBetInfoWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ layout(int layoutRes) {
    // The view comes from buildView, so there is no layout resource to set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SingleBetInfoWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleBetInfoWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleBetInfoWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // buildView creates the view directly, so there is no default layout to give.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SingleBetInfoWidget_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    // With the bit cleared, acceptState must be set again before this model can pass addTo.
    assignedAttributes.clear();
    acceptState = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the whole span count, so the item takes a full row in a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SingleBetInfoWidget_)) return false;
    if (!super.equals(o)) return false;
    SingleBetInfoWidget_ that = (SingleBetInfoWidget_) o;
    // Listeners count only by whether they are set, so two models that hold different listener
    // objects but the same state are equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which matches equals, since equals looks only at presence.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SingleBetInfoWidget_{" +
        "acceptState_SingleBetInfoStateVO=" + acceptState +
        "}" + super.toString();
  }
}
