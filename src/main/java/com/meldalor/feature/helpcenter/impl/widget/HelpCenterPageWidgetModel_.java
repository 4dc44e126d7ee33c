/*
 * Epoxy model that builds a HelpCenterPageWidget in code, sized to fill its parent in both
 * directions, and feeds it a page state value and a UI event callback. Both values must be set
 * before the model is added to a controller, and the bit set records which have been set. Setters
 * call onMutation, and handlePreBind and handlePostBind check that the model did not change after
 * it was added. Bind pushes the state and callback into the view, and the post-bind step runs the
 * bound listener, checks again and then calls render. Equality compares the state by value but
 * each listener or callback only by whether it is present, and this decides both diffing and what
 * a partial rebind re-applies.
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
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterPageVO;
import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HelpCenterPageWidgetModel_ extends EpoxyModel<HelpCenterPageWidget> implements GeneratedModel<HelpCenterPageWidget>, HelpCenterPageWidgetModelBuilder {
  private OnModelBoundListener<HelpCenterPageWidgetModel_, HelpCenterPageWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HelpCenterPageWidgetModel_, HelpCenterPageWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HelpCenterPageWidgetModel_, HelpCenterPageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HelpCenterPageWidgetModel_, HelpCenterPageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by acceptState and bit 1 by onUiEventListener; reset clears both, and addTo
   * throws unless both are set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private HelpCenterPageVO acceptState_HelpCenterPageVO;
  /**
   * Compared only by null or non-null in equals, hashCode and the partial bind, so replacing one
   * non-null callback with another leaves the models equal.
   */
  private Function1<? super HelpCenterUiEvent, Unit> onUiEventListener_Function1;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks run after the base addTo and its debug validation. For example, a model given
    // only acceptState passes bit 0 and then throws on bit 1 with the setOnUiEventListener
    // message.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnUiEventListener");
    }
  }

  @Override
  public HelpCenterPageWidget buildView(ViewGroup parent) {
    HelpCenterPageWidget v = new HelpCenterPageWidget(parent.getContext());
    // The layout is set here because the view is created in code rather than inflated, and
    // MATCH_PARENT on both axes makes the page fill the space its parent gives it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HelpCenterPageWidget object,
      final int position) {
    // This relies on every setter calling onMutation, so a change made after addTo and before
    // binding is reported at this point.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HelpCenterPageWidget object) {
    super.bind(object);
    object.acceptState(acceptState_HelpCenterPageVO);
    object.setOnUiEventListener(onUiEventListener_Function1);
  }

  @Override
  public void bind(HelpCenterPageWidget object, EpoxyModel previousModel) {
    // A previous model of another type shares no fields to compare, so the view gets a full bind.
    if (!(previousModel instanceof HelpCenterPageWidgetModel_)) {
      bind(object);
      return;
    }
    HelpCenterPageWidgetModel_ that = (HelpCenterPageWidgetModel_) previousModel;
    super.bind(object);
    // The state is applied again only when it is not equal to the previous one, and the check
    // treats two nulls as equal.
    if (acceptState_HelpCenterPageVO != null ? !acceptState_HelpCenterPageVO.equals(that.acceptState_HelpCenterPageVO) : that.acceptState_HelpCenterPageVO != null) {
      object.acceptState(acceptState_HelpCenterPageVO);
    }
    // The callback is passed again only when exactly one of the two models has one, which matches
    // how equals treats it.
    if ((onUiEventListener_Function1 == null) != (that.onUiEventListener_Function1 == null)) {
      object.setOnUiEventListener(onUiEventListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final HelpCenterPageWidget object, int position) {
    // The bound listener runs before the validation, so a listener that changes this model
    // triggers the during-bind error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Render comes last, after bind has applied both the state and the callback and after any
    // bound listener has run.
    object.render();
  }

  @Override
  public HelpCenterPageWidgetModel_ onBind(
      OnModelBoundListener<HelpCenterPageWidgetModel_, HelpCenterPageWidget> listener) {
    // Each listener setter calls onMutation before storing the new value, in the same way as the
    // attribute setters, so the base model's change checks cover listeners too.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HelpCenterPageWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HelpCenterPageWidgetModel_ onUnbind(
      OnModelUnboundListener<HelpCenterPageWidgetModel_, HelpCenterPageWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final HelpCenterPageWidget object) {
    // The listener sees the new visibility state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HelpCenterPageWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HelpCenterPageWidgetModel_, HelpCenterPageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HelpCenterPageWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HelpCenterPageWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HelpCenterPageWidgetModel_, HelpCenterPageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HelpCenterPageWidgetModel_ acceptState(HelpCenterPageVO acceptState) {
    // Null is rejected before the bit is set, so bit 0 always means that a non-null state is
    // stored.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_HelpCenterPageVO = acceptState;
    return this;
  }

  /**
   * This plain getter does not call onMutation, so reading the value never trips the change
   * checks.
   */
  public HelpCenterPageVO acceptState() {
    return acceptState_HelpCenterPageVO;
  }

  @Override
  public HelpCenterPageWidgetModel_ onUiEventListener(
        Function1<? super HelpCenterUiEvent, Unit> onUiEventListener) {
    // Null is rejected here as well, so bit 1 being set implies a non-null callback, and the
    // nullness test in the partial bind sees two non-null values for any two models that passed
    // addTo.
    if (onUiEventListener == null) {
      throw new IllegalArgumentException("onUiEventListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onUiEventListener_Function1 = onUiEventListener;
    return this;
  }

  public Function1<? super HelpCenterUiEvent, Unit> onUiEventListener() {
    return onUiEventListener_Function1;
  }

  @Override
  public HelpCenterPageWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HelpCenterPageWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HelpCenterPageWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HelpCenterPageWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HelpCenterPageWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HelpCenterPageWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HelpCenterPageWidgetModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource is refused instead of being stored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HelpCenterPageWidgetModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HelpCenterPageWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HelpCenterPageWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HelpCenterPageWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HelpCenterPageWidgetModel_ reset() {
    // Clearing every field and both bits returns the model to its unset state, so addTo throws
    // again until acceptState and onUiEventListener are both supplied.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_HelpCenterPageVO = null;
    onUiEventListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HelpCenterPageWidgetModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HelpCenterPageWidgetModel_ that = (HelpCenterPageWidgetModel_) o;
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
    if (acceptState_HelpCenterPageVO != null ? !acceptState_HelpCenterPageVO.equals(that.acceptState_HelpCenterPageVO) : that.acceptState_HelpCenterPageVO != null) {
      return false;
    }
    if ((onUiEventListener_Function1 == null) != (that.onUiEventListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, consistent with equals comparing presence only. For example, with
    // the four listeners null, a state hash h and a callback set, the result is 31 times (31 to
    // the fifth power times the base hash, plus h), plus 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_HelpCenterPageVO != null ? acceptState_HelpCenterPageVO.hashCode() : 0);
    result = 31 * result + (onUiEventListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed, since the listeners and the callback carry no readable value.
    return "HelpCenterPageWidgetModel_{" +
        "acceptState_HelpCenterPageVO=" + acceptState_HelpCenterPageVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the page take a whole row in a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
