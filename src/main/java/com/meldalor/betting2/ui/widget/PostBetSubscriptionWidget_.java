/*
 * Describes one full-width PostBetSubscriptionWidget row in an Epoxy list. A controller fills in a
 * state object and two callbacks through the chained setters, then adds the model; Epoxy later
 * creates the view in buildView and pushes the stored values into it in bind. The BitSet records
 * which of the three required values have been set, and addTo refuses the model if any is missing.
 * Each setter calls onMutation so the base class can catch changes made after the model was added,
 * and the pre-bind and post-bind hooks check that nothing changed between adding and binding.
 * equals and hashCode compare the state by value but the listeners only by whether they are
 * present.
 */
package com.meldalor.betting2.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.subscription.domain.model.EventSubscriptionType;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class PostBetSubscriptionWidget_ extends EpoxyModel<PostBetSubscriptionWidget> implements GeneratedModel<PostBetSubscriptionWidget>, PostBetSubscriptionWidgetBuilder {
  private OnModelBoundListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> onModelBoundListener;

  private OnModelUnboundListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> onModelVisibilityChangedListener;

  /**
   * One bit per required value: bit 0 for acceptState, bit 1 for the event listener and bit 2 for
   * the coupon listener. Each setter sets its bit and reset clears all of them.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  /**
   * The state shown by the widget and the only field compared by value in equals and hashCode, so
   * passing a new but equal state object leaves the model equal to before.
   */
  private PostBetSubscriptionStateVO acceptState;

  /**
   * Kept only to be handed to the view in bind; equality checks look at whether it is set, not at
   * which function it is.
   */
  private Function2<? super EventSubscriptionType, ? super Boolean, Unit> onSubscribedToEventListener;

  private Function1<? super Boolean, Unit> onSubscribedToCouponListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks run after the model is added, so a model missing a value fails here; for
    // example, one given acceptState and the event listener but not the coupon listener passes
    // bits 0 and 1 and throws on bit 2.
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setOnSubscribedToEventListener");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setOnSubscribedToCouponListener");
    }
  }

  @Override
  public PostBetSubscriptionWidget buildView(ViewGroup parent) {
    // The view is built in code, which is why layout and getDefaultLayout throw; its width fills
    // the parent and its height wraps its content.
    PostBetSubscriptionWidget v = new PostBetSubscriptionWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PostBetSubscriptionWidget object,
      final int position) {
    // Compares the model with the snapshot taken when it was added, so a setter called after addTo
    // but before binding is reported here together with the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PostBetSubscriptionWidget object) {
    super.bind(object);
    // A full bind, used for a fresh view or when the previous model was of another class, pushes
    // all three values without comparing anything.
    object.acceptState(acceptState);
    object.setOnSubscribedToEventListener(onSubscribedToEventListener);
    object.setOnSubscribedToCouponListener(onSubscribedToCouponListener);
  }

  @Override
  public void bind(PostBetSubscriptionWidget object, EpoxyModel previousModel) {
    // A previous model of a different class gives nothing to compare against, so this falls back
    // to the full bind.
    if (!(previousModel instanceof PostBetSubscriptionWidget_)) {
      bind(object);
      return;
    }
    PostBetSubscriptionWidget_ that = (PostBetSubscriptionWidget_) previousModel;
    super.bind(object);
    // The state is pushed only when it differs by equals, so an equal state object skips the view
    // update.
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) {
      object.acceptState(acceptState);
    }
    // Listeners are pushed only when one model has the listener and the other does not; when both
    // models hold a non-null listener, the view keeps the one it already has.
    if ((onSubscribedToEventListener == null) != (that.onSubscribedToEventListener == null)) {
      object.setOnSubscribedToEventListener(onSubscribedToEventListener);
    }
    if ((onSubscribedToCouponListener == null) != (that.onSubscribedToCouponListener == null)) {
      object.setOnSubscribedToCouponListener(onSubscribedToCouponListener);
    }
  }

  @Override
  public void handlePostBind(PostBetSubscriptionWidget object, int position) {
    // The bound callback runs before the second check, so a change it makes to this model is
    // caught by that check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PostBetSubscriptionWidget_ onBind(
      OnModelBoundListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> onModelBoundListener) {
    // Like the other setters, this marks a mutation, and whether this listener is set counts in
    // equals and hashCode.
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(PostBetSubscriptionWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public PostBetSubscriptionWidget_ onUnbind(
      OnModelUnboundListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PostBetSubscriptionWidget object) {
    // The listener hears the new state first, then the base class handles the same change.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PostBetSubscriptionWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PostBetSubscriptionWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PostBetSubscriptionWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PostBetSubscriptionWidget_, PostBetSubscriptionWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  public PostBetSubscriptionWidget_ acceptState(PostBetSubscriptionStateVO acceptState) {
    // Null is rejected before the bit is set, so a failed call leaves acceptState still counted as
    // missing in addTo.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public PostBetSubscriptionStateVO acceptState() {
    return acceptState;
  }

  public PostBetSubscriptionWidget_ onSubscribedToEventListener(
      Function2<? super EventSubscriptionType, ? super Boolean, Unit> onSubscribedToEventListener) {
    // Same pattern as acceptState: reject null, set bit 1, mark the mutation, store.
    if (onSubscribedToEventListener == null) {
      throw new IllegalArgumentException("onSubscribedToEventListener cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.onSubscribedToEventListener = onSubscribedToEventListener;
    return this;
  }

  public Function2<? super EventSubscriptionType, ? super Boolean, Unit> onSubscribedToEventListener(
      ) {
    return onSubscribedToEventListener;
  }

  public PostBetSubscriptionWidget_ onSubscribedToCouponListener(
      Function1<? super Boolean, Unit> onSubscribedToCouponListener) {
    // Same pattern again, using bit 2.
    if (onSubscribedToCouponListener == null) {
      throw new IllegalArgumentException("onSubscribedToCouponListener cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.onSubscribedToCouponListener = onSubscribedToCouponListener;
    return this;
  }

  public Function1<? super Boolean, Unit> onSubscribedToCouponListener() {
    return onSubscribedToCouponListener;
  }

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
  public PostBetSubscriptionWidget_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PostBetSubscriptionWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PostBetSubscriptionWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PostBetSubscriptionWidget_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PostBetSubscriptionWidget_ layout(int layoutRes) {
    // Layout resources are refused because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PostBetSubscriptionWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row: in a three-span grid this returns 3 for every position.
    return totalSpanCount;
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

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public PostBetSubscriptionWidget_ reset() {
    // Clearing the bits means all three values must be set again before the model can be added.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    acceptState = null;
    onSubscribedToEventListener = null;
    onSubscribedToCouponListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PostBetSubscriptionWidget_)) return false;
    // The base class's own fields are compared first.
    if (!super.equals(o)) return false;
    PostBetSubscriptionWidget_ that = (PostBetSubscriptionWidget_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) return false;
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) return false;
    if ((acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null)) return false;
    if ((onSubscribedToEventListener == null) != (that.onSubscribedToEventListener == null)) return false;
    if ((onSubscribedToCouponListener == null) != (that.onSubscribedToCouponListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 for presence only, matching equals; two models that differ only in
    // which non-null coupon listener they hold get the same hash.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onSubscribedToEventListener != null ? 1 : 0);
    result = 31 * result + (onSubscribedToCouponListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed, followed by the base class's text.
    return "PostBetSubscriptionWidget_{" +
        "acceptState_PostBetSubscriptionStateVO=" + acceptState +
        "}" + super.toString();
  }
}
