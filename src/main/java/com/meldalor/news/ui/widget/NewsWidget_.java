/*
 * Describes one NewsWidget row for an Epoxy RecyclerView controller. Callers set a NewsVO and a
 * click callback through chained setters, then add the model to an EpoxyController, and addTo
 * rejects the model unless both were set, which a two-bit set tracks. Binding pushes the two
 * values into a NewsWidget built in code, and a bind against a previous model of the same type
 * pushes only what differs. Equality and hashing, which Epoxy uses to detect changed rows, compare
 * the NewsVO by value but every callback only by whether it is present.
 */
package com.meldalor.news.ui.widget;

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

public class NewsWidget_ extends EpoxyModel<NewsWidget> implements GeneratedModel<NewsWidget>, NewsWidgetBuilder {
  /**
   * Bit 0 records that acceptState was set and bit 1 that onItemClickListener was set; reset
   * clears both bits.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  /**
   * These optional lifecycle and visibility callbacks are each stored by a setter that calls
   * onMutation first, and equals and hashCode see only whether each one is null.
   */
  private OnModelBoundListener<NewsWidget_, NewsWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NewsWidget_, NewsWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NewsWidget_, NewsWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<NewsWidget_, NewsWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * This holds the required row data; its setter rejects null, so the value stays non-null from a
   * successful addTo until reset.
   */
  private NewsVO acceptState;

  /**
   * This holds the required click callback, which bind hands to the widget and which is compared
   * only by presence.
   */
  private Function1<? super NewsVO, Unit> onItemClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The required checks run after registration with the controller, so a missing value surfaces
    // as an exception thrown from addTo.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The click listener is checked first, so when neither value is set the message names
    // setOnItemClickListener.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public NewsWidget buildView(ViewGroup parent) {
    NewsWidget v = new NewsWidget(parent.getContext());
    // The row fills the parent's width and takes the height its content needs.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NewsWidget object,
      final int position) {
    // This compares the model's state at add time with its current state, so a setter called
    // between add and bind fails here for that position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(NewsWidget object) {
    super.bind(object);
    // A full bind pushes both values whatever the view showed before.
    object.setOnItemClickListener(onItemClickListener);
    object.acceptState(acceptState);
  }

  @Override
  public void bind(NewsWidget object, EpoxyModel previousModel) {
    // A previous model of another type, or null, gives no state to diff against, so this falls
    // back to the full bind.
    if (!(previousModel instanceof NewsWidget_)) {
      bind(object);
      return;
    }
    NewsWidget_ that = (NewsWidget_) previousModel;
    super.bind(object);
    // As in equals, listeners are compared only by presence, so the widget receives the callback
    // here only when one model has it and the other does not.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClickListener(onItemClickListener);
    }
    // The NewsVO is compared with equals, so an equal NewsVO from a refreshed list skips the
    // acceptState call on the view.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      object.acceptState(acceptState);
    }
  }

  @Override
  public void handlePostBind(final NewsWidget object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This second check catches a bound listener or widget call that changed the model during
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NewsWidget_ onBind(
      OnModelBoundListener<NewsWidget_, NewsWidget> listener) {
    // onMutation runs before the field changes, so it can reject a change to a model already added
    // to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NewsWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NewsWidget_ onUnbind(
      OnModelUnboundListener<NewsWidget_, NewsWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final NewsWidget object) {
    // The registered callback runs before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NewsWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewsWidget_, NewsWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final NewsWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NewsWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NewsWidget_, NewsWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NewsWidget_ acceptState(NewsVO acceptState) {
    // Null is rejected before bit 0 is marked, so a failed call leaves the required flag unset and
    // addTo still throws.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.acceptState = acceptState;
    return this;
  }

  public NewsVO acceptState() {
    return acceptState;
  }

  @Override
  public NewsWidget_ onItemClickListener(Function1<? super NewsVO, Unit> onItemClickListener) {
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }
    // Setting bit 1 is what satisfies the second check in addTo.
    assignedAttributes.set(1);
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public Function1<? super NewsVO, Unit> onItemClickListener() {
    return onItemClickListener;
  }

  @Override
  public NewsWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewsWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewsWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewsWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewsWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NewsWidget_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public NewsWidget_ layout(int layoutRes) {
    // buildView constructs the view in code, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public NewsWidget_ spanSizeOverride(
      SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public NewsWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public NewsWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NewsWidget_ hide() {
    super.hide();
    return this;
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
  public NewsWidget_ reset() {
    // Reset clears the listeners, the flags and both values before the base reset, so both
    // required setters must be called again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    acceptState = null;
    onItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NewsWidget_)) return false;
    if (!super.equals(o)) return false;
    NewsWidget_ that = (NewsWidget_) o;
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
    // acceptState is the only field compared by value, so two models with equal NewsVOs and the
    // same set of present callbacks are equal.
    if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
      return false;
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds only 1 or 0. For example, two models with the same NewsVO but different
    // non-null click callbacks get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only acceptState is printed, followed by the base model's string.
    return "NewsWidget_{" +
        "acceptState_NewsVO=" + acceptState +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes every span, for example 3 in a three-column grid, so it fills a whole line.
    return totalSpanCount;
  }
}
