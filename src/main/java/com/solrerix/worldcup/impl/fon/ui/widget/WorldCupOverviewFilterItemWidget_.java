/*
 * An Epoxy model for one filter item view. A controller configures it through chained setters and
 * adds it, and Epoxy then creates the view in code and binds the stored view object and click
 * callback onto it. A view object must be set before addTo; otherwise addTo throws
 * IllegalStateException. Every setter goes through onMutation, and the pre-bind and post-bind
 * checks reject a model that changed after being added. equals and hashCode compare the view
 * object by value but compare listeners only by whether they are present; the partial bind uses
 * the same comparison to reapply only what changed.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class WorldCupOverviewFilterItemWidget_ extends EpoxyModel<WorldCupOverviewFilterItemWidget> implements GeneratedModel<WorldCupOverviewFilterItemWidget>, WorldCupOverviewFilterItemWidgetBuilder {
  private OnModelBoundListener<WorldCupOverviewFilterItemWidget_, WorldCupOverviewFilterItemWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WorldCupOverviewFilterItemWidget_, WorldCupOverviewFilterItemWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WorldCupOverviewFilterItemWidget_, WorldCupOverviewFilterItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WorldCupOverviewFilterItemWidget_, WorldCupOverviewFilterItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that viewObject(...) was called; addTo checks it, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private WorldCupOverviewFilterItemVO viewObject_WorldCupOverviewFilterItemVO;

  /**
   * Optional callback, null until set; it is compared and hashed only by whether it is null.
   */
  @Nullable
  private Function1<? super WorldCupOverviewFilterItemVO, Unit> onItemClickListener_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first, and the debug validation records its state so that
    // later validate calls can detect changes; only then is the required view object checked.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupOverviewFilterItemWidget buildView(ViewGroup parent) {
    // The view is built in code from the parent's context rather than inflated, which is why
    // layout() and getDefaultLayout throw.
    WorldCupOverviewFilterItemWidget view = new WorldCupOverviewFilterItemWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  @CallSuper
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupOverviewFilterItemWidget object,
      final int position) {
    // Throws if a setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final WorldCupOverviewFilterItemWidget object) {
    // Both values are pushed unconditionally, including a null click callback.
    super.bind(object);
    object.setViewObject(viewObject_WorldCupOverviewFilterItemVO);
    object.setOnItemClickListener(onItemClickListener_Function1);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final WorldCupOverviewFilterItemWidget object, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for a diff, so a full bind is done instead.
    if (!(previousModel instanceof WorldCupOverviewFilterItemWidget_)) {
      bind(object);
      return;
    }
    WorldCupOverviewFilterItemWidget_ that = (WorldCupOverviewFilterItemWidget_) previousModel;
    super.bind(object);
    // A null-safe comparison that pushes the view object only when it differs by equals; when both
    // objects are null, nothing is set.
    if ((viewObject_WorldCupOverviewFilterItemVO != null ? !viewObject_WorldCupOverviewFilterItemVO.equals(that.viewObject_WorldCupOverviewFilterItemVO) : that.viewObject_WorldCupOverviewFilterItemVO != null)) {
      object.setViewObject(viewObject_WorldCupOverviewFilterItemVO);
    }
    // The callback is reapplied only when its presence changes. For example, replacing one
    // non-null lambda with another non-null lambda skips this call, so the view keeps the earlier
    // callback.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
  }

  @Override
  @CallSuper
  public void handlePostBind(final WorldCupOverviewFilterItemWidget object, int position) {
    // The bound listener runs before the validation, so a mutation made inside the listener is
    // still caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ onBind(
      OnModelBoundListener<WorldCupOverviewFilterItemWidget_, WorldCupOverviewFilterItemWidget> listener) {
    // The base mutation check runs before the field changes, and the same pattern applies to each
    // setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupOverviewFilterItemWidget object) {
    super.unbind(object);
    // The unbound listener is notified while the view still carries the callback; the callback is
    // then cleared so a recycled view does not keep it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnItemClickListener(null);
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ onUnbind(
      OnModelUnboundListener<WorldCupOverviewFilterItemWidget_, WorldCupOverviewFilterItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @CallSuper
  public void onVisibilityStateChanged(int visibilityState,
      final WorldCupOverviewFilterItemWidget object) {
    // The custom listener is notified before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupOverviewFilterItemWidget_, WorldCupOverviewFilterItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @CallSuper
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupOverviewFilterItemWidget object) {
    // The custom listener receives the same percentages and pixel sizes before the base class
    // does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupOverviewFilterItemWidget_, WorldCupOverviewFilterItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row; for example, with totalSpanCount 3 it returns 3.
    return totalSpanCount;
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ viewObject(@NonNull WorldCupOverviewFilterItemVO viewObject) {
    // Null is rejected at run time even though the parameter is annotated, so the bit is never set
    // for a null value.
    if (viewObject == null) {
      throw new java.lang.IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_WorldCupOverviewFilterItemVO = viewObject;
    return this;
  }

  /**
   * Returns null if the value was never set or was cleared by reset.
   */
  public WorldCupOverviewFilterItemVO viewObject() {
    return viewObject_WorldCupOverviewFilterItemVO;
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ onItemClickListener(
      @Nullable Function1<? super WorldCupOverviewFilterItemVO, Unit> onItemClickListener) {
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  @Nullable
  public Function1<? super WorldCupOverviewFilterItemVO, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ layout(
      @LayoutRes int layoutRes) {
    // Programmatic views have no layout resource, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Same rule as layout(): there is no layout resource for a view built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WorldCupOverviewFilterItemWidget_ reset() {
    // Clears every listener, the view object and the assigned-attribute bit, so addTo will throw
    // again until viewObject is set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_WorldCupOverviewFilterItemVO = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorldCupOverviewFilterItemWidget_)) return false;
    if (!super.equals(o)) return false;
    WorldCupOverviewFilterItemWidget_ that = (WorldCupOverviewFilterItemWidget_) o;
    // Listeners count only by presence, so two models that differ only in which listener instance
    // they hold are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((viewObject_WorldCupOverviewFilterItemVO != null ? !viewObject_WorldCupOverviewFilterItemVO.equals(that.viewObject_WorldCupOverviewFilterItemVO) : that.viewObject_WorldCupOverviewFilterItemVO != null)) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: listeners add 1 or 0 and the view object adds its own hash. With every field
    // null, the result is super.hashCode() times 31^6, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_WorldCupOverviewFilterItemVO != null ? viewObject_WorldCupOverviewFilterItemVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed here; listeners are omitted.
    return "WorldCupOverviewFilterItemWidget_{" +
        "viewObject_WorldCupOverviewFilterItemVO=" + viewObject_WorldCupOverviewFilterItemVO +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is returned here instead of a value from getDefaultLayout, which would throw.
    return 0;
  }
}
