/*
 * Describes one full-width item of a carousel list that shows a monetary bet stake. The item
 * builds its view in code. The caller sets a required state and a required click listener through
 * chained setters, each of which marks a bit in a BitSet. addTo refuses the model unless both bits
 * are set. On bind, the stored values are pushed into the view; when a previous model is given,
 * only the values that differ are pushed. Optional bind, unbind and visibility listeners are kept
 * in fields, and reset clears them along with everything else.
 */
package com.meldalor.betting2.ui.widget.internal.carousel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.betting2.domain.data.CarouselItemPayload;
import com.meldalor.betting2.ui.vo.CarouselItemVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CarouselItemMonetaryBetWidget_ extends EpoxyModel<CarouselItemMonetaryBetWidget>
    implements GeneratedModel<CarouselItemMonetaryBetWidget>, CarouselItemMonetaryBetWidgetBuilder {
  /**
   * Optional hooks, each null until its setter is called; equals and hashCode look only at whether
   * each one is present.
   */
  private OnModelBoundListener<CarouselItemMonetaryBetWidget_, CarouselItemMonetaryBetWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CarouselItemMonetaryBetWidget_, CarouselItemMonetaryBetWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CarouselItemMonetaryBetWidget_, CarouselItemMonetaryBetWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CarouselItemMonetaryBetWidget_, CarouselItemMonetaryBetWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setOnItemClickListener");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for acceptState");
    }
  }

  /**
   * Bit 0 is set by acceptState and bit 1 by onItemClickListener. Only reset clears them, so a
   * reset model fails addTo until both are set again.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private CarouselItemVO.Stake.MonetaryBet acceptState_MonetaryBet;

  private Function1<? super CarouselItemPayload.Stake.Monetary, Unit> onItemClickListener_Function1;

  @Override
  public CarouselItemMonetaryBetWidget buildView(ViewGroup parent) {
    CarouselItemMonetaryBetWidget v = new CarouselItemMonetaryBetWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CarouselItemMonetaryBetWidget object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CarouselItemMonetaryBetWidget object) {
    super.bind(object);
    object.setOnItemClickListener(onItemClickListener_Function1);
    object.acceptState(acceptState_MonetaryBet);
  }

  @Override
  public void bind(CarouselItemMonetaryBetWidget object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CarouselItemMonetaryBetWidget_)) {
      bind(object);
      return;
    }
    CarouselItemMonetaryBetWidget_ that = (CarouselItemMonetaryBetWidget_) previousModel;
    super.bind(object);
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      object.setOnItemClickListener(onItemClickListener_Function1);
    }
    if (acceptState_MonetaryBet != null ? !acceptState_MonetaryBet.equals(that.acceptState_MonetaryBet) : that.acceptState_MonetaryBet != null) {
      object.acceptState(acceptState_MonetaryBet);
    }
  }

  @Override
  public void handlePostBind(CarouselItemMonetaryBetWidget object, int position) {
    if (this.onModelBoundListener_epoxyGeneratedModel != null) {
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CarouselItemMonetaryBetWidget_ onBind(
      OnModelBoundListener<CarouselItemMonetaryBetWidget_, CarouselItemMonetaryBetWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CarouselItemMonetaryBetWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CarouselItemMonetaryBetWidget_ onUnbind(
      OnModelUnboundListener<CarouselItemMonetaryBetWidget_, CarouselItemMonetaryBetWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarouselItemMonetaryBetWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselItemMonetaryBetWidget_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselItemMonetaryBetWidget_, CarouselItemMonetaryBetWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CarouselItemMonetaryBetWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselItemMonetaryBetWidget_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselItemMonetaryBetWidget_, CarouselItemMonetaryBetWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarouselItemMonetaryBetWidget_ acceptState(CarouselItemVO.Stake.MonetaryBet acceptState) {
    if (acceptState == null) {
      throw new IllegalArgumentException("acceptState cannot be null");
    }

    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.acceptState_MonetaryBet = acceptState;
    return this;
  }

  public CarouselItemVO.Stake.MonetaryBet acceptState() {
    return acceptState_MonetaryBet;
  }

  @Override
  public CarouselItemMonetaryBetWidget_ onItemClickListener(
      Function1<? super CarouselItemPayload.Stake.Monetary, Unit> onItemClickListener) {
    if (onItemClickListener == null) {
      throw new IllegalArgumentException("onItemClickListener cannot be null");
    }

    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onItemClickListener_Function1 = onItemClickListener;
    return this;
  }

  public Function1<? super CarouselItemPayload.Stake.Monetary, Unit> onItemClickListener() {
    return onItemClickListener_Function1;
  }

  @Override
  public CarouselItemMonetaryBetWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselItemMonetaryBetWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselItemMonetaryBetWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselItemMonetaryBetWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselItemMonetaryBetWidget_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CarouselItemMonetaryBetWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselItemMonetaryBetWidget_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CarouselItemMonetaryBetWidget_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CarouselItemMonetaryBetWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselItemMonetaryBetWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselItemMonetaryBetWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CarouselItemMonetaryBetWidget_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    acceptState_MonetaryBet = null;
    onItemClickListener_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CarouselItemMonetaryBetWidget_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CarouselItemMonetaryBetWidget_ that = (CarouselItemMonetaryBetWidget_) o;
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
    if (acceptState_MonetaryBet != null ? !acceptState_MonetaryBet.equals(that.acceptState_MonetaryBet) : that.acceptState_MonetaryBet != null) {
      return false;
    }
    if ((onItemClickListener_Function1 == null) != (that.onItemClickListener_Function1 == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (acceptState_MonetaryBet != null ? acceptState_MonetaryBet.hashCode() : 0);
    result = 31 * result + (onItemClickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the state is printed; the listeners and the base fields follow through super.toString.
    return "CarouselItemMonetaryBetWidget_{"
        + "acceptState_MonetaryBet=" + acceptState_MonetaryBet
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
