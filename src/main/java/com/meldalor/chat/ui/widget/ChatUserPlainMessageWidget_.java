/*
 * An Epoxy model that builds a ChatUserPlainMessageWidget in code and feeds it two required
 * attributes: a ChatUserPlainMessageVO and a callback that takes a URL string. Callers set both
 * through the fluent setters, each of which marks a bit in a BitSet and calls onMutation, and
 * addTo refuses the model unless both bits are set. Binding runs handlePreBind, then one of the
 * bind overloads, then handlePostBind, which fires the optional bound listener and calls render on
 * the view. equals, hashCode and the diffing bind compare the view object by value but the
 * listeners only by whether they are null.
 */
package com.meldalor.chat.ui.widget;

import com.meldalor.core.support.impl.fon.ui.widget.chat.ChatUserPlainMessageWidget;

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
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! */
public class ChatUserPlainMessageWidget_ extends EpoxyModel<ChatUserPlainMessageWidget>
    implements GeneratedModel<ChatUserPlainMessageWidget>, ChatUserPlainMessageWidgetBuilder {
  private OnModelBoundListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject was set and bit 1 that onUrlClickListener was set; only reset
   * clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private ChatUserPlainMessageVO viewObject;

  private Function1<? super String, Unit> onUrlClickListener;

  @Override
  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The listener bit is checked first, so a model missing both attributes fails with the
    // setOnUrlClickListener message.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnUrlClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public ChatUserPlainMessageWidget buildView(ViewGroup parent) {
    ChatUserPlainMessageWidget view = new ChatUserPlainMessageWidget(parent.getContext());
    // The width fills the parent and the height wraps the content; MarginLayoutParams lets margins
    // be applied later.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ChatUserPlainMessageWidget object, final int position) {
    // This throws if the model's state differs from when it was added, for example if a setter ran
    // after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ChatUserPlainMessageWidget object) {
    super.bind(object);
    // Both attributes are pushed before any drawing, because render is only called later in
    // handlePostBind.
    object.setOnUrlClickListener(onUrlClickListener);
    object.viewObject(viewObject);
  }

  /**
   * Binds the current model with the new model, only setting what has changed.
   */
  @Override
  public void bind(ChatUserPlainMessageWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so everything is bound in
    // full.
    if (!(previousModel instanceof ChatUserPlainMessageWidget_)) {
      bind(object);
      return;
    }
    ChatUserPlainMessageWidget_ that = (ChatUserPlainMessageWidget_) previousModel;
    super.bind(object);
    // The callback is re-sent only when it switches between null and non-null, so a new non-null
    // callback replacing an old non-null one is not pushed to the view here.
    if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) {
      object.setOnUrlClickListener(onUrlClickListener);
    }
    // This is a null-safe value comparison: an equal VO skips the call, while a changed VO, or one
    // that became null, is passed on.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.viewObject(viewObject);
    }
  }

  @Override
  public void handlePostBind(final ChatUserPlainMessageWidget object, int position) {
    // The bound listener sees the view after both attributes are in place but before render runs.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Render comes last, so it runs once per bind with the listener and view object already set.
    object.render();
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   * This is good for cases where you want to know when a bind occurs, but still need
   * the base {@link #bind(Object)} behavior.
   * <p>
   * This will be called after the normal {@link #bind(Object)} method.
   */
  @Override
  public ChatUserPlainMessageWidget_ onBind(
      OnModelBoundListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener) {
    // onMutation runs before the field changes, so the change is checked against the state
    // recorded when the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChatUserPlainMessageWidget object) {
    super.unbind(object);
    // super.unbind runs first, so the unbound listener is called after the base class has finished
    // with the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public ChatUserPlainMessageWidget_ onUnbind(
      OnModelUnboundListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChatUserPlainMessageWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener is notified before the base class handles the visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility state of this model changes.
   */
  @Override
  public ChatUserPlainMessageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChatUserPlainMessageWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener receives the percentages and pixel sizes unchanged, then the base class gets
      // the same values.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when a change occurs in this model on the bounds
   * that its view takes within the RecyclerView.
   *
   * This will only be called when this model is bound to a view, and may be called multiple times
   * whenever the bounds of the view change, such as during scrolling.
   */
  @Override
  public ChatUserPlainMessageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatUserPlainMessageWidget_, ChatUserPlainMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Required attribute.
   */
  @Override
  public ChatUserPlainMessageWidget_ viewObject(ChatUserPlainMessageVO viewObject) {
    // A null is rejected before the bit is set, so bit 0 can only be set together with a non-null
    // value.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * This returns null on a fresh model or after reset, until the setter is called.
   */
  public ChatUserPlainMessageVO viewObject() {
    return viewObject;
  }

  /**
   * Required attribute.
   */
  @Override
  public ChatUserPlainMessageWidget_ onUrlClickListener(
      Function1<? super String, Unit> onUrlClickListener) {
    // As with viewObject, bit 1 is set only after the null check passes.
    if (onUrlClickListener == null) {
      throw new IllegalArgumentException("onUrlClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onUrlClickListener = onUrlClickListener;
    return this;
  }

  public Function1<? super String, Unit> onUrlClickListener() {
    return onUrlClickListener;
  }

  @Override
  public ChatUserPlainMessageWidget_ id(long id) {
    // Each id overload hands off to the base class and returns this typed as the subclass, so
    // chained calls keep the widget-specific setters.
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
  public ChatUserPlainMessageWidget_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ChatUserPlainMessageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChatUserPlainMessageWidget_ layout(int layoutRes) {
    // The view comes only from buildView, so a layout resource cannot be chosen.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChatUserPlainMessageWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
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
  @SuppressWarnings("unchecked")
  protected int getDefaultLayout() {
    // This throws for the same reason, since no layout resource backs the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ChatUserPlainMessageWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Once the bits are cleared, addTo throws again until both required attributes are set anew.
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject = null;
    this.onUrlClickListener = null;
    // super.reset runs after the local fields are cleared, so the base class resets its own state
    // last.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChatUserPlainMessageWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChatUserPlainMessageWidget_ that = (ChatUserPlainMessageWidget_) o;
    // Listeners count as equal when both are null or both are non-null; their identity is not
    // compared.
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
    // The view object is the only attribute compared by value, so two models with equal VOs are
    // equal even if they hold different callbacks.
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
    // Each listener adds 1 if present and 0 if absent, matching equals. For example, only a bound
    // listener gives 31⁴ more than none.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The VO's own hashCode is used here, so two equal VOs hash the same, as equals requires.
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onUrlClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base class's string; listeners are left
    // out.
    return "ChatUserPlainMessageWidget_{" +
        "viewObject_ChatUserPlainMessageVO=" + viewObject +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the full row: with a grid of 3 spans it returns 3 at every position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, since getDefaultLayout throws for this model.
    return 0;
  }
}
