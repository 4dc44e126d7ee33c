/*
 * Binds a SingleTitleQuoteGroupVO and an optional QuoteVO click callback to a Holder laid out from
 * vh_single_title_quote_group, as an Epoxy model with chainable setters. Each setter calls
 * onMutation before writing a field and returns this, so calls can be chained while building a
 * controller's models. Bind, unbind and visibility hooks forward to optional listeners stored
 * here. The base model's validation checks run when the model is added and around binding. equals
 * and hashCode compare viewObject by value but the listeners and click callback only by whether
 * they are set, so Epoxy diffing treats two models as equal when their data matches.
 */
package com.meldalor.line.ui.holder.quotegroup;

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
import com.meldalor.data.vo.QuoteVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SingleTitleQuoteGroupEpoxyModel_ extends SingleTitleQuoteGroupEpoxyModel implements GeneratedModel<SingleTitleQuoteGroupEpoxyModel.Holder>, SingleTitleQuoteGroupEpoxyModelBuilder {
  /**
   * Optional lifecycle callbacks, null when unset; only their presence, not their identity, counts
   * in equals and hashCode.
   */
  private OnModelBoundListener<SingleTitleQuoteGroupEpoxyModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SingleTitleQuoteGroupEpoxyModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SingleTitleQuoteGroupEpoxyModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SingleTitleQuoteGroupEpoxyModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final Holder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ onBind(
      OnModelBoundListener<SingleTitleQuoteGroupEpoxyModel_, Holder> listener) {
    // onMutation comes before the assignment so the base model can reject setting a listener on a
    // model that has already been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ onUnbind(
      OnModelUnboundListener<SingleTitleQuoteGroupEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleTitleQuoteGroupEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleTitleQuoteGroupEpoxyModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ viewObject(SingleTitleQuoteGroupVO viewObject) {
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public SingleTitleQuoteGroupVO viewObject() {
    return viewObject;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ onQuoteClickListener(
      Function1<? super QuoteVO, Unit> onQuoteClickListener) {
    onMutation();
    this.onQuoteClickListener = onQuoteClickListener;
    return this;
  }

  public Function1<? super QuoteVO, Unit> onQuoteClickListener() {
    return onQuoteClickListener;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_single_title_quote_group;
  }

  @Override
  public SingleTitleQuoteGroupEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewObject = null;
    onQuoteClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SingleTitleQuoteGroupEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    SingleTitleQuoteGroupEpoxyModel_ that = (SingleTitleQuoteGroupEpoxyModel_) o;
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
    return (onQuoteClickListener == null) == (that.onQuoteClickListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onQuoteClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SingleTitleQuoteGroupEpoxyModel_{" +
        "viewObject=" + viewObject +
        "}" + super.toString();
  }
}
