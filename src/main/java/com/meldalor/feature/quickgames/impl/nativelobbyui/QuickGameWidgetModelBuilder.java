package com.meldalor.feature.quickgames.impl.nativelobbyui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builder view of the Epoxy model for one quick game tile; every setter returns the builder so
 * calls chain, and viewObject must be set before the model is added to a controller.
 */
public interface QuickGameWidgetModelBuilder {

    /**
     * Sets the id of this model.
     *
     * @param id The id of the model.
     */
    QuickGameWidgetModelBuilder id(long id);

    /**
     * Sets the id of this model, generated from two values.
     *
     * @param id1 The first value to generate the id from.
     * @param id2 The second value to generate the id from.
     */
    QuickGameWidgetModelBuilder id(long id1,
            long id2);

    /**
     * Sets the id of this model, generated from a key.
     *
     * @param id The key to generate the id from.
     */
    QuickGameWidgetModelBuilder id(CharSequence id);

    /**
     * Sets the id of this model, generated from a key and a number.
     *
     * @param key The key to generate the id from.
     * @param id The number to be mixed in to the id.
     */
    QuickGameWidgetModelBuilder id(CharSequence key,
            long id);

    /**
     * Sets the id of this model, generated from several keys.
     *
     * @param key An key to generate the id from.
     * @param otherKeys Additional keys to be mixed in to the id.
     */
    QuickGameWidgetModelBuilder id(CharSequence key,
            CharSequence... otherKeys);

    /**
     * Sets the id of this model, generated from several numbers.
     *
     * @param ids The numbers to generate the id from.
     */
    QuickGameWidgetModelBuilder id(Number... ids);

    /**
     * The view representation of the game
     */
    QuickGameWidgetModelBuilder viewObject(QuickGameVO viewObject);

    /**
     * Optional; a null listener is accepted, and the model compares it only by whether it is null,
     * so swapping one non-null listener for another does not rebind it.
     */
    QuickGameWidgetModelBuilder onQuickGameClickListener(Function2<? super String, ? super String, Unit> onQuickGameClickListener);

    /**
     * Register a listener that will be called when this model is bound to a view.
     *
     * @param listener The callback to be triggered when this model is bound, or null to remove the
     * current listener.
     */
    QuickGameWidgetModelBuilder onBind(
            OnModelBoundListener<QuickGameWidgetModel_, QuickGameWidget> listener
    );

    /**
     * Register a listener that will be called when this model is unbound from a view.
     *
     * @param listener The callback to be triggered when this model is unbound, or null to remove the
     * current listener.
     */
    QuickGameWidgetModelBuilder onUnbind(
            OnModelUnboundListener<QuickGameWidgetModel_, QuickGameWidget> listener
    );

    /**
     * Register a listener that will be called when the visibility state of the view
     * for this model changes.
     *
     * @param listener The callback to be triggered for this event.
     */
    QuickGameWidgetModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<QuickGameWidgetModel_, QuickGameWidget> listener
    );

    /**
     * Register a listener that will be called when the visible part of the view
     * for this model changes.
     *
     * @param listener The callback to be triggered for this event.
     */
    QuickGameWidgetModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<QuickGameWidgetModel_, QuickGameWidget> listener
    );

    /**
     * Override the return value of EpoxyModel.getSpanSize.
     */
    QuickGameWidgetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
