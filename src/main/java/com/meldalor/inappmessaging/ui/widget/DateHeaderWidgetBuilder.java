package com.meldalor.inappmessaging.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A fluent builder for the date header list model. Every method returns the builder, so calls can
 * be chained; acceptState supplies the DateHeaderVO the header shows.
 */
public interface DateHeaderWidgetBuilder {
    /**
     * Set this value if you want a custom model id. Otherwise the model id will be generated based
     * on the position of the model in your model list.  This id needs to be unique per model. It is
     * most useful when there is an item that isn't always displayed in your list - when using the
     * id based on its position the ids would change and so more items would be rebinded that is
     * necessary.  This can also be used to set a stable id in place of the default id that is
     * generated when you don't call id()
     */
    DateHeaderWidgetBuilder id(long id);

    /**
     * Set this value if you want a custom model id. Otherwise the model id will be generated based
     * on the position of the model in your model list.  This id needs to be unique per model. It is
     * most useful when there is an item that isn't always displayed in your list - when using the
     * id based on its position the ids would change and so more items would be rebinded that is
     * necessary.  This can also be used to set a stable id in place of the default id that is
     * generated when you don't call id()
     */
    DateHeaderWidgetBuilder id(long id1, long id2);

    /**
     * Set this value if you want a custom model id. Otherwise the model id will be generated based
     * on the position of the model in your model list.  This id needs to be unique per model. It is
     * most useful when there is an item that isn't always displayed in your list - when using the
     * id based on its position the ids would change and so more items would be rebinded that is
     * necessary.  This can also be used to set a stable id in place of the default id that is
     * generated when you don't call id()
     */
    DateHeaderWidgetBuilder id(CharSequence key);

    /**
     * Set this value if you want a custom model id. Otherwise the model id will be generated based
     * on the position of the model in your model list.  This id needs to be unique per model. It is
     * most useful when there is an item that isn't always displayed in your list - when using the
     * id based on its position the ids would change and so more items would be rebinded that is
     * necessary.  This can also be used to set a stable id in place of the default id that is
     * generated when you don't call id()
     */
    DateHeaderWidgetBuilder id(CharSequence key1, long key2);

    /**
     * Set this value if you want a custom model id. Otherwise the model id will be generated based
     * on the position of the model in your model list.  This id needs to be unique per model. It is
     * most useful when there is an item that isn't always displayed in your list - when using the
     * id based on its position the ids would change and so more items would be rebinded that is
     * necessary.  This can also be used to set a stable id in place of the default id that is
     * generated when you don't call id()
     */
    DateHeaderWidgetBuilder id(CharSequence key1, CharSequence... otherKeys);

    /**
     * Set this value if you want a custom model id. Otherwise the model id will be generated based
     * on the position of the model in your model list.  This id needs to be unique per model. It is
     * most useful when there is an item that isn't always displayed in your list - when using the
     * id based on its position the ids would change and so more items would be rebinded that is
     * necessary.  This can also be used to set a stable id in place of the default id that is
     * generated when you don't call id()
     */
    DateHeaderWidgetBuilder id(Number... ids);

    /**
     * Set a {@link com.airbnb.epoxy.OnModelBoundListener} for this model.
     *
     * <p>Unlike other callbacks like this {@code OnModelBoundListener} also receives the view, not
     * just the data binding, so you don't need to cast it yourself.
     */
    DateHeaderWidgetBuilder onBind(OnModelBoundListener<DateHeaderWidget_, DateHeaderWidget> listener);

    /**
     * Set a {@link com.airbnb.epoxy.OnModelUnboundListener} for this model
     *
     * <p>Unlike other callbacks like this {@code OnModelUnboundListener} also receives the view, not
     * just the data binding, so you don't need to cast it yourself.
     */
    DateHeaderWidgetBuilder onUnbind(OnModelUnboundListener<DateHeaderWidget_, DateHeaderWidget> listener);

    /**
     * Set a {@link com.airbnb.epoxy.OnModelVisibilityStateChangedListener} for this model. This
     * visibility state changes before {@link
     * com.airbnb.epoxy.OnModelVisibilityChangedListener} and will be called even if a change
     * doesn't fully happen.
     */
    DateHeaderWidgetBuilder onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<DateHeaderWidget_, DateHeaderWidget> listener);

    /**
     * Set a {@link com.airbnb.epoxy.OnModelVisibilityChangedListener} for this model.
     *
     * <p>This visibility state callback occurs after {@link
     * com.airbnb.epoxy.OnModelVisibilityStateChangedListener}, and will only be called if a change
     * to visibility fully happens.
     *
     * <p>Unlike other callbacks like this {@code OnModelVisibilityChangedListener} also receives the view, not
     * just the data binding, so you don't need to cast it yourself.
     */
    DateHeaderWidgetBuilder onVisibilityChanged(
        OnModelVisibilityChangedListener<DateHeaderWidget_, DateHeaderWidget> listener);

    /**
     * Lets the header choose its own span count in a grid layout. It is left unset where the
     * default span is enough.
     */
    DateHeaderWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the state object for this header. Because models are compared when the list is diffed,
     * a new DateHeaderVO that differs from the old one causes a rebind.
     */
    DateHeaderWidgetBuilder acceptState(DateHeaderVO state);
}
