/*
 * Epoxy model that builds a ChatSystemMessageWidget in code and hands it one required
 * ChatSystemMessageVO when bound. A caller sets viewObject, optional lifecycle listeners and an id
 * through chainable setters, each calling onMutation, then adds the model to an EpoxyController,
 * where addTo rejects a model whose viewObject was never set. Binding against a previous model of
 * the same class pushes the view object again only when it differs by equals, otherwise the whole
 * value is pushed. Equality and hashing use the view object plus only whether each listener is
 * present, so replacing one non-null listener with another does not count as a change.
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
import com.meldalor.core.support.api.ui.vo.ChatSystemMessageVO;

import java.util.BitSet;

/**
 * Generated file. Do not modify! */
public class ChatSystemMessageWidget_ extends EpoxyModel<ChatSystemMessageWidget>
    implements GeneratedModel<ChatSystemMessageWidget>, ChatSystemMessageWidgetBuilder {
  private OnModelBoundListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that the viewObject setter ran; only reset clears it, and addTo reads it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  private ChatSystemMessageVO viewObject_ChatSystemMessageVO;

  public ChatSystemMessageWidget_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The test is on the bit rather than on the field, so the error fires whenever the setter was
    // never called after construction or reset.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
  }

  @Override
  public ChatSystemMessageWidget buildView(ViewGroup parent) {
    // The widget is created from the parent's context with full width and content height; no
    // layout resource is involved, which is why layout and getDefaultLayout throw.
    ChatSystemMessageWidget v = new ChatSystemMessageWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ChatSystemMessageWidget object, final int position) {
    // Fails binding if this model was mutated after it was added to the controller, since a diff
    // computed at add time would then be stale.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ChatSystemMessageWidget object) {
    super.bind(object);
    object.viewObject(viewObject_ChatSystemMessageVO);
  }

  @Override
  public void bind(final ChatSystemMessageWidget object, EpoxyModel previousModel) {
    // A null previous model or one of another class fails this test and gets a full bind.
    if (!(previousModel instanceof ChatSystemMessageWidget_)) {
      bind(object);
      return;
    }
    ChatSystemMessageWidget_ that = (ChatSystemMessageWidget_) previousModel;
    super.bind(object);
    // Null-safe inequality: if the old and new VOs are equal the widget keeps its content and
    // viewObject is not called; if they differ, or one side is null, the new value is pushed.
    if (viewObject_ChatSystemMessageVO != null ? !viewObject_ChatSystemMessageVO.equals(that.viewObject_ChatSystemMessageVO) : that.viewObject_ChatSystemMessageVO != null) {
      object.viewObject(viewObject_ChatSystemMessageVO);
    }
  }

  @Override
  public void handlePostBind(final ChatSystemMessageWidget object, int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // during binding trips that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChatSystemMessageWidget_ onBind(
      OnModelBoundListener<ChatSystemMessageWidget_, ChatSystemMessageWidget> listener) {
    // Like every setter here, onMutation is called before the field changes so Epoxy can report
    // changes made after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChatSystemMessageWidget object) {
    super.unbind(object);
    // The unbound listener runs after the base unbind, unlike the visibility callbacks, which
    // notify their listener before the base handler.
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
  public void onVisibilityStateChanged(int visibilityState, final ChatSystemMessageWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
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
      int visibleHeight, int visibleWidth, final ChatSystemMessageWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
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
    // Null is rejected before any state changes, so once bit 0 is set the field holds a non-null
    // value until reset.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // The bit is set before onMutation, so the value counts as assigned even if onMutation throws.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_ChatSystemMessageVO = viewObject;
    return this;
  }

  /**
   * Returns null for a fresh or reset model; addTo does not consult this getter.
   */
  public ChatSystemMessageVO viewObject() {
    return viewObject_ChatSystemMessageVO;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always fills a whole grid row: with totalSpanCount 3 it returns 3, whatever the
    // position.
    return totalSpanCount;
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
  public ChatSystemMessageWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChatSystemMessageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChatSystemMessageWidget_ layout(int layoutRes) {
    // Any layout resource is refused outright because buildView already supplies the view.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChatSystemMessageWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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
    // Reset clears listeners, the assigned bit and the VO before the base reset, so a reused model
    // must set viewObject again before addTo accepts it.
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
    if (this == o) return true;
    if (!(o instanceof ChatSystemMessageWidget_)) return false;
    // The base comparison runs first and covers the state kept by EpoxyModel, such as the id and
    // shown flag.
    if (!super.equals(o)) return false;

    ChatSystemMessageWidget_ that = (ChatSystemMessageWidget_) o;
    // Listeners count only by presence: two models with different non-null bound listeners are
    // still equal, so swapping a listener alone does not trigger a rebind.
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
    // Same null-safe rule as in the diff bind, so a model equal by this method never needs its
    // view object pushed again.
    if (viewObject_ChatSystemMessageVO != null ? !viewObject_ChatSystemMessageVO.equals(that.viewObject_ChatSystemMessageVO) : that.viewObject_ChatSystemMessageVO != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only test in equals so equal models hash
    // alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_ChatSystemMessageVO != null ? viewObject_ChatSystemMessageVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed here; the base text with id and other common state follows.
    return "ChatSystemMessageWidget_{" +
        "viewObject_ChatSystemMessageVO=" + viewObject_ChatSystemMessageVO +
        "}" + super.toString();
  }
}
