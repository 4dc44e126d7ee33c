/*
 * Epoxy model that builds a LineTableLocalMarketsGroupWidget in code and carries two properties
 * onto it: a required LineTableLocalMarketsGroupVO and an optional click listener that receives an
 * Integer and a CompositeMarketID. Fluent setters record each change through onMutation, so Epoxy
 * can reject changes made after the model was added to a controller. addTo refuses a model whose
 * view object was never set. Binding either pushes every property or, given the previous model of
 * the same class, only those that changed. equals and hashCode drive Epoxy's diffing, and
 * listeners count in them only by whether they are null.
 */
package com.meldalor.line.impl.fon.ui.holder.table;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.sportbook.api.event.CompositeMarketID;
import com.meldalor.line.impl.fon.ui.vo.table.LineTableLocalMarketsGroupVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class LineTableLocalMarketsGroupWidget_ extends EpoxyModel<LineTableLocalMarketsGroupWidget>
    implements GeneratedModel<LineTableLocalMarketsGroupWidget>, LineTableLocalMarketsGroupWidgetBuilder {
  private OnModelBoundListener<LineTableLocalMarketsGroupWidget_, LineTableLocalMarketsGroupWidget> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LineTableLocalMarketsGroupWidget_, LineTableLocalMarketsGroupWidget> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LineTableLocalMarketsGroupWidget_, LineTableLocalMarketsGroupWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LineTableLocalMarketsGroupWidget_, LineTableLocalMarketsGroupWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by viewObject(...) and is the only bit that addTo checks; reset() clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private LineTableLocalMarketsGroupVO viewObject_LineTableLocalMarketsGroupVO;

  /**
   * Optional; when it stays null, bind passes null to the widget as its click listener.
   */
  private Function2<? super Integer, ? super CompositeMarketID, Unit> localMarketClickListener_Function2 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model is already registered, so a model that never received
    // viewObject(...), or was reset() afterwards, fails here with IllegalStateException.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public LineTableLocalMarketsGroupWidget buildView(ViewGroup parent) {
    LineTableLocalMarketsGroupWidget view = new LineTableLocalMarketsGroupWidget(parent.getContext());
    // Full width and content height; MarginLayoutParams lets the parent apply margins to the row.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LineTableLocalMarketsGroupWidget object, final int position) {
    // Throws if a setter ran between addTo and this bind, because onMutation changes the state
    // that Epoxy recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final LineTableLocalMarketsGroupWidget object) {
    super.bind(object);
    // Full bind sets both properties unconditionally, even when the listener is null.
    object.setViewObject(viewObject_LineTableLocalMarketsGroupVO);
    object.setLocalMarketClickListener(localMarketClickListener_Function2);
  }

  @Override
  public void bind(final LineTableLocalMarketsGroupWidget object, EpoxyModel previousModel) {
    // A null previous model also fails instanceof, so it too falls back to a full bind.
    if (!(previousModel instanceof LineTableLocalMarketsGroupWidget_)) {
      bind(object);
      return;
    }
    LineTableLocalMarketsGroupWidget_ that = (LineTableLocalMarketsGroupWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison, so setViewObject is skipped when the two view objects are equal, for
    // example when both models hold the same VO instance.
    if (viewObject_LineTableLocalMarketsGroupVO != null ? !viewObject_LineTableLocalMarketsGroupVO.equals(that.viewObject_LineTableLocalMarketsGroupVO) : that.viewObject_LineTableLocalMarketsGroupVO != null) {
      object.setViewObject(viewObject_LineTableLocalMarketsGroupVO);
    }
    // Matches equals(): a listener is pushed only when its nullness differs from the previous
    // model's, so replacing one non-null listener with another does not reach the widget here.
    if ((localMarketClickListener_Function2 == null) != (that.localMarketClickListener_Function2 == null)) {
      object.setLocalMarketClickListener(localMarketClickListener_Function2);
    }
  }

  @Override
  public void handlePostBind(final LineTableLocalMarketsGroupWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the validation below, so a listener that mutates this model
      // makes the next line throw.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after every property and the bound listener have run, so the widget sees a
    // complete set of values.
    object.afterPropsSet();
  }

  public LineTableLocalMarketsGroupWidget_ onBind(
      OnModelBoundListener<LineTableLocalMarketsGroupWidget_, LineTableLocalMarketsGroupWidget> listener) {
    // Recording the mutation before storing the listener lets Epoxy detect a change to a model
    // that is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LineTableLocalMarketsGroupWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the widget's click listener on unbind so the recycled view holds no handler from this
    // model; the view object is left in place.
    object.setLocalMarketClickListener((Function2<Integer, CompositeMarketID, Unit>) null);
  }

  public LineTableLocalMarketsGroupWidget_ onUnbind(
      OnModelUnboundListener<LineTableLocalMarketsGroupWidget_, LineTableLocalMarketsGroupWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LineTableLocalMarketsGroupWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user listener is notified before the base class handles the state change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public LineTableLocalMarketsGroupWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineTableLocalMarketsGroupWidget_, LineTableLocalMarketsGroupWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final LineTableLocalMarketsGroupWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public LineTableLocalMarketsGroupWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LineTableLocalMarketsGroupWidget_, LineTableLocalMarketsGroupWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public LineTableLocalMarketsGroupWidget_ viewObject(LineTableLocalMarketsGroupVO viewObject) {
    if (viewObject == null) {
      // The null check comes before the bit is set, so a rejected call leaves the model unchanged.
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject_LineTableLocalMarketsGroupVO = viewObject;
    return this;
  }

  public LineTableLocalMarketsGroupVO viewObject() {
    return viewObject_LineTableLocalMarketsGroupVO;
  }

  public LineTableLocalMarketsGroupWidget_ localMarketClickListener(
      Function2<? super Integer, ? super CompositeMarketID, Unit> localMarketClickListener) {
    onMutation();
    this.localMarketClickListener_Function2 = localMarketClickListener;
    return this;
  }

  public Function2<? super Integer, ? super CompositeMarketID, Unit> localMarketClickListener() {
    return localMarketClickListener_Function2;
  }

  @Override
  public LineTableLocalMarketsGroupWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LineTableLocalMarketsGroupWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LineTableLocalMarketsGroupWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LineTableLocalMarketsGroupWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LineTableLocalMarketsGroupWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LineTableLocalMarketsGroupWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because buildView creates the view and no layout resource is involved.
   */
  public LineTableLocalMarketsGroupWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views."
        );
  }

  public LineTableLocalMarketsGroupWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LineTableLocalMarketsGroupWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public LineTableLocalMarketsGroupWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineTableLocalMarketsGroupWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically."
        );
  }

  @Override
  public LineTableLocalMarketsGroupWidget_ reset() {
    // Clears listeners, the assigned-attribute bits and both properties before the base reset, so
    // addTo fails until viewObject(...) is called again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject_LineTableLocalMarketsGroupVO = null;
    localMarketClickListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LineTableLocalMarketsGroupWidget_)) return false;
    if (!super.equals(o)) return false;
    LineTableLocalMarketsGroupWidget_ that = (LineTableLocalMarketsGroupWidget_) o;
    // Listeners are compared only by presence, so two models with different non-null listeners
    // still compare equal.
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
    if (viewObject_LineTableLocalMarketsGroupVO != null ? !viewObject_LineTableLocalMarketsGroupVO.equals(that.viewObject_LineTableLocalMarketsGroupVO) : that.viewObject_LineTableLocalMarketsGroupVO != null) {
      return false;
    }
    if ((localMarketClickListener_Function2 == null) != (that.localMarketClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, mirroring equals; with every field null the result is
    // super.hashCode() multiplied by 31^6 = 887503681, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject_LineTableLocalMarketsGroupVO != null ? viewObject_LineTableLocalMarketsGroupVO.hashCode() : 0);
    result = 31 * result + (localMarketClickListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed; listeners are left out.
    return "LineTableLocalMarketsGroupWidget_{"
        + "viewObject_LineTableLocalMarketsGroupVO=" + viewObject_LineTableLocalMarketsGroupVO
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row, whatever the grid's span count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }
}
