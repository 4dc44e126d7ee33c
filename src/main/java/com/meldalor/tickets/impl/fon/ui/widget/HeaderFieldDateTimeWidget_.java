/*
 * Wraps a HeaderFieldDateTimeWidget view in an Epoxy model so that a controller can place it in a
 * list. A caller sets the required acceptState value and any listeners through chained setters,
 * then adds the model to a controller, and addTo throws if acceptState was never set. On bind, the
 * model pushes its DateTime state into the view. When rebinding against an earlier model of the
 * same class, it pushes the state only if the value differs. equals and hashCode compare the state
 * and whether each listener is set, and list diffing relies on them.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO;

import java.util.BitSet;

public class HeaderFieldDateTimeWidget_ extends EpoxyModel<HeaderFieldDateTimeWidget>
    implements GeneratedModel<HeaderFieldDateTimeWidget>, HeaderFieldDateTimeWidgetBuilder {
  private OnModelBoundListener<HeaderFieldDateTimeWidget_, HeaderFieldDateTimeWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HeaderFieldDateTimeWidget_, HeaderFieldDateTimeWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HeaderFieldDateTimeWidget_, HeaderFieldDateTimeWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HeaderFieldDateTimeWidget_, HeaderFieldDateTimeWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required attributes have been assigned. Bit 0 stands for acceptState:
   * acceptState(...) sets it and reset() clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Null until acceptState(...) is called. The setter never stores null, so only a fresh or reset
   * model holds null here.
   */
  private TicketFieldHeaderValueVO.DateTime acceptState_DateTime;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after the model has been added. A model with no acceptState fails here with
    // IllegalStateException instead of later binding a null state into the view.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  @Override
  public HeaderFieldDateTimeWidget buildView(ViewGroup parent) {
    // The view is built in code from the parent's context, not inflated. It takes full width and
    // wraps its content height.
    HeaderFieldDateTimeWidget view = new HeaderFieldDateTimeWidget(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final HeaderFieldDateTimeWidget view, final int position) {
    // Runs before binding and throws if the model was mutated after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final HeaderFieldDateTimeWidget view) {
    super.bind(view);


    // A full bind always pushes the stored state, even if the view already shows an equal value.
    view.acceptState(acceptState_DateTime);
  }

  @Override
  public void bind(final HeaderFieldDateTimeWidget view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so this falls back to
    // the full bind.
    if (!(previousModel instanceof HeaderFieldDateTimeWidget_)) {
      bind(view);
      return;
    }
    HeaderFieldDateTimeWidget_ that = (HeaderFieldDateTimeWidget_) previousModel;
    super.bind(view);


    // Null-safe inequality check. If both models hold equal DateTime values, or both hold null,
    // the view is left untouched. Otherwise the new value is pushed.
    if ((acceptState_DateTime != null ? !acceptState_DateTime.equals(that.acceptState_DateTime) : that.acceptState_DateTime != null)) {
      view.acceptState(acceptState_DateTime);
    }
  }

  @Override
  public void handlePostBind(final HeaderFieldDateTimeWidget view, int position) {
    // The bound listener fires after bind has finished. The check that follows throws if the
    // listener or bind changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeaderFieldDateTimeWidget_ onBind(
      OnModelBoundListener<HeaderFieldDateTimeWidget_, HeaderFieldDateTimeWidget> listener) {
    // onMutation lets the superclass reject changes made after the model was added to a
    // controller. Every setter here calls it before storing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HeaderFieldDateTimeWidget view) {
    super.unbind(view);
    // The unbound listener runs after the superclass has finished its unbind handling.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public HeaderFieldDateTimeWidget_ onUnbind(
      OnModelUnboundListener<HeaderFieldDateTimeWidget_, HeaderFieldDateTimeWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HeaderFieldDateTimeWidget view) {
    // The listener is notified before the superclass handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public HeaderFieldDateTimeWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderFieldDateTimeWidget_, HeaderFieldDateTimeWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HeaderFieldDateTimeWidget view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view,
          percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public HeaderFieldDateTimeWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderFieldDateTimeWidget_, HeaderFieldDateTimeWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderFieldDateTimeWidget_ acceptState(TicketFieldHeaderValueVO.DateTime acceptState) {
    // Null is rejected up front, so bit 0 is only ever set alongside a real value.
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_DateTime = acceptState;
    return this;
  }

  /**
   * Returns the stored state, which is null before the setter is called or after reset().
   */
  public TicketFieldHeaderValueVO.DateTime acceptState() {
    return acceptState_DateTime;
  }

  @Override
  public HeaderFieldDateTimeWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderFieldDateTimeWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderFieldDateTimeWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderFieldDateTimeWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderFieldDateTimeWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HeaderFieldDateTimeWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HeaderFieldDateTimeWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HeaderFieldDateTimeWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HeaderFieldDateTimeWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderFieldDateTimeWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderFieldDateTimeWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HeaderFieldDateTimeWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_DateTime = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderFieldDateTimeWidget_)) return false;
    if (!super.equals(o)) return false;
    HeaderFieldDateTimeWidget_ that = (HeaderFieldDateTimeWidget_) o;
    // Listeners are compared only by whether they are set. Two models holding different non-null
    // listeners still count as equal here.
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
    if ((acceptState_DateTime != null ? !acceptState_DateTime.equals(that.acceptState_DateTime) : that.acceptState_DateTime != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, with each listener adding 1 if set and 0 if not. For example, with every
    // listener and the state null, the result is super.hashCode() multiplied by 31 five times.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_DateTime != null ? acceptState_DateTime.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HeaderFieldDateTimeWidget_{"
        + "acceptState_DateTime=" + acceptState_DateTime
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row. With a 3-span grid it returns 3 whatever the position or item
    // count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0, since both layout-based methods above throw and no layout resource is
    // available.
    return 0;
  }
}
