/*
 * An Epoxy model that creates a DrawerRoundItemWidget in code and pushes three values into it: a
 * click callback, a required DrawerRoundItemVO state and an item width. Chained setters store the
 * values, calling onMutation before each change, and acceptState also marks bit 1 of the BitSet
 * that addTo checks. When the view is bound, either every value is pushed, or only the ones that
 * differ from the previous model. The model is checked for changes before and after binding.
 * equals and hashCode compare listeners and the click callback only by whether they are null, so
 * they agree with the diffing bind.
 */
package com.meldalor.drawer.impl.ui.holder;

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
public class DrawerRoundItemWidget_ extends EpoxyModel<DrawerRoundItemWidget> implements GeneratedModel<DrawerRoundItemWidget>, DrawerRoundItemWidgetBuilder {
  /**
   * The model listeners are set through onBind, onUnbind and the two visibility registrations, and
   * reset clears them; equals and hashCode only check whether each one is null.
   */
  private OnModelBoundListener<DrawerRoundItemWidget_, DrawerRoundItemWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DrawerRoundItemWidget_, DrawerRoundItemWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DrawerRoundItemWidget_, DrawerRoundItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DrawerRoundItemWidget_, DrawerRoundItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Holds three bits, but only index 1 is set or read here, marking that acceptState was assigned;
   * reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  /**
   * Starts at 0, and reset returns it to 0; any int is accepted and passed unchanged to
   * setItemWidth.
   */
  private int itemWidth_Int = 0;
  private DrawerRoundItemVO acceptState_DrawerRoundItemVO;
  /**
   * The click callback may be null; unbind always removes it from the view, whatever its value
   * here.
   */
  private Function1<? super DrawerRoundItemVO, Unit> onItemClickListener_Function1;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model added without acceptState fails at this point, rather than later when it is bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public DrawerRoundItemWidget buildView(ViewGroup parent) {
    DrawerRoundItemWidget v = new DrawerRoundItemWidget(parent.getContext());
    // Width wraps the content and height matches the parent, so each item is as tall as the list
    // that holds it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final DrawerRoundItemWidget object_epoxyGeneratedModel, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final DrawerRoundItemWidget object) {
    super.bind(object);
    // A full bind pushes all three values, whatever state the recycled view held before.
    object.setOnItemClickListener(onItemClickListener_Function1);
    object.acceptState(acceptState_DrawerRoundItemVO);
    object.setItemWidth(itemWidth_Int);
  }

  @Override
  public void bind(final DrawerRoundItemWidget object, EpoxyModel previousModel) {
    // With no comparable earlier model, such as one of another class, it falls back to the full
    // bind.
    if (!(previousModel instanceof DrawerRoundItemWidget_)) {
      bind(object);
      return;
    }
    DrawerRoundItemWidget_ that = (DrawerRoundItemWidget_) previousModel;
    super.bind(object);

    // The callback is pushed only when it switches between null and non-null, in line with equals;
    // a new non-null callback that replaces an old non-null one is not pushed here.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }

    // This is a null-safe equals check, so an unchanged state does not cause a second acceptState
    // call on the view.
    if (acceptState_DrawerRoundItemVO != null ? !acceptState_DrawerRoundItemVO.equals(that.acceptState_DrawerRoundItemVO) : that.acceptState_DrawerRoundItemVO != null) {
      object.acceptState(acceptState_DrawerRoundItemVO);
    }

    // For example, a previous width of 120 and a new width of 120 skip the call, while a new width
    // of 140 leads to setItemWidth(140).
    if (itemWidth_Int != that.itemWidth_Int) {
      object.setItemWidth(itemWidth_Int);
    }
  }

