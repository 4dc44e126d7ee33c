/*
 * Holds the data for one chat feedback row and applies it to a ChatFeedbackWidget that is built in
 * code, with no layout resource. Setters call onMutation before they store a value, so the base
 * model can detect changes made after the model was added to a controller. The pre-bind and
 * post-bind checks build on that. The view object is required: viewObject(...) sets bit 0 of a
 * BitSet, and addTo throws when that bit is unset. equals and hashCode compare the view object by
 * value but each listener only by whether it is set, and bind(object, previousModel) follows the
 * same rule when deciding what to reapply.
 */
package com.meldalor.feature.chat.impl.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.chat.impl.ui.callback.IFeedbackOnButtonClickListener;

import java.util.BitSet;

/**
 * @see ChatFeedbackWidget
 */
public class ChatFeedbackWidget_ extends EpoxyModel<ChatFeedbackWidget> implements GeneratedModel<ChatFeedbackWidget>, ChatFeedbackWidgetBuilder {

    private OnModelBoundListener<ChatFeedbackWidget_, ChatFeedbackWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ChatFeedbackWidget_, ChatFeedbackWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ChatFeedbackWidget_, ChatFeedbackWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ChatFeedbackWidget_, ChatFeedbackWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 is set only by viewObject(...) and cleared only by reset(), and addTo tests it to
     * enforce the required value.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private ChatFeedbackVO viewObject_ChatFeedbackVO;
    /**
     * Optional; a null here reaches the widget as a null click listener.
     */
    private IFeedbackOnButtonClickListener onButtonClickListener_IFeedbackOnButtonClickListener = null;


    /**
     * Adds the model first, then fails fast if no view object was ever given, so the error
     * surfaces while the controller is building models rather than later at bind time.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setViewObject");
        }
    }

    @Override
    public ChatFeedbackWidget buildView(ViewGroup parent) {
        ChatFeedbackWidget view = new ChatFeedbackWidget(parent.getContext());
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, so the row fills the parent's
        // width and sizes its height to its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }


    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ChatFeedbackWidget object, final int position) {
        // Throws if any setter changed the model after it was added to the controller, which would
        // leave the diffed list out of step with what gets drawn.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    @Override
    public void bind(final ChatFeedbackWidget object) {
        // A full bind pushes both values, so a freshly created or recycled view never shows data
        // from an earlier row.
        super.bind(object);
        object.setViewObject(viewObject_ChatFeedbackVO);
        object.setOnButtonClickListener(onButtonClickListener_IFeedbackOnButtonClickListener);
    }

    /**
     * A partial bind used when Epoxy replaces a model on the same view, so it touches only what
     * changed; any other model type falls back to a full bind.
     */
    @Override
    public void bind(final ChatFeedbackWidget object, EpoxyModel previousModel) {
        if (!(previousModel instanceof ChatFeedbackWidget_)) {
            bind(object);
            return;
        }
        ChatFeedbackWidget_ that = (ChatFeedbackWidget_) previousModel;
        super.bind(object);
        // Null-safe inequality. Both null means no call, and an equal non-null pair means no call.
        // Going from a non-null value to null, or back, pushes the new value.
        if (viewObject_ChatFeedbackVO != null ? !viewObject_ChatFeedbackVO.equals(that.viewObject_ChatFeedbackVO) : that.viewObject_ChatFeedbackVO != null) {
            object.setViewObject(viewObject_ChatFeedbackVO);
        }
        // Only a change in whether a listener is set triggers a call, so swapping one non-null
        // listener for another leaves the view's current listener in place, which matches how
        // equals treats listeners.
        if ((onButtonClickListener_IFeedbackOnButtonClickListener == null) != (that.onButtonClickListener_IFeedbackOnButtonClickListener == null)) {
            object.setOnButtonClickListener(onButtonClickListener_IFeedbackOnButtonClickListener);
        }
    }


