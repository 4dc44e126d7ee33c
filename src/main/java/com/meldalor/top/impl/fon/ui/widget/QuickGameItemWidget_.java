/*
 * Describes one quick-game item for an Epoxy list. The model holds a required view object and an
 * optional click listener, builds a QuickGameItemWidget in code, and pushes both values into it on
 * bind. Each setter calls onMutation so that changes made after the model joins a controller can
 * be caught by the later validation checks. equals and hashCode cover the view object and whether
 * each listener is present, which lets Epoxy diff models and rebind against a previous model. Call
 * order per bind is handlePreBind, then bind, then handlePostBind, and unbind later clears the
 * click listener.
 */
package com.meldalor.top.impl.fon.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class QuickGameItemWidget_ extends EpoxyModel<QuickGameItemWidget> implements GeneratedModel<QuickGameItemWidget>, QuickGameItemWidgetBuilder {
  private OnModelBoundListener<QuickGameItemWidget_, QuickGameItemWidget> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<QuickGameItemWidget_, QuickGameItemWidget> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<QuickGameItemWidget_, QuickGameItemWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<QuickGameItemWidget_, QuickGameItemWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set only by viewObject(...) and cleared only by reset(), so it records whether the
   * required view object has been supplied. The shown code never uses bit 1.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private QuickGameItemVO viewObject;

  /**
   * May be null. equals, hashCode and the partial bind look only at whether it is null, so
   * swapping one non-null lambda for another does not count as a change.
   */
  private Function1<? super QuickGamesType, Unit> quickGameItemClickListener;

  public QuickGameItemWidget_() {
    quickGameItemClickListener = null; 
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs before the required-value check, so a model missing its view object has already been
    // handed to the controller when the exception below is thrown.
    addWithDebugValidation(controller);

    // Fails for a model that never had viewObject(...) called, or whose value was wiped by
    // reset().
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setViewObject");
    }
  }

  @Override
  public QuickGameItemWidget buildView(ViewGroup parent) {
    // Created from the parent's context with no layout resource, which is why layout(int) and
    // getDefaultLayout() throw. Both dimensions are wrap-content.
    QuickGameItemWidget v = new QuickGameItemWidget(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final QuickGameItemWidget object, final int position) {
    // Compares the current state with the state recorded by addTo, so a setter called between
    // adding and binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being "
        + "bound.", position);
  }

  @Override
  public void bind(final QuickGameItemWidget object) {
    super.bind(object);
    // A full bind sets both values every time, with no check against what the view already shows.
    object.setViewObject(viewObject);
    object.setQuickGameItemClickListener(quickGameItemClickListener);
  }

  @Override
  public void bind(final QuickGameItemWidget object, EpoxyModel previousModel) {
    // Without a model of the same class to compare against, it falls back to the full bind.
    if (!(previousModel instanceof QuickGameItemWidget_)) {
      bind(object);
      return;
    }
    QuickGameItemWidget_ that = (QuickGameItemWidget_) previousModel;
    super.bind(object);
    // Null-safe comparison. The setter runs only when the two view objects differ by equals; both
    // null counts as equal.
    if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
      object.setViewObject(viewObject);
    }
    // Only null-ness is compared. For example, if the previous model had listener A and this one
    // has a different non-null listener B, the setter is skipped and the view keeps A.
    if ((quickGameItemClickListener == null ? 1 : 0) != (that.quickGameItemClickListener == null ? 1 : 0)) {
      object.setQuickGameItemClickListener(quickGameItemClickListener);
    }
  }

  @Override
  public void handlePostBind(final QuickGameItemWidget object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates the model is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, once the view has received its values from bind.
    object.afterPropsSet();
  }

  @Override
  public QuickGameItemWidget_ onBind(OnModelBoundListener<QuickGameItemWidget_, QuickGameItemWidget> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(QuickGameItemWidget object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // After unbind the view holds no click listener until the next bind. The view object is left
    // in place.
    object.setQuickGameItemClickListener(null);
  }

  @Override
  public QuickGameItemWidget_ onUnbind(OnModelUnboundListener<QuickGameItemWidget_, QuickGameItemWidget> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final QuickGameItemWidget object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The user listener runs before the base class handling, in both visibility callbacks.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public QuickGameItemWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<QuickGameItemWidget_, QuickGameItemWidget> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final QuickGameItemWidget object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public QuickGameItemWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<QuickGameItemWidget_, QuickGameItemWidget> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public QuickGameItemWidget_ viewObject(QuickGameItemVO viewObject) {
    // Rejecting null means bit 0 being set always implies a non-null view object.
    if (viewObject == null) {
      throw new IllegalArgumentException("viewObject cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.viewObject = viewObject;
    return this;
  }

  public QuickGameItemVO viewObject() {
    return viewObject;
  }

  /**
   * Null is accepted and sets no bit, since the listener is optional.
   */
  @Override
  public QuickGameItemWidget_ quickGameItemClickListener(
      Function1<? super QuickGamesType, Unit> quickGameItemClickListener) {
    onMutation();
    this.quickGameItemClickListener = quickGameItemClickListener;
    return this;
  }

  public Function1<? super QuickGamesType, Unit> quickGameItemClickListener() {
    return quickGameItemClickListener;
  }

  @Override
  public QuickGameItemWidget_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public QuickGameItemWidget_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QuickGameItemWidget_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public QuickGameItemWidget_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QuickGameItemWidget_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public QuickGameItemWidget_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public QuickGameItemWidget_ layout(int layoutRes) {
    // Views of this model are only created in code, so a layout resource cannot be chosen.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public QuickGameItemWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public QuickGameItemWidget_ show() {
    super.show();
    return this;
  }

  @Override
  public QuickGameItemWidget_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QuickGameItemWidget_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public QuickGameItemWidget_ reset() {
    // Returns the model to its state at construction. The cleared bit means addTo will again
    // demand a view object.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    viewObject = null;
    quickGameItemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof QuickGameItemWidget_)) return false;
    if (!super.equals(o)) return false;
    QuickGameItemWidget_ that = (QuickGameItemWidget_) o;
    // Listeners are compared by presence only, matching hashCode, which adds 1 or 0 per listener.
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
    if ((quickGameItemClickListener == null) != (that.quickGameItemClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds a term. For example, a super hash of h with only the
    // bound listener present gives 31·h + 1 after this line. Presence flags keep the hash
    // consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewObject != null ? viewObject.hashCode() : 0);
    result = 31 * result + (quickGameItemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the view object is printed, followed by the base class text.
    return "QuickGameItemWidget_{" +
        "viewObject_QuickGameItemVO=" + viewObject +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes each item fill a whole row in a grid layout.
    return totalSpanCount;
  }
}
