/*
 * Epoxy model for one HelpCenterArticleCompactWidget row, built in code rather than from a layout
 * resource. Chained setters store an article state VO and a post-click callback. Each setter calls
 * onMutation and marks a bit, and addTo refuses the model unless both bits are set. On bind the
 * stored values are pushed into the view; when a previous model of the same type is given, only
 * the parts that differ are pushed. equals and hashCode compare the VO by value but every listener
 * only by whether it is null, so diffing ignores which lambda is held.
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
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Generated file. Do not modify! 
 */
public class HelpCenterArticleCompactWidget_ extends EpoxyModel<HelpCenterArticleCompactWidget> implements GeneratedModel<HelpCenterArticleCompactWidget>, HelpCenterArticleCompactWidgetBuilder {
  /**
   * The four optional lifecycle listeners stay null until set and are called only when non-null;
   * equals and hashCode see only their presence.
   */
  private OnModelBoundListener<HelpCenterArticleCompactWidget_, HelpCenterArticleCompactWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HelpCenterArticleCompactWidget_, HelpCenterArticleCompactWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HelpCenterArticleCompactWidget_, HelpCenterArticleCompactWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HelpCenterArticleCompactWidget_, HelpCenterArticleCompactWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks the required attributes: bit 0 is set by acceptState and bit 1 by onPostClickListener;
   * only reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private HelpCenterArticleCompactVO acceptState_HelpCenterArticleCompactVO;
  private Function2<? super String, ? super List<String>, Unit> onPostClickListener_Function2;

  @Override
  public void addTo(EpoxyController controller) {
    // Runs the base add and debug validation first, then checks the required bits; bit 1 is
    // checked first, so with neither value set the error names the click listener.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnPostClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public HelpCenterArticleCompactWidget buildView(ViewGroup parent) {
    // The view is created from the parent's context and sized to full parent width and content
    // height.
    HelpCenterArticleCompactWidget v = new HelpCenterArticleCompactWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, HelpCenterArticleCompactWidget viewToBind,
      final int position) {
    // Precondition for binding: the model must not be mutated after being added to the controller,
    // or this check fails.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HelpCenterArticleCompactWidget view) {
    super.bind(view);
    // The callback is handed to the view before the state, on every full bind.
    view.setOnPostClickListener(onPostClickListener_Function2);
    view.acceptState(acceptState_HelpCenterArticleCompactVO);
  }

  @Override
  public void bind(HelpCenterArticleCompactWidget view, EpoxyModel previousModel) {
    // A previous model of another type, or none, gets a full bind.
    if (!(previousModel instanceof HelpCenterArticleCompactWidget_)) {
      bind(view);
      return;
    }
    HelpCenterArticleCompactWidget_ that = (HelpCenterArticleCompactWidget_) previousModel;
    super.bind(view);
    // The callback is re-sent only when its null-ness differs from the previous model; two
    // different non-null lambdas count as equal here, so the view keeps the old one.
    if ((onPostClickListener_Function2 == null) != (that.onPostClickListener_Function2 == null)) {
      view.setOnPostClickListener(onPostClickListener_Function2);
    }
    // Null-safe VO comparison: the state is re-sent only when it is not equal to the previous one,
    // e.g. equal VOs and both callbacks set mean nothing beyond super.bind reaches the view.
    if (acceptState_HelpCenterArticleCompactVO != null ? !acceptState_HelpCenterArticleCompactVO.equals(that.acceptState_HelpCenterArticleCompactVO) : that.acceptState_HelpCenterArticleCompactVO != null) {
      view.acceptState(acceptState_HelpCenterArticleCompactVO);
    }
  }

