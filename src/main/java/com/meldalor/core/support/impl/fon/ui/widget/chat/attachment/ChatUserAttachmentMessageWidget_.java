/*
 * Describes one user attachment message row in an Epoxy list and carries its state to the
 * ChatUserAttachmentMessageWidget view. Callers chain setters to fill in the view object, the
 * open-file, error and download callbacks, and the model lifecycle listeners. Each setter calls
 * onMutation so the base class can catch changes made after the model was added. The controller
 * then calls addTo, buildView, handlePreBind, one of the bind methods, handlePostBind and finally
 * unbind. The bind methods push the stored values into the view. equals and hashCode feed Epoxy's
 * diffing, so they must compare fields the same way the two-argument bind does.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat.attachment;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem;
import com.meldalor.core.support.api.ui.vo.attachment.ChatUserAttachmentMessageVO;

import java.io.File;
import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file.
 */
@SuppressWarnings("unchecked")
public class ChatUserAttachmentMessageWidget_ extends EpoxyModel<com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget> implements GeneratedModel<com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget>, com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidgetBuilder {
    /**
     * Optional lifecycle and visibility listeners. Each stays null until its registration method
     * is called, and reset sets it back to null.
     */
    private OnModelBoundListener<ChatUserAttachmentMessageWidget_, com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ChatUserAttachmentMessageWidget_, com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ChatUserAttachmentMessageWidget_, com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ChatUserAttachmentMessageWidget_, com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Records which required attributes have been set. Index 2 marks viewObject; viewObject sets
     * that bit, addTo reads it, and reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
    /**
     * The three click callbacks default to null, so a model that never sets them binds null into
     * the view.
     */
    private Function1<? super File,Unit> onOpenFileClickListener_Function1 = null;
    private Function1<? super ChatAttachmentMessageItem,Unit> onErrorClickListener_Function1 = null;
    /**
     * Has no default and stays null until viewObject is called; addTo throws if it was never set.
     */
    private ChatUserAttachmentMessageVO viewObject_ChatUserAttachmentMessageVO;
    private Function1<? super ChatAttachmentMessageItem.NotLoaded,Unit> onDownloadClickListener_Function1 = null;

    public ChatUserAttachmentMessageWidget_() {
        super();
    }

