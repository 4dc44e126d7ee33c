package com.meldalor.core.impl.fon.ui.widget.captcha;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder Java interface of [CaptchaWidget].
 */
public interface CaptchaWidgetBuilder {
    /**
     * <i>required</i>
     *
     * @param viewObject [CaptchaWidgetVO]
     */
    CaptchaWidgetBuilder viewObject(CaptchaWidgetVO viewObject);

    /**
     * @param onRefreshClickListener {@link Function0< Unit >}
     */
    CaptchaWidgetBuilder onRefreshClickListener(Function0<Unit> onRefreshClickListener);

    /**
     * Adds a default sort ID to determine the order this will appear relative to other models
     * added to the same controller without a custom sort id specified.
     *
     * @param id Default order in which to place the model among others without an explicitly
     *           assigned id
     */
    CaptchaWidgetBuilder id(long id);

    /**
     * Adds a default-equivalent CharSequence ID to the model.
     */
    CaptchaWidgetBuilder id(CharSequence key);

    /**
     * Adds a default-equivalent array of CharSequences ID to the model.
     */
    CaptchaWidgetBuilder id(CharSequence key1, CharSequence... key2);

    /**
     * Adds a default-equivalent Number ID to the model.
     */
    CaptchaWidgetBuilder id(Number... key);

    /**
     * Adds a default-equivalent CharSequence and long IDs to the model.
     */
    CaptchaWidgetBuilder id(CharSequence key, long id);

    /**
     * Adds a default sort ID to this item based on first the value of id1 and then id2 of the
     * sortBy parameter.
     *
     * @param id1 Used as main sort value
     * @param id2 Used as tie breaker for items sorted to the same order as determined by id1
     */
    CaptchaWidgetBuilder id(long id1, long id2);

    /**
     * Registers a callback run after this model is bound to a view, receiving the model, the view
     * and its position. Its presence, not its identity, counts toward model equality.
     */
    CaptchaWidgetBuilder onBind(
            OnModelBoundListener<CaptchaWidget_, CaptchaWidget> onModelBoundListener
    );

    /**
     * Registers a callback run when the view is unbound, before the refresh listener is cleared
     * from the view.
     */
    CaptchaWidgetBuilder onUnbind(
            OnModelUnboundListener<CaptchaWidget_, CaptchaWidget> onModelUnboundListener
    );

    /**
     * Registers a callback for visibility state changes. It runs before the base model handles the
     * same event.
     */
    CaptchaWidgetBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CaptchaWidget_, CaptchaWidget> onVisibilityStateChanged
    );

    /**
     * Registers a callback for changes in the visible share and size of the view. It runs before
     * the base model's own handling.
     */
    CaptchaWidgetBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CaptchaWidget_, CaptchaWidget> onVisibilityChanged
    );

    /**
     * Specifies the amount of horizontal space this view should take up.
     *
     * @param spanSizeCallback see {@link EpoxyModel#getSpanSize(int, int, int)}
     */
    CaptchaWidgetBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback
    );
}
