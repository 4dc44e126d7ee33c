/*
 * Wraps ReceiptChannelEpoxyModel as an Epoxy list item. Chained setters store the view object, the
 * click callback and optional bind, unbind and visibility listeners, and each one calls onMutation
 * before assigning. Epoxy builds the row from createNewHolder and getDefaultLayout, runs
 * handlePreBind and handlePostBind around binding, and forwards visibility events to the listeners
 * before the superclass sees them. When a controller rebuilds its models, equals and hashCode
 * decide whether a row must be rebound, and reset clears every stored value.
 */
package com.meldalor.paymentsettings.ui.holder.receipt;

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
import com.meldalor.sdk.client.model.ReceiptsPreferredChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ReceiptChannelEpoxyModel_ extends ReceiptChannelEpoxyModel
    implements GeneratedModel<ReceiptChannelEpoxyModel.Holder>, ReceiptChannelEpoxyModelBuilder {
  /**
   * Each listener is optional and null means no callback; equals and hashCode look only at whether
   * one is set.
   */
  private OnModelBoundListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ReceiptChannelEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, so the validateStateHasNotChangedSinceAdded checks
    // during binding can detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ReceiptChannelEpoxyModel.Holder object,
      final int position) {
    // Binding must see the same state the controller added; changing a setter value after addTo
    // makes this check fail.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position);
  }

  @Override
  public void handlePostBind(ReceiptChannelEpoxyModel.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check, so a listener that changes this model makes the
      // post-bind validation fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ReceiptChannelEpoxyModel_ onBind(
      OnModelBoundListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> listener) {
    // onMutation runs before the assignment, so Epoxy can reject changes to a model already added
    // to a controller before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ReceiptChannelEpoxyModel.Holder holder) {
    // The superclass unbinds first, and the listener is called only after that.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ReceiptChannelEpoxyModel_ onUnbind(
      OnModelUnboundListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ReceiptChannelEpoxyModel.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener runs before the superclass handles the same visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ReceiptChannelEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ReceiptChannelEpoxyModel.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ReceiptChannelEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ReceiptChannelEpoxyModel_, ReceiptChannelEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ viewObject(ReceiptChannelVO viewObject) {
    onMutation();
    // viewObject takes part in equals and hashCode by value, so giving a different view object
    // makes Epoxy rebind the row.
    this.viewObject = viewObject;
    return this;
  }

  public ReceiptChannelVO viewObject() {
    return viewObject;
  }

  @Override
  public ReceiptChannelEpoxyModel_ onClickListener(
      Function1<? super ReceiptsPreferredChannel, Unit> onClickListener) {
    onMutation();
    // The click callback is compared only by whether it is null, so swapping one lambda for
    // another does not count as a change when models are diffed.
    this.onClickListener = onClickListener;
    return this;
  }

  public Function1<? super ReceiptsPreferredChannel, Unit> onClickListener() {
    return onClickListener;
  }

  @Override
  public ReceiptChannelEpoxyModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this for chaining; the id is how models
    // are matched across rebuilds.
    super.id(id);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReceiptChannelEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ReceiptChannelEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new ReceiptChannelEpoxyModel.Holder();
   }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout unless layout(int) has set a different one.
    return R.layout.vh_receipt_channel;
  }

  @Override
  public ReceiptChannelEpoxyModel_ reset() {
    // Clears this class's fields first, then lets the superclass reset its own state such as id
    // and layout.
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
    if (this == o) return true;
    if (!(o instanceof ReceiptChannelEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReceiptChannelEpoxyModel_ that = (ReceiptChannelEpoxyModel_) o;
    // Listeners are compared by presence only, because two separately created lambdas are never
    // equal.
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
    // Null-safe value comparison: two null view objects are equal, but null and non-null are not.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 or 0 for each listener's presence. For example, with superclass
    // hash h and only the bound listener set, the result here is 31h+1, and each later line
    // multiplies by 31 again.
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
    // Shows only the view object, followed by the superclass text.
    return "ReceiptChannelEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
