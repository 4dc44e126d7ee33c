/*
 * Describes one Epoxy carousel item that shows a SuperexpressCarouselItemMakeDepositWidget built
 * in code, holding a required SuperexpressCarouselItemMakeDepositVO and an optional no-argument
 * click callback. Callers configure it through chainable setters, each of which calls onMutation
 * first, and the model is then added to an EpoxyController. The controller creates the view with
 * buildView, binds it (in full, or by diffing against the previous model), and unbinds it when
 * recycled. equals and hashCode compare the state and whether each listener is present, so the
 * controller can tell which models changed.
 */
package com.meldalor.superexpress.impl.fon.ui.widget.carouselitems;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SuperexpressCarouselItemMakeDepositWidget_ extends EpoxyModel<SuperexpressCarouselItemMakeDepositWidget> implements GeneratedModel<SuperexpressCarouselItemMakeDepositWidget>, SuperexpressCarouselItemMakeDepositWidgetBuilder {
  private OnModelBoundListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by acceptState(..) and cleared by reset(); addTo reads it to reject a model whose
   * state was never given.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private SuperexpressCarouselItemMakeDepositVO acceptState;

  /**
   * Optional: bind passes null through to the view when no callback was set.
   */
  private Function0<Unit> onItemClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget buildView(ViewGroup parent) {
    SuperexpressCarouselItemMakeDepositWidget view = new SuperexpressCarouselItemMakeDepositWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SuperexpressCarouselItemMakeDepositWidget object,
      final int position) {
    // Fails if a setter ran after the model was added to the controller, since the diff already
    // used the old values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final SuperexpressCarouselItemMakeDepositWidget object) {
    super.bind(object);
    object.setOnItemClickListener(onItemClickListener);
    object.acceptState(acceptState);
  }

  @Override
  public void bind(final SuperexpressCarouselItemMakeDepositWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SuperexpressCarouselItemMakeDepositWidget_)) {
      bind(object);
      return;
    }
    SuperexpressCarouselItemMakeDepositWidget_ that = (SuperexpressCarouselItemMakeDepositWidget_) previousModel;
    super.bind(object);
    // Only presence is compared, so the view gets a new callback just when one side is null and
    // the other is not. For example, null then a lambda is re-applied, while one lambda then
    // another is not.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    // Null-safe equality: the state is pushed again only when the VO differs by equals.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final SuperexpressCarouselItemMakeDepositWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ onBind(
      OnModelBoundListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener) {
    // onMutation runs before the field changes so validation catches edits made after the model
    // was added.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SuperexpressCarouselItemMakeDepositWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnItemClickListener((Function0<Unit>) null);
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ onUnbind(
      OnModelUnboundListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SuperexpressCarouselItemMakeDepositWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SuperexpressCarouselItemMakeDepositWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SuperexpressCarouselItemMakeDepositWidget_, SuperexpressCarouselItemMakeDepositWidget> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ acceptState(SuperexpressCarouselItemMakeDepositVO acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public SuperexpressCarouselItemMakeDepositVO acceptState() {
    return acceptState;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ onItemClickListener(
      Function0<Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public Function0<Unit> onItemClickListener() {
    return onItemClickListener;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SuperexpressCarouselItemMakeDepositWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState = null;
    onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SuperexpressCarouselItemMakeDepositWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SuperexpressCarouselItemMakeDepositWidget_ that = (SuperexpressCarouselItemMakeDepositWidget_) o;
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
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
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
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onItemClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "SuperexpressCarouselItemMakeDepositWidget_{" +
        "acceptState_SuperexpressCarouselItemMakeDepositVO=" + acceptState +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
