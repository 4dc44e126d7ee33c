package com.meldalor.feature.helpcenter.impl.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleFeedbackVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to specify the attributes of a generated EpoxyModel
 */
public interface HelpCenterArticleFeedbackWidgetModelBuilder {

    /**
     * Set data binding onBind callback.
     *
     * @param listener Model will be bound to view.
     */
    HelpCenterArticleFeedbackWidgetModelBuilder onBind(
            OnModelBoundListener<HelpCenterArticleFeedbackWidgetModel_, HelpCenterArticleFeedbackWidget> listener);


    /**
     * Set data binding onUnbind callback.
     *
     * @param listener Model will be unbound from view.
     */
    HelpCenterArticleFeedbackWidgetModelBuilder onUnbind(OnModelUnboundListener<HelpCenterArticleFeedbackWidgetModel_, HelpCenterArticleFeedbackWidget> listener);


    /**
     * Set data binding onVisibilityStateChanged callback.
     *
     * @param listener Called when the visibility of this item changes.
     */

    HelpCenterArticleFeedbackWidgetModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HelpCenterArticleFeedbackWidgetModel_, HelpCenterArticleFeedbackWidget> listener);


    /**
     * Set data binding onVisibilityChanged callback.
     *
     * @param listener Called when the visibility of this item changes.
     */
    HelpCenterArticleFeedbackWidgetModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<HelpCenterArticleFeedbackWidgetModel_, HelpCenterArticleFeedbackWidget> listener);

    /**
     * State shown by the feedback widget. Presumably required, as in the compact model; this
     * interface alone does not show it.
     */
    HelpCenterArticleFeedbackWidgetModelBuilder acceptState(HelpCenterArticleFeedbackVO acceptState);

    /**
     * Callback taking a Boolean for how the article was rated.
     */
    HelpCenterArticleFeedbackWidgetModelBuilder onArticleUsefulnessRated(Function1<? super Boolean, Unit> onArticleUsefulnessRated);

    /**
     * A plain int; this interface gives no unit for it.
     */
    HelpCenterArticleFeedbackWidgetModelBuilder horizontalMargin(int horizontalMargin);

    /**
     * Any of the id overloads sets the id the controller uses for diffing; ids must be unique
     * within one build.
     */
    HelpCenterArticleFeedbackWidgetModelBuilder id(long id);

    HelpCenterArticleFeedbackWidgetModelBuilder id(CharSequence key, long id);

    /**
     * The key and the other keys are joined in order to form one id.
     */
    HelpCenterArticleFeedbackWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

    HelpCenterArticleFeedbackWidgetModelBuilder id(long id1, long id2);

    /**
     * All given numbers are combined in order into one id.
     */
    HelpCenterArticleFeedbackWidgetModelBuilder id(Number... ids);

    HelpCenterArticleFeedbackWidgetModelBuilder id(CharSequence s);

    /**
     * The override is passed to the base model and decides how many grid spans this item takes.
     */
    HelpCenterArticleFeedbackWidgetModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
