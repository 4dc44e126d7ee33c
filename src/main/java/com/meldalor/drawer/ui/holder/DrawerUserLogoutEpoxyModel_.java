/*
 * Builds the logout row of the drawer list for Epoxy, holding a view object and a logout click
 * callback on top of DrawerUserLogoutEpoxyModel. The model is set up through chained setters that
 * return this. The controller then adds it, binds it, reports visibility and finally unbinds it,
 * and each optional lifecycle listener is invoked at its matching step. State is checked at add,
 * before bind and after bind, so changes after adding are caught. equals and hashCode decide
 * whether Epoxy's diffing treats two models as the same content: viewObject is compared by value
 * and every callback only by whether it is set.
 */
package com.meldalor.drawer.ui.holder;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! 
 */
public class DrawerUserLogoutEpoxyModel_ extends DrawerUserLogoutEpoxyModel
    implements GeneratedModel<Holder>, DrawerUserLogoutEpoxyModelBuilder {
  /**
   * Four optional lifecycle callbacks, where null means no callback. Only whether each is set
   * counts towards equals and hashCode, never which listener it is.
   */
  private OnModelBoundListener<DrawerUserLogoutEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DrawerUserLogoutEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DrawerUserLogoutEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DrawerUserLogoutEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the model's state at the moment it is added, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Fails the bind if a setter changed the model after addTo, because the diff already computed
    // from the added state would no longer match what is drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so any change it makes to the model is caught by
      // that check as well.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This second check catches changes made by the parent's bind or by the bound listener during
    // this bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ onBind(
      OnModelBoundListener<DrawerUserLogoutEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation runs before the field is written, so Epoxy can reject a change to a model already
    // added to a controller. The same pattern guards every property setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The parent's unbind runs first, so the listener sees the holder after it has been released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ onUnbind(
      OnModelUnboundListener<DrawerUserLogoutEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the parent's handling, and it receives the model, the
      // holder and the state, in that order.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DrawerUserLogoutEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // As with the state callback, the listener sees the raw percentages and pixel sizes before
      // the parent handles them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DrawerUserLogoutEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ viewObject(DrawerUserLogoutVO viewObject) {
    onMutation();
    // The value is stored in the parent's field. Because equals compares it by value, a new but
    // equal view object does not count as a change.
    super.viewObject = viewObject;
    return this;
  }

  public DrawerUserLogoutVO viewObject() {
    return super.viewObject;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ onLogoutClickListener(
      Function0<Unit> onLogoutClickListener) {
    onMutation();
    // The callback is compared only by whether it is set. Swapping one non-null lambda for another
    // therefore does not make the model unequal to its previous version.
    super.onLogoutClickListener = onLogoutClickListener;
    return this;
  }

  public Function0<Unit> onLogoutClickListener() {
    return super.onLogoutClickListener;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ id(long id) {
    // The id, layout, span and show/hide overloads delegate to EpoxyModel and only narrow the
    // return type so chaining keeps this subclass type.
    super.id(id);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent view is not used, and each call returns a fresh, empty Holder.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This is the layout used when layout(int) has not set another one.
    return R.layout.vh_drawer_user_logout;
  }

  @Override
  public DrawerUserLogoutEpoxyModel_ reset() {
    // The subclass fields are cleared before super.reset(), so a reset model matches a newly built
    // one apart from whatever the parent keeps.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.viewObject = null;
    super.onLogoutClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DrawerUserLogoutEpoxyModel_)) return false;
    // The parent's fields, such as the id, must match before the fields here are compared.
    if (!super.equals(o)) return false;
    DrawerUserLogoutEpoxyModel_ that = (DrawerUserLogoutEpoxyModel_) o;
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
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    if ((onLogoutClickListener == null) != (that.onLogoutClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal models hash alike. For example, with all four listeners set,
    // viewObject null and a click callback set, the values folded in are 1, 1, 1, 1, 0, 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onLogoutClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewObject is printed, and the listeners and click callback are left out.
    return "DrawerUserLogoutEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}" + super.toString();
  }
}
