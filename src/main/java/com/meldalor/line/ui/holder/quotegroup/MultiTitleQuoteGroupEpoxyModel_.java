/*
 * Builds the Epoxy model for the multi-title quote group row, adding chained setters, lifecycle
 * listeners and value equality on top of MultiTitleQuoteGroupEpoxyModel. Each setter for the view
 * object, the quote click callback or one of the four listeners calls onMutation before it writes,
 * so Epoxy can notice changes made after addTo. Epoxy calls handlePreBind before binding and
 * handlePostBind after it, and both check that the model has not changed since it was added.
 * equals and hashCode drive Epoxy's diffing: they compare the view object by value but compare
 * callbacks only by whether they are set.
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

public class MultiTitleQuoteGroupEpoxyModel_ extends MultiTitleQuoteGroupEpoxyModel implements GeneratedModel<MultiTitleQuoteGroupEpoxyModel.Holder>, MultiTitleQuoteGroupEpoxyModelBuilder {
  /**
   * Optional callbacks set through the builder, where null means none is registered; equals and
   * hashCode count only whether each one is set.
   */
  private OnModelBoundListener<MultiTitleQuoteGroupEpoxyModel_, MultiTitleQuoteGroupEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MultiTitleQuoteGroupEpoxyModel_, MultiTitleQuoteGroupEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MultiTitleQuoteGroupEpoxyModel_, MultiTitleQuoteGroupEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MultiTitleQuoteGroupEpoxyModel_, MultiTitleQuoteGroupEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first so that the controller already holds the model when
    // addWithDebugValidation records it for the later checks in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  public void handlePreBind(final EpoxyViewHolder holder,
      MultiTitleQuoteGroupEpoxyModel.Holder object, final int position) {
    // Reports with this message if any setter ran between addTo and binding; the position
    // identifies the row in that report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void handlePostBind(MultiTitleQuoteGroupEpoxyModel.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // binding is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ onBind(
      OnModelBoundListener<MultiTitleQuoteGroupEpoxyModel_, MultiTitleQuoteGroupEpoxyModel.Holder> listener) {
    // onMutation comes before the write so that a change made after the model was added can be
    // detected; every setter below follows the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public void unbind(MultiTitleQuoteGroupEpoxyModel.Holder object) {
    // The base unbind runs first, so the unbound listener receives the holder after the model's
    // own unbind work is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ onUnbind(
      OnModelUnboundListener<MultiTitleQuoteGroupEpoxyModel_, MultiTitleQuoteGroupEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MultiTitleQuoteGroupEpoxyModel.Holder object) {
    // The registered listener is told about the new state before the base class handles it;
    // onVisibilityChanged below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MultiTitleQuoteGroupEpoxyModel_, MultiTitleQuoteGroupEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MultiTitleQuoteGroupEpoxyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MultiTitleQuoteGroupEpoxyModel_, MultiTitleQuoteGroupEpoxyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ viewObject(MultiTitleQuoteGroupVO viewObject) {
    onMutation();
    // viewObject holds the data the row displays, and its equals decides whether two models of
    // this class count as the same content.
    this.viewObject = viewObject;
    return this;
  }

  public MultiTitleQuoteGroupVO viewObject() {
    return viewObject;
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ onQuoteClickListener(
      Function1<? super QuoteVO, Unit> onQuoteClickListener) {
    onMutation();
    this.onQuoteClickListener = onQuoteClickListener;
    return this;
  }

  public Function1<? super QuoteVO, Unit> onQuoteClickListener() {
    return onQuoteClickListener;
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout() was never called on the model.
    return R.layout.vh_multi_title_quote_group;
  }

  @Override
  protected MultiTitleQuoteGroupEpoxyModel.Holder createNewHolder(ViewParent parent) {
    // Each call returns a new Holder that carries no state over from another row.
    return new MultiTitleQuoteGroupEpoxyModel.Holder();
  }

  @Override
  public MultiTitleQuoteGroupEpoxyModel_ reset() {
    // Clears every field this class adds before the base reset, so a reused model keeps no old
    // listener, callback or view object.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewObject = null;
    this.onQuoteClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MultiTitleQuoteGroupEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    MultiTitleQuoteGroupEpoxyModel_ that = (MultiTitleQuoteGroupEpoxyModel_) o;
    // Listeners are compared only as null or not null: two models with equal viewObject and
    // different non-null click lambdas are equal, so replacing a lambda by itself is not seen as a
    // change of the model.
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
    if ((onQuoteClickListener == null) != (that.onQuoteClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so that equal models hash alike: each callback adds 0 or 1. For example, with
    // base hash h and only the bound listener set, this step gives 31*h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (onQuoteClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Shows only viewObject, followed by the base model's own text.
    return "MultiTitleQuoteGroupEpoxyModel_{"
        + "viewObject=" + viewObject
        + "}" + super.toString();
  }
}
