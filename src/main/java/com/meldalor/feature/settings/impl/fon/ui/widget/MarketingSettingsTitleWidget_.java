/*
 * Builds a MarketingSettingsTitleWidget in code, with no layout resource, as an Epoxy list item
 * and pushes a single required MarketingSettingsTitle value into it. Each setter stores its value
 * or listener, calls onMutation first and returns this so calls can be chained. addTo enforces
 * that viewObject was set. bind copies the value into the view, and the pre- and post-bind hooks
 * check that the model did not change once it was added. equals and hashCode cover the value and
 * only whether each listener is present, and Epoxy uses them to decide when to rebind.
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

import java.util.BitSet;

public class MarketingSettingsTitleWidget_ extends EpoxyModel<MarketingSettingsTitleWidget> implements GeneratedModel<MarketingSettingsTitleWidget>, MarketingSettingsTitleWidgetBuilder {
  private OnModelBoundListener<MarketingSettingsTitleWidget_, MarketingSettingsTitleWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MarketingSettingsTitleWidget_, MarketingSettingsTitleWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MarketingSettingsTitleWidget_, MarketingSettingsTitleWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MarketingSettingsTitleWidget_, MarketingSettingsTitleWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set once viewObject(...) succeeds; addTo throws while it is clear, and reset clears
   * it again.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Non-null after a successful viewObject(...) call, since null is rejected there, but reset sets
   * it back to null.
   */
  private MarketingSettingsTitle viewObject_MarketingSettingsTitle;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs only after super.addTo and addWithDebugValidation, so a missing viewObject
    // throws at add time, after the controller has already been handed the model, rather than
    // later during bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }


  @Override
  public MarketingSettingsTitleWidget buildView(ViewGroup parent) {
    MarketingSettingsTitleWidget v = new MarketingSettingsTitleWidget(parent.getContext());
    // The width fills the parent and the height wraps the content; MarginLayoutParams lets the
    // widget or its parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MarketingSettingsTitleWidget object,
      final int position) {
    // Compares against the state recorded when the model was added, so a setter called between
    // addTo and binding throws here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final MarketingSettingsTitleWidget object) {
    super.bind(object);
    // A full bind always pushes the value, even if the view already shows an equal one.
    object.setViewObject(viewObject_MarketingSettingsTitle);
  }

  @Override
  public void bind(final MarketingSettingsTitleWidget object, EpoxyModel previousModel) {
    // Any previous model of another class, or null, gets the full bind instead of a diff.
    if (!(previousModel instanceof MarketingSettingsTitleWidget_)) {
      bind(object);
      return;
    }
    MarketingSettingsTitleWidget_ that = (MarketingSettingsTitleWidget_) previousModel;
    super.bind(object);

    // This is a null-safe inequality: it is true when exactly one side is null, or when both are
    // set and not equal. So if the old and new titles are equal, setViewObject is skipped
    // entirely.
    if ((viewObject_MarketingSettingsTitle != null ? !viewObject_MarketingSettingsTitle.equals(that.viewObject_MarketingSettingsTitle) : that.viewObject_MarketingSettingsTitle != null)) {
      object.setViewObject(viewObject_MarketingSettingsTitle);
    }
  }

  @Override
  public void handlePostBind(final MarketingSettingsTitleWidget object, int position) {
    // The bound listener runs before the second validation, so a listener that mutates this model
    // during binding is caught and throws.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MarketingSettingsTitleWidget_ onBind(
      OnModelBoundListener<MarketingSettingsTitleWidget_, MarketingSettingsTitleWidget> listener) {
    // onMutation runs before the field changes, so a model already added to a controller is
    // flagged before its state differs; the same order holds in every setter.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MarketingSettingsTitleWidget object) {
    // The superclass unbind runs first, and the unbound listener is then told about the view, if a
    // listener is set.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MarketingSettingsTitleWidget_ onUnbind(
      OnModelUnboundListener<MarketingSettingsTitleWidget_, MarketingSettingsTitleWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MarketingSettingsTitleWidget object) {
    // The listener is notified before the superclass handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MarketingSettingsTitleWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MarketingSettingsTitleWidget_, MarketingSettingsTitleWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MarketingSettingsTitleWidget object) {
    // The listener gets the raw visibility figures unchanged, then the superclass receives the
    // same values.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MarketingSettingsTitleWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MarketingSettingsTitleWidget_, MarketingSettingsTitleWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MarketingSettingsTitleWidget_ viewObject(MarketingSettingsTitle viewObject) {
    // Null is rejected before the bit is set, so a failed call leaves any earlier assignment and
    // its flag intact.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_MarketingSettingsTitle = viewObject;
    return this;
  }

  /**
   * This plain getter does not call onMutation, so reading the value never trips the change
   * validation.
   */
  public MarketingSettingsTitle viewObject() {
    return viewObject_MarketingSettingsTitle;
  }

  @Override
  public MarketingSettingsTitleWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MarketingSettingsTitleWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MarketingSettingsTitleWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MarketingSettingsTitleWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MarketingSettingsTitleWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MarketingSettingsTitleWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MarketingSettingsTitleWidget_ layout(int layoutRes) {
    // Layout resources are refused because buildView creates the view directly, so there is no
    // resource to inflate.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MarketingSettingsTitleWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MarketingSettingsTitleWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public MarketingSettingsTitleWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MarketingSettingsTitleWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Like layout(int), this throws, so nothing may rely on a default layout id for this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * All listeners, the assignment bit and the value are cleared before the superclass reset. A
   * reused instance therefore needs viewObject again before addTo will accept it.
   */
  @Override
  public MarketingSettingsTitleWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_MarketingSettingsTitle = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MarketingSettingsTitleWidget_)) return false;
    if (!super.equals(o)) return false;
    MarketingSettingsTitleWidget_ that = (MarketingSettingsTitleWidget_) o;
    // Only the presence of each listener is compared, not the listener itself. Swapping one
    // non-null listener for another leaves the models equal, so the swap alone causes no rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null)
        != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null)
        != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // This is the same null-safe comparison that bind(object, previousModel) uses to decide
    // whether to update the view.
    if ((viewObject_MarketingSettingsTitle != null ? !viewObject_MarketingSettingsTitle.equals(that.viewObject_MarketingSettingsTitle) : that.viewObject_MarketingSettingsTitle != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 rather than its own hash, so models that are equal
    // also hash alike. For example, a set bound listener turns the result r into 31*r + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_MarketingSettingsTitle != null ? viewObject_MarketingSettingsTitle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view value is listed before the superclass text; listeners are left out.
    return "MarketingSettingsTitleWidget_{" +
        "viewObject_MarketingSettingsTitle=" + viewObject_MarketingSettingsTitle +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the full row in a grid. For example, a totalSpanCount of 3 returns 3,
    // whatever the position or itemCount.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
