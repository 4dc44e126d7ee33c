/*
 * Describes one full-width Epoxy list row that holds a filter view object and an item-selected
 * callback, builds a WorldCupOverviewFilterWidget in code and pushes both values onto it when
 * bound. Setters call onMutation and return this so calls can be chained, and a bit set records
 * whether the required view object was given. addTo rejects the model if it was not, and the
 * pre-bind and post-bind checks fail if the model changes after being added or while it is bound.
 * equals and hashCode compare the view object by value but callbacks only by presence, so
 * callbacks alone never make two models differ.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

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

public class WorldCupOverviewFilterWidget_ extends EpoxyModel<WorldCupOverviewFilterWidget>
    implements GeneratedModel<WorldCupOverviewFilterWidget>, WorldCupOverviewFilterWidgetBuilder {
  private OnModelBoundListener<WorldCupOverviewFilterWidget_, WorldCupOverviewFilterWidget> onModelBoundListener;

  private OnModelUnboundListener<WorldCupOverviewFilterWidget_, WorldCupOverviewFilterWidget> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<WorldCupOverviewFilterWidget_, WorldCupOverviewFilterWidget> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<WorldCupOverviewFilterWidget_, WorldCupOverviewFilterWidget> onModelVisibilityChangedListener;

  /**
   * Bit 0 records that viewObject(...) was called. addTo checks it, and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  /**
   * Required, and non-null once set through viewObject(...), because that setter rejects null.
   */
  private WorldCupOverviewFilterVO viewObject;

  /**
   * Kotlin callback that the widget receives for a selected filter item. It may be null, and
   * unbind clears it from the view.
   */
  private Function1<? super WorldCupOverviewFilterItemVO, Unit> onItemSelectedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The check runs after the model is registered, so a model without a view object fails here
    // with IllegalStateException rather than later at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public WorldCupOverviewFilterWidget buildView(ViewGroup parent) {
    // The widget is built in code, not inflated. MATCH_PARENT width together with getSpanSize
    // returning the full span count makes the row take the whole list width.
    WorldCupOverviewFilterWidget v = new WorldCupOverviewFilterWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WorldCupOverviewFilterWidget object, final int position) {
    // Fails if any setter ran between addTo and binding, because each setter calls onMutation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WorldCupOverviewFilterWidget object) {
    super.bind(object);
    object.setOnItemSelectedListener(onItemSelectedListener);
    object.setViewObject(viewObject);
  }

  @Override
  public void bind(final WorldCupOverviewFilterWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof WorldCupOverviewFilterWidget_)) {
      bind(object);
      return;
    }
    WorldCupOverviewFilterWidget_ that = (WorldCupOverviewFilterWidget_) previousModel;
    super.bind(object);
    // The callback is pushed again only when it changes between null and non-null. Swapping one
    // non-null callback for another writes nothing here.
    if ((onItemSelectedListener == null) != (that.onItemSelectedListener == null)) {
      object.setOnItemSelectedListener(onItemSelectedListener);
    }
    // Null-safe equality: for example, an old and a new view object that are equal skip
    // setViewObject, while null against non-null writes the new value.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.setViewObject(viewObject);
    }
  }

  @Override
  public void handlePostBind(final WorldCupOverviewFilterWidget object, int position) {
    // The bound listener runs before the mutation check, so changing this model inside the
    // listener triggers that check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorldCupOverviewFilterWidget_ onBind(
      OnModelBoundListener<WorldCupOverviewFilterWidget_, WorldCupOverviewFilterWidget> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(WorldCupOverviewFilterWidget object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clears the callback so a recycled widget holds no reference to this model's listener.
    object.setOnItemSelectedListener(null);
  }

  @Override
  public WorldCupOverviewFilterWidget_ onUnbind(
      OnModelUnboundListener<WorldCupOverviewFilterWidget_, WorldCupOverviewFilterWidget> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WorldCupOverviewFilterWidget object) {
    // The registered listener is notified before the base class handles the same visibility event.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WorldCupOverviewFilterWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WorldCupOverviewFilterWidget_, WorldCupOverviewFilterWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WorldCupOverviewFilterWidget object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WorldCupOverviewFilterWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WorldCupOverviewFilterWidget_, WorldCupOverviewFilterWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public WorldCupOverviewFilterWidget_ viewObject(WorldCupOverviewFilterVO viewObject) {
    // Null is rejected before bit 0 is set, so a set bit always means a non-null view object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public WorldCupOverviewFilterVO viewObject() {
    return viewObject;
  }

  /**
   * Unlike viewObject, this setter accepts null and sets no bit, so the callback stays optional
   * for addTo.
   */
  @Override
  public WorldCupOverviewFilterWidget_ onItemSelectedListener(Function1<? super WorldCupOverviewFilterItemVO, Unit> onItemSelectedListener) {
    onMutation();
    this.onItemSelectedListener = onItemSelectedListener;
    return this;
  }

  public Function1<? super WorldCupOverviewFilterItemVO, Unit> onItemSelectedListener() {
    return onItemSelectedListener;
  }

  @Override
  public WorldCupOverviewFilterWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WorldCupOverviewFilterWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WorldCupOverviewFilterWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WorldCupOverviewFilterWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WorldCupOverviewFilterWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WorldCupOverviewFilterWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WorldCupOverviewFilterWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WorldCupOverviewFilterWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback costomOverride) {
    super.spanSizeOverride(costomOverride);
    return this;
  }

  @Override
  public WorldCupOverviewFilterWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public WorldCupOverviewFilterWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WorldCupOverviewFilterWidget_ hide() {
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
  public WorldCupOverviewFilterWidget_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    viewObject = null;
    onItemSelectedListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WorldCupOverviewFilterWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WorldCupOverviewFilterWidget_ that = (WorldCupOverviewFilterWidget_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onItemSelectedListener == null) != (that.onItemSelectedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each callback contributes 1 or 0 and the view object contributes its own
    // hash. With super hash 1 and every field null, the result is 31^6 = 887503681.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (viewObject != null ? viewObject.hashCode() : 0);
    _result = 31 * _result + (onItemSelectedListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the view object is printed before the base description. Callbacks are left out.
    return "WorldCupOverviewFilterWidget_{"
        + "viewObject_WorldCupOverviewFilterVO=" + viewObject
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