  @Override
  public void handlePostBind(HelpCenterArticleCompactWidget view, int position) {
    // The bound listener receives this model, the view and the adapter position. The check after
    // it detects changes made to the model during that callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterArticleCompactWidget_ onBind(
      OnModelBoundListener<HelpCenterArticleCompactWidget_, HelpCenterArticleCompactWidget> listener) {
    // onMutation is called before the field changes, matching every other setter, so a change to
    // an already added model is caught.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterArticleCompactWidget view) {
    // The base unbind runs first; the unbound listener is then told with this model and the view.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public HelpCenterArticleCompactWidget_ onUnbind(
      OnModelUnboundListener<HelpCenterArticleCompactWidget_, HelpCenterArticleCompactWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HelpCenterArticleCompactWidget view) {
    // The listener is notified before the base handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public HelpCenterArticleCompactWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterArticleCompactWidget_, HelpCenterArticleCompactWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HelpCenterArticleCompactWidget view) {
    // The listener gets the visible percentages and pixel sizes in the same order as received,
    // after the model and view.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public HelpCenterArticleCompactWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterArticleCompactWidget_, HelpCenterArticleCompactWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidget_ acceptState(HelpCenterArticleCompactVO acceptState) {
    // A null is rejected before the bit or field is touched, so a failed call leaves the model as
    // it was.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_HelpCenterArticleCompactVO = acceptState;
    return this;
  }

  public HelpCenterArticleCompactVO acceptState() {
    // Returns null until acceptState is called, and again after reset.
    return acceptState_HelpCenterArticleCompactVO;
  }

  @Override
  public HelpCenterArticleCompactWidget_ onPostClickListener(
      Function2<? super String, ? super List<String>, Unit> onPostClickListener) {
    // Same rule as acceptState: a null callback throws and sets nothing.
    if (onPostClickListener == null) {
      throw new IllegalArgumentException("onPostClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onPostClickListener_Function2 = onPostClickListener;
    return this;
  }

  public Function2<? super String, ? super List<String>, Unit> onPostClickListener() {
    return onPostClickListener_Function2;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the row: in a grid with totalSpanCount 3 this returns 3 for every position.
    return totalSpanCount;
  }

  @Override
  public HelpCenterArticleCompactWidget_ id(long id) {
    // Each id overload only delegates to the base id logic and returns this, narrowed to this
    // type, for chaining.
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidget_ layout(int layoutRes) {
    // The view is built by buildView, so setting a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterArticleCompactWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected  int getDefaultLayout() {
    // Same reason as layout: there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // The same fixed view type is returned for every instance of this model.
    return 0;
  }

  @Override
  public HelpCenterArticleCompactWidget_ reset() {
    // Clears listeners, values and the required bits, so addTo will throw again until both
    // required values are set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_HelpCenterArticleCompactVO = null;
    onPostClickListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HelpCenterArticleCompactWidget_)) return false;
    // Base fields such as the id are compared before this model's own fields.
    if (!super.equals(o)) return false;

    HelpCenterArticleCompactWidget_ that = (HelpCenterArticleCompactWidget_) o;

    // Each listener check returns false only when one side has it set and the other does not.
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
    if (acceptState_HelpCenterArticleCompactVO != null ? !acceptState_HelpCenterArticleCompactVO.equals(that.acceptState_HelpCenterArticleCompactVO) : that.acceptState_HelpCenterArticleCompactVO != null) {
      return false;
    }
    // The click callback is compared by presence only, like the lifecycle listeners.
    return (onPostClickListener_Function2 == null) == (that.onPostClickListener_Function2 == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so that equal models hash alike: each listener adds 1 if set, else 0, and the
    // VO adds its own hash or 0. For example, with all four lifecycle listeners null, each step is
    // result = 31 * result.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_HelpCenterArticleCompactVO != null ? acceptState_HelpCenterArticleCompactVO.hashCode() : 0);
    // The callback adds 1 when set, so the last step is 31 * result + 1 for any model that passed
    // addTo.
    result = 31 * result + ((onPostClickListener_Function2 == null) ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the VO appears in the text; listeners and the callback are left out, followed by the
    // base model's string.
    return "HelpCenterArticleCompactWidget_{" +
        "acceptState_HelpCenterArticleCompactVO=" + acceptState_HelpCenterArticleCompactVO +
        "}" + super.toString();
  }
}
