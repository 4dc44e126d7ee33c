/*
 * Implements that builder on top of HlsTranslationFinishedEpoxyModel, storing four optional
 * callbacks and the view object and wiring them into the base model's bind, unbind and visibility
 * hooks. Every setter calls onMutation() before writing, and handlePreBind and handlePostBind
 * compare the model against its state when added, reporting changes made between add and bind or
 * during bind. equals and hashCode use the view object's value but only whether each listener is
 * set, so replacing one lambda with another counts as no change. reset clears everything back to
 * an empty model.
 */
package com.meldalor.event.ui.holder.eventheader;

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

public class HlsTranslationFinishedEpoxyModel_ extends HlsTranslationFinishedEpoxyModel implements GeneratedModel<HlsTranslationFinishedEpoxyModel.Holder>, HlsTranslationFinishedEpoxyModelBuilder {
  /**
   * Optional callback run after each bind; null means none, and only its presence enters equals
   * and hashCode.
   */
  private OnModelBoundListener<HlsTranslationFinishedEpoxyModel_, HlsTranslationFinishedEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HlsTranslationFinishedEpoxyModel_, HlsTranslationFinishedEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HlsTranslationFinishedEpoxyModel_, HlsTranslationFinishedEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HlsTranslationFinishedEpoxyModel_, HlsTranslationFinishedEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after the base add so the validate calls in the bind hooks have a state to compare
    // with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HlsTranslationFinishedEpoxyModel.Holder object,
      int position) {
    // Before binding, a model whose state differs from the one added produces this message along
    // with the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HlsTranslationFinishedEpoxyModel.Holder object, int position) {
    // The callback runs before the state check, so a change made by the bind or by this callback
    // is caught by the same check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ onBind(
      OnModelBoundListener<HlsTranslationFinishedEpoxyModel_, HlsTranslationFinishedEpoxyModel.Holder> listener) {
    // onMutation is called before the field is written, and every setter below keeps that order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HlsTranslationFinishedEpoxyModel.Holder object) {
    // The base unbind runs first, so the callback sees the holder only after the base model is
    // done with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ onUnbind(
      OnModelUnboundListener<HlsTranslationFinishedEpoxyModel_, HlsTranslationFinishedEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      HlsTranslationFinishedEpoxyModel.Holder object) {
    // Unlike unbind, the listener runs before the base handling here and in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HlsTranslationFinishedEpoxyModel_, HlsTranslationFinishedEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HlsTranslationFinishedEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HlsTranslationFinishedEpoxyModel_, HlsTranslationFinishedEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ viewObject(HlsTranslationFinishedVO viewObject) {
    onMutation();
    // viewObject is a field of the base model; this setter is the builder's way to fill it.
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Plain read with no onMutation call, so it can be used at any time.
   */
  public HlsTranslationFinishedVO viewObject() {
    return viewObject;
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ id(long id) {
    // Each id overload delegates to the base and returns this, keeping the subclass type for
    // further chained calls.
    super.id(id);
    return this;
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HlsTranslationFinishedEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Each new view gets its own empty Holder; nothing is set on it here.
    return new HlsTranslationFinishedEpoxyModel.Holder();
  }

  @Override
  public HlsTranslationFinishedEpoxyModel_ reset() {
    // Listeners and view object are cleared before super.reset(), so the model ends with no
    // callbacks and no data.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HlsTranslationFinishedEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HlsTranslationFinishedEpoxyModel_ that = (HlsTranslationFinishedEpoxyModel_) o;
    // Listeners are compared by presence only: two models each with a different non-null bound
    // listener still pass this check.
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
    // Null-safe comparison: two null view objects are equal, one null and one set are not.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set, else 0; with only the bound listener set, the four steps add 1,
    // 0, 0, 0 after each multiply by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null view object hashes to 0, matching equals, which treats two nulls as equal.
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed here; the listeners are left out and the base text is
    // appended.
    return "HlsTranslationFinishedEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout() has not been called on the model.
    return R.layout.vh_hls_translation_finished;
  }
}
