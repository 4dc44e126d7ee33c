package com.meldalor.feature.helpcenter.impl.widget.richtext;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.welmedor.rtparser.base.api.data.RTEntity;
import com.welmedor.rtrenderer.android.api.data.RTEntityVO;
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate {@link com.meldalor.feature.helpcenter.impl.widget.richtext.RTTextWidgetModel_}
 * or a subclass.
 */
public interface RTTextWidgetModelBuilder {

    /**
     * @param model epoxy model makes sure diffing and asynchronous rebinding logic is triggered.
     */
    RTTextWidgetModelBuilder acceptState(RTEntityVO.Text model);

    /**
     * @param domain the domain which is used for constructing urls. Must be valid url.
     */
    RTTextWidgetModelBuilder domainBaseUrl(String domain);

    /**
     * @param url the url with domain which holds given Text model. Used for relative links transformation.
     * Must be valid url.
     */
    RTTextWidgetModelBuilder originBaseUrl(String url);

    /**
     * Called with two strings when a link in the text is clicked; required, as addTo throws if it
     * was never set and the setter rejects null.
     */
    RTTextWidgetModelBuilder onUrlClickListener(Function2<? super String, ? super String, Unit> model);

    /**
     * Receives the list of rich-text entities to show; required, as addTo throws if it was never
     * set and the setter rejects null.
     */
    RTTextWidgetModelBuilder onShowRTContentListener(Function1<? super List<? extends RTEntity>, Unit> model);

    /**
     * @param model unmodifiable config for rt entities. Should not be mutated.
     */
    RTTextWidgetModelBuilder config(RTTextRendererConfig model);

    /**
     * Optional; left unset it stays 0, and addTo does not check it, unlike the other attributes.
     */
    RTTextWidgetModelBuilder horizontalMargin(int horizontalMargin);

    /**
     * Set a hook that will be called when a model is bound to a view. This should be implemented via
     * {@link RTTextWidget#render()}.
     *
     * <p>You should not update any Models during this callback because the
     * view is in the middle of binding. Trying to do so can crash the app and lead to other
     * unexpected behaviour.
     */
    RTTextWidgetModelBuilder onBind(
            OnModelBoundListener<RTTextWidgetModel_, RTTextWidget> listener);

    /** Set a hook that will be called when a model is unbound from a view. */
    RTTextWidgetModelBuilder onUnbind(
            OnModelUnboundListener<RTTextWidgetModel_, RTTextWidget> listener);

    /** Set a hook that will be called when a models view becomes visible. */
    RTTextWidgetModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RTTextWidgetModel_, RTTextWidget> listener);

    /** Set a hook that will be called when an attached models visibility changes. */
    RTTextWidgetModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<RTTextWidgetModel_, RTTextWidget> listener);

    /**
     * Specifies a {@link EpoxyModel.SpanSizeOverrideCallback} for this model, which enables you
     * to override its span size based on its position in the adapter.
     *
     * <p>The override callback must depend purely on information available in the parameters or else
     * item prefetch can result in unexpected behavior since a prefetched item can use old values
     * instead of the latest values.
     */
    RTTextWidgetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Id is required and must be set because {@code RTTextWidget} was annotated with
     * {@link com.airbnb.epoxy.ModelView}.
     *
     * @see #id(CharSequence, long)
     * @see #id(CharSequence)
     * @see #id(long)
     */
    RTTextWidgetModelBuilder id(long id);

    /**
     * Id is required and must be set because {@code RTTextWidget} was annotated with
     * {@link com.airbnb.epoxy.ModelView}.
     *
     * @see #id(CharSequence, long)
     * @see #id(CharSequence)
     * @see #id(long)
     */
    RTTextWidgetModelBuilder id(long id1, long id2);

    /**
     * Id is required and must be set because {@code RTTextWidget} was annotated with
     * {@link com.airbnb.epoxy.ModelView}.
     *
     * @see #id(CharSequence, long)
     * @see #id(CharSequence)
     * @see #id(long)
     */
    RTTextWidgetModelBuilder id(CharSequence key);

    /**
     * Id is required and must be set because {@code RTTextWidget} was annotated with
     * {@link com.airbnb.epoxy.ModelView}.
     *
     * @see #id(CharSequence, long)
     * @see #id(CharSequence)
     * @see #id(long)
     */
    RTTextWidgetModelBuilder id(CharSequence key, long id);

    /**
     * Id is required and must be set because {@code RTTextWidget} was annotated with
     * {@link com.airbnb.epoxy.ModelView}.
     *
     * @see #id(CharSequence, long)
     * @see #id(CharSequence)
     * @see #id(long)
     */
    RTTextWidgetModelBuilder id(CharSequence key, CharSequence... keys);

    /**
     * Id is required and must be set because {@code RTTextWidget} was annotated with
     * {@link com.airbnb.epoxy.ModelView}.
     *
     * @see #id(CharSequence, long)
     * @see #id(CharSequence)
     * @see #id(long)
     */
    RTTextWidgetModelBuilder id(Number... ids);

}