  @Override
  public void handlePostBind(final DrawerRoundItemWidget object_epoxyGeneratedModel,
      int position) {
    // The bound listener runs before the check that follows, so any change it makes to this model
    // is caught by that check.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object_epoxyGeneratedModel, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public DrawerRoundItemWidget_ onBind(
      OnModelBoundListener<DrawerRoundItemWidget_, DrawerRoundItemWidget> listener) {
    // Each setter calls onMutation before it writes, so that Epoxy can detect changes made after
    // the model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DrawerRoundItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Removing the callback keeps a recycled widget from invoking a callback that belongs to an
    // item it no longer shows.
    object.setOnItemClickListener(null);
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public DrawerRoundItemWidget_ onUnbind(
      OnModelUnboundListener<DrawerRoundItemWidget_, DrawerRoundItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener that will be called when this model visibility state is changed.
   */
  @Override
  public DrawerRoundItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerRoundItemWidget_, DrawerRoundItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DrawerRoundItemWidget object) {
    // The registered listener is notified before the superclass handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when this model view visibility changes.
   */
  @Override
  public DrawerRoundItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerRoundItemWidget_, DrawerRoundItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DrawerRoundItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Assigns the specified value to the {@code int itemWidth} property
   */
  @Override
  public DrawerRoundItemWidget_ itemWidth(int itemWidth) {
    onMutation();
    this.itemWidth_Int = itemWidth;
    return this;
  }

  /**
   * Returns the current value of the {@code int itemWidth} property
   */
  public int itemWidth() {
    return this.itemWidth_Int;
  }

  /**
   * Assigns the specified value to the {@code acceptState(DrawerRoundItemVO)} function
   */
  @Override
  public DrawerRoundItemWidget_ acceptState(DrawerRoundItemVO acceptState) {
    // Null is rejected before the bit is set, so after a failed call the bit stays clear and addTo
    // still throws.
    if (acceptState == null) throw new IllegalArgumentException("acceptState cannot be null");
    // Setting this bit is what allows addTo to pass its required-value check.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.acceptState_DrawerRoundItemVO = acceptState;
    return this;
  }

  /**
   * Returns the current value of the {@code acceptState(DrawerRoundItemVO)} function
   */
  public DrawerRoundItemVO acceptState() {
    return this.acceptState_DrawerRoundItemVO;
  }

  /**
   * Assigns the specified value to the {@code setOnItemClickListener(Function)} function
   */
  @Override
  public DrawerRoundItemWidget_ onItemClickListener(Function1<? super DrawerRoundItemVO, Unit> onItemClickListener) {
    // Unlike acceptState, this accepts null and sets no bit, so the callback is optional.
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  /**
   * Returns the current value of the {@code setOnItemClickListener(Function)} function
   */
  public Function1<? super DrawerRoundItemVO, Unit> onItemClickListener() {
    return this.onItemClickListener_Function1;
  }

  /**
   * The id overloads pass their arguments to the superclass and return this model, so the chained
   * calls keep the concrete type.
   */
  @Override
  public DrawerRoundItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DrawerRoundItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerRoundItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DrawerRoundItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerRoundItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DrawerRoundItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DrawerRoundItemWidget_ layout(int layoutRes) {
    // The view is always created in buildView, so a layout resource has nothing to inflate.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public DrawerRoundItemWidget_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DrawerRoundItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerRoundItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerRoundItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DrawerRoundItemWidget_ reset() {
    // All fields and the assigned bit are cleared, so acceptState must be set again before the
    // model is added once more.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    itemWidth_Int = 0;
    acceptState_DrawerRoundItemVO = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DrawerRoundItemWidget_)) return false;
    if (!super.equals(o)) return false;
    DrawerRoundItemWidget_ that = (DrawerRoundItemWidget_) o;
    // Listeners are compared by presence only, since two lambdas with the same behaviour are
    // different objects.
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
    if ((itemWidth_Int != that.itemWidth_Int)) {
      return false;
    }
    // The state is the only reference field compared by value, using its own equals.
    if (acceptState_DrawerRoundItemVO != null ? !acceptState_DrawerRoundItemVO.equals(that.acceptState_DrawerRoundItemVO) : that.acceptState_DrawerRoundItemVO != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals with factor 31: each listener and the callback add 1 if present and 0 if not,
    // the width adds itself, and the state adds its hashCode or 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + itemWidth_Int;
    result = 31 * result + (acceptState_DrawerRoundItemVO != null ? acceptState_DrawerRoundItemVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the width and the state are printed; listeners are left out.
    return "DrawerRoundItemWidget_{" +
        "itemWidth_Int=" + itemWidth_Int +
        ", acceptState_DrawerRoundItemVO=" + acceptState_DrawerRoundItemVO +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row: with a grid of 4 spans, each item takes all 4 and sits alone in
    // its row.
    return totalSpanCount;
  }
}
