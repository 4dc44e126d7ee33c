package com.meldalor.feature.helpcenter.impl.widget.richtext;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.rtrenderer.android.api.data.RTEntityVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link com.meldalor.feature.helpcenter.impl.widget.richtext.RTVideoWidgetModel_}
 * or a subclass.
 */
public interface RTVideoWidgetModelBuilder {

    /**
     * @param model epoxy model makes sure diffing and asynchronous rebinding logic is triggered.
     */
    RTVideoWidgetModelBuilder acceptState(RTEntityVO.Video model);

    /**
     * @param domain the domain which is used for constructing urls. Must be valid url.
     */
    RTVideoWidgetModelBuilder domainBaseUrl(String domain);

    /**
     * @param url the url with domain which holds given Text model. Used for relative links transformation.
     * Must be valid url.
     */
    RTVideoWidgetModelBuilder originBaseUrl(String url);

    /**
     * @param model to open video in fullscreen
     */
    RTVideoWidgetModelBuilder onVideoThumbnailClickListener(Function1<? super String, Unit> model);

    /**
     * Optional; as in the text model it has a default value rather than a required flag, so addTo
     * does not require it.
     */
    RTVideoWidgetModelBuilder horizontalMargin(int horizontalMargin);

    /**
     * Set a hook that will be called when a model is bound to a view. This should be implemented via
     * {@link RTVideoWidget#render()}.
     *
     * <p>You should not update any Models during this callback because the
     * view is in the middle of binding. Trying to do so can crash the app and lead to other
     * unexpected behaviour.
     */
    RTVideoWidgetModelBuilder onBind(
            OnModelBoundListener<RTVideoWidgetModel_, RTVideoWidget> listener);

    /** Set a hook that will be called when a model is unbound from a view. */
    RTVideoWidgetModelBuilder onUnbind(
            OnModelUnboundListener<RTVideoWidgetModel_, RTVideoWidget> listener);

    /** Set a hook that will be called when a models view becomes visible. */
    RTVideoWidgetModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RTVideoWidgetModel_, RTVideoWidget> listener);

    /** Set a hook that will be called when an attached models visibility changes. */
    RTVideoWidgetModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<RTVideoWidgetModel_, RTVideoWidget> listener);

    /**
     * Specifies a {@link EpoxyModel.SpanSizeOverrideCallback} for this model, which enables you
     * to override its span size based on its position in the adapter.
     *
     * <p>The override callback must depend purely on information available in the parameters or else
     * item prefetch can result in unexpected behavior since a prefetched item can use old values
     * instead of the latest values.
     */
    RTVideoWidgetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Id is required and must be set because {@code RTVideoWidget} was annotated with
     * {@link com.airbnb.epoxy.ModelView}.
     *
     * @see #id(CharSequence, long)
     * @see #id(CharSequence)
     * @see #id(long)
     */
    RTVideoWidgetModelBuilder id(long id);

    /**
     * Id is required and must be set because {@code RTVideoWidget} was annotated with
     * {@link com.airbnb.epoxy.ModelView}.
     *
     * @see #id(CharSequence, long)
     * @see #id(CharSequence)
     * @see #id(long)
     */
    RTVideoWidgetModelBuilder id(long id1, long id2);

    /**
     * Id is required and must be set because {@code RTVideoWidget} was annotated with
     * {@link com.airbnb.epoxy.ModelView}.
     *
     * @see #id(CharSequence, long)
     * @see #id(CharSequence)
     * @see #id(long)
     */
    RTVideoWidgetModelBuilder id(CharSequence key);

    /**
     * Id is required and must be set because {@code RTVideoWidget} was annotated with
     * {@link com.airbnb.epoxy.ModelView}.
     *
     * @see #id(CharSequence, long)
     * @see #id(CharSequence)
     * @see #id(long)
     */
    RTVideoWidgetModelBuilder id(CharSequence key, long id);

    /**
     * Id is required and must be set because {@code RTVideoWidget} was annotated with
     * {@link com.airbnb.epoxy.ModelView}.
     *
     * @see #id(CharSequence, long)
     * @see #id(CharSequence)
     * @see #id(long)
     */
    RTVideoWidgetModelBuilder id(CharSequence key, CharSequence... keys);

    /**
     * Id is required and must be set because {@code RTVideoWidget} was annotated with
     * {@link com.airbnb.epoxy.ModelView}.
     *
     * @see #id(CharSequence, long)
     * @see #id(CharSequence)
     * @see #id(long)
     */
    RTVideoWidgetModelBuilder id(Number... ids);

}
