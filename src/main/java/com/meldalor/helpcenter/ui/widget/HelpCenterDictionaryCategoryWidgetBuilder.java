package com.meldalor.helpcenter.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for creating {@link com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryCategoryWidget HelpCenterDictionaryCategoryWidget}
 * models.
 */
public interface HelpCenterDictionaryCategoryWidgetBuilder {
    /**
     * Add a model update listener which will be called when this model is bound to a view.
     */
    HelpCenterDictionaryCategoryWidgetBuilder onBind(
            OnModelBoundListener<HelpCenterDictionaryCategoryWidget_, HelpCenterDictionaryCategoryWidget> listener
    );
    /**
     * Sets a numeric id. Each id overload replaces any id set before it.
     */
    HelpCenterDictionaryCategoryWidgetBuilder id(long id);

    /**
     * Sets an id combined from several numbers. The order of the numbers matters.
     */
    HelpCenterDictionaryCategoryWidgetBuilder id(Number... ids);

    /**
     * Set multiple attributes that are part of the id.
     *
     *  @param idPart1 First part of the id.
     *  @param idPart2 Second part of the id.
     */
    HelpCenterDictionaryCategoryWidgetBuilder id(long idPart1, long idPart2);

    /**
     * Set a string id.
     */
    HelpCenterDictionaryCategoryWidgetBuilder id(CharSequence key);

    /**
     * Set a string id with other components.
     */
    HelpCenterDictionaryCategoryWidgetBuilder id(CharSequence key1, CharSequence... keys);

    /**
     * Set a string id with another component.
     */
    HelpCenterDictionaryCategoryWidgetBuilder id(CharSequence key, long id);
    /**
     * Add a model update listener which will be called when the model's visibility state changes.
     */
    HelpCenterDictionaryCategoryWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HelpCenterDictionaryCategoryWidget_, HelpCenterDictionaryCategoryWidget> listener);

    /**
     * Add a model update listener which will be called when the model's visibility changes.
     */
    HelpCenterDictionaryCategoryWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HelpCenterDictionaryCategoryWidget_, HelpCenterDictionaryCategoryWidget> listener);

    /**
     * Add a model update listener which will be called when this model is unbound from a view.
     */
    HelpCenterDictionaryCategoryWidgetBuilder onUnbind(OnModelUnboundListener<HelpCenterDictionaryCategoryWidget_, HelpCenterDictionaryCategoryWidget> listener);

    /**
     * Set an callback on this model which will be used to determine the span size for the model in a grid layout.
     */
    HelpCenterDictionaryCategoryWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the state the widget renders. Whether a null is rejected and whether the value is
     * required before adding depend on the implementing model.
     */
    HelpCenterDictionaryCategoryWidgetBuilder acceptState(HelpCenterDictionaryCategoryVO acceptState);

}