    /**
     * Adds the model through the base class, runs the debug validation, and only then checks that
     * the required viewObject bit is set, throwing IllegalStateException if it is not.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);

        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for viewObject");
        }
    }

    /**
     * The view is created in code rather than inflated from a layout. It fills the parent's width,
     * takes the height of its content, and uses margin layout params so margins can be applied.
     */
    @Override
    public ChatUserAttachmentMessageWidget buildView(ViewGroup parent) {
        ChatUserAttachmentMessageWidget v = new ChatUserAttachmentMessageWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * Before binding, checks that the model's state is the same as when it was added to the
     * controller, because a change in between would leave the diff out of step with what is shown.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    /**
     * Full bind used when there is no comparable previous model. It pushes all four values,
     * including null callbacks, so a recycled view keeps nothing from the model it showed before.
     */
    @Override
    public void bind(final com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget object) {
        super.bind(object);
        object.onErrorClickListener(onErrorClickListener_Function1);
        object.viewObject(viewObject_ChatUserAttachmentMessageVO);
        object.onOpenFileClickListener(onOpenFileClickListener_Function1);
        object.onDownloadClickListener(onDownloadClickListener_Function1);
    }

    /**
     * Partial bind after a diff. If the previous model is a different type, it falls back to the
     * full bind. The view object is pushed again only when equals reports a change. A callback is
     * pushed again only when it switches between null and non-null, so replacing one non-null
     * lambda with another does not call the view's setter.
     */
    @Override
    public void bind(final com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget object, EpoxyModel previousModel) {
        if (!(previousModel instanceof ChatUserAttachmentMessageWidget_)) {
            bind(object);
            return;
        }
        ChatUserAttachmentMessageWidget_ that = (ChatUserAttachmentMessageWidget_) previousModel;
        super.bind(object);
        if ((onErrorClickListener_Function1 == null) != (that.onErrorClickListener_Function1 == null)) {
            object.onErrorClickListener(onErrorClickListener_Function1);
        }
        if (viewObject_ChatUserAttachmentMessageVO != null ? !viewObject_ChatUserAttachmentMessageVO.equals(that.viewObject_ChatUserAttachmentMessageVO) : that.viewObject_ChatUserAttachmentMessageVO != null) {
            object.viewObject(viewObject_ChatUserAttachmentMessageVO);
        }
        if ((onOpenFileClickListener_Function1 == null) != (that.onOpenFileClickListener_Function1 == null)) {
            object.onOpenFileClickListener(onOpenFileClickListener_Function1);
        }
        if ((onDownloadClickListener_Function1 == null) != (that.onDownloadClickListener_Function1 == null)) {
            object.onDownloadClickListener(onDownloadClickListener_Function1);
        }
    }

    /**
     * Runs the bound listener first, then checks again that the model did not change while it was
     * being bound, which would include a change made by that listener.
     */
    @Override
    public void handlePostBind(final com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Registering a listener counts as a mutation. equals and hashCode see whether the listener is
     * null, so adding or removing it changes the model's identity for diffing.
     */
    @Override
    public ChatUserAttachmentMessageWidget_ onBind(
            OnModelBoundListener<ChatUserAttachmentMessageWidget_, com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * After notifying the unbound listener, clears only the download callback on the view. The
     * other callbacks and the view object stay on the view until the next bind replaces them.
     */
    @Override
    public void unbind(com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.onDownloadClickListener(null);
    }

    @Override
    public ChatUserAttachmentMessageWidget_ onUnbind(
            OnModelUnboundListener<ChatUserAttachmentMessageWidget_, com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The model's listener is told before the base class handles the new visibility state.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState,
            final com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ChatUserAttachmentMessageWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ChatUserAttachmentMessageWidget_, com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Forwards the visible percentages and pixel sizes to the listener, if one is set, before the
     * base class handles them.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth,
            final com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ChatUserAttachmentMessageWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ChatUserAttachmentMessageWidget_, com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatUserAttachmentMessageWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The setters below all call onMutation before storing the new value and return this so calls
     * can be chained.
     */
    @Override
    public ChatUserAttachmentMessageWidget_ onOpenFileClickListener(
            Function1<? super File,Unit> onOpenFileClickListener) {
        onMutation();
        this.onOpenFileClickListener_Function1 = onOpenFileClickListener;
        return this;
    }

    /**
     * The getters return the stored field as is, which is null if the value was never set or reset
     * has run.
     */
    public Function1<? super File,Unit> onOpenFileClickListener() {
        return onOpenFileClickListener_Function1;
    }

    @Override
    public ChatUserAttachmentMessageWidget_ onErrorClickListener(
            Function1<? super ChatAttachmentMessageItem,Unit> onErrorClickListener) {
        onMutation();
        this.onErrorClickListener_Function1 = onErrorClickListener;
        return this;
    }

    public Function1<? super ChatAttachmentMessageItem,Unit> onErrorClickListener() {
        return onErrorClickListener_Function1;
    }

    /**
     * A null value is rejected before any state changes. Only after that check are the required
     * bit and the field updated.
     */
    @Override
    public ChatUserAttachmentMessageWidget_ viewObject(ChatUserAttachmentMessageVO viewObject) {
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.viewObject_ChatUserAttachmentMessageVO = viewObject;
        return this;
    }

    public ChatUserAttachmentMessageVO viewObject() {
        return viewObject_ChatUserAttachmentMessageVO;
    }

    @Override
    public ChatUserAttachmentMessageWidget_ onDownloadClickListener(
            Function1<? super ChatAttachmentMessageItem.NotLoaded,Unit> onDownloadClickListener) {
        onMutation();
        this.onDownloadClickListener_Function1 = onDownloadClickListener;
        return this;
    }

    public Function1<? super ChatAttachmentMessageItem.NotLoaded,Unit> onDownloadClickListener(
            ) {
        return onDownloadClickListener_Function1;
    }

    /**
     * The id overloads hand the key to the base class and return this typed as the concrete model
     * so chaining keeps working.
     */
    @Override
    public ChatUserAttachmentMessageWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ChatUserAttachmentMessageWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ChatUserAttachmentMessageWidget_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ChatUserAttachmentMessageWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ChatUserAttachmentMessageWidget_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public ChatUserAttachmentMessageWidget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Layout resources are refused because buildView always creates the view in code.
     */
    @Override
    public ChatUserAttachmentMessageWidget_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ChatUserAttachmentMessageWidget_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * show and hide change the base class's visibility flag and return this for chaining.
     */
    @Override
    public ChatUserAttachmentMessageWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public ChatUserAttachmentMessageWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ChatUserAttachmentMessageWidget_ hide() {
        super.hide();
        return this;
    }

    /**
     * The row always takes the full width of a grid. For example, with totalSpanCount 3 it returns
     * 3, whatever the position or item count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * No default layout exists, for the same reason that layout throws.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Returns the model to its unset state: listeners and callbacks become null, the
     * required-attribute bits are cleared, and viewObject becomes null again, so addTo throws
     * until viewObject is set again. The base class is reset last.
     */
    @Override
    public ChatUserAttachmentMessageWidget_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        onOpenFileClickListener_Function1 = null;
        onErrorClickListener_Function1 = null;
        viewObject_ChatUserAttachmentMessageVO = null;
        onDownloadClickListener_Function1 = null;
        super.reset();
        return this;
    }

    /**
     * Listeners and callbacks are compared only by whether they are null, and the view object is
     * compared with equals. For example, two models with equal view objects and different non-null
     * download lambdas are equal, so the diff sees no change.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChatUserAttachmentMessageWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ChatUserAttachmentMessageWidget_ that = (ChatUserAttachmentMessageWidget_) o;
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
        if ((onOpenFileClickListener_Function1 == null) != (that.onOpenFileClickListener_Function1 == null)) {
            return false;
        }
        if ((onErrorClickListener_Function1 == null) != (that.onErrorClickListener_Function1 == null)) {
            return false;
        }
        if (viewObject_ChatUserAttachmentMessageVO != null ? !viewObject_ChatUserAttachmentMessageVO.equals(that.viewObject_ChatUserAttachmentMessageVO) : that.viewObject_ChatUserAttachmentMessageVO != null) {
            return false;
        }
        if ((onDownloadClickListener_Function1 == null) != (that.onDownloadClickListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals: each listener or callback adds 1 if set and 0 if not, and the view object
     * adds its own hashCode. The result is multiplied by 31 before each step. For example, a model
     * with only viewObject set adds 0 for each of the first six terms, then viewObject's hash,
     * then 0 for the download callback.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onOpenFileClickListener_Function1 != null ? 1 : 0);
        result = 31 * result + (onErrorClickListener_Function1 != null ? 1 : 0);
        result = 31 * result + (viewObject_ChatUserAttachmentMessageVO != null ? viewObject_ChatUserAttachmentMessageVO.hashCode() : 0);
        result = 31 * result + (onDownloadClickListener_Function1 != null ? 1 : 0);
        return result;
    }

    /**
     * Shows only the view object followed by the base class's description; listeners and callbacks
     * are left out.
     */
    @Override
    public String toString() {
        return "ChatUserAttachmentMessageWidget_{" +
                "viewObject_ChatUserAttachmentMessageVO=" + viewObject_ChatUserAttachmentMessageVO +
                "}" + super.toString();
    }
}
