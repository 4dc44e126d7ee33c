/*
 * Epoxy model that builds a SuperexpressCarouselItemBackWidget in code and pushes two required
 * attributes into it: an acceptState value and a click callback that receives a
 * SuperexpressCarouselItemPayload.Back. Each setter rejects null, records its attribute in a
 * two-bit set and calls onMutation before storing the value. addTo refuses the model until both
 * bits are set. Binding against a previous model of the same class pushes only attributes that
 * changed. Optional bound, unbound and visibility listeners are stored and invoked around the base
 * lifecycle calls, and count only by presence in equals and hashCode.
 */
package com.meldalor.betting2.ui.widget.internal.carousel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload;
import com.meldalor.betting2.ui.vo.SuperexpressCarouselItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SuperexpressCarouselItemBackWidget_ extends EpoxyModel<SuperexpressCarouselItemBackWidget> implements GeneratedModel<SuperexpressCarouselItemBackWidget>, SuperexpressCarouselItemBackWidgetBuilder {
  private OnModelBoundListener<SuperexpressCarouselItemBackWidget_, SuperexpressCarouselItemBackWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SuperexpressCarouselItemBackWidget_, SuperexpressCarouselItemBackWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SuperexpressCarouselItemBackWidget_, SuperexpressCarouselItemBackWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SuperexpressCarouselItemBackWidget_, SuperexpressCarouselItemBackWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks acceptState as assigned and bit 1 marks onItemClickListener; only the two setters
   * set them and only reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private SuperexpressCarouselItemVO.Back acceptState;

  private Function1<? super SuperexpressCarouselItemPayload.Back, Unit> onItemClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The listener check runs before the acceptState check, so a model missing both attributes
    // reports the listener as missing.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public SuperexpressCarouselItemBackWidget buildView(ViewGroup parent) {
    SuperexpressCarouselItemBackWidget superexpressCarouselItemBackWidget = new SuperexpressCarouselItemBackWidget(parent.getContext());
    // The widget takes its own content width and the full height of its parent; margins can be
    // applied because MarginLayoutParams is used.
    superexpressCarouselItemBackWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return superexpressCarouselItemBackWidget;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SuperexpressCarouselItemBackWidget object,
      int position) {
    // Compares the model against the state captured when it was added, so any setter called after
    // addTo fails here, before the widget receives values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SuperexpressCarouselItemBackWidget object) {
    super.bind(object);
    // The click listener is handed over before acceptState, so the widget already holds its
    // callback when the state arrives.
    object.setOnItemClickListener(onItemClickListener);
    object.acceptState(acceptState);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(SuperexpressCarouselItemBackWidget object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so every attribute
    // is pushed through the full bind.
    if (!(previousModel instanceof SuperexpressCarouselItemBackWidget_)) {
      bind(object);
      return;
    }
    SuperexpressCarouselItemBackWidget_ that = (SuperexpressCarouselItemBackWidget_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are null, so a different non-null listener
    // instance counts as unchanged and is not pushed again.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    // Null-safe comparison by equals: for example, a previous null state and a current Back value,
    // or two unequal Back values, cause a push; equal values skip it.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(SuperexpressCarouselItemBackWidget object, int position) {
    // The listener runs before the validation, so any change it makes to this model is caught by
    // the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ onBind(
      OnModelBoundListener<SuperexpressCarouselItemBackWidget_, SuperexpressCarouselItemBackWidget> listener) {
    // Like every setter here, onMutation runs before the field is written so the base class can
    // check that the model may still be changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuperexpressCarouselItemBackWidget object) {
    // The unbound listener sees the widget only after the base class has finished unbinding it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ onUnbind(
      OnModelUnboundListener<SuperexpressCarouselItemBackWidget_, SuperexpressCarouselItemBackWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SuperexpressCarouselItemBackWidget object) {
    // The listener is called before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressCarouselItemBackWidget_, SuperexpressCarouselItemBackWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SuperexpressCarouselItemBackWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressCarouselItemBackWidget_, SuperexpressCarouselItemBackWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ acceptState(SuperexpressCarouselItemVO.Back acceptState) {
    // The null check comes before bit 0 is set, so a rejected call leaves the attribute unassigned
    // and addTo still fails.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState is set, and again after reset.
   */
  public SuperexpressCarouselItemVO.Back acceptState() {
    return acceptState;
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ onItemClickListener(
      Function1<? super SuperexpressCarouselItemPayload.Back, Unit> onItemClickListener) {
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    // Bit 1 is what addTo checks for this attribute; setting it before storing the value follows
    // the same order as acceptState.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public Function1<? super SuperexpressCarouselItemPayload.Back, Unit> onItemClickListener(
      ) {
    return onItemClickListener;
  }

  /**
   * Every id overload delegates to the base class and returns this model's own type, so chained
   * calls keep access to its setters.
   */
  @Override
  public SuperexpressCarouselItemBackWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ layout(int layoutRes) {
    // The widget is built in buildView rather than inflated, so asking for a layout resource
    // always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row; for example, with totalSpanCount 3 it returns 3 whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, because getDefaultLayout throws for this model.
    return 0;
  }

  @Override
  public SuperexpressCarouselItemBackWidget_ reset() {
    // Clears both assigned bits as well as the values, so addTo fails again until both required
    // setters are called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.acceptState = null;
    this.onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SuperexpressCarouselItemBackWidget_)) return false;
    // Base class fields are compared first; only then are this model's attributes checked.
    if (!super.equals(o)) return false;
    SuperexpressCarouselItemBackWidget_ that = (SuperexpressCarouselItemBackWidget_) o;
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
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    // Listener presence is compared, not identity, which matches the presence-only check in the
    // diffing bind.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, which compares them only by presence, so equal
    // models always produce equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // acceptState is the only attribute hashed by value, so it alone decides whether a change in
    // content changes the hash.
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed; listeners are left out, and the base description follows the
    // closing brace.
    return "SuperexpressCarouselItemBackWidget_{" +
        "acceptState_Back=" + acceptState +
        "}" + super.toString();
  }
}
