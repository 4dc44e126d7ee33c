/*
 * Describes one chat list row for an Epoxy controller. It holds a required view object and a
 * required URL-click callback, builds a full-width, wrap-content ChatOperatorPlainMessageWidget in
 * code, and pushes both values onto that view when it is bound. Each setter marks its value in a
 * bit set and calls onMutation, and addTo refuses the model until both marks are present. The pre-
 * and post-bind checks fail if the model changes after being added. A bind against a previous
 * model of this class pushes only the values that differ, and render runs on the view after every
 * bind and after the bound listener.
 */
package com.meldalor.chat.ui.widget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

/**
 * Carries the two required row values and up to four optional lifecycle listeners, all of which
 * feed equals and hashCode, so they decide whether Epoxy sees the row as changed.
 */
public class ChatOperatorPlainMessageWidget_ extends EpoxyModel<ChatOperatorPlainMessageWidget> implements GeneratedModel<ChatOperatorPlainMessageWidget>, ChatOperatorPlainMessageWidgetBuilder {
    private OnModelBoundListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that viewObject was set and bit 1 that onUrlClickListener was set; addTo
     * checks both bits, and reset clears them.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    private ChatOperatorPlainMessageVO viewObject;
    private Function1<? super String, kotlin.Unit> onUrlClickListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The listener bit is checked first, so a model missing both values reports the listener
        // error rather than the viewObject error.
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setOnUrlClickListener");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for viewObject");
        }
    }

    @Override
    public ChatOperatorPlainMessageWidget buildView(ViewGroup parent) {
        // The view is built in code from the parent's context; the margin layout params make the
        // row fill the parent's width and size its height to its content.
        ChatOperatorPlainMessageWidget view  = new ChatOperatorPlainMessageWidget(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ChatOperatorPlainMessageWidget view, int position) {
        // Throws with this message if the model's state differs from the state recorded when it
        // was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ChatOperatorPlainMessageWidget view) {
        super.bind(view);
        // A full bind pushes both values unconditionally, the listener before the view object.
        view.setOnUrlClickListener(onUrlClickListener);
        view.viewObject(viewObject);
    }

    @Override
    public void bind(ChatOperatorPlainMessageWidget view, EpoxyModel previousModel) {
        // With no previous model of this class there is nothing to compare against, so this falls
        // back to the full bind.
        if (!(previousModel instanceof ChatOperatorPlainMessageWidget_)) {
            bind(view);
            return;
        }
        ChatOperatorPlainMessageWidget_ that = (ChatOperatorPlainMessageWidget_) previousModel;
        super.bind(view);
        // Listeners are compared only by null-ness, matching equals and hashCode, so a different
        // non-null listener on this model is not set on the view here.
        if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) {
            view.setOnUrlClickListener(onUrlClickListener);
        }
        // Null-safe equality check: the view object is pushed again only if it differs by equals,
        // so a previous model holding an equal copy causes no call.
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            view.viewObject(viewObject);
        }
    }

    @Override
    public void handlePostBind(ChatOperatorPlainMessageWidget view, int position) {
        // The bound listener runs before the change check, so a listener that alters the model
        // makes the check below throw.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called on every bind path, full or partial, after the bound listener, so the view draws
        // with the values just set.
        view.render();
    }

    @Override
    public ChatOperatorPlainMessageWidget_ onBind(OnModelBoundListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> listener) {
        // Each setter calls onMutation before storing its value, which lets Epoxy reject changes
        // to a model that is already added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ChatOperatorPlainMessageWidget view) {
        // The base unbind runs before the unbind listener is notified.
        super.unbind(view);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    @Override
    public ChatOperatorPlainMessageWidget_ onUnbind(OnModelUnboundListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ChatOperatorPlainMessageWidget view) {
        // For both visibility callbacks, the listener is notified before the base handling runs.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public ChatOperatorPlainMessageWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChatOperatorPlainMessageWidget view) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public ChatOperatorPlainMessageWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<ChatOperatorPlainMessageWidget_, ChatOperatorPlainMessageWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ChatOperatorPlainMessageWidget_ viewObject(ChatOperatorPlainMessageVO viewObject) {
        // A null view object is rejected here rather than at bind time, so bit 0 is set only after
        // a real value arrives.
        if (viewObject == null) {
            throw new IllegalArgumentException("viewObject cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.viewObject = viewObject;
        return this;
    }

    public ChatOperatorPlainMessageVO viewObject() {
        return viewObject;
    }

    @Override
    public ChatOperatorPlainMessageWidget_ onUrlClickListener(Function1<? super String,kotlin.Unit> onUrlClickListener) {
        // A null callback is rejected the same way, so bit 1 marks only a real listener.
        if (onUrlClickListener == null) {
            throw new IllegalArgumentException("onUrlClickListener cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.onUrlClickListener = onUrlClickListener;
        return this;
    }

    public Function1<? super String,kotlin.Unit> onUrlClickListener() {
        return onUrlClickListener;
    }

    @Override
    public ChatOperatorPlainMessageWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ChatOperatorPlainMessageWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ChatOperatorPlainMessageWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ChatOperatorPlainMessageWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ChatOperatorPlainMessageWidget_ id(CharSequence key1, CharSequence... keys2) {
        super.id(key1, keys2);
        return this;
    }

    @Override
    public ChatOperatorPlainMessageWidget_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ChatOperatorPlainMessageWidget_ layout(int layoutRes) {
        // Rows are built only in code through buildView, so layout resource ids are refused here
        // and in getDefaultLayout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ChatOperatorPlainMessageWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always returns the full span count, for example 3 in a three-column grid, so the message
        // row takes the whole width.
        return totalSpanCount;
    }

    @Override
    public ChatOperatorPlainMessageWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public ChatOperatorPlainMessageWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ChatOperatorPlainMessageWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ChatOperatorPlainMessageWidget_ reset() {
        // Clears every listener, both bits and both values, so addTo throws again until both
        // values are set once more.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        viewObject = null;
        onUrlClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatOperatorPlainMessageWidget_)) return false;
        // Base fields such as the id are compared before this class's fields.
        if (!super.equals(o)) return false;
        ChatOperatorPlainMessageWidget_ that = (ChatOperatorPlainMessageWidget_) o;
        // Listeners count only by whether they are present, so two models with different non-null
        // listeners and equal view objects are equal.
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
        if ((onUrlClickListener == null) != (that.onUrlClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Each listener slot adds 1 if set and 0 if not, in step with equals. For example, with
        // only the two required values set, the four lifecycle slots add 0 and the last slot adds
        // 1, giving ((((h·31)·31)·31)·31 + v)·31 + 1, where h is the base hash and v the view
        // object's hash.
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (viewObject != null ? viewObject.hashCode() : 0);
        _result = 31 * _result + (onUrlClickListener != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Only the view object is printed, followed by the base model's text.
        return "ChatOperatorPlainMessageWidget_{" +
                "viewObject_ChatOperatorPlainMessageVO=" + viewObject +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        // No layout resource backs this row, so 0 is returned here instead of a layout id.
        return 0;
    }
}
