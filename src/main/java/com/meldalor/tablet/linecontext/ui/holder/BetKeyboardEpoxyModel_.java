/*
 * Concrete Epoxy model for the bet keyboard item: it adds fluent setters, optional bind, unbind
 * and visibility listeners, and Epoxy's debug checks on top of BetKeyboardEpoxyModel. Setters call
 * onMutation before writing a field, so Epoxy can notice a change made after the model was added.
 * addTo and the pre- and post-bind hooks check that the model's state has not changed since it was
 * added. equals and hashCode decide whether Epoxy sees the model as changed: viewObject is
 * compared by value, while the listeners and the callback are compared only by presence.
 */
package com.meldalor.tablet.linecontext.ui.holder;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BetKeyboardEpoxyModel_ extends BetKeyboardEpoxyModel implements GeneratedModel<BetKeyboardEpoxyModel.Holder>, BetKeyboardEpoxyModelBuilder {
  /**
   * Each listener field is optional; null means no callback for that event.
   */
  private OnModelBoundListener<BetKeyboardEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BetKeyboardEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BetKeyboardEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BetKeyboardEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller's debug validation, so the later checks have a saved
    // state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Runs before binding and fails if a setter changed the model after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener, so a listener that mutates the model is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BetKeyboardEpoxyModel_ onBind(
      OnModelBoundListener<BetKeyboardEpoxyModel_, Holder> listener) {
    // Lets Epoxy detect a mutation after the model was added, before the field is overwritten.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The base unbind runs first and the listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BetKeyboardEpoxyModel_ onUnbind(
      OnModelUnboundListener<BetKeyboardEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // Unlike unbind, the listener is notified before the base model handles the visibility change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BetKeyboardEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BetKeyboardEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BetKeyboardEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BetKeyboardEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BetKeyboardEpoxyModel_ viewObject(BetKeyboardVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Plain getter with no onMutation call; it never changes state.
   */
  public BetKeyboardVO viewObject() {
    return this.viewObject;
  }

  @Override
  public BetKeyboardEpoxyModel_ uiEventCallback(
      Function1<? super MoneyInputKeyboardUiEvent, Unit> uiEventCallback) {
    onMutation();
    this.uiEventCallback = uiEventCallback;
    return this;
  }

  public Function1<? super MoneyInputKeyboardUiEvent, Unit> uiEventCallback() {
    return this.uiEventCallback;
  }

  @Override
  public BetKeyboardEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BetKeyboardEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BetKeyboardEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BetKeyboardEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BetKeyboardEpoxyModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public BetKeyboardEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public BetKeyboardEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BetKeyboardEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BetKeyboardEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BetKeyboardEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BetKeyboardEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The holder is created empty, and its views are filled when Epoxy binds it.
    return new Holder();
  }

  @Override
  public BetKeyboardEpoxyModel_ reset() {
    // Clears every listener and both keyboard fields before the base reset, so a reused model
    // carries nothing from its earlier configuration.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.uiEventCallback = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BetKeyboardEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BetKeyboardEpoxyModel_ that = (BetKeyboardEpoxyModel_) o;
    // Lambdas rarely compare equal, so listeners count only by presence; replacing one listener
    // with another does not make Epoxy treat the model as changed.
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
    // BetKeyboardVO.equals decides whether new keyboard data counts as a change and triggers a
    // rebind.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((uiEventCallback == null) != (that.uiEventCallback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: listeners add 1 or 0 and viewObject adds its own hash, so equal models hash
    // alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    // Like the listeners, the callback adds only a presence flag, in line with equals.
    result = 31 * result + (uiEventCallback != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed; the listeners and the callback are left out.
    return "BetKeyboardEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() was never called on the builder.
    return R.layout.item_bet_keyboard_widget;
  }
}
