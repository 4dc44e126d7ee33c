/*
 * Wraps a HelpCenterDictionaryCategoryWidget as an Epoxy list model that carries one required
 * HelpCenterDictionaryCategoryVO and passes it to the view through acceptState when bound. The
 * controller adds the model via addTo, which throws unless acceptState was set. Epoxy then creates
 * the view in buildView and checks in handlePreBind and handlePostBind that the model was not
 * changed. It then calls one of the bind overloads. acceptState and the listener setters call
 * onMutation before writing, so a change made after adding is caught. equals and hashCode compare
 * the state value and only whether each listener is present, and Epoxy's diffing relies on them.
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

@SuppressWarnings("unchecked")
public class HelpCenterDictionaryCategoryWidget_ extends EpoxyModel<HelpCenterDictionaryCategoryWidget> implements GeneratedModel<HelpCenterDictionaryCategoryWidget>, HelpCenterDictionaryCategoryWidgetBuilder {
  private OnModelBoundListener<HelpCenterDictionaryCategoryWidget_, HelpCenterDictionaryCategoryWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HelpCenterDictionaryCategoryWidget_, HelpCenterDictionaryCategoryWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HelpCenterDictionaryCategoryWidget_, HelpCenterDictionaryCategoryWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HelpCenterDictionaryCategoryWidget_, HelpCenterDictionaryCategoryWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether acceptState has been called; addTo checks it and reset clears it, so the
   * model cannot be added without state.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Value handed to the view on bind; it is null only before acceptState is first called or after
   * reset, because the setter rejects null.
   */
  private HelpCenterDictionaryCategoryVO acceptState_HelpCenterDictionaryCategoryVO;

  public HelpCenterDictionaryCategoryWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // super.addTo runs first, so the missing-state error is thrown while adding rather than later
    // when the row is bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public HelpCenterDictionaryCategoryWidget buildView(ViewGroup parent) {
    HelpCenterDictionaryCategoryWidget view = new HelpCenterDictionaryCategoryWidget(parent.getContext());
    // The row takes the full parent width and wraps its height; MarginLayoutParams lets the parent
    // apply margins to it.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterDictionaryCategoryWidget object, final int position) {
    // Throws if a setter ran after the model was added, because each setter calls onMutation and
    // changes the hashCode that Epoxy recorded at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HelpCenterDictionaryCategoryWidget object) {
    super.bind(object);
    object.acceptState(acceptState_HelpCenterDictionaryCategoryVO);
  }

  @Override
  public void bind(HelpCenterDictionaryCategoryWidget object, EpoxyModel previousModel) {
    // Any previous model of another type gets a full bind; only a previous model of this type
    // allows the cheaper partial update below.
    if (!(previousModel instanceof HelpCenterDictionaryCategoryWidget_)) {
      bind(object);
      return;
    }
    HelpCenterDictionaryCategoryWidget_ that = (HelpCenterDictionaryCategoryWidget_) previousModel;
    super.bind(object);
    // The state is passed to the view only when it differs. For example, an old VO and a new VO
    // that are equal skip the call, while an old null and a new value make it. The null check on
    // the left guards a model that was never given state.
    if ((acceptState_HelpCenterDictionaryCategoryVO != null ? !acceptState_HelpCenterDictionaryCategoryVO.equals(that.acceptState_HelpCenterDictionaryCategoryVO) : that.acceptState_HelpCenterDictionaryCategoryVO != null)) {
      object.acceptState(acceptState_HelpCenterDictionaryCategoryVO);
    }
  }

  @Override
  public void handlePostBind(HelpCenterDictionaryCategoryWidget object, int position) {
    // The bound listener runs before the second check, so a listener that changes this model
    // during bind makes the check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ onBind(
      OnModelBoundListener<HelpCenterDictionaryCategoryWidget_, HelpCenterDictionaryCategoryWidget> listener) {
    // onMutation runs before the field is written, so a change made after adding is reported
    // before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterDictionaryCategoryWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ onUnbind(
      OnModelUnboundListener<HelpCenterDictionaryCategoryWidget_, HelpCenterDictionaryCategoryWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HelpCenterDictionaryCategoryWidget object) {
    // The listener is told first and the base class second, so the listener sees the new state
    // before Epoxy's own handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterDictionaryCategoryWidget_, HelpCenterDictionaryCategoryWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HelpCenterDictionaryCategoryWidget object) {
    // Each visibility update passes the visible fractions and pixel sizes straight to the
    // listener, if one is set, before the base handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterDictionaryCategoryWidget_, HelpCenterDictionaryCategoryWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ acceptState(HelpCenterDictionaryCategoryVO acceptState) {
    // Null is rejected here, so a set bit 0 always means a non-null state.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    // The bit is set before onMutation, and the field is written last, so the bit stays set even
    // if onMutation throws.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_HelpCenterDictionaryCategoryVO = acceptState;
    return this;
  }

  public HelpCenterDictionaryCategoryVO acceptState() {
    return acceptState_HelpCenterDictionaryCategoryVO;
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ id(CharSequence key1,
      CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ layout(int layoutRes) {
    // The view is always built in code by buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always fills every column; with 3 spans per row it returns 3, so it never shares a
    // row.
    return totalSpanCount;
  }

  @Override
  public HelpCenterDictionaryCategoryWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_HelpCenterDictionaryCategoryVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HelpCenterDictionaryCategoryWidget_)) return false;
    if (!super.equals(o)) return false;
    HelpCenterDictionaryCategoryWidget_ that = (HelpCenterDictionaryCategoryWidget_) o;
    // Listeners are compared only by whether they are set, so replacing one listener with another
    // does not count as a change for diffing.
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
    // A null-safe comparison of the state, matching the check that bind uses to decide whether to
    // update the view.
    if ((acceptState_HelpCenterDictionaryCategoryVO != null ? !acceptState_HelpCenterDictionaryCategoryVO.equals(that.acceptState_HelpCenterDictionaryCategoryVO) : that.acceptState_HelpCenterDictionaryCategoryVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, which keeps hashCode consistent with the presence-only check
    // in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The state's own hashCode feeds the value that the pre-bind and post-bind checks compare
    // against.
    result = 31 * result + (acceptState_HelpCenterDictionaryCategoryVO != null ? acceptState_HelpCenterDictionaryCategoryVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HelpCenterDictionaryCategoryWidget_{"
        + "acceptState_HelpCenterDictionaryCategoryVO=" + acceptState_HelpCenterDictionaryCategoryVO
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
