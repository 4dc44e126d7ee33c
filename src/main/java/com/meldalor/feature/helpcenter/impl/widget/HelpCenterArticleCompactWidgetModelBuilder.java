package com.meldalor.feature.helpcenter.impl.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleCompactVO;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to specify the attributes of a generated EpoxyModel
 */
public interface HelpCenterArticleCompactWidgetModelBuilder {

    /**
     * Set data binding onBind callback.
     *
     * @param listener Model will be bound to view.
     */
    HelpCenterArticleCompactWidgetModelBuilder onBind(
            OnModelBoundListener<HelpCenterArticleCompactWidgetModel_, HelpCenterArticleCompactWidget> listener);


    /**
     * Set data binding onUnbind callback.
     *
     * @param listener Model will be unbound from view.
     */
    HelpCenterArticleCompactWidgetModelBuilder onUnbind(OnModelUnboundListener<HelpCenterArticleCompactWidgetModel_, HelpCenterArticleCompactWidget> listener);


    /**
     * Set data binding onVisibilityStateChanged callback.
     *
     * @param listener Called when the visibility of this item changes.
     */

    HelpCenterArticleCompactWidgetModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HelpCenterArticleCompactWidgetModel_, HelpCenterArticleCompactWidget> listener);


    /**
     * Set data binding onVisibilityChanged callback.
     *
     * @param listener Called when the visibility of this item changes.
     */
    HelpCenterArticleCompactWidgetModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<HelpCenterArticleCompactWidgetModel_, HelpCenterArticleCompactWidget> listener);

    /**
     * acceptState
     *
     * @param acceptState Required attribute.
     */
    HelpCenterArticleCompactWidgetModelBuilder acceptState(HelpCenterArticleCompactVO acceptState);

    /**
     * onPostClickListener
     *
     * @param onPostClickListener Required attribute.
     */
    HelpCenterArticleCompactWidgetModelBuilder onPostClickListener(Function2<? super String, ? super List<String>, Unit> onPostClickListener);

    /**
     * Any of the id overloads sets the model id the controller uses to tell models apart; two
     * models in one build must not share it.
     */
    HelpCenterArticleCompactWidgetModelBuilder id(long id);

    HelpCenterArticleCompactWidgetModelBuilder id(CharSequence key, long id);

    /**
     * Joins the key and every other key into a single id, so the order of keys changes the id.
     */
    HelpCenterArticleCompactWidgetModelBuilder id(CharSequence key, CharSequence... otherKeys);

    HelpCenterArticleCompactWidgetModelBuilder id(long id1, long id2);

    /**
     * Combines all given numbers into one id; a different count or order gives a different id.
     */
    HelpCenterArticleCompactWidgetModelBuilder id(Number... ids);

    HelpCenterArticleCompactWidgetModelBuilder id(CharSequence s);

    /**
     * A span size override set here takes effect only through the model base class; the generated
     * model's own getSpanSize always returns the full span count.
     */
    HelpCenterArticleCompactWidgetModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
