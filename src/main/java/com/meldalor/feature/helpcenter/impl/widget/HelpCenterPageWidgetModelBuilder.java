/*
 * Declares the chainable configuration calls for a help-center page widget model. Callers use it
 * to set a HelpCenterPageVO state, a callback that receives HelpCenterUiEvent values, an id from
 * one of six overloads, bind, unbind and visibility listeners typed to HelpCenterPageWidgetModel_
 * and HelpCenterPageWidget, and a span-size override. Each call returns the builder, so settings
 * can be chained in one expression.
 */
package com.meldalor.feature.helpcenter.impl.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterPageVO;
import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface HelpCenterPageWidgetModelBuilder {

    HelpCenterPageWidgetModelBuilder acceptState(HelpCenterPageVO acceptState);

    /**
     * The callback takes HelpCenterUiEvent values and returns Unit, so it can be passed as a
     * Kotlin lambda.
     */
    HelpCenterPageWidgetModelBuilder onUiEventListener(Function1<? super HelpCenterUiEvent, Unit> listener);

    /**
     * Each overload sets the model's single Epoxy id, whether from numbers, strings or a mix of
     * the two.
     */
    HelpCenterPageWidgetModelBuilder id(long id);

    HelpCenterPageWidgetModelBuilder id(long id1, long id2);

    HelpCenterPageWidgetModelBuilder id(CharSequence key);

    HelpCenterPageWidgetModelBuilder id(CharSequence key1, long id2);

    HelpCenterPageWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

    HelpCenterPageWidgetModelBuilder id(Number... ids);

    HelpCenterPageWidgetModelBuilder onBind(OnModelBoundListener<HelpCenterPageWidgetModel_, HelpCenterPageWidget> listener);

    HelpCenterPageWidgetModelBuilder onUnbind(OnModelUnboundListener<HelpCenterPageWidgetModel_, HelpCenterPageWidget> listener);

    HelpCenterPageWidgetModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HelpCenterPageWidgetModel_, HelpCenterPageWidget> listener);

    HelpCenterPageWidgetModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HelpCenterPageWidgetModel_, HelpCenterPageWidget> listener);

    /**
     * The callback decides how many grid spans the row takes.
     */
    HelpCenterPageWidgetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

}
