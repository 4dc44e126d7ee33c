package com.meldalor.helpcenter.ui.widget.richtext;

import com.meldalor.feature.helpcenter.impl.widget.richtext.RTImageWidget;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.rtrenderer.android.api.data.RTEntityVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated version of {@link RTImageWidget}. Do not edit directly.
 */
public class RTImageWidget_ extends EpoxyModel<RTImageWidget> implements GeneratedModel<RTImageWidget>, RTImageWidgetBuilder {
    private OnModelBoundListener<RTImageWidget_, RTImageWidget> onModelBoundListener;

    private OnModelUnboundListener<RTImageWidget_, RTImageWidget> onModelUnboundListener;

    private OnModelVisibilityStateChangedListener<RTImageWidget_, RTImageWidget> onModelVisibilityStateChangedListener;

    private OnModelVisibilityChangedListener<RTImageWidget_, RTImageWidget> onModelVisibilityChangedListener;

    private final BitSet assignedAttributes = new BitSet(5);

    private RTEntityVO.Image acceptState;

    private String domainBaseUrl;

    private String originBaseUrl;

    private Function1<? super String, Unit> onImageClickListener;

    private int horizontalMargin = 0;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for setOriginBaseUrl");
        }
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setDomainBaseUrl");
        }
        if (!assignedAttributes.get(3)) {
            throw new IllegalStateException("A value is required for setOnImageClickListener");
        }
    }

    @Override
    public RTImageWidget buildView(ViewGroup parent) {
        RTImageWidget v = new RTImageWidget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final RTImageWidget object,
                              final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(RTImageWidget object) {
        super.bind(object);
        object.setOriginBaseUrl(originBaseUrl);
        object.setHorizontalMargin(horizontalMargin);
        object.acceptState(acceptState);
        object.setDomainBaseUrl(domainBaseUrl);
        object.setOnImageClickListener(onImageClickListener);
    }

    @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
    @Override
    public void bind(RTImageWidget object, EpoxyModel previousModel) {
        if (!(previousModel instanceof RTImageWidget_)) {
            bind(object);
            return;
        }
        RTImageWidget_ that = (RTImageWidget_) previousModel;
        super.bind(object);
        if ((originBaseUrl == null) != (that.originBaseUrl == null)) {
            object.setOriginBaseUrl(originBaseUrl);
        }
        if (horizontalMargin != that.horizontalMargin) {
            object.setHorizontalMargin(horizontalMargin);
        }
        if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
            object.acceptState(acceptState);
        }
        if ((domainBaseUrl == null) != (that.domainBaseUrl == null)) {
            object.setDomainBaseUrl(domainBaseUrl);
        }
        if ((onImageClickListener == null) != (that.onImageClickListener == null)) {
            object.setOnImageClickListener(onImageClickListener);
        }
    }

    @Override
    public void handlePostBind(RTImageWidget object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.render();
    }

    @Override
    public RTImageWidget_ onBind(
            OnModelBoundListener<RTImageWidget_, RTImageWidget> listener) {
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(RTImageWidget object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public RTImageWidget_ onUnbind(
            OnModelUnboundListener<RTImageWidget_, RTImageWidget> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, RTImageWidget object) {
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public RTImageWidget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RTImageWidget_, RTImageWidget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, RTImageWidget object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public RTImageWidget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<RTImageWidget_, RTImageWidget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public RTImageWidget_ acceptState(RTEntityVO.Image acceptState) {
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.acceptState = acceptState;
        return this;
    }

    public RTEntityVO.Image acceptState() {
        return acceptState;
    }

    @Override
    public RTImageWidget_ domainBaseUrl(String domainBaseUrl) {
        if (domainBaseUrl == null) {
            throw new IllegalArgumentException("domainBaseUrl cannot be null");
        }
        assignedAttributes.set(1);
        onMutation();
        this.domainBaseUrl = domainBaseUrl;
        return this;
    }

    public String domainBaseUrl() {
        return domainBaseUrl;
    }

    @Override
    public RTImageWidget_ originBaseUrl(String originBaseUrl) {
        if (originBaseUrl == null) {
            throw new IllegalArgumentException("originBaseUrl cannot be null");
        }
        assignedAttributes.set(2);
        onMutation();
        this.originBaseUrl = originBaseUrl;
        return this;
    }

    public String originBaseUrl() {
        return originBaseUrl;
    }

    @Override
    public RTImageWidget_ onImageClickListener(Function1<? super String, Unit> onImageClickListener) {
        if (onImageClickListener == null) {
            throw new IllegalArgumentException("onImageClickListener cannot be null");
        }
        assignedAttributes.set(3);
        onMutation();
        this.onImageClickListener = onImageClickListener;
        return this;
    }

    public Function1<? super String, Unit> onImageClickListener() {
        return onImageClickListener;
    }

    @Override
    public RTImageWidget_ horizontalMargin(int horizontalMargin) {
        onMutation();
        this.horizontalMargin = horizontalMargin;
        return this;
    }

    public int horizontalMargin() {
        return horizontalMargin;
    }

    @Override
    public RTImageWidget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RTImageWidget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public RTImageWidget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public RTImageWidget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RTImageWidget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public RTImageWidget_ id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public RTImageWidget_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public RTImageWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public RTImageWidget_ show() {
        super.show();
        return this;
    }

    @Override
    public RTImageWidget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RTImageWidget_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public RTImageWidget_ reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        assignedAttributes.clear();
        acceptState = null;
        domainBaseUrl = null;
        originBaseUrl = null;
        onImageClickListener = null;
        horizontalMargin = 0;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RTImageWidget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RTImageWidget_ that = (RTImageWidget_) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (acceptState != null ? !acceptState.equals(that.acceptState) : that.acceptState != null) {
            return false;
        }
        if ((domainBaseUrl == null) != (that.domainBaseUrl == null)) {
            return false;
        }
        if ((originBaseUrl == null) != (that.originBaseUrl == null)) {
            return false;
        }
        if ((onImageClickListener == null) != (that.onImageClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (acceptState != null ? acceptState.hashCode() : 0);
        result = 31 * result + (domainBaseUrl != null ? 1 : 0);
        result = 31 * result + (originBaseUrl != null ? 1 : 0);
        result = 31 * result + (onImageClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RTImageWidget_{"
                + "acceptState_Image=" + acceptState
                + ", domainBaseUrl_String=" + domainBaseUrl
                + ", originBaseUrl_String=" + originBaseUrl
                + ", horizontalMargin_Int=" + horizontalMargin
                + "}"
                + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
