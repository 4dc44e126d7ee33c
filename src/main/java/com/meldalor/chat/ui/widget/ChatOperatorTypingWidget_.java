/*
 * Wraps a ChatOperatorTypingWidget view in an Epoxy model so that an EpoxyController can place it
 * in a list. Callers set it up fluently with an id, the required view object and optional bound,
 * unbound and visibility listeners, and each setter calls onMutation so that Epoxy can catch
 * changes made after the model is added. addTo rejects a model that has no view object. Binding
 * pushes the view object into the view, and skips that push when a previous model of this type
 * holds an equal one. equals and hashCode compare the view object and only whether each listener
 * is set, and Epoxy's diffing relies on both.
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

public class ChatOperatorTypingWidget_ extends EpoxyModel<ChatOperatorTypingWidget> implements GeneratedModel<ChatOperatorTypingWidget>, ChatOperatorTypingWidgetBuilder {
  private OnModelBoundListener<ChatOperatorTypingWidget_, ChatOperatorTypingWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChatOperatorTypingWidget_, ChatOperatorTypingWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChatOperatorTypingWidget_, ChatOperatorTypingWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChatOperatorTypingWidget_, ChatOperatorTypingWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records whether viewObject(...) has been called: addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private ChatOperatorTypingVO viewObject_ChatOperatorTypingVO;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is handed to the controller before the required-value check, so a missing view
    // object throws only after the add has been made.
    addWithDebugValidation(controller);
    // The set bit is checked rather than testing for null, because viewObject(...) refuses null,
    // and reset clears the bit and the field together.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  public ChatOperatorTypingWidget buildView(ViewGroup parent) {
    // Each view is created in code from the parent's Context and wraps its content in both
    // directions, so no layout resource is used, which is why getDefaultLayout and layout(int)
    // throw.
    ChatOperatorTypingWidget result = new ChatOperatorTypingWidget(parent.getContext());
    result.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return result;
  }

  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChatOperatorTypingWidget object,
      final int position) {
    // Fails the bind if a setter ran after the model was added, because the model's state no
    // longer matches what was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ChatOperatorTypingWidget object) {
    super.bind(object);
    object.viewObject(viewObject_ChatOperatorTypingVO);
  }

  @Override
  public void bind(final ChatOperatorTypingWidget object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare against, so the full bind
    // sets the view object.
    if (!(previousModel instanceof ChatOperatorTypingWidget_)) {
      bind(object);
      return;
    }
    ChatOperatorTypingWidget_ that = (ChatOperatorTypingWidget_) previousModel;
    super.bind(object);
    // This comparison is null-safe: the view is updated only when the new and old view objects
    // differ by equals, so two equal objects, or two nulls, skip the call.
    if ((viewObject_ChatOperatorTypingVO != null ? !viewObject_ChatOperatorTypingVO.equals(that.viewObject_ChatOperatorTypingVO) : that.viewObject_ChatOperatorTypingVO != null)) {
      object.viewObject(viewObject_ChatOperatorTypingVO);
    }
  }

  @Override
  public void handlePostBind(final ChatOperatorTypingWidget object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // the bind is caught there.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ChatOperatorTypingWidget_ onBind(OnModelBoundListener<ChatOperatorTypingWidget_, ChatOperatorTypingWidget> listener) {
    // onMutation runs before the field changes, so a change to a model that has already been added
    // is flagged first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChatOperatorTypingWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ChatOperatorTypingWidget_ onUnbind(OnModelUnboundListener<ChatOperatorTypingWidget_, ChatOperatorTypingWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ChatOperatorTypingWidget object) {
    // The listener hears about the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public ChatOperatorTypingWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatOperatorTypingWidget_, ChatOperatorTypingWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ChatOperatorTypingWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<ChatOperatorTypingWidget_, ChatOperatorTypingWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChatOperatorTypingWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChatOperatorTypingWidget_ viewObject(ChatOperatorTypingVO viewObject) {
    // Null is rejected here, so once this call succeeds the view object stays non-null until
    // reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // Marks the required attribute as supplied, which lets addTo pass.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_ChatOperatorTypingVO = viewObject;
    return this;
  }

  public ChatOperatorTypingVO viewObject() {
    return viewObject_ChatOperatorTypingVO;
  }

  @Override
  public ChatOperatorTypingWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChatOperatorTypingWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChatOperatorTypingWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatOperatorTypingWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChatOperatorTypingWidget_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChatOperatorTypingWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatOperatorTypingWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChatOperatorTypingWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChatOperatorTypingWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatOperatorTypingWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatOperatorTypingWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
    // The item always takes the full row whatever the span count, for example 3 out of a total of
    // 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ChatOperatorTypingWidget_ reset() {
    // Clears every listener, the required-attribute bit and the view object before the base reset,
    // so a reused model needs a new view object before addTo will accept it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_ChatOperatorTypingVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChatOperatorTypingWidget_)) return false;
    if (!super.equals(o)) return false;

    ChatOperatorTypingWidget_ that = (ChatOperatorTypingWidget_) o;

    // Listeners are compared only by whether they are present, so replacing one non-null listener
    // with another keeps the models equal.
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
    if ((viewObject_ChatOperatorTypingVO != null ? !viewObject_ChatOperatorTypingVO.equals(that.viewObject_ChatOperatorTypingVO) : that.viewObject_ChatOperatorTypingVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds 1 if it is set and 0 if not, so models that are equal
    // also get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_ChatOperatorTypingVO != null ? viewObject_ChatOperatorTypingVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed here, followed by the base model's own text.
    return "ChatOperatorTypingWidget_{" +
        "viewObject_ChatOperatorTypingVO=" + viewObject_ChatOperatorTypingVO +
        "}" + super.toString();
  }
}
