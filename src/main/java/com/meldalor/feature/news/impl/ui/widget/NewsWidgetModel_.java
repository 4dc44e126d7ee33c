/*
 * Describes one NewsWidget row in an Epoxy list. A controller chains setters to give it a required
 * NewsVO state, a required click callback and optional bound, unbound and visibility listeners,
 * then adds it, and addTo rejects the model if either required value is missing. On display,
 * buildView creates the widget and bind pushes the callback and state into it, while the
 * two-argument bind re-pushes only what differs from the previous model. equals and hashCode
 * compare the state by value but the callback and listeners only by whether they are set.
 */
package com.meldalor.feature.news.impl.ui.widget;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.news.commons.ui.vo.NewsVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NewsWidgetModel_ extends EpoxyModel<NewsWidget>
    implements GeneratedModel<NewsWidget>, NewsWidgetModelBuilder {
  /**
   * Bit 0 records that acceptState was set and bit 1 that onItemClickListener was set; addTo reads
   * them and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private OnModelBoundListener<NewsWidgetModel_, NewsWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NewsWidgetModel_, NewsWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NewsWidgetModel_, NewsWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<NewsWidgetModel_, NewsWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private NewsVO acceptState_NewsVO;

  private Function1<? super NewsVO, Unit> onItemClickListener_Function1;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation runs before the required-value checks below.
    addWithDebugValidation(controller);
    // The callback is checked before the state, so a model missing both fails with the
    // setOnItemClickListener message.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  @NonNull
  public NewsWidget buildView(@NonNull ViewGroup parent) {
    NewsWidget v = new NewsWidget(parent.getContext());
    // The widget fills the parent's width and takes only the height its content needs.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NewsWidget object,
      final int position) {
    // Fails with this message if the model was changed after it was added but before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(@NonNull NewsWidget object) {
    super.bind(object);
    // The callback is installed before the state is applied, so acceptState runs on a widget that
    // already holds the current listener.
    object.setOnItemClickListener(onItemClickListener_Function1);
    object.acceptState(acceptState_NewsVO);
  }

  @Override
  public void bind(@NonNull final NewsWidget object, @NonNull EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so the full bind is used instead.
    if (!(previousModel instanceof NewsWidgetModel_)) {
      bind(object);
      return;
    }
    NewsWidgetModel_ that = (NewsWidgetModel_) previousModel;
    super.bind(object);
    // Callbacks are compared only by null-ness: if the old and new models both have one, no call
    // is made and the widget keeps the function it already holds.
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
    // Null-safe state comparison: both null skips the call, one null pushes the new value,
    // otherwise NewsVO.equals decides.
    if (acceptState_NewsVO != null ? !acceptState_NewsVO.equals(that.acceptState_NewsVO) : that.acceptState_NewsVO != null) {
      object.acceptState(acceptState_NewsVO);
    }
  }

  @Override
  public void handlePostBind(@NonNull final NewsWidget object, int position) {
    // The bound listener runs first, and the check after it catches any change that listener or
    // bind made to this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  @SuppressWarnings("unchecked")
  public NewsWidgetModel_ onBind(
      OnModelBoundListener<NewsWidgetModel_, NewsWidget> listener) {
    // onMutation runs before each field is stored; every setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(@NonNull NewsWidget object) {
    super.unbind(object);
    // The unbound listener is told only after the base class has finished unbinding.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public NewsWidgetModel_ onUnbind(
      OnModelUnboundListener<NewsWidgetModel_, NewsWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull final NewsWidget object) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public NewsWidgetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewsWidgetModel_, NewsWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull final NewsWidget object) {
    // All four measurements are passed on unchanged, then the base class receives them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public NewsWidgetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NewsWidgetModel_, NewsWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NewsWidgetModel_ acceptState(@NonNull NewsVO acceptState) {
    // @NonNull is not enforced at runtime, so a null is rejected here before the bit is set or the
    // field changes.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_NewsVO = acceptState;
    return this;
  }

  /**
   * Returns null until acceptState is set, and again after reset.
   */
  public NewsVO acceptState() {
    return acceptState_NewsVO;
  }

  @Override
  public NewsWidgetModel_ onItemClickListener(
      @NonNull Function1<? super NewsVO, Unit> onItemClickListener) {
    // Same runtime null check as acceptState; a rejected call leaves bit 1 clear.
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  /**
   * Returns null until onItemClickListener is set, and again after reset.
   */
  public Function1<? super NewsVO, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  /**
   * These id overloads delegate to the base class and return this so calls stay chained.
   */
  @Override
  public NewsWidgetModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewsWidgetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewsWidgetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewsWidgetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewsWidgetModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NewsWidgetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NewsWidgetModel_ layout(@LayoutRes int layoutRes) {
    // Views are built in code by buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public NewsWidgetModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NewsWidgetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NewsWidgetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NewsWidgetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no default layout for the same reason; buildView is the only way this model makes
    // its view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings("unchecked")
  public NewsWidgetModel_ reset() {
    // Clears every listener, the state and the callback, so after reset addTo fails again until
    // both required setters are called.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_NewsVO = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NewsWidgetModel_)) {
      return false;
    }
    // Base-class fields such as the id must match before this model's own fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    NewsWidgetModel_ that = (NewsWidgetModel_) o;
    // Listeners count as equal when both are set or both are null, so swapping one lambda for
    // another does not make two models differ.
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
    // Only the state is compared by value; a changed NewsVO is what makes two models unequal.
    if (acceptState_NewsVO != null ? !acceptState_NewsVO.equals(that.acceptState_NewsVO) : that.acceptState_NewsVO != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals: two models with equal state and different
    // non-null callbacks give the same hash and are equal.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_NewsVO != null ? acceptState_NewsVO.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the state; the callback and listeners are left out.
    return "NewsWidgetModel_{" +
        "acceptState_NewsVO=" + acceptState_NewsVO +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row: with totalSpanCount 3 this returns 3 whatever the position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 for every instance of this model; nothing in it varies the value.
    return 0;
  }
}
