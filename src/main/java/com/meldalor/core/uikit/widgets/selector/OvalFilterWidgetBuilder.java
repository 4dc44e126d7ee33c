package com.meldalor.core.uikit.widgets.selector;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes on a OvalFilterWidget model. Is
 * implemented by {@link OvalFilterWidget_}.
 */
public interface OvalFilterWidgetBuilder {

    /**
     * Set an ID for this model
     *
     * @param id The model id
     */
    OvalFilterWidgetBuilder id(long id);

    /**
     * Set an ID for this model
     *
     * @param id The model id
     */
    OvalFilterWidgetBuilder id(long id, long id2);

    /**
     * Set an ID for this model. The string will be hashed to a 32 bit value, which must not match the
     * model <i>layout id</i>.
     *
     * @param key The string used to generate the model id
     */
    OvalFilterWidgetBuilder id(CharSequence key);

    /**
     * Set an ID for this model
     *
     * @param key The string used to generate the model id
     */
    OvalFilterWidgetBuilder id(CharSequence key, long id);

    /**
     * Set an ID for this model
     *
     * @param key The string used to generate the model id
     */
    OvalFilterWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Set an ID for this model
     *
     * @param ids The model ids
     */
    OvalFilterWidgetBuilder id(Number... ids);

    /**
     * Set a Listener for the {@link OnModelBoundListener} which will be called when this model is
     * bound to a view.
     * <p>
     * This can be useful if you need an item view for this model to have specific properties based
     * on the location. For instance, for a linear layout with horizontal orientation, you might
     * want a mapping of item position in carousel to padding, so you can have separate styles for
     * the start item, end item etc...
     * <p>
     * You should consider using {@link
     * OvalFilterWidgetBuilder#onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener)}
     * if you only need information about how much this model's view is visible.
     * <p>
     * You should consider using {@link
     * com.airbnb.epoxy.CallbackProp} or {@link com.airbnb.epoxy.ModelProp} for other cases.
     */
    OvalFilterWidgetBuilder onBind(OnModelBoundListener<OvalFilterWidget_, OvalFilterWidget> listener);

    /**
     * Sets the filter click callback; it may be null. Models compare this callback only by whether
     * it is null, so swapping one non-null callback for another does not make the model differ or
     * cause a rebind of the callback.
     */
    OvalFilterWidgetBuilder onFilterClickListener(
            Function1<Object, Unit> onFilterClickListener);

    /**
     * Set a Listener for the {@link OnModelUnboundListener} which will be called when this model is
     * unbound from a view.
     */
    OvalFilterWidgetBuilder onUnbind(OnModelUnboundListener<OvalFilterWidget_, OvalFilterWidget> listener);

    /**
     * Set a Listener for the {@link OnModelVisibilityStateChangedListener} which will be called
     * when this model's view is considered visible or invisible. The callback contains the various
     * {@link com.airbnb.epoxy.VisibilityState}
     * states the view can have.
     * <p>
     * You should consider using {@link
     * OvalFilterWidgetBuilder#onVisibilityChanged(OnModelVisibilityChangedListener)} if you
     * care about the amount the view is visible, and do not only care about it being fully visible
     * or invisible.
     */
    OvalFilterWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OvalFilterWidget_, OvalFilterWidget> listener);
    /**
     * Set a Listener for the {@link OnModelVisibilityChangedListener} which will be called when
     * this model's view has <i>changed</i> how much it is visible.
     * <p>
     * You should use {@link
     * OvalFilterWidgetBuilder#onVisibilityStateChanged(OnModelVisibilityStateChangedListener)}
     * if you only care about the visibility being one of a few predefined states.
     */
    OvalFilterWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OvalFilterWidget_, OvalFilterWidget> listener);

    /**
     * Set the data that is synced to a view when the model is bound.
     */
    OvalFilterWidgetBuilder viewObject(OvalFilterVO viewObject);

    /**
     * Replaces the span size that the model returns by default, which is always the full row width
     * in a grid layout.
     */
    OvalFilterWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
