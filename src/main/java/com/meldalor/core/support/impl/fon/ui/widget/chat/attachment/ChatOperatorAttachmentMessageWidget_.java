/*
 * Creates, fills and binds a chat list item for an operator's attachment message, building the
 * ChatOperatorAttachmentMessageWidget view in code and passing it a view object and two click
 * callbacks. Callers set the three required attributes through chained setters, and each setter
 * records a bit in a BitSet. addTo refuses to add the model to a controller unless all three bits
 * are set. A full bind passes every attribute to the view, while a bind against a previously bound
 * model passes only those that differ. Optional bound, unbound and visibility listeners are stored
 * here and called from the matching lifecycle callbacks. equals and hashCode compare the view
 * object by value but every listener and callback only by whether it is set.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat.attachment;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem;
import com.meldalor.core.support.api.ui.vo.attachment.ChatOperatorAttachmentMessageVO;

import java.io.File;
import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChatOperatorAttachmentMessageWidget_ extends EpoxyModel<ChatOperatorAttachmentMessageWidget> implements GeneratedModel<ChatOperatorAttachmentMessageWidget>, ChatOperatorAttachmentMessageWidgetBuilder {

  private OnModelBoundListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private Function1<? super ChatAttachmentMessageItem.NotLoaded, Unit> onDownloadClickListener_Function1;

  private Function1<? super File, Unit> onOpenFileClickListener_Function1;

  private ChatOperatorAttachmentMessageVO viewObject_ChatOperatorAttachmentMessageVO;

  /**
   * Bit 0 marks onDownloadClickListener, bit 1 onOpenFileClickListener and bit 2 viewObject. The
   * setters set these bits after their null check, and only reset clears them, so a value counts
   * as assigned from its first successful set until reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Checks the bits in the order 2, 1, 0. A model with none of the three attributes set therefore
   * fails with the viewObject message first, and these checks run only after the two add calls
   * above.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for viewObject");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for onOpenFileClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for onDownloadClickListener");
    }
  }

  @Override
  public ChatOperatorAttachmentMessageWidget buildView(ViewGroup parent) {
    // Builds the view from the parent's context with no layout resource. It is sized to full
    // parent width and wrapped height, and getSpanSize below also gives it a full grid row.
    ChatOperatorAttachmentMessageWidget v = new ChatOperatorAttachmentMessageWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ChatOperatorAttachmentMessageWidget object, final int position) {
    // Throws if a setter changed this model after it was added to the controller, before any value
    // reaches the view. Each setter calls onMutation so that such changes can be caught.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ChatOperatorAttachmentMessageWidget object) {
    super.bind(object);
    // Passes all three attributes unconditionally. The setters reject null, so after a successful
    // addTo none of these values is null.
    object.viewObject(viewObject_ChatOperatorAttachmentMessageVO);
    object.onOpenFileClickListener(onOpenFileClickListener_Function1);
    object.onDownloadClickListener(onDownloadClickListener_Function1);
  }

  @Override
  public void bind(final ChatOperatorAttachmentMessageWidget object, EpoxyModel previousModel) {
    // A null previous model also fails the instanceof test. In that case, or when the previous
    // model is another model type, a full bind runs instead of the comparison below.
    if (!(previousModel instanceof ChatOperatorAttachmentMessageWidget_)) {
      bind(object);
      return;
    }
    ChatOperatorAttachmentMessageWidget_ that = (ChatOperatorAttachmentMessageWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison with equals. If the previous model's view object is equal, for example
    // the same message in the same state, the view is not updated; any difference passes the new
    // object.
    if ((viewObject_ChatOperatorAttachmentMessageVO != null ? !viewObject_ChatOperatorAttachmentMessageVO.equals(that.viewObject_ChatOperatorAttachmentMessageVO) : that.viewObject_ChatOperatorAttachmentMessageVO != null)) {
      object.viewObject(viewObject_ChatOperatorAttachmentMessageVO);
    }
    // Callbacks are compared only by whether they are set, not by identity. When both models hold
    // a callback, the view keeps the one passed to it by the earlier bind.
    if (((onOpenFileClickListener_Function1 == null) != (that.onOpenFileClickListener_Function1 == null))) {
      object.onOpenFileClickListener(onOpenFileClickListener_Function1);
    }
    if (((onDownloadClickListener_Function1 == null) != (that.onDownloadClickListener_Function1 == null))) {
      object.onDownloadClickListener(onDownloadClickListener_Function1);
    }
  }

  @Override
  public void handlePostBind(final ChatOperatorAttachmentMessageWidget object, int position) {
    // The bound listener runs before the post-bind check. If the listener changes this model
    // through a setter, that check fails with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ onBind(
      OnModelBoundListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> onModelBoundListener) {
    // onMutation runs before the field is stored, so a change made after the model was added is
    // detected before it takes effect. The same pattern applies to the other listener setters.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ChatOperatorAttachmentMessageWidget object) {
    super.unbind(object);
    // The base unbind runs first, and only then is the optional listener told which view was
    // released.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ onUnbind(
      OnModelUnboundListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final ChatOperatorAttachmentMessageWidget object) {
    // Unlike unbind, the optional listener is told first and the base class handles the new
    // visibility state afterwards.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ChatOperatorAttachmentMessageWidget object) {
    // Percentages and pixel sizes are passed to the listener unchanged, in the same order the
    // method received them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatOperatorAttachmentMessageWidget_, ChatOperatorAttachmentMessageWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ onDownloadClickListener(
      Function1<? super ChatAttachmentMessageItem.NotLoaded, Unit> onDownloadClickListener) {
    // Null is rejected before the bit is set and before onMutation, so a failed call leaves the
    // model's state unchanged. The onOpenFileClickListener and viewObject setters follow the same
    // order.
    if (onDownloadClickListener == null) {
      throw new IllegalArgumentException("onDownloadClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.onDownloadClickListener_Function1 = onDownloadClickListener;
    return this;
  }

  /**
   * Returns null only when the callback has never been set or was cleared by reset.
   */
  public Function1<? super ChatAttachmentMessageItem.NotLoaded, Unit> onDownloadClickListener() {
    return onDownloadClickListener_Function1;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ onOpenFileClickListener(
      Function1<? super File, Unit> onOpenFileClickListener) {
    if (onOpenFileClickListener == null) {
      throw new IllegalArgumentException("onOpenFileClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onOpenFileClickListener_Function1 = onOpenFileClickListener;
    return this;
  }

  public Function1<? super File, Unit> onOpenFileClickListener() {
    return onOpenFileClickListener_Function1;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ viewObject(
      ChatOperatorAttachmentMessageVO viewObject) {
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    // Bit 2 is the first one addTo checks.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.viewObject_ChatOperatorAttachmentMessageVO = viewObject;
    return this;
  }

  public ChatOperatorAttachmentMessageVO viewObject() {
    return viewObject_ChatOperatorAttachmentMessageVO;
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
  public ChatOperatorAttachmentMessageWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ layout(int layoutRes) {
    // Always throws, because the view is created in buildView rather than inflated from a
    // resource; getDefaultLayout below throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChatOperatorAttachmentMessageWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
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
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Ignores position and item count and returns the whole span count, so in a grid of 4 spans
    // the item takes all 4.
    return totalSpanCount;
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
  public ChatOperatorAttachmentMessageWidget_ reset() {
    // Clears every listener, callback and assigned bit before the base reset. After this, addTo
    // throws until all three setters are called again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    onDownloadClickListener_Function1 = null;
    onOpenFileClickListener_Function1 = null;
    viewObject_ChatOperatorAttachmentMessageVO = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if ((!(o instanceof ChatOperatorAttachmentMessageWidget_))) {
      return false;
    }
    // The base class comparison runs before any field here, so models that differ in base state
    // are unequal whatever their attributes.
    if (!super.equals(o)) {
      return false;
    }
    ChatOperatorAttachmentMessageWidget_ that = (ChatOperatorAttachmentMessageWidget_) o;
    // Every listener and callback is compared only by whether it is null. Two models with
    // different callbacks are therefore equal when both are set and their view objects are equal.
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
    if (((onDownloadClickListener_Function1 == null) != (that.onDownloadClickListener_Function1 == null))) {
      return false;
    }
    if (((onOpenFileClickListener_Function1 == null) != (that.onOpenFileClickListener_Function1 == null))) {
      return false;
    }
    // The view object is the only attribute compared by value.
    if ((viewObject_ChatOperatorAttachmentMessageVO != null ? !viewObject_ChatOperatorAttachmentMessageVO.equals(that.viewObject_ChatOperatorAttachmentMessageVO) : that.viewObject_ChatOperatorAttachmentMessageVO != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and callback adds 1 if set and 0 if not, which keeps the hash consistent with
    // equals. For example, two models with equal view objects and the same set of non-null
    // callbacks get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onDownloadClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (onOpenFileClickListener_Function1 != null ? 1 : 0);
    result = 31 * result + (viewObject_ChatOperatorAttachmentMessageVO != null ? viewObject_ChatOperatorAttachmentMessageVO.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base model's own text.
    return "ChatOperatorAttachmentMessageWidget_{" +
        "viewObject_ChatOperatorAttachmentMessageVO=" + viewObject_ChatOperatorAttachmentMessageVO +
        "}" + super.toString();
  }
}
