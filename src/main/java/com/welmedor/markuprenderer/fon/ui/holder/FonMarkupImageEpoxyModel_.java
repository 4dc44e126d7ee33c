/*
 * Concrete image model that stores the values set through FonMarkupImageEpoxyModelBuilder and adds
 * four optional lifecycle listeners around the base FonMarkupImageEpoxyModel. Each field and
 * listener setter runs onMutation before writing and returns this, so calls chain. addTo records
 * the model's state, handlePreBind and handlePostBind check that the state has not changed, and
 * the bound listener fires between those checks. equals and hashCode compare the image view object
 * by value but compare URLs and listeners only by whether they are null. reset nulls all these
 * fields and then calls the base reset.
 */
package com.welmedor.markuprenderer.fon.ui.holder;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FonMarkupImageEpoxyModel_ extends FonMarkupImageEpoxyModel implements GeneratedModel<FonMarkupImageEpoxyModel.Holder>, FonMarkupImageEpoxyModelBuilder {
  /**
   * Holds the bound listener. Each of the four listener fields stays null until its setter runs
   * and is cleared again by reset.
   */
  private OnModelBoundListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo places the model in the controller first, and addWithDebugValidation then
    // records the model's hash so the later binding checks have a baseline.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FonMarkupImageEpoxyModel.Holder object, final int position) {

    // Throws with this message if the hash taken at add time no longer matches, which catches
    // changes made after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FonMarkupImageEpoxyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the post-bind check, so a listener that changes any hashed
      // field makes the check below fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FonMarkupImageEpoxyModel_ onBind(
      OnModelBoundListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener) {
    // onMutation lets Epoxy flag a change made after the model was already added, and the same
    // guard comes before every field and listener setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FonMarkupImageEpoxyModel.Holder object) {
    // Base unbind runs before the unbound listener, which is the reverse of the visibility
    // callbacks, where the listener is called first.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FonMarkupImageEpoxyModel_ onUnbind(
      OnModelUnboundListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final FonMarkupImageEpoxyModel.Holder object) {
    // The listener sees the new state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FonMarkupImageEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FonMarkupImageEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FonMarkupImageEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FonMarkupImageEpoxyModel_, FonMarkupImageEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FonMarkupImageEpoxyModel_ viewObject(MarkupEntityVO.Image viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  /**
   * Plain getter with no onMutation call, since reading does not change the model.
   */
  public MarkupEntityVO.Image viewObject() {
    return this.viewObject;
  }

  @Override
  public FonMarkupImageEpoxyModel_ domainBaseUrl(String domainBaseUrl) {
    onMutation();
    this.domainBaseUrl = domainBaseUrl;
    return this;
  }

  public String domainBaseUrl() {
    return this.domainBaseUrl;
  }

  @Override
  public FonMarkupImageEpoxyModel_ originBaseUrl(String originBaseUrl) {
    onMutation();
    this.originBaseUrl = originBaseUrl;
    return this;
  }

  public String originBaseUrl() {
    return this.originBaseUrl;
  }

  @Override
  public FonMarkupImageEpoxyModel_ onUrlClickListener(Function1<? super String, Unit> onUrlClickListener) {
    onMutation();
    this.onUrlClickListener = onUrlClickListener;
    return this;
  }

  public Function1<? super String, Unit> onUrlClickListener() {
    return this.onUrlClickListener;
  }

  /**
   * Each id, layout, span and show override only calls the base method and returns this as
   * FonMarkupImageEpoxyModel_, which keeps the concrete type through a chain.
   */
  @Override
  public FonMarkupImageEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FonMarkupImageEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FonMarkupImageEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FonMarkupImageEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FonMarkupImageEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FonMarkupImageEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FonMarkupImageEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FonMarkupImageEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FonMarkupImageEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FonMarkupImageEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FonMarkupImageEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FonMarkupImageEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // The parent is not consulted, and a fresh Holder is returned on every call.
    return new FonMarkupImageEpoxyModel.Holder();
  }

  @Override
  public FonMarkupImageEpoxyModel_ reset() {
    // Clears every listener and builder field to null before super.reset restores the base model's
    // own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.domainBaseUrl = null;
    this.originBaseUrl = null;
    this.onUrlClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Only another FonMarkupImageEpoxyModel_ can match, and the base equals must agree before the
    // fields here are compared.
    if (!(o instanceof FonMarkupImageEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FonMarkupImageEpoxyModel_ that = (FonMarkupImageEpoxyModel_) o;
    // Listeners compare only by presence, so two models with different non-null bound listeners
    // are still equal.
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
    // The view object is the only field compared by value, and null equals null.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      return false;
    }
    // URLs also compare by presence, so a domainBaseUrl of "a" and one of "b" give equal models
    // when everything else matches.
    if ((domainBaseUrl == null) != (that.domainBaseUrl == null)) {
      return false;
    }
    if ((originBaseUrl == null) != (that.originBaseUrl == null)) {
      return false;
    }
    if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each presence-only field adds 0 or 1, and viewObject adds its own hash. With
    // a base hash of 0 and only onUrlClickListener set, every step leaves 0 until the last one
    // gives 1. With only originBaseUrl set, the last two steps give 1 and then 31. The arithmetic
    // wraps on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (domainBaseUrl != null ? 1 : 0);
    result = 31 * result + (originBaseUrl != null ? 1 : 0);
    result = 31 * result + (onUrlClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the view object and both URLs before the base string and leaves the listeners out.
    return "FonMarkupImageEpoxyModel_{" +
        "viewObject=" + viewObject +
        ", domainBaseUrl=" + domainBaseUrl +
        ", originBaseUrl=" + originBaseUrl +
        "}" + super.toString();
  }
}
