/*
 * Epoxy model that builds an InfoBannerWithTemplate7Widget in code and carries a required Type7
 * state plus an optional click callback. Callers configure it through chained setters, each
 * calling onMutation, so Epoxy can catch a setter called after addTo during the checks in
 * handlePreBind and handlePostBind. addTo rejects the model if acceptState was never assigned,
 * which bit 0 of the BitSet tracks. When rebinding over a previous model of the same class, only
 * changed values are pushed to the view. handlePostBind then runs the bound listener, a final
 * check and the view's afterPropsSet.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! 
 */
public class InfoBannerWithTemplate7Widget_ extends EpoxyModel<InfoBannerWithTemplate7Widget> implements GeneratedModel<InfoBannerWithTemplate7Widget>, InfoBannerWithTemplate7WidgetBuilder {
  private OnModelBoundListener<InfoBannerWithTemplate7Widget_, InfoBannerWithTemplate7Widget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InfoBannerWithTemplate7Widget_, InfoBannerWithTemplate7Widget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InfoBannerWithTemplate7Widget_, InfoBannerWithTemplate7Widget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InfoBannerWithTemplate7Widget_, InfoBannerWithTemplate7Widget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that acceptState was assigned: acceptState sets it, addTo reads it and reset
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Stays null until acceptState is called; that setter rejects null, so once assigned it stays
   * non-null until reset.
   */
  private InfoBannerTemplateVO.Type7 acceptState_Type7;

  /**
   * Optional click handler; null means the view gets no callback, and unbind always clears it on
   * the view.
   */
  private Function0<Unit> onBannerClickedCallback_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller before the required-state check, so a missing
    // acceptState throws IllegalStateException after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  @NonNull
  public InfoBannerWithTemplate7Widget buildView(@NonNull ViewGroup parent) {
    InfoBannerWithTemplate7Widget v  = new InfoBannerWithTemplate7Widget(parent.getContext());
    // The view gets full parent width and wraps its content height; MarginLayoutParams allows
    // margins to be applied to it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoBannerWithTemplate7Widget object, final int position) {
    // Epoxy check that fails, with this message and the adapter position, if the model was mutated
    // after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(@NonNull InfoBannerWithTemplate7Widget object) {
    // Full bind applies both values unconditionally, including a null callback.
    super.bind(object);
    object.setOnBannerClickedCallback(onBannerClickedCallback_Function0);

    object.acceptState(acceptState_Type7);
  }

  @Override
  public void bind(InfoBannerWithTemplate7Widget object, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to diff against, so every value is
    // applied as in the plain bind.
    if (!(previousModel instanceof InfoBannerWithTemplate7Widget_)) {
      bind(object);
      return;
    }
    InfoBannerWithTemplate7Widget_ that = (InfoBannerWithTemplate7Widget_) previousModel;
    super.bind(object);

    // The callback is compared only by presence, as in equals, so it is re-set only when it
    // changes between null and non-null.
    if ((onBannerClickedCallback_Function0 == null) != (that.onBannerClickedCallback_Function0 == null)) {
      object.setOnBannerClickedCallback(onBannerClickedCallback_Function0);
    }
    // Same value comparison as equals: a Type7 that differs from the previous one re-applies
    // acceptState here.
    if (acceptState_Type7 != null ? !acceptState_Type7.equals(that.acceptState_Type7) : that.acceptState_Type7 != null) {
      object.acceptState(acceptState_Type7);
    }
  }

  @Override
  public void handlePostBind(final InfoBannerWithTemplate7Widget object, int position) {
    // The bound listener runs first; the mutation check follows, so a listener that changes the
    // model is also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.afterPropsSet();
  }

  @Override
  public InfoBannerWithTemplate7Widget_ onBind(
      OnModelBoundListener<InfoBannerWithTemplate7Widget_, InfoBannerWithTemplate7Widget> v) {
    // onMutation runs before the field changes so Epoxy can flag changes made after addTo; every
    // setter below follows this pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = v;
    return this;
  }

  @Override
  public void unbind(@NonNull InfoBannerWithTemplate7Widget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback leaves the recycled view holding no handler from this model.
    object.setOnBannerClickedCallback(null);
  }

  @Override
  public InfoBannerWithTemplate7Widget_ onUnbind(
      OnModelUnboundListener<InfoBannerWithTemplate7Widget_, InfoBannerWithTemplate7Widget> v) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = v;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull final InfoBannerWithTemplate7Widget object) {
    // The user listener is notified before the superclass handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InfoBannerWithTemplate7Widget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoBannerWithTemplate7Widget_, InfoBannerWithTemplate7Widget> v) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = v;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull final InfoBannerWithTemplate7Widget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InfoBannerWithTemplate7Widget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoBannerWithTemplate7Widget_, InfoBannerWithTemplate7Widget> v) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = v;
    return this;
  }

  @Override
  public InfoBannerWithTemplate7Widget_ acceptState(@NonNull InfoBannerTemplateVO.Type7 acceptState) {
    // The explicit check is still needed because the annotation does not stop callers from passing
    // null.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    // Marking the bit lets addTo accept the model; a later reset clears it again.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_Type7 = acceptState;
    return this;
  }

  public InfoBannerTemplateVO.Type7 acceptState() {
    return acceptState_Type7;
  }

  @Override
  public InfoBannerWithTemplate7Widget_ onBannerClickedCallback(
      @Nullable Function0<Unit> onBannerClickedCallback) {
    onMutation();
    this.onBannerClickedCallback_Function0 = onBannerClickedCallback;
    return this;
  }

  public Function0<Unit> onBannerClickedCallback() {
    return onBannerClickedCallback_Function0;
  }

  @Override
  public InfoBannerWithTemplate7Widget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InfoBannerWithTemplate7Widget_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoBannerWithTemplate7Widget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoBannerWithTemplate7Widget_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoBannerWithTemplate7Widget_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InfoBannerWithTemplate7Widget_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InfoBannerWithTemplate7Widget_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public InfoBannerWithTemplate7Widget_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public InfoBannerWithTemplate7Widget_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoBannerWithTemplate7Widget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoBannerWithTemplate7Widget_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // There is no layout resource to fall back on, since buildView creates the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @LayoutRes
  protected int getViewType() {
    return 0;
  }

  @Override
  public InfoBannerWithTemplate7Widget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_Type7 = null;
    onBannerClickedCallback_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InfoBannerWithTemplate7Widget_)) return false;
    if (!super.equals(o)) return false;
    InfoBannerWithTemplate7Widget_ that = (InfoBannerWithTemplate7Widget_) o;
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
    if (acceptState_Type7 != null ? !acceptState_Type7.equals(that.acceptState_Type7) : that.acceptState_Type7 != null) {
      return false;
    }
    if ((onBannerClickedCallback_Function0 == null) != (that.onBannerClickedCallback_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and callback slot adds 1 or 0 in the 31-multiplier chain, matching the
    // presence-only equals, and the state adds its own hash. For
    // example, when every slot is null the result is super.hashCode() times 31 to the sixth power,
    // in wrapping int arithmetic.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_Type7 != null ? acceptState_Type7.hashCode() : 0);
    result = 31 * result + (onBannerClickedCallback_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed, followed by the superclass description.
    return "InfoBannerWithTemplate7Widget_{" +
        "acceptState_Type7=" + acceptState_Type7 +
        "}" + super.toString();
  }
}
