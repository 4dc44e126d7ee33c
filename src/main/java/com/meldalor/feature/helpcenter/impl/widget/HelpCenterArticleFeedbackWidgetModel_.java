/*
 * Describes one full-width article-feedback row for an Epoxy list: it holds a required
 * HelpCenterArticleFeedbackVO state, a required Boolean rating callback and an optional horizontal
 * margin, builds HelpCenterArticleFeedbackWidget in code, and pushes those values onto it when
 * bound. Required values are recorded in a BitSet that addTo checks. Each attribute and listener
 * setter calls onMutation, and changes made after addTo are caught by the hash checks in
 * handlePreBind and handlePostBind. On rebind against an earlier model of this class, only
 * differing values are applied again.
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
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleFeedbackVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HelpCenterArticleFeedbackWidgetModel_ extends EpoxyModel<HelpCenterArticleFeedbackWidget> implements GeneratedModel<HelpCenterArticleFeedbackWidget>, HelpCenterArticleFeedbackWidgetModelBuilder {
  private OnModelBoundListener<HelpCenterArticleFeedbackWidgetModel_, HelpCenterArticleFeedbackWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HelpCenterArticleFeedbackWidgetModel_, HelpCenterArticleFeedbackWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HelpCenterArticleFeedbackWidgetModel_, HelpCenterArticleFeedbackWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HelpCenterArticleFeedbackWidgetModel_, HelpCenterArticleFeedbackWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks acceptState and bit 2 marks onArticleUsefulnessRated, the two values addTo
   * requires; bit 1 is never set, since horizontalMargin is optional and falls back to 0.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private HelpCenterArticleFeedbackVO acceptState_HelpCenterArticleFeedbackVO;
  private int horizontalMargin_Int = 0;

  /**
   * Receives the rating as a Boolean; this model only stores it and hands it to the widget, never
   * invoking it.
   */
  private Function1<? super Boolean, Unit> onArticleUsefulnessRated_Function1$kotlin_Unit;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first and only then checked, so a missing value throws from addTo while
    // the controller builds; addWithDebugValidation records the current state for the later
    // bind-time comparisons.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setOnArticleUsefulnessRated");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public HelpCenterArticleFeedbackWidget buildView(ViewGroup parent) {
    // The view is created from the parent's Context with no layout resource; it fills the parent's
    // width and wraps its content height.
    HelpCenterArticleFeedbackWidget v = new HelpCenterArticleFeedbackWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterArticleFeedbackWidget object, final int position) {
    // Throws if a compared field changed between addTo and now, before the view receives any
    // value.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final HelpCenterArticleFeedbackWidget object) {
    super.bind(object);
    // Full bind with no previous model: the callback and margin are set before acceptState, so the
    // widget already holds both when the state arrives.
    object.setOnArticleUsefulnessRated(onArticleUsefulnessRated_Function1$kotlin_Unit);
    object.setHorizontalMargin(horizontalMargin_Int);
    object.acceptState(acceptState_HelpCenterArticleFeedbackVO);
  }

  @Override
  public void bind(final HelpCenterArticleFeedbackWidget object, EpoxyModel previousModel) {
    // A previous model of another class has no comparable fields, so the full bind is used
    // instead.
    if (!(previousModel instanceof HelpCenterArticleFeedbackWidgetModel_)) {
      bind(object);
      return;
    }
    HelpCenterArticleFeedbackWidgetModel_ that = (HelpCenterArticleFeedbackWidgetModel_) previousModel;
    super.bind(object);
    // The callback is compared by nullness only; since its setter rejects null, two models that
    // passed addTo both hold one, so a different lambda is not passed to the view on this path.
    if ((onArticleUsefulnessRated_Function1$kotlin_Unit == null) != (that.onArticleUsefulnessRated_Function1$kotlin_Unit == null)) {
      object.setOnArticleUsefulnessRated(onArticleUsefulnessRated_Function1$kotlin_Unit);
    }
    // Example: previous margin 16 and new margin 16 skips the call; a new margin of 24 calls
    // setHorizontalMargin(24).
    if (horizontalMargin_Int != that.horizontalMargin_Int) {
      object.setHorizontalMargin(horizontalMargin_Int);
    }
    // Null-aware equals check: an equal VO leaves the widget untouched, while a changed one is
    // pushed through acceptState.
    if ((acceptState_HelpCenterArticleFeedbackVO != null ? !acceptState_HelpCenterArticleFeedbackVO.equals(that.acceptState_HelpCenterArticleFeedbackVO) : that.acceptState_HelpCenterArticleFeedbackVO != null)) {
      object.acceptState(acceptState_HelpCenterArticleFeedbackVO);
    }
  }

  @Override
  public void handlePostBind(final HelpCenterArticleFeedbackWidget object, int position) {
    // The bound listener runs before the hash check, so a listener that mutates this model makes
    // the check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ onBind(OnModelBoundListener<HelpCenterArticleFeedbackWidgetModel_, HelpCenterArticleFeedbackWidget> listener) {
    // Listener setters count toward equals and hashCode only by whether a listener is set.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterArticleFeedbackWidget object) {
    super.unbind(object);
    // The unbind listener runs after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ onUnbind(OnModelUnboundListener<HelpCenterArticleFeedbackWidgetModel_, HelpCenterArticleFeedbackWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HelpCenterArticleFeedbackWidget object) {
    // The listener sees the new visibility state before the base class handles it;
    // onVisibilityChanged below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HelpCenterArticleFeedbackWidgetModel_, HelpCenterArticleFeedbackWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HelpCenterArticleFeedbackWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HelpCenterArticleFeedbackWidgetModel_, HelpCenterArticleFeedbackWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ acceptState(HelpCenterArticleFeedbackVO acceptState) {
    // Rejecting null here lets bind pass the stored state on without a check once addTo has
    // passed.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_HelpCenterArticleFeedbackVO = acceptState;
    return this;
  }

  public HelpCenterArticleFeedbackVO acceptState() {
    return acceptState_HelpCenterArticleFeedbackVO;
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ horizontalMargin(int horizontalMargin) {
    // No bit is set, so addTo accepts a model that never calls this and the widget then gets 0.
    onMutation();
    this.horizontalMargin_Int = horizontalMargin;
    return this;
  }

  public int horizontalMargin() {
    return horizontalMargin_Int;
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ onArticleUsefulnessRated(Function1<? super Boolean, Unit> onArticleUsefulnessRated) {
    // Same null rule as acceptState; bit 2 marks the callback as assigned for addTo.
    if (onArticleUsefulnessRated == null) {
      throw new IllegalArgumentException("onArticleUsefulnessRated cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.onArticleUsefulnessRated_Function1$kotlin_Unit = onArticleUsefulnessRated;
    return this;
  }

  public Function1<? super Boolean, Unit> onArticleUsefulnessRated() {
    return onArticleUsefulnessRated_Function1$kotlin_Unit;
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ layout(int layoutRes) {
    // The widget only exists as a programmatic view, so any layout resource is refused, as in
    // getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HelpCenterArticleFeedbackWidgetModel_ reset() {
    // Every field returns to its initial value; clearing the BitSet means addTo throws again until
    // acceptState and onArticleUsefulnessRated are set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_HelpCenterArticleFeedbackVO = null;
    horizontalMargin_Int = 0;
    onArticleUsefulnessRated_Function1$kotlin_Unit = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HelpCenterArticleFeedbackWidgetModel_)) return false;
    if (!super.equals(o)) return false;
    HelpCenterArticleFeedbackWidgetModel_ that = (HelpCenterArticleFeedbackWidgetModel_) o;
    // Listeners and the callback count only by whether they are set, so two models with different
    // lambdas but equal states compare equal here.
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
    if (acceptState_HelpCenterArticleFeedbackVO != null ? !acceptState_HelpCenterArticleFeedbackVO.equals(that.acceptState_HelpCenterArticleFeedbackVO) : that.acceptState_HelpCenterArticleFeedbackVO != null) {
      return false;
    }
    if ((onArticleUsefulnessRated_Function1$kotlin_Unit == null) != (that.onArticleUsefulnessRated_Function1$kotlin_Unit == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener and the callback add 1 when set, the state adds its own hash,
    // and each step multiplies by 31; with base hash h, no listeners, state hash s and a callback,
    // the result is h·31^6 + s·31 + 1, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_HelpCenterArticleFeedbackVO != null ? acceptState_HelpCenterArticleFeedbackVO.hashCode() : 0);
    result = 31 * result + (onArticleUsefulnessRated_Function1$kotlin_Unit == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the state and margin, followed by the base class text; the callback and
    // listeners are left out.
    return "HelpCenterArticleFeedbackWidgetModel_{" +
        "acceptState_HelpCenterArticleFeedbackVO=" + acceptState_HelpCenterArticleFeedbackVO +
        ", horizontalMargin_Int=" + horizontalMargin_Int +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the whole span count makes the row fill a grid line, for example 3 of 3 spans.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
