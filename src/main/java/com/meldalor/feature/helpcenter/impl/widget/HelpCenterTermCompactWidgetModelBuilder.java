/*
 * Declares the chainable setters for the compact help-center term widget model. Every method
 * returns the builder, so calls can be chained. The setters cover ids, a HelpCenterTermCompactVO
 * state, a callback taking a String and a List of Strings, bind and visibility listeners, and a
 * span override.
 */
package com.meldalor.feature.helpcenter.impl.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterTermCompactVO;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to generate {@link HelpCenterTermCompactWidgetModel_} objects.
 */
public interface HelpCenterTermCompactWidgetModelBuilder {

    /**
     * The id overloads accept a number, two numbers, string keys, a key with a number, or a
     * varargs array of numbers. Each one sets the model's identity.
     */
    HelpCenterTermCompactWidgetModelBuilder id(long id);

    HelpCenterTermCompactWidgetModelBuilder id(long id1, long id2);

    HelpCenterTermCompactWidgetModelBuilder id(CharSequence key);

    HelpCenterTermCompactWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

    HelpCenterTermCompactWidgetModelBuilder id(CharSequence key, long id);

    HelpCenterTermCompactWidgetModelBuilder id(Number... ids);

    /**
     * The state passed here is the data handed to the widget.
     */
    HelpCenterTermCompactWidgetModelBuilder acceptState(HelpCenterTermCompactVO acceptState);

    HelpCenterTermCompactWidgetModelBuilder onPostClickListener(Function2<? super String, ? super List<String>, Unit> onPostClickListener);

    /**
     * The lifecycle listeners receive the concrete model and widget types, so they can read fields
     * without casting.
     */
    HelpCenterTermCompactWidgetModelBuilder onBind(OnModelBoundListener<HelpCenterTermCompactWidgetModel_, HelpCenterTermCompactWidget> listener);

    HelpCenterTermCompactWidgetModelBuilder onUnbind(OnModelUnboundListener<HelpCenterTermCompactWidgetModel_, HelpCenterTermCompactWidget> listener);

    HelpCenterTermCompactWidgetModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HelpCenterTermCompactWidgetModel_, HelpCenterTermCompactWidget> listener);

    HelpCenterTermCompactWidgetModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HelpCenterTermCompactWidgetModel_, HelpCenterTermCompactWidget> listener);

    HelpCenterTermCompactWidgetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
