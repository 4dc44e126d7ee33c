/*
 * Extends OperationEpoxyModel with chainable setters and dispatches four optional listeners around
 * bind, unbind and visibility callbacks. Each setter calls onMutation before storing its value, so
 * Epoxy can reject a change made after the model was added to a controller. addTo registers the
 * model with debug validation, and handlePreBind and handlePostBind then check that its state has
 * not changed since it was added. Setters therefore belong before addTo. equals and hashCode
 * compare viewObject by value but the listeners and click callback only by whether they are set,
 * and reset clears every value this class sets.
 */
package com.meldalor.operations.ui.holder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OperationEpoxyModel_ extends OperationEpoxyModel implements GeneratedModel<OperationHolder>, OperationEpoxyModelBuilder {
  /**
   * Each listener field stays null until its setter runs; null means no callback is made.
   */
  private OnModelBoundListener<OperationEpoxyModel_, OperationHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OperationEpoxyModel_, OperationHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OperationEpoxyModel_, OperationHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OperationEpoxyModel_, OperationHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so later bind checks can compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OperationHolder object,
      final int position) {
    // Fails if any setter ran between addTo and binding, using the state recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OperationHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a change the listener makes to the
      // model is caught too.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public OperationEpoxyModel_ onBind(
      OnModelBoundListener<OperationEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OperationHolder object) {
    // The base unbind runs first, so the listener sees the holder after the base class has
    // finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OperationEpoxyModel_ onUnbind(
      OnModelUnboundListener<OperationEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OperationHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the base class handles the same visibility change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OperationEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperationEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OperationHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OperationEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OperationEpoxyModel_, OperationHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OperationEpoxyModel_ viewObject(ProfileItemVO.BaseOperationVO.OperationVO viewObject) {
    onMutation();
    // viewObject is the field inherited from OperationEpoxyModel; this setter only stores it.
    this.viewObject = viewObject;
    return this;
  }

  public ProfileItemVO.BaseOperationVO.OperationVO viewObject() {
    return viewObject;
  }

  @Override
  public OperationEpoxyModel_ onClickListener(
      Function1<? super ProfileItemVO.BaseOperationVO, Unit> onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  public Function1<? super ProfileItemVO.BaseOperationVO, Unit> onClickListener() {
    return onClickListener;
  }

  @Override
  public OperationEpoxyModel_ id(long id) {
    // Each id, layout and span overload delegates to EpoxyModel and only narrows the return type
    // so chains keep the concrete model type.
    super.id(id);
    return this;
  }

  @Override
  public OperationEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OperationEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OperationEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OperationEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public OperationEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public OperationEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OperationEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OperationEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OperationEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OperationEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected  OperationHolder createNewHolder(ViewParent parent) {
    // The parent is not used; every call returns a new, empty OperationHolder.
    return new OperationHolder();
  }

  @Override
  public OperationEpoxyModel_ reset() {
    // Clears the four listeners and the two inherited fields here before super.reset clears the
    // base model state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OperationEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OperationEpoxyModel_ that = (OperationEpoxyModel_) o;
    // Listeners count only by presence: two models holding different non-null bound listeners
    // still compare equal here.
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
    // viewObject is the one value compared by content, so a changed operation makes two otherwise
    // equal models differ.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    // Swapping one click lambda for another does not make the models unequal, because only whether
    // the callback is set is compared.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: the listeners and click callback add 1 or 0, and viewObject adds its own
    // hash. For example, with a base hash of 0 and only onClickListener set, every step gives 0
    // until the last, which gives 31 * 0 + 1 = 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed here; the base model's fields follow from super.toString.
    return "OperationEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // R.layout.vh_history is used unless layout(int) is called with another resource.
    return R.layout.vh_history;
  }
}
