/*
 * Describes one operator attachment row in an Epoxy list. Callers set a view object and two click
 * callbacks through chained setters, and addTo checks that all three were set before the model
 * joins a controller. buildView creates the ChatOperatorAttachmentMessageWidget in code. Binding
 * pushes the three values into the widget: all of them, or, when a previous model of this class is
 * given, only those that changed. Each setter calls onMutation, and equals and hashCode compare
 * the view object by value but each callback only by whether it is null.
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

public class ChatOperatorAttachmentMessageWidget_ extends EpoxyModel<ChatOperatorAttachmentMessageWidget> implements GeneratedModel<ChatOperatorAttachmentMessageWidget>, ChatOperatorAttachmentMessageWidgetBuilder {
  /**
   * Records which required values were set: bit 0 is onDownloadClickListener, bit 1
   * onOpenFileClickListener and bit 2 viewObject; the setters set these bits and reset clears
   * them.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private OnModelBoundListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private Function1<? super ChatAttachmentMessageItem.NotLoaded, Unit> onDownloadClickListener;

  private Function1<? super File, Unit> onOpenFileClickListener;

  private ChatOperatorAttachmentMessageVO viewObject;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-value checks run after the model is added, in the order view object, open-file
    // callback, download callback; for example, a model with only viewObject set fails with the
    // onOpenFileClickListener message.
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
  public ChatOperatorAttachmentMessageWidget buildView(ViewGroup parent) {
    ChatOperatorAttachmentMessageWidget v = new ChatOperatorAttachmentMessageWidget(parent.getContext());
    // No layout resource is used, so the layout params are set here: the width fills the parent
    // and the height wraps the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ChatOperatorAttachmentMessageWidget object, final int position) {
    // Runs before binding, so a change made to the model between addTo and this bind at the given
    // position is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ChatOperatorAttachmentMessageWidget object) {
    super.bind(object);
    // The plain bind pushes all three values, whatever the widget showed before.
    object.viewObject(viewObject);
    object.onOpenFileClickListener(onOpenFileClickListener);
    object.onDownloadClickListener(onDownloadClickListener);
  }

  @Override
  @SuppressWarnings({"unchecked", "RedundantCast"})
  public void bind(ChatOperatorAttachmentMessageWidget object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so this falls back
    // to the full bind.
    if (!(previousModel instanceof ChatOperatorAttachmentMessageWidget_)) {
      bind(object);
      return;
    }
    ChatOperatorAttachmentMessageWidget_ that = (ChatOperatorAttachmentMessageWidget_) previousModel;
    super.bind(object);
    // The view object is compared with equals, so an equal but distinct instance is not sent to
    // the widget again.
    if ((viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null)) {
      object.viewObject(viewObject);
    }
    // Callbacks are compared only by whether they are null, as in equals, so a different non-null
    // callback that replaces a non-null one is not pushed to the widget here.
    if ((onOpenFileClickListener == null) != (that.onOpenFileClickListener == null)) {
      object.onOpenFileClickListener(onOpenFileClickListener);
    }
    if ((onDownloadClickListener == null) != (that.onDownloadClickListener == null)) {
      object.onDownloadClickListener(onDownloadClickListener);
    }
  }

  @Override
  public void handlePostBind(ChatOperatorAttachmentMessageWidget object, int position) {
    // The bound listener runs before the check below, so a change it makes to the model falls
    // under the "during the bind call" validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ onBind(
      OnModelBoundListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> listener) {
    // onMutation runs before the assignment so that a change made after the model was added to a
    // controller can be detected; the other listener setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChatOperatorAttachmentMessageWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ onUnbind(
      OnModelUnboundListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChatOperatorAttachmentMessageWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new visibility state before the superclass handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChatOperatorAttachmentMessageWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener receives the percentages and pixel sizes before the superclass handles them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ onDownloadClickListener(
      Function1<? super ChatAttachmentMessageItem.NotLoaded, Unit> onDownloadClickListener) {
    // Null is rejected, so a set bit always means a non-null value, and the nullness checks in the
    // diffing bind and in equals never see a callback that was set to null.
    if (onDownloadClickListener == null) {
      throw new IllegalArgumentException("onDownloadClickListener cannot be null");
    }
    // Bit 0 is the flag that addTo checks for the download callback.
    assignedAttributes.set(0);
    onMutation();
    this.onDownloadClickListener = onDownloadClickListener;
    return this;
  }

  public Function1<? super ChatAttachmentMessageItem.NotLoaded, Unit> onDownloadClickListener() {
    return onDownloadClickListener;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ onOpenFileClickListener(
      Function1<? super File, Unit> onOpenFileClickListener) {
    if (onOpenFileClickListener == null) {
      throw new IllegalArgumentException("onOpenFileClickListener cannot be null");
    }
    // Bit 1 is the flag that addTo checks for the open-file callback.
    assignedAttributes.set(1);
    onMutation();
    this.onOpenFileClickListener = onOpenFileClickListener;
    return this;
  }

  public Function1<? super File, Unit> onOpenFileClickListener() {
    return onOpenFileClickListener;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ viewObject(
      ChatOperatorAttachmentMessageVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // Bit 2 is the flag that addTo checks first.
    assignedAttributes.set(2);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public ChatOperatorAttachmentMessageVO viewObject() {
    return viewObject;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ layout(int arg0) {
    // Views come only from buildView, so choosing a layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // With no layout resource, this default is never meant to be asked for and throws instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full count makes the row span every column of a grid; for example, with 3
    // columns it takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ reset() {
    // Clears the listeners, the values and the set bits, so a later addTo again requires all three
    // values, and then lets the superclass reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    onDownloadClickListener = null;
    onOpenFileClickListener = null;
    viewObject = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({"IfCanBeSwitch", "StringEquality"})
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChatOperatorAttachmentMessageWidget_)) return false;
    if (!super.equals(o)) return false;
    ChatOperatorAttachmentMessageWidget_ that = (ChatOperatorAttachmentMessageWidget_) o;
    // Listeners and callbacks count only by nullness, so two models that differ only in non-null
    // lambdas are equal, and a new lambda alone is not seen as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onDownloadClickListener == null) != (that.onDownloadClickListener == null)) return false;
    if ((onOpenFileClickListener == null) != (that.onOpenFileClickListener == null)) return false;
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener or callback adds 1 if present and 0 if absent, in step with equals, so equal
    // models get equal hashes; only viewObject adds its own hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onDownloadClickListener != null ? 1 : 0);
    result = 31 * result + (onOpenFileClickListener != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed next to the superclass text; the callbacks are left out.
    return "ChatOperatorAttachmentMessageWidget_{"
        + "viewObject_ChatOperatorAttachmentMessageVO=" + viewObject
        + "}"
        + super.toString();
  }
}
