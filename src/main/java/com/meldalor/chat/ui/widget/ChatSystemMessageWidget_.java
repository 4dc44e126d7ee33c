/*
 * Describes one full-width row in an Epoxy list that shows a ChatSystemMessageWidget, a view built
 * in code rather than from a layout resource. Callers chain viewObject, an id and any optional
 * listeners, then add the model to an EpoxyController, and addTo rejects a model whose viewObject
 * was never set. When the list binds a row, bind copies the stored view object onto the widget.
 * The two-argument bind skips that copy when the previous model held an equal object. equals and
 * hashCode decide whether a row counts as changed.
 */
package com.meldalor.chat.ui.widget;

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

public class ChatSystemMessageWidget_ extends EpoxyModel<ChatSystemMessageWidget>
    implements GeneratedModel<ChatSystemMessageWidget>, ChatSystemMessageWidgetBuilder {
  /**
   * Optional callbacks, null until set. equals and hashCode look only at whether each one is set,
   * never at which callback it is.
   */
  private OnModelBoundListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether viewObject has been set. It is the only required attribute, so one bit
   * is enough and addTo checks it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Null only before viewObject is first called or after reset.
   */
  private ChatSystemMessageVO viewObject_ChatSystemMessageVO;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered with the controller before the required-attribute check, so a model
    // missing viewObject still reaches the controller before the exception is thrown.
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public ChatSystemMessageWidget buildView(ViewGroup parent) {
    // The widget takes the parent's context. Its width fills the parent and its height wraps its
    // content, so each row spans the list and grows to fit.
    ChatSystemMessageWidget v = new ChatSystemMessageWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChatSystemMessageWidget object,
      final int position) {
    // Fails if any attribute changed between addTo and this bind. The position goes into the
    // error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ChatSystemMessageWidget object) {
    super.bind(object);
    object.viewObject(viewObject_ChatSystemMessageVO);
  }

  /**
   * This bind method is called instead of {@link #bind(ChatSystemMessageWidget)} if the model has changed since it was last bound.
   *
   * @see #bind(ChatSystemMessageWidget)
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void bind(ChatSystemMessageWidget object, EpoxyModel previousModel) {
    // A previous model of another class has no comparable state, so this falls back to a full
    // bind.
    if (!(previousModel instanceof ChatSystemMessageWidget_)) {
        bind(object);
        return;
    }
    ChatSystemMessageWidget_ that = (ChatSystemMessageWidget_) previousModel;
    super.bind(object);
    // This is a null-safe comparison. The widget is updated only when the new object differs by
    // equals from the previous model's object, so two equal objects leave the view untouched.
    if ((viewObject_ChatSystemMessageVO != null ? !viewObject_ChatSystemMessageVO.equals(that.viewObject_ChatSystemMessageVO) : that.viewObject_ChatSystemMessageVO != null)) {
      object.viewObject(viewObject_ChatSystemMessageVO);
    }
  }

  @Override
  public void handlePostBind(ChatSystemMessageWidget object, int position) {
    // The listener runs before the post-bind check, so a listener that edits this model makes that
    // check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChatSystemMessageWidget_ onBind(
      OnModelBoundListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> listener) {
        // onMutation runs before the field changes, so the base model can flag edits made after
        // the model was added to a controller.
        onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChatSystemMessageWidget object) {
    super.unbind(object);
    // The unbound listener is notified after the base model has unbound the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChatSystemMessageWidget_ onUnbind(
      OnModelUnboundListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> listener) {
        onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChatSystemMessageWidget view) {
    // The listener sees the new state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ChatSystemMessageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChatSystemMessageWidget view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ChatSystemMessageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChatSystemMessageWidget_ viewObject(ChatSystemMessageVO viewObject) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model still unassigned and
    // addTo will still throw.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_ChatSystemMessageVO = viewObject;
    return this;
  }

  public ChatSystemMessageVO viewObject() {
    return viewObject_ChatSystemMessageVO;
  }

  @Override
  public ChatSystemMessageWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChatSystemMessageWidget_ id(Number... ids) {
        super.id(ids);
        return this;
  }

  @Override
  public ChatSystemMessageWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChatSystemMessageWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatSystemMessageWidget_ id(CharSequence key1, CharSequence... key2s) {
        super.id(key1, key2s);
        return this;
  }

  @Override
  public ChatSystemMessageWidget_ id(CharSequence key1, long id1) {
        super.id(key1, id1);
        return this;
  }

  @Override
  public ChatSystemMessageWidget_ layout(int res) {
        // Views come only from buildView, so layout resources are rejected here and in
        // getDefaultLayout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChatSystemMessageWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChatSystemMessageWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatSystemMessageWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatSystemMessageWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ChatSystemMessageWidget_ reset() {
    // Clears all listeners, the required bit and the view object before the base reset. After
    // this, addTo throws until viewObject is set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_ChatSystemMessageVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChatSystemMessageWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChatSystemMessageWidget_ that = (ChatSystemMessageWidget_) o;
    // Listeners are compared only by presence. Replacing one set listener with another keeps the
    // models equal, so that swap alone does not trigger a rebind.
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
    if ((viewObject_ChatSystemMessageVO != null ? !viewObject_ChatSystemMessageVO.equals(that.viewObject_ChatSystemMessageVO) : that.viewObject_ChatSystemMessageVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each set listener adds 1 at its step. For example, with base hash h, only
    // the bound listener set and a null view object, the result is (((31h+1)*31)*31)*31*31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_ChatSystemMessageVO != null ? viewObject_ChatSystemMessageVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChatSystemMessageWidget_{" +
        "viewObject_ChatSystemMessageVO=" + viewObject_ChatSystemMessageVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span. In a 4-column grid this returns 4 whatever the position, so
    // the message fills a whole row.
    return totalSpanCount;
  }
}
