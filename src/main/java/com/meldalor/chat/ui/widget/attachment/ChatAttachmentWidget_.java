/*
 * An Epoxy model for a ChatAttachmentWidget built in code, holding its layout params, view object
 * and retry/remove callbacks and pushing them into the view on bind. Each of those four setters
 * rejects null, marks its attribute in a bit set and calls onMutation, and addTo throws unless all
 * four marks are present. Binding against a previous model of the same class re-applies the view
 * object only when it differs by equals, and the callbacks and layout params only when their
 * nullness differs. equals and hashCode follow the same rule, so the view object is the only value
 * compared by content. Optional lifecycle listeners are called around bind, unbind and visibility
 * events.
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

import java.io.File;
import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChatAttachmentWidget_ extends EpoxyModel<ChatAttachmentWidget> implements GeneratedModel<ChatAttachmentWidget>, ChatAttachmentWidgetBuilder {
  private OnModelBoundListener<ChatAttachmentWidget_, ChatAttachmentWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ChatAttachmentWidget_, ChatAttachmentWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ChatAttachmentWidget_, ChatAttachmentWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ChatAttachmentWidget_, ChatAttachmentWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks layoutParams, 1 onRetryClickListener, 2 onRemoveClickListener and 3 viewObject as
   * assigned; reset clears all four.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private ViewGroup.LayoutParams layoutParams_LayoutParams;

  private Function1<? super File, Unit> onRetryClickListener_Function1;

  private Function1<? super File, Unit> onRemoveClickListener_Function1;

  private ChatAttachmentVO viewObject_ChatAttachmentVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-value checks run only after the model has been handed to the controller, so a
    // missing value throws from inside the add; a model with only viewObject set fails on the
    // first check, bit 1 for onRetryClickListener.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for onRetryClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for layoutParams");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for onRemoveClickListener");
    }
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes each attachment fill a whole row, for example 3 of 3
    // spans in a three-column grid.
    return totalSpanCount;
  }

  @Override
  public ChatAttachmentWidget buildView(ViewGroup parent) {
    ChatAttachmentWidget view = new ChatAttachmentWidget(parent.getContext());
    // A wrap_content MarginLayoutParams gives the new view a starting value before bind passes the
    // model's own layoutParams to the view.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChatAttachmentWidget view,
      final int position) {
    // Compares the model with its state at the time it was added and raises the given message if a
    // setter was called in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ChatAttachmentWidget view) {
    super.bind(view);
    // A full bind pushes all four attribute values, whatever the view held before.
    view.onRetryClickListener(onRetryClickListener_Function1);
    view.layoutParams(layoutParams_LayoutParams);
    view.viewObject(viewObject_ChatAttachmentVO);
    view.onRemoveClickListener(onRemoveClickListener_Function1);
  }

  @Override
  @SuppressWarnings({"unchecked", "NullableDereference"})
  public void bind(ChatAttachmentWidget view, EpoxyModel previousModel) {
    // A null previous model or one of another class fails instanceof, so the view gets a full bind
    // instead of a diff.
    if (!(previousModel instanceof ChatAttachmentWidget_)) {
      bind(view);
      return;
    }
    ChatAttachmentWidget_ that = (ChatAttachmentWidget_) previousModel;
    super.bind(view);
    // Callbacks are compared only by nullness, so replacing one non-null callback with another
    // does not reach a view being rebound from a previous model; the view keeps the callback it
    // already had.
    if ((onRetryClickListener_Function1 == null) != (that.onRetryClickListener_Function1 == null)) {
      view.onRetryClickListener(onRetryClickListener_Function1);
    }
    if ((layoutParams_LayoutParams == null) != (that.layoutParams_LayoutParams == null)) {
      view.layoutParams(layoutParams_LayoutParams);
    }
    // The view object is compared with equals, so a new but equal instance skips the call, while
    // any differing content is pushed to the view.
    if (viewObject_ChatAttachmentVO != null ? !viewObject_ChatAttachmentVO.equals(that.viewObject_ChatAttachmentVO) : that.viewObject_ChatAttachmentVO != null) {
      view.viewObject(viewObject_ChatAttachmentVO);
    }
    if ((onRemoveClickListener_Function1 == null) != (that.onRemoveClickListener_Function1 == null)) {
      view.onRemoveClickListener(onRemoveClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(ChatAttachmentWidget view, int position) {
    // The bound listener runs before the second state check, so a listener that changes the model
    // during binding is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChatAttachmentWidget_ onBind(
      OnModelBoundListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener) {
    onMutation();
    // Passing null clears the listener; no attribute bit is set because this listener is optional
    // and addTo does not require it.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChatAttachmentWidget view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbound listener runs after the base class has finished its own unbind work.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public ChatAttachmentWidget_ onUnbind(
      OnModelUnboundListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChatAttachmentWidget view) {
    // The caller's listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ChatAttachmentWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChatAttachmentWidget view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The percentages and pixel sizes are forwarded unchanged to the listener before the base
      // class handles them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ChatAttachmentWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChatAttachmentWidget_ layoutParams(ViewGroup.LayoutParams layoutParams) {
    // Null is rejected before the bit is set or onMutation is called, so a failed call leaves the
    // model unchanged.
    if (layoutParams == null) {
      throw new IllegalArgumentException("layoutParams cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.layoutParams_LayoutParams = layoutParams;
    return this;
  }

  /**
   * Returns null until the setter has been called or after reset.
   */
  public ViewGroup.LayoutParams layoutParams() {
    return layoutParams_LayoutParams;
  }

  @Override
  public ChatAttachmentWidget_ onRetryClickListener(
      Function1<? super File, Unit> onRetryClickListener) {
    // Null is rejected before the bit is set, so addTo still reports the retry callback as missing
    // after a failed call.
    if (onRetryClickListener == null) {
      throw new IllegalArgumentException("onRetryClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onRetryClickListener_Function1 = onRetryClickListener;
    return this;
  }

  public Function1<? super File, Unit> onRetryClickListener() {
    return onRetryClickListener_Function1;
  }

  @Override
  public ChatAttachmentWidget_ onRemoveClickListener(
      Function1<? super File, Unit> onRemoveClickListener) {
    // Same rule as the retry callback, recorded in bit 2.
    if (onRemoveClickListener == null) {
      throw new IllegalArgumentException("onRemoveClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.onRemoveClickListener_Function1 = onRemoveClickListener;
    return this;
  }

  public Function1<? super File, Unit> onRemoveClickListener() {
    return onRemoveClickListener_Function1;
  }

  @Override
  public ChatAttachmentWidget_ viewObject(ChatAttachmentVO viewObject) {
    // Same rule, recorded in bit 3; this is the one attribute whose content takes part in equals,
    // hashCode and the diffing bind.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.viewObject_ChatAttachmentVO = viewObject;
    return this;
  }

  public ChatAttachmentVO viewObject() {
    return viewObject_ChatAttachmentVO;
  }

  @Override
  public ChatAttachmentWidget_ id(long id) {
    // Each id overload delegates to the base class and returns this concrete type so calls can be
    // chained.
    super.id(id);
    return this;
  }

  @Override
  public ChatAttachmentWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatAttachmentWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChatAttachmentWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatAttachmentWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChatAttachmentWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChatAttachmentWidget_ layout(int layoutRes) {
    // Layout resources are refused because the view is always built in code by buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChatAttachmentWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Delegates to the base class; getSpanSize above ignores any callback set here.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChatAttachmentWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatAttachmentWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatAttachmentWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ChatAttachmentWidget_ reset() {
    // Clears every listener, attribute and assigned bit, so the model must be filled again before
    // addTo accepts it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    layoutParams_LayoutParams = null;
    onRetryClickListener_Function1 = null;
    onRemoveClickListener_Function1 = null;
    viewObject_ChatAttachmentVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChatAttachmentWidget_)) {
      return false;
    }
    // The base class comparison runs before any field here is examined.
    if (!super.equals(o)) {
      return false;
    }
    ChatAttachmentWidget_ that = (ChatAttachmentWidget_) o;
    // Listeners, callbacks and layout params count as equal whenever both are null or both are
    // non-null; two models that differ only in which retry lambda they hold are equal.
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
    if ((layoutParams_LayoutParams == null) != (that.layoutParams_LayoutParams == null)) {
      return false;
    }
    if ((onRetryClickListener_Function1 == null) != (that.onRetryClickListener_Function1 == null)) {
      return false;
    }
    if ((onRemoveClickListener_Function1 == null) != (that.onRemoveClickListener_Function1 == null)) {
      return false;
    }
    if (viewObject_ChatAttachmentVO != null ? !viewObject_ChatAttachmentVO.equals(that.viewObject_ChatAttachmentVO) : that.viewObject_ChatAttachmentVO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener or callback adds 1 when present and 0 when absent, matching equals: two models
    // with different retry lambdas but the same other values hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (layoutParams_LayoutParams != null ? 1 : 0);
    result = 31 * result + (onRetryClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onRemoveClickListener_Function1 != null ? 1 : 0);
    // A null view object contributes 0, otherwise its own hashCode, so equal view objects give
    // equal hashes as equals requires.
    result = 31 * result + (viewObject_ChatAttachmentVO != null ? viewObject_ChatAttachmentVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callbacks and lifecycle listeners are left out; only the layout params and view object
    // are printed before the base class text.
    return "ChatAttachmentWidget_{" +
        "layoutParams_LayoutParams=" + layoutParams_LayoutParams +
        ", viewObject_ChatAttachmentVO=" + viewObject_ChatAttachmentVO +
        "}" + super.toString();
  }
}
