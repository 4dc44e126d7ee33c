/*
 * Epoxy model that creates and binds a PostBetSubscriptionWidget from a state object and two
 * callbacks. Each setter records its attribute in a bit set, and each state-changing setter calls
 * onMutation first so Epoxy can detect edits made after the model was added. addTo refuses a model
 * whose three required attributes are not all set. When binding against an earlier model of the
 * same type, and in equals and hashCode, the state is compared by value but the callbacks only by
 * whether they are null.
 */
package com.meldalor.betting.impl.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting.commons.ui.vo.PostBetSubscriptionStateVO;
import com.meldalor.core.api.data.EventSubscriptionType;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class PostBetSubscriptionWidget_ extends EpoxyModel<PostBetSubscriptionWidget> implements GeneratedModel<PostBetSubscriptionWidget>, PostBetSubscriptionWidgetBuilder {
  private OnModelBoundListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks acceptState, bit 1 the event listener and bit 2 the coupon listener; the setters
   * set them, reset clears them and addTo checks them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Compared with equals when diffing binds and in equals and hashCode, so its own equals decides
   * whether the view is refreshed.
   */
  private PostBetSubscriptionStateVO acceptState_PostBetSubscriptionStateVO;

  /**
   * Only whether this is null takes part in diffing, equals and hashCode; the instance itself does
   * not.
   */
  private Function2<? super EventSubscriptionType,? super Boolean,Unit> onSubscribedToEventListener_Function2;

  private Function1<? super Boolean,Unit> onSubscribedToCouponListener_Function1;

  /**
   * The checks run after the model has been handed to the controller, so a missing attribute fails
   * during the controller's build; for example, setting only the state and the event listener
   * leaves bit 2 clear and throws the coupon-listener message.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnSubscribedToEventListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setOnSubscribedToCouponListener");
    }
  }

  /**
   * The view is built in code from the parent's context, filling the width and wrapping its
   * content height; no layout resource is used, which is why layout and getDefaultLayout throw.
   */
  @Override
  public PostBetSubscriptionWidget buildView(ViewGroup parent) {
    PostBetSubscriptionWidget view = new PostBetSubscriptionWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Epoxy compares the current hashCode with the one taken when the model was added, so any
   * mutation in between throws here before the view is touched.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PostBetSubscriptionWidget object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * A full bind pushes all three values every time, the state first and then the event and coupon
   * callbacks.
   */
  @Override
  public void bind(final PostBetSubscriptionWidget object) {
    super.bind(object);
    object.acceptState(acceptState_PostBetSubscriptionStateVO);
    object.setOnSubscribedToEventListener(onSubscribedToEventListener_Function2);
    object.setOnSubscribedToCouponListener(onSubscribedToCouponListener_Function1);
  }

  /**
   * Falls back to a full bind when the previous model is of another type. Otherwise only what
   * differs is pushed: the state when it is not equal, and a callback only when exactly one of the
   * two models has it null. For example, with equal states and non-null listeners in both models
   * nothing is set, so the view keeps the callbacks it already holds.
   */
  @Override
  public void bind(final PostBetSubscriptionWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PostBetSubscriptionWidget_)) {
      bind(object);
      return;
    }
    PostBetSubscriptionWidget_ that = (PostBetSubscriptionWidget_) previousModel;
    super.bind(object);
    if (acceptState_PostBetSubscriptionStateVO != null ? !acceptState_PostBetSubscriptionStateVO.equals(that.acceptState_PostBetSubscriptionStateVO) : that.acceptState_PostBetSubscriptionStateVO != null) {
      object.acceptState(acceptState_PostBetSubscriptionStateVO);
    }
    if ((onSubscribedToEventListener_Function2 == null) != (that.onSubscribedToEventListener_Function2 == null)) {
      object.setOnSubscribedToEventListener(onSubscribedToEventListener_Function2);
    }
    if ((onSubscribedToCouponListener_Function1 == null) != (that.onSubscribedToCouponListener_Function1 == null)) {
      object.setOnSubscribedToCouponListener(onSubscribedToCouponListener_Function1);
    }
  }

  /**
   * The bound listener runs before the check, so a listener that mutates this model makes the
   * check throw with the "during the bind call" message.
   */
  @Override
  public void handlePostBind(final PostBetSubscriptionWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Only whether this listener is set affects equals and hashCode, so swapping one non-null
   * listener for another does not count as a model change.
   */
  @Override
  public PostBetSubscriptionWidget_ onBind(
      OnModelBoundListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told after the base class has unbound the view.
   */
  @Override
  public void unbind(PostBetSubscriptionWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PostBetSubscriptionWidget_ onUnbind(
      OnModelUnboundListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener runs before the base class handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final PostBetSubscriptionWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PostBetSubscriptionWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener receives the visible percentages and pixel sizes before the base class does.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final PostBetSubscriptionWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PostBetSubscriptionWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is rejected before the bit is set, so a failed call leaves the state unassigned and addTo
   * will still throw.
   */
  @Override
  public PostBetSubscriptionWidget_ acceptState(PostBetSubscriptionStateVO acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_PostBetSubscriptionStateVO = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState has been called, and again after reset.
   */
  public PostBetSubscriptionStateVO acceptState() {
    return acceptState_PostBetSubscriptionStateVO;
  }

  /**
   * As with acceptState, null is rejected before the bit is set.
   */
  @Override
  public PostBetSubscriptionWidget_ onSubscribedToEventListener(
      Function2<? super EventSubscriptionType, ? super Boolean, Unit> onSubscribedToEventListener) {
    if (onSubscribedToEventListener == null) {
      throw new IllegalArgumentException("onSubscribedToEventListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onSubscribedToEventListener_Function2 = onSubscribedToEventListener;
    return this;
  }

  /**
   * Returns null until the setter has been called, and again after reset.
   */
  public Function2<? super EventSubscriptionType, ? super Boolean, Unit> onSubscribedToEventListener(
       ) {
    return onSubscribedToEventListener_Function2;
  }

  /**
   * As with acceptState, null is rejected before the bit is set.
   */
  @Override
  public PostBetSubscriptionWidget_ onSubscribedToCouponListener(
      Function1<? super Boolean, Unit> onSubscribedToCouponListener) {
    if (onSubscribedToCouponListener == null) {
      throw new IllegalArgumentException("onSubscribedToCouponListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.onSubscribedToCouponListener_Function1 = onSubscribedToCouponListener;
    return this;
  }

  public Function1<? super Boolean, Unit> onSubscribedToCouponListener() {
    return onSubscribedToCouponListener_Function1;
  }

  /**
   * Each id overload delegates to the base model and returns this, so it can be chained with the
   * typed setters.
   */
  @Override
  public PostBetSubscriptionWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PostBetSubscriptionWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PostBetSubscriptionWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PostBetSubscriptionWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PostBetSubscriptionWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PostBetSubscriptionWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because the view is built in code and never inflated from a resource.
   */
  @Override
  public PostBetSubscriptionWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PostBetSubscriptionWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PostBetSubscriptionWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public PostBetSubscriptionWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PostBetSubscriptionWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears the listeners, the assigned bits and all three values before the base reset, so the
   * model must be fully set again before addTo will accept it.
   */
  @Override
  public PostBetSubscriptionWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_PostBetSubscriptionStateVO = null;
    onSubscribedToEventListener_Function2 = null;
    onSubscribedToCouponListener_Function1 = null;
    super.reset();
    return this;
  }

  /**
   * A model equals another of this type when the base fields match, each listener and callback is
   * null in both or non-null in both, and the states are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PostBetSubscriptionWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PostBetSubscriptionWidget_ that = (PostBetSubscriptionWidget_) o;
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
    if (acceptState_PostBetSubscriptionStateVO != null ? !acceptState_PostBetSubscriptionStateVO.equals(that.acceptState_PostBetSubscriptionStateVO) : that.acceptState_PostBetSubscriptionStateVO != null) {
      return false;
    }
    if ((onSubscribedToEventListener_Function2 == null) != (that.onSubscribedToEventListener_Function2 == null)) {
      return false;
    }
    if ((onSubscribedToCouponListener_Function1 == null) != (that.onSubscribedToCouponListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals: listeners and callbacks each add 1 or 0, and only the state adds its own hash,
   * so two models with equal states and different non-null callbacks hash the same.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_PostBetSubscriptionStateVO != null ? acceptState_PostBetSubscriptionStateVO.hashCode() : 0);
    result = 31 * result + (onSubscribedToEventListener_Function2 != null ? 1 : 0);
    result = 31 * result + (onSubscribedToCouponListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PostBetSubscriptionWidget_{"
        + "acceptState_PostBetSubscriptionStateVO=" + acceptState_PostBetSubscriptionStateVO
        + "}"
        + super.toString();
  }

  /**
   * Always spans the whole row; with a grid of 3 spans this returns 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns the same view type, 0, for every instance whatever its state.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
