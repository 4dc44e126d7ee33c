/*
 * Describes one DateHeaderWidget row for an Epoxy list: it holds the required DateHeaderVO state
 * plus four optional lifecycle and visibility listeners, builds the view in code, and pushes the
 * state into it on bind. Setters call onMutation and return this for chaining. addTo refuses a
 * model whose state was never set, and the two-argument bind skips the view update when the state
 * is unchanged from the previous model. equals and hashCode cover the state and only the presence
 * of each listener, which is what diffing and the post-add validation compare.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget;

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

public class DateHeaderWidget_ extends EpoxyModel<DateHeaderWidget> implements GeneratedModel<DateHeaderWidget>, DateHeaderWidgetBuilder {
  private OnModelBoundListener<DateHeaderWidget_, DateHeaderWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DateHeaderWidget_, DateHeaderWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DateHeaderWidget_, DateHeaderWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DateHeaderWidget_, DateHeaderWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by acceptState and cleared by reset; addTo reads it to require that the state was
   * supplied.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private DateHeaderVO acceptState_DateHeaderVO;


  /**
   * The check runs after the model has already been handed to the controller, so a missing state
   * fails with an IllegalStateException rather than binding a widget with null state.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public DateHeaderWidget buildView(ViewGroup parent) {
    DateHeaderWidget v = new DateHeaderWidget(parent.getContext());
    // Width fills the parent and height wraps content, since no layout resource supplies params
    // for this view.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DateHeaderWidget object,
      final int position) {
    // Fails if this model's contents changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DateHeaderWidget object) {
    super.bind(object);
    object.acceptState(acceptState_DateHeaderVO);
  }

  @Override
  public void bind(final DateHeaderWidget object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind runs.
    if (!(previousModel instanceof DateHeaderWidget_)) {
      bind(object);
      return;
    }
    DateHeaderWidget_ that = (DateHeaderWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison: the view is updated only when the states differ, such as null versus a
    // value or two unequal values. Two equal states or two nulls skip the call.
    if (acceptState_DateHeaderVO != null ? !acceptState_DateHeaderVO.equals(that.acceptState_DateHeaderVO) : that.acceptState_DateHeaderVO != null) {
      object.acceptState(acceptState_DateHeaderVO);
    }
  }

  @Override
  public void handlePostBind(final DateHeaderWidget object, int position) {
    // The bound listener runs after the view has its state, and the second validation then catches
    // any change the listener or bind made to this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DateHeaderWidget_ onBind(
      OnModelBoundListener<DateHeaderWidget_, DateHeaderWidget> listener) {
    // onMutation comes before the assignment so Epoxy can reject changes to a model that is
    // already added; every setter below follows the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DateHeaderWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DateHeaderWidget_ onUnbind(OnModelUnboundListener<DateHeaderWidget_, DateHeaderWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DateHeaderWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DateHeaderWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DateHeaderWidget_, DateHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DateHeaderWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DateHeaderWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DateHeaderWidget_, DateHeaderWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DateHeaderWidget_ acceptState(DateHeaderVO acceptState) {
    // Null is rejected before the bit is set, so a failed call leaves the model still marked as
    // missing its state.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_DateHeaderVO = acceptState;
    return this;
  }

  public DateHeaderVO acceptState() {
    return acceptState_DateHeaderVO;
  }

  /**
   * Returning the full span count makes the header cover a whole grid row, such as 3 of 3 spans.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public DateHeaderWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DateHeaderWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DateHeaderWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DateHeaderWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DateHeaderWidget_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public DateHeaderWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view is built by buildView, so layout resources are refused here and in getDefaultLayout.
   */
  @Override
  public DateHeaderWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DateHeaderWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DateHeaderWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DateHeaderWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DateHeaderWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DateHeaderWidget_ reset() {
    // Clears every listener, the assigned bit and the state, so after reset the model must get
    // acceptState again before addTo will accept it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_DateHeaderVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DateHeaderWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DateHeaderWidget_ that = (DateHeaderWidget_) o;
    // Listeners count only by whether they are set, so replacing one listener with another keeps
    // the models equal and the diff treats them as unchanged.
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
    if (acceptState_DateHeaderVO != null ? !acceptState_DateHeaderVO.equals(that.acceptState_DateHeaderVO) : that.acceptState_DateHeaderVO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so two models that differ only in
    // which lambda they hold hash the same.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (acceptState_DateHeaderVO != null ? acceptState_DateHeaderVO.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "DateHeaderWidget_{"
        + "acceptState_DateHeaderVO=" + acceptState_DateHeaderVO
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
