/*
 * Describes one plain chat message row in a list. It holds a message value object and a URL click
 * callback, builds the row view in code, and pushes both values into that view when it is bound.
 * Callers set both values through the chainable setters and then add the model to a controller,
 * which checks that each value was supplied. On bind, the values reach the view first, then the
 * optional bound listener runs, and the view's render() is called last. equals and hashCode
 * compare the message by value but compare the callbacks and listeners only by whether they are
 * set, so a bind against an equal previous model skips unchanged values.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.support.api.ui.vo.ChatUserPlainMessageVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChatUserPlainMessageWidget_ extends EpoxyModel<ChatUserPlainMessageWidget> implements GeneratedModel<ChatUserPlainMessageWidget>, ChatUserPlainMessageWidgetBuilder {
  private OnModelBoundListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which required values were given: bit 0 for viewObject and bit 1 for
   * onUrlClickListener. The setters set these bits, and only reset() clears them.
   */
  private final BitSet assignedAttributes__EpoxyGeneratedModel = new BitSet(2);

  private ChatUserPlainMessageVO viewObject;

  private Function1<? super String, Unit> onUrlClickListener;

  @Override
  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  public void addTo(EpoxyController controller) {
    // The model is added before the required bits are checked. If a value is missing, addTo throws
    // afterwards: a model with only viewObject set has bit 0 true and bit 1 false, so it fails
    // with the setOnUrlClickListener message.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes__EpoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnUrlClickListener");
    }
    if (!assignedAttributes__EpoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public ChatUserPlainMessageWidget buildView(ViewGroup parent) {
    ChatUserPlainMessageWidget chatUserPlainMessageWidget = new ChatUserPlainMessageWidget(parent.getContext());
    // Full parent width with content height makes each message row span the list.
    // MarginLayoutParams allows margins to be applied to the view later.
    chatUserPlainMessageWidget.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return chatUserPlainMessageWidget;
  }

  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChatUserPlainMessageWidget object,
      final int position) {
    // Runs before any value reaches the view, so a model changed after being added is caught
    // before binding starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final ChatUserPlainMessageWidget object) {
    // Full bind pushes both values on every call without comparing them to anything earlier.
    super.bind(object);
    object.setOnUrlClickListener(onUrlClickListener);
    object.viewObject(viewObject);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final ChatUserPlainMessageWidget object, EpoxyModel previousModel) {
    // Values can only be compared against a previous model of this same type. Any other previous
    // model, including null, falls back to the full bind.
    if (!(previousModel instanceof ChatUserPlainMessageWidget_)) {
      bind(object);
      return;
    }
    ChatUserPlainMessageWidget_ that = (ChatUserPlainMessageWidget_) previousModel;
    super.bind(object);
    // The callback is reapplied only when one side has it set and the other does not. This matches
    // equals, which compares callbacks only by presence, so replacing one set callback with
    // another set callback does not reach the view here.
    if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) {
      object.setOnUrlClickListener(onUrlClickListener);
    }
    // The message is reapplied only when equals reports a difference. Two nulls count as equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.viewObject(viewObject);
    }
  }

  @Override
  public void handlePostBind(final ChatUserPlainMessageWidget object, int position) {
    // The bound listener runs after the values are in the view. The state check that follows
    // catches any model change made inside the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // render() comes last, so it works from the values set by whichever bind path ran.
    object.render();
  }

  @Override
  public ChatUserPlainMessageWidget_ onBind(
      OnModelBoundListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener) {
    // onMutation() is called before each field change so the base class sees the change before it
    // happens. Every setter follows this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChatUserPlainMessageWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChatUserPlainMessageWidget_ onUnbind(
      OnModelUnboundListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ChatUserPlainMessageWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener is notified before the base class handles the new visibility
      // state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChatUserPlainMessageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ChatUserPlainMessageWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChatUserPlainMessageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChatUserPlainMessageWidget_ viewObject(ChatUserPlainMessageVO viewObject) {
    // A null value is rejected before the bit is set, so a failed call leaves the model unchanged
    // and still counted as unassigned.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes__EpoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Returns null until the setter has been called, and again after reset().
   */
  public ChatUserPlainMessageVO viewObject() {
    return viewObject;
  }

  @Override
  public ChatUserPlainMessageWidget_ onUrlClickListener(
      Function1<? super String, Unit> onUrlClickListener) {
    // Same rule as viewObject: a null value throws, and bit 1 is set only after the argument
    // passes the check.
    if (onUrlClickListener == null) {
      throw new IllegalArgumentException("onUrlClickListener cannot be null");
    }
    assignedAttributes__EpoxyGeneratedModel.set(1);
    onMutation();
    this.onUrlClickListener = onUrlClickListener;
    return this;
  }

  public Function1<? super String, Unit> onUrlClickListener() {
    return onUrlClickListener;
  }

  @Override
  public ChatUserPlainMessageWidget_ id(long id) {
    // Each id overload delegates to the base class and returns this typed model so calls can keep
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public ChatUserPlainMessageWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatUserPlainMessageWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChatUserPlainMessageWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatUserPlainMessageWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChatUserPlainMessageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChatUserPlainMessageWidget_ layout(int layoutRes) {
    // The row view is built in code by buildView, so a layout resource cannot be used. Passing one
    // throws instead of being silently ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChatUserPlainMessageWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChatUserPlainMessageWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatUserPlainMessageWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatUserPlainMessageWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Thrown for the same reason as layout(): no resource backs this view.
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ChatUserPlainMessageWidget_ reset() {
    // Clears every listener, both values and the assignment bits, so the model must be filled in
    // again before addTo accepts it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes__EpoxyGeneratedModel.clear();
    viewObject = null;
    onUrlClickListener = null;
    super.reset();
    return this;
  }

  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChatUserPlainMessageWidget_)) return false;
    // The base comparison runs first. After it, listeners count as matching when both are set or
    // both are null, whatever their identity.
    if (!super.equals(o)) return false;
    ChatUserPlainMessageWidget_ that = (ChatUserPlainMessageWidget_) o;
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
    // Only the message is compared by value. Two nulls match.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when unset. With base hash h and nothing set, the result
    // is h times 31 to the sixth power. Setting only the bound listener adds 31 to the fifth
    // power, which is 28629151, matching the presence-only rule in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The message contributes its own hashCode, so models with equal messages and the same
    // listener presence hash alike.
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onUrlClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the message appears, followed by the base class text. Callbacks and listeners are left
    // out.
    return "ChatUserPlainMessageWidget_{"
        + "viewObject_ChatUserPlainMessageVO=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes every row fill the whole width. For example, with 3
    // spans this returns 3 whatever the position or item count.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
