/*
 * Describes one full-width chat row for the Epoxy library. It holds a required
 * OperatorEvaluationVO and an optional callback that takes a String, builds the
 * ChatOperatorEvaluationWidget view in code, and pushes both values onto it when bound. Every
 * setter calls onMutation and returns the model for chaining, and addTo rejects a model whose view
 * object was never set. A bind against a previous model of this class reapplies only the values
 * that differ, and unbind clears the callback. equals and hashCode compare the view object by
 * value, but the callback and listeners only by whether they are present.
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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("unchecked")
public class ChatOperatorEvaluationWidget_ extends EpoxyModel<ChatOperatorEvaluationWidget>
    implements GeneratedModel<ChatOperatorEvaluationWidget>, ChatOperatorEvaluationWidgetBuilder {
  /**
   * Optional hooks run from handlePostBind, unbind and the two visibility callbacks. Each is null
   * until registered, and reset sets it back to null.
   */
  private OnModelBoundListener<ChatOperatorEvaluationWidget_, ChatOperatorEvaluationWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChatOperatorEvaluationWidget_, ChatOperatorEvaluationWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChatOperatorEvaluationWidget_, ChatOperatorEvaluationWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChatOperatorEvaluationWidget_, ChatOperatorEvaluationWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that viewObject was given a value, and addTo reads it; bit 0 is the only bit
   * this class sets or reads.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private OperatorEvaluationVO viewObject_OperatorEvaluationVO;
  /**
   * Defaults to null, so a model built without onClickListener binds a null callback to the view.
   */
  private Function1<? super String, Unit> onClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after the superclass add, so a model lacking its view object fails while the controller
    // is building its models.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
          // Always fills the whole row: with a grid of 3 spans this returns 3 for every position.
          return totalSpanCount;
        
  }

  @Override
  public ChatOperatorEvaluationWidget buildView(ViewGroup parent) {
    ChatOperatorEvaluationWidget view = new ChatOperatorEvaluationWidget(parent.getContext());
    // Width matches the parent and height wraps the content. The view is created in code, so
    // nothing else supplies its layout params.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChatOperatorEvaluationWidget object, final int position) {
    // Passes this message to the check for a model that was changed after being added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ChatOperatorEvaluationWidget object) {
    super.bind(object);
    // The callback is set before the view object, so the view already holds it when the new data
    // arrives.
    object.setOnClickListener(onClickListener_Function1);
    object.setViewObject(viewObject_OperatorEvaluationVO);
  }

  @Override
  public void bind(final ChatOperatorEvaluationWidget object, EpoxyModel previousModel) {
    // With no previous model of this class to compare against, this falls back to a full bind.
    if (!(previousModel instanceof ChatOperatorEvaluationWidget_)) {
      bind(object);
      return;
    }
    ChatOperatorEvaluationWidget_ that = (ChatOperatorEvaluationWidget_) previousModel;
    super.bind(object);
    // Callbacks are compared only by presence: the setter runs only when one side is null and the
    // other is not, which is the same rule equals uses.
    if ((onClickListener_Function1 == null) != (that.onClickListener_Function1 == null)) {
      object.setOnClickListener(onClickListener_Function1);
    }
    // This is a null-safe comparison; the view object is reapplied only when it is not equal to
    // the previous model's.
    if (viewObject_OperatorEvaluationVO != null ? !viewObject_OperatorEvaluationVO.equals(that.viewObject_OperatorEvaluationVO) : that.viewObject_OperatorEvaluationVO != null) {
      object.setViewObject(viewObject_OperatorEvaluationVO);
    }
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void handlePostBind(final ChatOperatorEvaluationWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second validation, so a listener that changes the model
      // is caught by the "changed during the bind call" check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called after this model is bound to a view.
   *
   * <p>
   * Object params: (model, boundObject, position)
   */
  public ChatOperatorEvaluationWidget_ onBind(
      OnModelBoundListener<ChatOperatorEvaluationWidget_, ChatOperatorEvaluationWidget> onModelBoundListener) {
    // Registering a listener counts as a change to the model, the same as any attribute setter
    // here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ChatOperatorEvaluationWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the callback is cleared on unbind. The view object stays on the view until the next
    // bind replaces it.
    object.setOnClickListener((Function1<? super String, Unit>) null);
  }

  /**
   * Register a listener that will be called after this model is unbound from a view.
   *
   * <p>
   * Object params: (model, boundObject)
   */
  public ChatOperatorEvaluationWidget_ onUnbind(
      OnModelUnboundListener<ChatOperatorEvaluationWidget_, ChatOperatorEvaluationWidget> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final ChatOperatorEvaluationWidget object) {
    // The model's own listener is called before the superclass handling, and the same order is
    // used in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the model's visibility state changes.
   *
   * <p>
   * Object params: (model, boundObject, visibilityState)
   */
  public ChatOperatorEvaluationWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatOperatorEvaluationWidget_, ChatOperatorEvaluationWidget> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ChatOperatorEvaluationWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visibility of the bound view changes.
   *
   * <p>
   * Object params: (model, boundObject, percentVisibleHeight, percentVisibleWidth, visibleHeight,
   * visibleWidth).
   */
  public ChatOperatorEvaluationWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatOperatorEvaluationWidget_, ChatOperatorEvaluationWidget> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  public ChatOperatorEvaluationWidget_ viewObject(OperatorEvaluationVO value) {
    // Null is refused here, so after bit 0 is set the view object stays non-null until reset.
    if (value == null) {
        throw new IllegalArgumentException("viewObject cannot be null");
    }
    // Marks the required attribute as assigned, so addTo accepts the model.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_OperatorEvaluationVO = value;
    return this;
  }

  public OperatorEvaluationVO viewObject() {
    return viewObject_OperatorEvaluationVO;
  }

  public ChatOperatorEvaluationWidget_ onClickListener(Function1<? super String, Unit> value) {
    // Accepts null, which makes the next full bind pass no callback to the view.
    onMutation();
    this.onClickListener_Function1 = value;
    return this;
  }

  public Function1<? super String, Unit> onClickListener() {
    return onClickListener_Function1;
  }

  @Override
  public ChatOperatorEvaluationWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChatOperatorEvaluationWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatOperatorEvaluationWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChatOperatorEvaluationWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatOperatorEvaluationWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChatOperatorEvaluationWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChatOperatorEvaluationWidget_ layout(int layoutRes) {
    // Always throws, because buildView constructs the view directly and a layout resource has no
    // place here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChatOperatorEvaluationWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChatOperatorEvaluationWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatOperatorEvaluationWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatOperatorEvaluationWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout, so no default layout id can be taken from this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ChatOperatorEvaluationWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // After a reset, bit 0 is cleared, so the model needs a new view object before addTo will
    // accept it again.
    assignedAttributes_epoxyGeneratedModel.clear();
    this.viewObject_OperatorEvaluationVO = null;
    this.onClickListener_Function1 = null;
    // The superclass reset runs last, after every field of this class has been cleared.
    super.reset();
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChatOperatorEvaluationWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChatOperatorEvaluationWidget_ that = (ChatOperatorEvaluationWidget_) o;
    // Listeners and the click callback count only by presence. Two models that hold different
    // non-null lambdas therefore still compare equal.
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
    if (viewObject_OperatorEvaluationVO != null ? !viewObject_OperatorEvaluationVO.equals(that.viewObject_OperatorEvaluationVO) : that.viewObject_OperatorEvaluationVO != null) {
      return false;
    }
    if ((onClickListener_Function1 == null) != (that.onClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener contributes 1 or 0. With only a bound listener set, this step
    // gives 31 * super.hashCode() + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_OperatorEvaluationVO != null ? viewObject_OperatorEvaluationVO.hashCode() : 0);
    result = 31 * result + (onClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; the callback and listeners are left out.
    return "ChatOperatorEvaluationWidget_{" +
        "viewObject_OperatorEvaluationVO=" + viewObject_OperatorEvaluationVO +
        "}" + super.toString();
  }
}
