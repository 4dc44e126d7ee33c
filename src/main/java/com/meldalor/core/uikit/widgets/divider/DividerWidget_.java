/*
 * Wraps a DividerWidget view in an Epoxy model so an EpoxyController can place it in a list. A
 * caller sets a DividerVO through acceptState, may attach lifecycle listeners, then adds the
 * model, and addTo throws if no state was set. On binding, the view is built in code, the state is
 * pushed into it through the view's own acceptState, and the listeners run after bind, on unbind
 * and on visibility changes. equals and hashCode cover the state and only whether each listener is
 * present, which is what Epoxy's diffing compares between old and new models.
 */
package com.meldalor.core.uikit.widgets.divider;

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
public class DividerWidget_ extends EpoxyModel<DividerWidget> implements GeneratedModel<DividerWidget>, DividerWidgetBuilder {
  private OnModelBoundListener<DividerWidget_, DividerWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DividerWidget_, DividerWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DividerWidget_, DividerWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DividerWidget_, DividerWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that acceptState has been called; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private DividerVO acceptState_DividerVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public DividerWidget buildView(ViewGroup parent) {
    DividerWidget v = new DividerWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DividerWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DividerWidget object) {
    super.bind(object);
    object.acceptState(acceptState_DividerVO);
  }

  @Override
  public void bind(final DividerWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof DividerWidget_)) {
      bind(object);
      return;
    }
    DividerWidget_ that = (DividerWidget_)previousModel;
    super.bind(object);
    // Null-safe inequality: two nulls count as equal. Since acceptState rejects null, a null state
    // can only come from a model that has been reset.
    if ((acceptState_DividerVO != null ? !acceptState_DividerVO.equals(that.acceptState_DividerVO) : that.acceptState_DividerVO != null)) {
      object.acceptState(acceptState_DividerVO);
    }
  }

  @Override
  public void handlePostBind(final DividerWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DividerWidget_ onBind(OnModelBoundListener<DividerWidget_, DividerWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DividerWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DividerWidget_ onUnbind(OnModelUnboundListener<DividerWidget_, DividerWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DividerWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DividerWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DividerWidget_, DividerWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DividerWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DividerWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<DividerWidget_, DividerWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DividerWidget_ acceptState(DividerVO state) {
    if (state == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_DividerVO = state;
    return this;
  }

  /**
   * Read-only access to the current state, null until acceptState is called or after reset.
   */
  public DividerVO acceptState() {
    return acceptState_DividerVO;
  }

  @Override
  public DividerWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DividerWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DividerWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DividerWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DividerWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DividerWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public DividerWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DividerWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DividerWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_DividerVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DividerWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DividerWidget_ that = (DividerWidget_) o;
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
    if ((acceptState_DividerVO != null ? !acceptState_DividerVO.equals(that.acceptState_DividerVO) : that.acceptState_DividerVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_DividerVO != null ? acceptState_DividerVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DividerWidget_{" +
        "acceptState_DividerVO=" + acceptState_DividerVO +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
