/*
 * Declares the chainable setters for configuring the model of a HelpCenterDictionaryHeaderWidget,
 * each returning the builder so calls can be strung together. Besides the id overloads and the
 * bind, unbind, visibility and span callbacks, it takes a HelpCenterDictionaryHeaderVO state, an
 * Integer-taking go-to-position callback and a LiveData of Integer scroll positions. Only the
 * signatures are declared here, so any requirement to set a value before use is up to the
 * implementing model.
 */
package com.meldalor.feature.helpcenter.impl.widget;

import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryHeaderVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface HelpCenterDictionaryHeaderWidgetModelBuilder {
    HelpCenterDictionaryHeaderWidgetModelBuilder id(long id);

    HelpCenterDictionaryHeaderWidgetModelBuilder id(long id1, long id2);

    HelpCenterDictionaryHeaderWidgetModelBuilder id(CharSequence key);

    HelpCenterDictionaryHeaderWidgetModelBuilder id(CharSequence key, long id);

    /**
     * The varargs form combines a first key with any number of further keys into one id.
     */
    HelpCenterDictionaryHeaderWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

    HelpCenterDictionaryHeaderWidgetModelBuilder id(Number... ids);

    HelpCenterDictionaryHeaderWidgetModelBuilder onBind(OnModelBoundListener<HelpCenterDictionaryHeaderWidgetModel_, HelpCenterDictionaryHeaderWidget> listener);

    /**
     * Like the letter model's click callback, this takes an Integer and returns Unit, so a Kotlin
     * lambda can be passed directly.
     */
    HelpCenterDictionaryHeaderWidgetModelBuilder onGoToPositionClickListener(Function1<? super Integer, Unit> onGoToPositionClickListener);

    HelpCenterDictionaryHeaderWidgetModelBuilder onUnbind(OnModelUnboundListener<HelpCenterDictionaryHeaderWidgetModel_, HelpCenterDictionaryHeaderWidget> listener);

    HelpCenterDictionaryHeaderWidgetModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HelpCenterDictionaryHeaderWidgetModel_, HelpCenterDictionaryHeaderWidget> listener);

    HelpCenterDictionaryHeaderWidgetModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HelpCenterDictionaryHeaderWidgetModel_, HelpCenterDictionaryHeaderWidget> listener);

    HelpCenterDictionaryHeaderWidgetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Passes a LiveData holding Integer values rather than a plain int.
     */
    HelpCenterDictionaryHeaderWidgetModelBuilder scrollPosition(LiveData<Integer> scrollPosition);

    /**
     * Takes the header's whole state as a single HelpCenterDictionaryHeaderVO.
     */
    HelpCenterDictionaryHeaderWidgetModelBuilder acceptState(HelpCenterDictionaryHeaderVO acceptState);
}
