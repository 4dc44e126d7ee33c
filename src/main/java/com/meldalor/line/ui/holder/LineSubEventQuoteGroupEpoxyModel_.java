/*
 * Configures a list row that shows a group of quotes for a line sub-event, on top of
 * LineSubEventQuoteGroupEpoxyModel. A caller sets viewObject, onQuoteClickListener, pool, ids and
 * lifecycle listeners through chained setters, each returning this, and then adds the model to an
 * EpoxyController. Each of the seven value and listener setters calls onMutation before assigning,
 * and the state is checked again before and after binding, so a model must not change once it has
 * been added. The four listener fields are called around the superclass's unbind and visibility
 * callbacks, and the bound listener after binding. equals and hashCode compare viewObject by value
 * but the listeners and pool only by whether they are set, and Epoxy's diffing depends on that.
 */
package com.meldalor.line.ui.holder;

import android.view.ViewParent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.data.vo.QuoteVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LineSubEventQuoteGroupEpoxyModel_ extends LineSubEventQuoteGroupEpoxyModel implements GeneratedModel<LineSubEventQuoteGroupEpoxyModel.Holder>, LineSubEventQuoteGroupEpoxyModelBuilder {
  /**
   * Optional lifecycle callbacks; each stays null until its setter is called, and reset clears
   * them all.
   */
  private OnModelBoundListener<LineSubEventQuoteGroupEpoxyModel_, LineSubEventQuoteGroupEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LineSubEventQuoteGroupEpoxyModel_, LineSubEventQuoteGroupEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LineSubEventQuoteGroupEpoxyModel_, LineSubEventQuoteGroupEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LineSubEventQuoteGroupEpoxyModel_, LineSubEventQuoteGroupEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model first, and addWithDebugValidation then records its state so
    // the bind checks below can detect later changes.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, LineSubEventQuoteGroupEpoxyModel.Holder object, final int position) {
    // Compares the model's state with what was recorded in addTo, so replacing viewObject after
    // adding fails here with this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LineSubEventQuoteGroupEpoxyModel.Holder object, int position) {
    // The bound listener runs only after the holder has been bound, so it sees the populated
    // views.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that mutates the model during binding is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ onBind(
      OnModelBoundListener<LineSubEventQuoteGroupEpoxyModel_, LineSubEventQuoteGroupEpoxyModel.Holder> listener) {
    // onMutation comes before the assignment, so Epoxy can reject the change if the model is
    // already added to a controller; the same order holds in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LineSubEventQuoteGroupEpoxyModel.Holder object) {
    // The superclass releases the holder first and the listener is told afterwards, the reverse of
    // the visibility callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ onUnbind(
      OnModelUnboundListener<LineSubEventQuoteGroupEpoxyModel_, LineSubEventQuoteGroupEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LineSubEventQuoteGroupEpoxyModel.Holder object) {
    // Here the listener is notified before the superclass handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineSubEventQuoteGroupEpoxyModel_, LineSubEventQuoteGroupEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LineSubEventQuoteGroupEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LineSubEventQuoteGroupEpoxyModel_, LineSubEventQuoteGroupEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ viewObject(LineSubEventQuoteGroupVO viewObject) {
    onMutation();
    // Writes the inherited field that the superclass's bind reads; the value takes part in equals
    // and hashCode.
    this.viewObject = viewObject;
    return this;
  }

  public LineSubEventQuoteGroupVO viewObject() {
    return viewObject;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ onQuoteClickListener(
      Function1<? super QuoteVO, Unit> onQuoteClickListener) {
    onMutation();
    // Stored on the inherited field for the superclass to attach to individual quotes; equality
    // sees only whether it is set.
    this.onQuoteClickListener = onQuoteClickListener;
    return this;
  }

  public Function1<? super QuoteVO, Unit> onQuoteClickListener() {
    return onQuoteClickListener;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ pool(RecyclerView.RecycledViewPool pool) {
    onMutation();
    // Shared recycled view pool from the caller; equality sees only whether one is set, not which
    // one.
    this.pool = pool;
    return this;
  }

  public RecyclerView.RecycledViewPool pool() {
    return pool;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ id(long id) {
    // Every id, layout, span and show overload delegates to the superclass and only narrows the
    // return type so a chain keeps this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LineSubEventQuoteGroupEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Each call returns a fresh, empty Holder, and the superclass fills its views.
    return new LineSubEventQuoteGroupEpoxyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was set through layout(int).
    return com.meldalor.R.layout.vh_line_sub_event_quote_group;
  }

  @Override
  public LineSubEventQuoteGroupEpoxyModel_ reset() {
    // Clears every field of this class before super.reset, so a reused model keeps no listeners,
    // data or pool.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    onQuoteClickListener = null;
    pool = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LineSubEventQuoteGroupEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    LineSubEventQuoteGroupEpoxyModel_ that = (LineSubEventQuoteGroupEpoxyModel_) o;
    // Listeners are compared only by whether they are null: two models holding different bound
    // listeners are still equal, but one with a listener and one without are not.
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
    // viewObject is the only field compared by value, so a change in the displayed data is what
    // makes the row rebind.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onQuoteClickListener == null) != (that.onQuoteClickListener == null)) {
      return false;
    }
    if ((pool == null) != (that.pool == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals, with each listener adding 1 when set and 0 otherwise; with only the bound
    // listener set, this step adds 1 to 31 times the superclass hash.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (viewObject != null ? viewObject.hashCode() : 0);
    _result = 31 * _result + (onQuoteClickListener != null ? 1 : 0);
    _result = 31 * _result + (pool != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints viewObject and pool followed by the superclass's text; listeners are left out.
    return "LineSubEventQuoteGroupEpoxyModel_{"
        + "viewObject=" + viewObject
        + ", pool=" + pool
        + "}"
        + super.toString();
  }
}
