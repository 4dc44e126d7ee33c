/*
 * Epoxy model that builds a SettingsHeaderWidget in code and hands one SettingsHeaderVO to it.
 * Callers use the chained setters to set the view object and, optionally, bound, unbound and
 * visibility listeners, then add the model to an EpoxyController. addTo rejects the model if the
 * view object was never set. When bound, the widget receives the VO, or, when a previous model of
 * this class exists, receives it only if it changed. The VO and whether each listener is present
 * decide equals and hashCode, which Epoxy uses to tell whether a row changed.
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

public class SettingsHeaderWidget_ extends EpoxyModel<SettingsHeaderWidget>
    implements GeneratedModel<SettingsHeaderWidget>, SettingsHeaderWidgetBuilder {
  private OnModelBoundListener<SettingsHeaderWidget_, SettingsHeaderWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SettingsHeaderWidget_, SettingsHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SettingsHeaderWidget_, SettingsHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SettingsHeaderWidget_, SettingsHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether viewObject(...) has been called; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private SettingsHeaderVO viewObject_SettingsHeaderVO;

  public SettingsHeaderWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Only viewObject(...) sets bit 0, so adding a model whose view object was never assigned
    // throws here.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public SettingsHeaderWidget buildView(ViewGroup parent) {
    // The widget is built from the parent's context at full width and content height, with no
    // layout resource, which is why layout and getDefaultLayout throw.
    SettingsHeaderWidget v = new SettingsHeaderWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({ "unchecked", "PMD.UnnecessaryCast" })
  public void handlePreBind(final EpoxyViewHolder holder,
      final SettingsHeaderWidget object, final int position) {
    // Fails if the model was mutated after addTo, since the bound view must match the state that
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SettingsHeaderWidget object) {
    super.bind(object);
    object.setViewObject(viewObject_SettingsHeaderVO);
  }

  @Override
  public void bind(final SettingsHeaderWidget object, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to compare against, so the full bind
    // runs.
    if (!(previousModel instanceof SettingsHeaderWidget_)) {
      bind(object);
      return;
    }
    SettingsHeaderWidget_ that = (SettingsHeaderWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison: two equal VOs, or both null, skip setViewObject; a change, or one side
    // null and the other set, pushes the current VO to the widget.
    if (viewObject_SettingsHeaderVO != null ? !viewObject_SettingsHeaderVO.equals(that.viewObject_SettingsHeaderVO) : that.viewObject_SettingsHeaderVO != null) {
      object.setViewObject(viewObject_SettingsHeaderVO);
    }
  }

  @Override
  @SuppressWarnings({ "unchecked", "PMD.UnnecessaryCast" })
  public void handlePostBind(final SettingsHeaderWidget object, int position) {
    // The bound listener runs first, so the check that follows also catches changes made inside
    // bind or by that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SettingsHeaderWidget_ onBind(
      OnModelBoundListener<SettingsHeaderWidget_, SettingsHeaderWidget> listener) {
    // onMutation runs before the field changes, the same as in every other setter here, so the
    // base model sees each change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "PMD.UnnecessaryCast" })
  public void unbind(SettingsHeaderWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsHeaderWidget_ onUnbind(
      OnModelUnboundListener<SettingsHeaderWidget_, SettingsHeaderWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsHeaderWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsHeaderWidget_, SettingsHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "PMD.UnnecessaryCast" })
  public void onVisibilityStateChanged(int visibilityState, final SettingsHeaderWidget object) {
    // The listener gets the event before the base class handler runs; onVisibilityChanged below
    // uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsHeaderWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsHeaderWidget_, SettingsHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({ "unchecked", "PMD.UnnecessaryCast" })
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SettingsHeaderWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SettingsHeaderWidget_ viewObject(SettingsHeaderVO viewObject) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model counted as
    // unassigned.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_SettingsHeaderVO = viewObject;
    return this;
  }

  public SettingsHeaderVO viewObject() {
    return viewObject_SettingsHeaderVO;
  }

  @Override
  public SettingsHeaderWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsHeaderWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsHeaderWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsHeaderWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsHeaderWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SettingsHeaderWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsHeaderWidget_ layout(int layoutRes) {
    // This model has no layout resource, so every layout id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SettingsHeaderWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always spans the whole row: with spanCount 3 the header takes all 3 columns at any position.
    return spanCount;
  }

  @Override
  public SettingsHeaderWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsHeaderWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsHeaderWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public SettingsHeaderWidget_ reset() {
    // Clears listeners, the assignment bit and the VO, so a reset model needs a new view object
    // before addTo succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_SettingsHeaderVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SettingsHeaderWidget_)) return false;
    if (!super.equals(o)) return false;
    SettingsHeaderWidget_ that = (SettingsHeaderWidget_) o;
    // Listeners are compared only by presence, not identity, so replacing one listener with
    // another leaves two models equal; only the VO is compared with equals.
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
    if (viewObject_SettingsHeaderVO != null ? !viewObject_SettingsHeaderVO.equals(that.viewObject_SettingsHeaderVO) : that.viewObject_SettingsHeaderVO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals, which only checks whether it is
    // set.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_SettingsHeaderVO != null ? viewObject_SettingsHeaderVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsHeaderWidget_{"
        + "viewObject_SettingsHeaderVO=" + viewObject_SettingsHeaderVO
        + "}"
        + super.toString();
  }
}
