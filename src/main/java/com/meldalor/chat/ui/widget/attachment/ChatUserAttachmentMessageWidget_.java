/*
 * Describes one user attachment message row for an Epoxy list and creates, binds and compares its
 * ChatUserAttachmentMessageWidget. Three required values (viewObject, onOpenFileClickListener and
 * onDownloadClickListener) come in through setters that reject null, record a bit in
 * assignedAttributes and call onMutation. addTo refuses the model until all three bits are set.
 * handlePreBind and handlePostBind check that nothing changed after the model was added. bind
 * copies the values onto the widget, and its diffing overload copies only what differs from the
 * previous model. equals and hashCode compare viewObject by value but listeners only by whether
 * they are present.
 */
package com.meldalor.chat.ui.widget.attachment;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.chat.domain.model.ChatAttachmentMessageItem;

import java.io.File;
import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChatUserAttachmentMessageWidget_ extends EpoxyModel<ChatUserAttachmentMessageWidget>
    implements GeneratedModel<ChatUserAttachmentMessageWidget>, ChatUserAttachmentMessageWidgetBuilder {
  private OnModelBoundListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> onModelBoundListener;
  private OnModelUnboundListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> onModelVisibilityChangedListener;
  /**
   * Bit 0 marks onDownloadClickListener, bit 1 onOpenFileClickListener and bit 2 viewObject. Only
   * the setters set a bit, and only reset clears one.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private Function1<? super ChatAttachmentMessageItem.NotLoaded, Unit> onDownloadClickListener;

  private Function1<? super File, Unit> onOpenFileClickListener;

  private ChatUserAttachmentMessageVO viewObject;

  /**
   * The checks run after super.addTo and addWithDebugValidation, in the order viewObject, open
   * listener, download listener. A model with none of them set therefore fails with the viewObject
   * message.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for onOpenFileClickListener");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for onDownloadClickListener");
    }
  }

  @Override
  public ChatUserAttachmentMessageWidget buildView(ViewGroup parent) {
    ChatUserAttachmentMessageWidget v = new ChatUserAttachmentMessageWidget(parent.getContext());
    // The row spans the parent's width and wraps its height. MarginLayoutParams lets the list or
    // its decorations apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ChatUserAttachmentMessageWidget object,
      int position) {
    // Fails if the model's state was altered between addTo and this bind, for example by a setter
    // called on a model already handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ChatUserAttachmentMessageWidget object) {
    // The full bind pushes all three values every time. It is used for a first bind and whenever
    // the previous model has another type.
    super.bind(object);
    object.viewObject(viewObject);
    object.onOpenFileClickListener(onOpenFileClickListener);
    object.onDownloadClickListener(onDownloadClickListener);
  }

  @Override
  public void bind(ChatUserAttachmentMessageWidget object, EpoxyModel previousModel) {
    // Falls back to the full bind when there is no comparable previous model, so every value is
    // still pushed.
    if (!(previousModel instanceof ChatUserAttachmentMessageWidget_)) {
      bind(object);
      return;
    }
    ChatUserAttachmentMessageWidget_ that = (ChatUserAttachmentMessageWidget_) previousModel;
    super.bind(object);
    // The view object is compared with equals and pushed only when it differs, so an unchanged
    // message does not re-render.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.viewObject(viewObject);
    }
    // Listeners are compared only by null versus non-null. Both are non-null once added, so on
    // this path a new lambda is not pushed and the widget keeps the listener from the earlier
    // bind.
    if ((onOpenFileClickListener == null) != (that.onOpenFileClickListener == null)) {
      object.onOpenFileClickListener(onOpenFileClickListener);
    }
    if ((onDownloadClickListener == null) != (that.onDownloadClickListener == null)) {
      object.onDownloadClickListener(onDownloadClickListener);
    }
  }

  @Override
  public void handlePostBind(ChatUserAttachmentMessageWidget object, int position) {
    // The bound listener runs before the validation below. A setter call made inside that listener
    // is therefore reported as a change during bind.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChatUserAttachmentMessageWidget_ onBind(
      OnModelBoundListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> listener) {
    // onMutation runs before the field changes so that a model already added can be flagged before
    // its state moves.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ChatUserAttachmentMessageWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ChatUserAttachmentMessageWidget_ onUnbind(
      OnModelUnboundListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChatUserAttachmentMessageWidget object) {
    // The caller's listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChatUserAttachmentMessageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChatUserAttachmentMessageWidget object) {
    // The arguments are passed straight through: percentages first, then pixel sizes, with the
    // widget reordered to second position.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChatUserAttachmentMessageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatUserAttachmentMessageWidget_, ChatUserAttachmentMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ChatUserAttachmentMessageWidget_ onDownloadClickListener(
      Function1<? super ChatAttachmentMessageItem.NotLoaded, Unit> onDownloadClickListener) {
    // Null is refused, so presence checks in equals and bind only tell whether the listener was
    // ever set.
    if (onDownloadClickListener == null) {
      throw new IllegalArgumentException("onDownloadClickListener cannot be null");
    }
    // The bit is recorded before onMutation and the assignment. A setter call therefore satisfies
    // the matching addTo check.
    assignedAttributes.set(0);
    onMutation();
    this.onDownloadClickListener = onDownloadClickListener;
    return this;
  }

  public Function1<? super ChatAttachmentMessageItem.NotLoaded, Unit> onDownloadClickListener(
      ) {
    return onDownloadClickListener;
  }

  @Override
  public ChatUserAttachmentMessageWidget_ onOpenFileClickListener(
      Function1<? super File, Unit> onOpenFileClickListener) {
    // Same contract as the download listener, using bit 1.
    if (onOpenFileClickListener == null) {
      throw new IllegalArgumentException("onOpenFileClickListener cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.onOpenFileClickListener = onOpenFileClickListener;
    return this;
  }

  public Function1<? super File, Unit> onOpenFileClickListener() {
    return onOpenFileClickListener;
  }

  @Override
  public ChatUserAttachmentMessageWidget_ viewObject(ChatUserAttachmentMessageVO viewObject) {
    // Rejecting null keeps bit 2 meaningful: when set, viewObject is non-null until reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public ChatUserAttachmentMessageVO viewObject() {
    return viewObject;
  }

  @Override
  public ChatUserAttachmentMessageWidget_ id(long id) {
    // Each id overload calls the base version and returns this typed model, so calls can keep
    // chaining widget setters.
    super.id(id);
    return this;
  }

  @Override
  public ChatUserAttachmentMessageWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatUserAttachmentMessageWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChatUserAttachmentMessageWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatUserAttachmentMessageWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ChatUserAttachmentMessageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChatUserAttachmentMessageWidget_ layout(int layoutRes) {
    // The widget is constructed in code by buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChatUserAttachmentMessageWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full row in a grid. With totalSpanCount 3 the result is 3, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public ChatUserAttachmentMessageWidget_ show() {
    // Visibility calls delegate to the base class and return this type for chaining.
    super.show();
    return this;
  }

  @Override
  public ChatUserAttachmentMessageWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatUserAttachmentMessageWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout resource exists because buildView constructs the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ChatUserAttachmentMessageWidget_ reset() {
    // Clears every listener, value and required bit, so addTo throws again until all three
    // required values are set anew.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    onDownloadClickListener = null;
    onOpenFileClickListener = null;
    viewObject = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners count only by presence, so two models with different lambdas but the same view
    // object and id are equal. Such a change does not trigger a rebind.
    if (this == o) {
      return true;
    }
    if (!(o instanceof ChatUserAttachmentMessageWidget_)) {
      return false;
    }
    // super.equals compares the base model state, such as the id, before this type's own fields.
    if (!super.equals(o)) {
      return false;
    }
    ChatUserAttachmentMessageWidget_ that = (ChatUserAttachmentMessageWidget_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((onDownloadClickListener == null) != (that.onDownloadClickListener == null)) {
      return false;
    }
    if ((onOpenFileClickListener == null) != (that.onOpenFileClickListener == null)) {
      return false;
    }
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals: each listener adds 1 or 0 and viewObject adds its own hash. With only the
    // two click listeners set, the steps are r, 31r, 961r, 29791r, 923521r+1 and 28629151r+32,
    // before viewObject's term.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onDownloadClickListener != null ? 1 : 0);
    result = 31 * result + (onOpenFileClickListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed; listeners are left out and the base description follows the
    // closing brace.
    return "ChatUserAttachmentMessageWidget_{"
        + "viewObject_ChatUserAttachmentMessageVO=" + viewObject
        + "}"
        + super.toString();
  }
}
