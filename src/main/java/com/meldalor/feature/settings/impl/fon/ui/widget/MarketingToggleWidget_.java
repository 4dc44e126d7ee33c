/*
 * Describes one full-width list row that shows a MarketingToggleWidget built in code, since layout
 * resources are refused. A controller configures the row through chained setters, each of which
 * records the change with onMutation, and then adds it. addTo rejects the row unless viewObject
 * was set. A full bind hands the view its state object and toggle callback. A bind against a
 * previous model of the same class pushes only the values that differ. Equality and hashing
 * compare the state object by value, but compare the listeners and the callback only by whether
 * they are set.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class MarketingToggleWidget_ extends EpoxyModel<MarketingToggleWidget> implements GeneratedModel<MarketingToggleWidget>, MarketingToggleWidgetBuilder {
  /**
   * The four listener fields start null and change only through the matching chained on... setters
   * or reset. Every callback site checks for null before calling one.
   */
  private OnModelBoundListener<MarketingToggleWidget_, MarketingToggleWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MarketingToggleWidget_, MarketingToggleWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MarketingToggleWidget_, MarketingToggleWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MarketingToggleWidget_, MarketingToggleWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject was assigned. It is set in viewObject(...), cleared by reset,
   * and read by addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private MarketingToggleStateVO viewObject_MarketingToggleStateVO;

  /**
   * Callback passed to the view on bind. Null is a valid value here, and unbind hands null to the
   * view.
   */
  private Function2<? super MarketingToggle, ? super Boolean, Unit> onToggleStateChanged_Function2 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the row has already been passed to the controller, so a missing
    // viewObject shows up as this exception while the controller builds its models.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public MarketingToggleWidget buildView(ViewGroup parent) {
    // The view is created in code. MATCH_PARENT width with WRAP_CONTENT height makes the row span
    // the list and size itself to its content.
    MarketingToggleWidget toggleWidget = new MarketingToggleWidget(parent.getContext());
    toggleWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return toggleWidget;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MarketingToggleWidget object,
      final int position) {
    // Reports a model mutated after addTo before any view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final MarketingToggleWidget object) {
    super.bind(object);
    // The full bind pushes both values unconditionally; the two-argument bind also uses this path
    // when it cannot compare.
    object.setViewObject(viewObject_MarketingToggleStateVO);

    object.onToggleStateChanged(onToggleStateChanged_Function2);
  }

  @Override
  public void bind(final MarketingToggleWidget object, EpoxyModel previousModel) {
    // A previous model of another class has no matching fields to compare, so the full bind is
    // used instead.
    if (!(previousModel instanceof MarketingToggleWidget_)) {
      bind(object);
      return;
    }
    MarketingToggleWidget_ that = (MarketingToggleWidget_) previousModel;
    // The base bind still runs in the compare path, as it does in the full bind.
    super.bind(object);

    // This is a null-safe equals check. If both values are null or equal, setViewObject is
    // skipped; if only one is null or they differ, the view is updated.
    if ((viewObject_MarketingToggleStateVO != null ? !viewObject_MarketingToggleStateVO.equals(that.viewObject_MarketingToggleStateVO) : that.viewObject_MarketingToggleStateVO != null)) {
      object.setViewObject(viewObject_MarketingToggleStateVO);
    }
    // The callback is compared only as null versus non-null. Swapping one non-null lambda for
    // another does not reach the view here, while switching between null and a lambda does.
    if ((onToggleStateChanged_Function2 == null) != (that.onToggleStateChanged_Function2 == null)) {
      object.onToggleStateChanged(onToggleStateChanged_Function2);
    }
  }

  @Override
  public void handlePostBind(final MarketingToggleWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second validation, so a listener that mutates the model
      // is caught by the check below.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MarketingToggleWidget_ onBind(
      OnModelBoundListener<MarketingToggleWidget_, MarketingToggleWidget> listener) {
    // onMutation comes before each field change so that edits made after the model was added can
    // be detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MarketingToggleWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback stops a recycled view from still invoking this model's handler.
    object.onToggleStateChanged(null);
  }

  @Override
  public MarketingToggleWidget_ onUnbind(
      OnModelUnboundListener<MarketingToggleWidget_, MarketingToggleWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MarketingToggleWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener is notified before the base implementation runs, and the same
      // order holds for onVisibilityChanged below.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MarketingToggleWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MarketingToggleWidget_, MarketingToggleWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MarketingToggleWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MarketingToggleWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MarketingToggleWidget_, MarketingToggleWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MarketingToggleWidget_ viewObject(MarketingToggleStateVO viewObject) {
    // Because null is rejected, a set bit 0 always means bind receives a non-null state object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // Sets the bit that addTo requires.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_MarketingToggleStateVO = viewObject;
    return this;
  }

  public MarketingToggleStateVO viewObject() {
    return viewObject_MarketingToggleStateVO;
  }

  @Override
  public MarketingToggleWidget_ onToggleStateChanged(
      Function2<? super MarketingToggle, ? super Boolean, Unit> onToggleStateChanged) {
    onMutation();
    this.onToggleStateChanged_Function2 = onToggleStateChanged;
    return this;
  }

  public Function2<? super MarketingToggle, ? super Boolean, Unit> onToggleStateChanged() {
    return onToggleStateChanged_Function2;
  }

  @Override
  public MarketingToggleWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MarketingToggleWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MarketingToggleWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MarketingToggleWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MarketingToggleWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public MarketingToggleWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Only the buildView path creates views, so any attempt to supply a layout resource fails
   * immediately.
   */
  @Override
  public MarketingToggleWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MarketingToggleWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MarketingToggleWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public MarketingToggleWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MarketingToggleWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MarketingToggleWidget_ reset() {
    // After reset, bit 0 is clear, so the model needs a fresh viewObject before it can be added
    // again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_MarketingToggleStateVO = null;
    onToggleStateChanged_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MarketingToggleWidget_)) {
      return false;
    }
    // The base comparison covers the model's own state, such as its id, so rows with different ids
    // are never equal.
    if (!super.equals(o)) {
      return false;
    }
    MarketingToggleWidget_ that = (MarketingToggleWidget_) o;
    // Listeners count only by presence, which matches hashCode, so two models holding different
    // listener instances can still compare equal.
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
    // The state object is the only field compared by value.
    if ((viewObject_MarketingToggleStateVO != null ? !viewObject_MarketingToggleStateVO.equals(that.viewObject_MarketingToggleStateVO) : that.viewObject_MarketingToggleStateVO != null)) {
      return false;
    }
    if ((onToggleStateChanged_Function2 == null) != (that.onToggleStateChanged_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to mirror equals. For example, with only the bound listener set,
    // this step yields 31 * result + 1, and each unset listener yields 31 * result + 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_MarketingToggleStateVO != null ? viewObject_MarketingToggleStateVO.hashCode() : 0);
    result = 31 * result + (onToggleStateChanged_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state object is printed; the listeners and the callback are left out.
    return "MarketingToggleWidget_{" +
        "viewObject_MarketingToggleStateVO=" + viewObject_MarketingToggleStateVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the row fill a grid line; with 3 spans, it takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is returned so the view type is not derived from a layout, because
    // getDefaultLayout throws for this class.
    return 0;
  }
}
