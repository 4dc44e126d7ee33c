/*
 * Describes one full-width share widget to Epoxy: it builds the view in code, holds its article
 * state, side margin and share callback, and copies them into the view when Epoxy binds it. Each
 * setter calls onMutation before storing its value. The setters for the two required values also
 * set a bit, and addTo refuses the model unless both bits are set. When a view is rebound over an
 * earlier model of this class, only values that differ are pushed again. Optional bound, unbound
 * and visibility listeners are stored here and called from the matching lifecycle hooks. Callers
 * set the attributes first, add the model to the controller, and then leave it unchanged.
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
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleShareVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file, do not modify
 */
public class HelpCenterArticleShareWidgetModel_ extends EpoxyModel<HelpCenterArticleShareWidget> implements GeneratedModel<HelpCenterArticleShareWidget>, HelpCenterArticleShareWidgetModelBuilder {
  /**
   * Optional lifecycle listeners, each set through its own builder method and cleared by reset;
   * equals and hashCode look only at whether each one is present.
   */
  private OnModelBoundListener<HelpCenterArticleShareWidgetModel_, HelpCenterArticleShareWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HelpCenterArticleShareWidgetModel_, HelpCenterArticleShareWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HelpCenterArticleShareWidgetModel_, HelpCenterArticleShareWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HelpCenterArticleShareWidgetModel_, HelpCenterArticleShareWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records acceptState and bit 2 records onArticleShare; addTo checks only these two, and
   * horizontalMargin sets no bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private HelpCenterArticleShareVO acceptState;
  private int horizontalMargin;
  private Function0<Unit> onArticleShare;

  public HelpCenterArticleShareWidgetModel_() {
    super();
    // Same default that reset restores, so a new model and a reset one bind a margin of 0.
    this.horizontalMargin = 0;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model given acceptState but no onArticleShare passes this check and then throws at the
    // next one.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setOnArticleShare");
    }
  }

  @Override
  public HelpCenterArticleShareWidget buildView(ViewGroup parent) {
    // The view is created in code rather than inflated, which is why layout and getDefaultLayout
    // throw.
    HelpCenterArticleShareWidget v = new HelpCenterArticleShareWidget(parent.getContext());
    // Fills the parent's width and wraps the content's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterArticleShareWidget object,
      final int position) {
    // Throws if a setter ran after the model was added to the controller but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final HelpCenterArticleShareWidget object) {
    // Full bind: pushes all three values in a fixed order, margin first, then state, then
    // callback.
    super.bind(object);
    object.setHorizontalMargin(horizontalMargin);
    object.acceptState((HelpCenterArticleShareVO) acceptState);
    object.setOnArticleShare(onArticleShare);
  }

  @SuppressWarnings({"unchecked", "DiffUtilEquals"})
  @Override
  public void bind(final HelpCenterArticleShareWidget object, EpoxyModel previousModel) {
    // A null or differently typed previous model gives no values to compare, so the full bind runs
    // instead.
    if (!(previousModel instanceof HelpCenterArticleShareWidgetModel_)) {
      bind(object);
      return;
    }
    HelpCenterArticleShareWidgetModel_ that = (HelpCenterArticleShareWidgetModel_) previousModel;
    super.bind(object);
    if (horizontalMargin != that.horizontalMargin) {
      object.setHorizontalMargin(horizontalMargin);
    }
    // Null-safe comparison: the state is pushed when exactly one side is null, or when both are
    // set and not equal.
    if ((acceptState == null) != (that.acceptState == null) || (acceptState != null && !acceptState.equals(that.acceptState))) {
      object.acceptState((HelpCenterArticleShareVO) acceptState);
    }
    // The callback is compared only by presence, so one non-null function replacing another is not
    // pushed here.
    if ((onArticleShare == null) != (that.onArticleShare == null)) {
      object.setOnArticleShare(onArticleShare);
    }
  }

  @Override
  public void handlePostBind(final HelpCenterArticleShareWidget object, int position) {
    // The listener runs after binding, and the check after it catches any attribute change made
    // during bind, including one made by that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ onBind(OnModelBoundListener<HelpCenterArticleShareWidgetModel_, HelpCenterArticleShareWidget> listener) {
    // Every setter calls onMutation before storing, so a change made after the model was added can
    // be reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterArticleShareWidget object) {
    super.unbind(object);
    // The unbound listener runs only after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ onUnbind(OnModelUnboundListener<HelpCenterArticleShareWidgetModel_, HelpCenterArticleShareWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HelpCenterArticleShareWidget object) {
    // The listener hears of the change before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HelpCenterArticleShareWidgetModel_, HelpCenterArticleShareWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HelpCenterArticleShareWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HelpCenterArticleShareWidgetModel_, HelpCenterArticleShareWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ acceptState(
      HelpCenterArticleShareVO acceptState) {
    // Null is rejected before the bit is set, so a failed call leaves the model as it was.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public HelpCenterArticleShareVO acceptState() {
    return acceptState;
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ horizontalMargin(int horizontalMargin) {
    // Optional: no bit is set, and an unset margin stays 0.
    onMutation();
    this.horizontalMargin = horizontalMargin;
    return this;
  }

  public int horizontalMargin() {
    return horizontalMargin;
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ onArticleShare(
      Function0<Unit> onArticleShare) {
    if (onArticleShare == null) {
      throw new IllegalArgumentException("onArticleShare cannot be null");
    }
    // Marks the second required value that addTo checks.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.onArticleShare = onArticleShare;
    return this;
  }

  public Function0<Unit> onArticleShare() {
    return onArticleShare;
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ layout(int layoutRes) {
    // Any layout resource is rejected, because the view is always built in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HelpCenterArticleShareWidgetModel_ reset() {
    // Restores constructor defaults and clears both required bits, so addTo fails until
    // acceptState and onArticleShare are set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.acceptState = null;
    this.horizontalMargin = 0;
    this.onArticleShare = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HelpCenterArticleShareWidgetModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HelpCenterArticleShareWidgetModel_ that = (HelpCenterArticleShareWidgetModel_) o;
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
    // acceptState is compared by equals; the listeners and callback are compared only by whether
    // they are null.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((onArticleShare == null) != (that.onArticleShare == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in the same inputs as equals, at 31 per step; a present listener or callback adds 1,
    // so setting only onBind changes the result by 31^5 = 28629151.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onArticleShare != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState and horizontalMargin are printed; the callbacks are left out.
    return "HelpCenterArticleShareWidgetModel_{" +
        "acceptState_HelpCenterArticleShareVO=" + acceptState +
        ", horizontalMargin_Int=" + horizontalMargin +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid the widget fills a whole row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
