/*
 * Epoxy model that builds and binds a ChatDateWidget in code, carrying a required ChatDateVO and
 * four optional lifecycle listeners. The controller calls addTo, which refuses a model whose
 * viewObject was never set. Binding pushes the value object into the view, and a diff-aware
 * overload skips that push when the previous model held an equal value. Every setter calls
 * onMutation before it writes, so Epoxy can catch changes made after the model was added. equals
 * and hashCode compare the value object and only whether each listener is present.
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
import com.meldalor.core.support.api.ui.vo.ChatDateVO;

import java.util.BitSet;

public class ChatDateWidget_ extends EpoxyModel<ChatDateWidget> implements GeneratedModel<ChatDateWidget>, ChatDateWidgetBuilder {
  private OnModelBoundListener<ChatDateWidget_, ChatDateWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChatDateWidget_, ChatDateWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChatDateWidget_, ChatDateWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChatDateWidget_, ChatDateWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject was assigned; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private ChatDateVO viewObject_ChatDateVO;

  public ChatDateWidget_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute check runs only after the model has been handed to the controller, so
    // a model missing viewObject throws from this call.
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public ChatDateWidget buildView(ViewGroup parent) {
    // Created from code, not from a layout resource: it fills the parent's width and wraps its
    // content height.
    ChatDateWidget v = new ChatDateWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.MarginLayoutParams.MATCH_PARENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChatDateWidget object,
      final int position) {
    // Epoxy compares the model with the state it had when added, so a setter called between adding
    // and binding is reported here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ChatDateWidget object) {
    super.bind(object);
    // A full bind always pushes the value, even when the view already shows an equal one.
    object.viewObject(viewObject_ChatDateVO);
  }

  @Override
  public void bind(final ChatDateWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so it falls back to a
    // full bind.
    if (!(previousModel instanceof ChatDateWidget_)) {
      bind(object);
      return;
    }
    ChatDateWidget_ that = (ChatDateWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison. If both models hold equal value objects, or both hold null, the view
    // is not touched; if only one of them is null, or the values differ, the new value is pushed.
    if (viewObject_ChatDateVO != null ? !viewObject_ChatDateVO.equals(that.viewObject_ChatDateVO) : that.viewObject_ChatDateVO != null) {
      object.viewObject(viewObject_ChatDateVO);
    }
  }

  @Override
  public void handlePostBind(final ChatDateWidget object, int position) {
    // The bound listener runs before the second state check, so a listener that changes this model
    // is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChatDateWidget_ onBind(
      OnModelBoundListener<ChatDateWidget_, ChatDateWidget> listener) {
    // onMutation runs before the field changes, so Epoxy can reject or record the change while the
    // model is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChatDateWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChatDateWidget_ onUnbind(
      OnModelUnboundListener<ChatDateWidget_, ChatDateWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ChatDateWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The user listener is notified before Epoxy's own handling of the visibility state.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChatDateWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatDateWidget_, ChatDateWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ChatDateWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChatDateWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatDateWidget_, ChatDateWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChatDateWidget_ viewObject(ChatDateVO viewObject) {
    // Null is rejected before bit 0 is set, so the bit only ever marks a non-null value.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_ChatDateVO = viewObject;
    return this;
  }

  public ChatDateVO viewObject() {
    return viewObject_ChatDateVO;
  }

  @Override
  public ChatDateWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChatDateWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatDateWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChatDateWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatDateWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChatDateWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Unsupported for programmatic views.
   */
  @Override
  public ChatDateWidget_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be applied.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChatDateWidget_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ChatDateWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatDateWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatDateWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists because buildView constructs the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ChatDateWidget_ reset() {
    // Returns the model to its unset state: the listeners, the value object and the assignment bit
    // are all cleared before the base fields are reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_ChatDateVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChatDateWidget_)) return false;
    if (!super.equals(o)) return false;
    ChatDateWidget_ that = (ChatDateWidget_) o;
    // Only the presence of each listener is compared, so replacing one non-null listener with
    // another does not change equality.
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
    if (viewObject_ChatDateVO != null ? !viewObject_ChatDateVO.equals(that.viewObject_ChatDateVO) : that.viewObject_ChatDateVO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if present and 0 if not, matching equals. With no listeners and a null
    // value object, result becomes base × 31⁵.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_ChatDateVO != null ? viewObject_ChatDateVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChatDateWidget_{"
        + "viewObject_ChatDateVO=" + viewObject_ChatDateVO
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the full span count of the grid, so a date row spans the whole width.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type of 0 no matter what state the model holds.
    return 0;
  }
}