    @Override
    public void handlePostBind(final ChatFeedbackWidget object, int position) {
        // The field is copied to a local before the null check and the call.
        OnModelBoundListener<ChatFeedbackWidget_, ChatFeedbackWidget> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so a listener that mutates this model is caught here too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    @Override
    public ChatFeedbackWidget_ onBind(
            OnModelBoundListener<ChatFeedbackWidget_, ChatFeedbackWidget>
                    onModelBoundListener) {
        // Called before the assignment so the mutation check sees the model as it was when added;
        // the other listener and value setters follow the same order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    /**
     * The unbound listener runs first, while the widget still holds its click listener. The
     * widget's listener is then cleared so a recycled view cannot call back into this row.
     */
    @Override
    public void unbind(ChatFeedbackWidget object) {
        super.unbind(object);
        OnModelUnboundListener<ChatFeedbackWidget_, ChatFeedbackWidget> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        object.setOnButtonClickListener(null);
    }

    @Override
    public ChatFeedbackWidget_ onUnbind(OnModelUnboundListener<ChatFeedbackWidget_, ChatFeedbackWidget> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final ChatFeedbackWidget object) {
        // Our listener hears the new state before the base model handles it.
        OnModelVisibilityStateChangedListener<ChatFeedbackWidget_, ChatFeedbackWidget> visibilityChangeListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (visibilityChangeListener_epoxyGeneratedModel != null) {
            visibilityChangeListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ChatFeedbackWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatFeedbackWidget_, ChatFeedbackWidget> visibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = visibilityStateChangedListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ChatFeedbackWidget object) {
        // The listener receives the visible fractions and pixel sizes in the same order they
        // arrive here.
        OnModelVisibilityChangedListener<ChatFeedbackWidget_, ChatFeedbackWidget> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ChatFeedbackWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<ChatFeedbackWidget_, ChatFeedbackWidget> visibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = visibilityChangedListener;
        return this;
    }

    @Override
    public ChatFeedbackWidget_ viewObject(ChatFeedbackVO viewObject) {
        // A null is rejected before bit 0 is set, so a failed call leaves the required flag and
        // the current value unchanged.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.viewObject_ChatFeedbackVO = viewObject;
        return this;
    }

    /**
     * Getter with no side effects; it does not call onMutation.
     */
    public ChatFeedbackVO viewObject() {
        return viewObject_ChatFeedbackVO;
    }

    @Override
    public ChatFeedbackWidget_ onButtonClickListener(IFeedbackOnButtonClickListener onButtonClickListener) {
        onMutation();
        this.onButtonClickListener_IFeedbackOnButtonClickListener = onButtonClickListener;
        return this;
    }

    public IFeedbackOnButtonClickListener onButtonClickListener() {
        return onButtonClickListener_IFeedbackOnButtonClickListener;
    }

    @Override
    public ChatFeedbackWidget_ id(long id) {
        // Each id overload only defers to the base model, which turns the inputs into the stored
        // id. The override narrows the return type so a chain keeps ChatFeedbackWidget_.
        super.id(id);
        return this;
    }

    @Override
    public ChatFeedbackWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ChatFeedbackWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ChatFeedbackWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ChatFeedbackWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ChatFeedbackWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ChatFeedbackWidget_ layout(int layoutRes) {
        // The widget always comes from buildView, so there is no layout to set and any attempt
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ChatFeedbackWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Set this model to be hidden, visible, or removed from view
     */
    @Override
    public ChatFeedbackWidget_ show() {
        // Visibility setters defer to the base model and return this so a chain can continue.
        super.show();
        return this;
    }

    /**
     * Set this model to be hidden, visible, or removed from view
     */
    @Override
    public ChatFeedbackWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Set this model to be hidden, visible, or removed from view
     */
    @Override
    public ChatFeedbackWidget_ hide() {
        super.hide();
        return this;
    }
    @Override
    protected int getDefaultLayout() {
        // Throws for the same reason as layout(int): no layout resource backs this model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row spans every column. In a 3-column grid it returns 3, so the row takes a whole
        // line.
        return totalSpanCount;
    }

    @Override
    public ChatFeedbackWidget_ reset() {
        // Clearing every listener, the value and the required bit means the model must receive a
        // new view object before it can be added again.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject_ChatFeedbackVO = null;
        onButtonClickListener_IFeedbackOnButtonClickListener = null;
        super.reset();
        return this;
    }

    /**
     * The base fields must match first. After that, listeners count as equal when both are set or
     * both are null, and the view object must be equal by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChatFeedbackWidget_)) {
            return false;
        }
        if (!super.equals(o))  {
            return false;
        }
        ChatFeedbackWidget_ that = (ChatFeedbackWidget_) o;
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
        if (viewObject_ChatFeedbackVO != null ? !viewObject_ChatFeedbackVO.equals(that.viewObject_ChatFeedbackVO) : that.viewObject_ChatFeedbackVO != null) {
            return false;
        }
        if ((onButtonClickListener_IFeedbackOnButtonClickListener == null) != (that.onButtonClickListener_IFeedbackOnButtonClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0, the view object adds its own hash, and each
        // step multiplies the running result by 31 first. Equal models therefore always share a
        // hash.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (viewObject_ChatFeedbackVO != null ? viewObject_ChatFeedbackVO.hashCode() : 0);
        result = 31 * result + (onButtonClickListener_IFeedbackOnButtonClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the view object and the click listener, followed by the base model's text.
        return "ChatFeedbackWidget_{" +
                "viewObject_ChatFeedbackVO=" + viewObject_ChatFeedbackVO +
                ", onButtonClickListener_IFeedbackOnButtonClickListener=" + onButtonClickListener_IFeedbackOnButtonClickListener +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
