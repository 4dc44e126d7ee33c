/*
 * Describes one full-width list row for a compact help-center article, built with chained setters
 * and then added to an EpoxyController. The caller must set a non-null state object and a non-null
 * two-argument click callback, and can add optional bind, unbind and visibility listeners and an
 * id. The addTo method refuses the model unless both required values were set, which a two-bit set
 * tracks. At bind time the view is created in code and receives the callback and the state; when a
 * previous model of this class is passed in, only the values that differ are pushed. Every setter
 * calls onMutation before it changes a field.
 */
package com.meldalor.feature.helpcenter.impl.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleCompactVO;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class HelpCenterArticleCompactWidgetModel_ extends EpoxyModel<HelpCenterArticleCompactWidget> implements GeneratedModel<HelpCenterArticleCompactWidget>, HelpCenterArticleCompactWidgetModelBuilder {
  private OnModelBoundListener<HelpCenterArticleCompactWidgetModel_, HelpCenterArticleCompactWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HelpCenterArticleCompactWidgetModel_, HelpCenterArticleCompactWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HelpCenterArticleCompactWidgetModel_, HelpCenterArticleCompactWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HelpCenterArticleCompactWidgetModel_, HelpCenterArticleCompactWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that acceptState was set and bit 1 that onPostClickListener was set; addTo reads
   * these bits and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private HelpCenterArticleCompactVO acceptState_HelpCenterArticleCompactVO;
  private Function2<? super String, ? super List<String>, Unit> onPostClickListener_Function2;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run only after the model has been passed to the controller, and the listener
    // check comes first, so a model missing both values fails with the listener message.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnPostClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public HelpCenterArticleCompactWidget buildView(ViewGroup parent) {
    // The view takes the parent's context and gets fixed layout params: full parent width and
    // wrap-content height.
    HelpCenterArticleCompactWidget view = new HelpCenterArticleCompactWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterArticleCompactWidget object, final int position) {
    // Checks the model's current state against the state recorded when it was added, so a setter
    // called in between is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final HelpCenterArticleCompactWidget object) {
    super.bind(object);
    object.setOnPostClickListener(onPostClickListener_Function2);
    object.acceptState(acceptState_HelpCenterArticleCompactVO);
  }

  @Override
  public void bind(final HelpCenterArticleCompactWidget object, EpoxyModel previousModel) {
    // A previous model of any other class, or null, falls back to a full bind of every attribute.
    if (!(previousModel instanceof HelpCenterArticleCompactWidgetModel_)) {
      bind(object);
      return;
    }
    HelpCenterArticleCompactWidgetModel_ that = (HelpCenterArticleCompactWidgetModel_) previousModel;
    super.bind(object);
    // The listener is compared only by being null or not, so one non-null callback replacing
    // another is not passed to the view here. For example, lambda A followed by lambda B skips the
    // call, but null followed by A makes it.
    if ((onPostClickListener_Function2 == null) != (that.onPostClickListener_Function2 == null)) {
      object.setOnPostClickListener(onPostClickListener_Function2);
    }
    // Uses a null-safe equals comparison, so the widget's acceptState runs only when the state
    // object differs from the previous model's state.
    if ((acceptState_HelpCenterArticleCompactVO != null ? !acceptState_HelpCenterArticleCompactVO.equals(that.acceptState_HelpCenterArticleCompactVO) : that.acceptState_HelpCenterArticleCompactVO != null)) {
      object.acceptState(acceptState_HelpCenterArticleCompactVO);
    }
  }

  @Override
  public void handlePostBind(final HelpCenterArticleCompactWidget object, int position) {
    // The bound listener runs after binding with the adapter position, and then the state is
    // checked again. Any setter called during bind, including one called from inside this
    // listener, is therefore caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ onBind(
      OnModelBoundListener<HelpCenterArticleCompactWidgetModel_, HelpCenterArticleCompactWidget> listener) {
    // onMutation comes before the assignment so the base class sees the change before the new
    // listener is stored; the same order is used by every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterArticleCompactWidget object) {
    super.unbind(object);
    // The unbound listener runs after the base class has finished unbinding.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ onUnbind(
      OnModelUnboundListener<HelpCenterArticleCompactWidgetModel_, HelpCenterArticleCompactWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final HelpCenterArticleCompactWidget object) {
    // The caller's listener is notified before the base class handles the visibility state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterArticleCompactWidgetModel_, HelpCenterArticleCompactWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HelpCenterArticleCompactWidget object) {
    // Passes the visible fractions and pixel sizes through unchanged, before the base class
    // handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterArticleCompactWidgetModel_, HelpCenterArticleCompactWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ acceptState(HelpCenterArticleCompactVO acceptState) {
    // A null value is rejected before the bit is set, so a failed call leaves the attribute marked
    // as unset and addTo will still fail.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_HelpCenterArticleCompactVO = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState has been called, and again after reset.
   */
  public HelpCenterArticleCompactVO acceptState() {
    return acceptState_HelpCenterArticleCompactVO;
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ onPostClickListener(
      Function2<? super String, ? super List<String>, Unit> onPostClickListener) {
    // Same rule as acceptState: null is rejected before bit 1 is set.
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
  public HelpCenterArticleCompactWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ layout(int layoutRes) {
    // Only code-built views are supported, because buildView creates the widget directly; any
    // layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the full row whatever the position or item count; in a grid of 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns the same constant for every instance of this model.
    return 0;
  }

  @Override
  public HelpCenterArticleCompactWidgetModel_ reset() {
    // Clears every listener, the state, the callback and both required bits. After this, addTo
    // fails until acceptState and onPostClickListener are set again.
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
    if (!(o instanceof HelpCenterArticleCompactWidgetModel_)) return false;
    // Base-class fields are compared first; the fields of this class are only checked if those
    // match.
    if (!super.equals(o)) {
      return false;
    }
    HelpCenterArticleCompactWidgetModel_ that = (HelpCenterArticleCompactWidgetModel_) o;
    // Each listener counts only by whether it is present, matching the diff rule in bind, so two
    // models that differ only in which non-null listener they hold are equal.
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
    // The state is the only attribute compared by value.
    if ((acceptState_HelpCenterArticleCompactVO != null ? !acceptState_HelpCenterArticleCompactVO.equals(that.acceptState_HelpCenterArticleCompactVO) : that.acceptState_HelpCenterArticleCompactVO != null)) {
      return false;
    }
    if ((onPostClickListener_Function2 == null) != (that.onPostClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash mirrors equals: each listener adds 1 if set and 0 if not, and the state adds its
    // own hashCode. For example, if no lifecycle listener is set, those four steps only multiply
    // result by 31 each time. Equal models therefore always hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_HelpCenterArticleCompactVO != null ? acceptState_HelpCenterArticleCompactVO.hashCode() : 0);
    result = 31 * result + (onPostClickListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed; listeners and the callback are left out, and the base class's own
    // text is appended after the closing brace.
    return "HelpCenterArticleCompactWidgetModel_{" +
        "acceptState_HelpCenterArticleCompactVO=" + acceptState_HelpCenterArticleCompactVO +
        "}" + super.toString();
  }
}
