package com.meldalor.event.impl.ui.holder.eventheader;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.event.api.domain.model.matchcenter.PeriodStatsData;
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationWithMetaInfoVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


/** Builder side of HlsTranslationWithMetaInfoEpoxyModel_ (as Epoxy makes it): the setters its model offers. */
public interface HlsTranslationWithMetaInfoEpoxyModelBuilder {
    HlsTranslationWithMetaInfoEpoxyModelBuilder onBind(OnModelBoundListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> onModelBoundListener);
    HlsTranslationWithMetaInfoEpoxyModelBuilder onUnbind(OnModelUnboundListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> onModelUnboundListener);
    HlsTranslationWithMetaInfoEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> onModelVisibilityStateChangedListener);
    HlsTranslationWithMetaInfoEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HlsTranslationWithMetaInfoEpoxyModel_, HlsTranslationWithMetaInfoEpoxyModel.Holder> onModelVisibilityChangedListener);
    HlsTranslationWithMetaInfoEpoxyModelBuilder viewObject(HlsTranslationWithMetaInfoVO viewObject);
    HlsTranslationWithMetaInfoEpoxyModelBuilder clock(IClock clock);
    HlsTranslationWithMetaInfoEpoxyModelBuilder onOpenPipClickListener(Function0<Unit> onOpenPipClickListener);
    HlsTranslationWithMetaInfoEpoxyModelBuilder onOpenFullscreenListener(Function0<Unit> onOpenFullscreenListener);
    HlsTranslationWithMetaInfoEpoxyModelBuilder onMuteClickListener(Function1<? super Boolean, Unit> onMuteClickListener);
    HlsTranslationWithMetaInfoEpoxyModelBuilder onStatsClickListener(Function0<Unit> onStatsClickListener);
    HlsTranslationWithMetaInfoEpoxyModelBuilder onPeriodClickListener(Function1<? super PeriodStatsData, Unit> onPeriodClickListener);
    HlsTranslationWithMetaInfoEpoxyModelBuilder id(long id);
    HlsTranslationWithMetaInfoEpoxyModelBuilder id(Number... ids);
    HlsTranslationWithMetaInfoEpoxyModelBuilder id(long id1, long id2);
    HlsTranslationWithMetaInfoEpoxyModelBuilder id(CharSequence key);
    HlsTranslationWithMetaInfoEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);
    HlsTranslationWithMetaInfoEpoxyModelBuilder id(CharSequence key, long id);
    HlsTranslationWithMetaInfoEpoxyModelBuilder layout(int layoutRes);
    HlsTranslationWithMetaInfoEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    HlsTranslationWithMetaInfoEpoxyModelBuilder show();
    HlsTranslationWithMetaInfoEpoxyModelBuilder show(boolean show);
    HlsTranslationWithMetaInfoEpoxyModelBuilder hide();
    HlsTranslationWithMetaInfoEpoxyModelBuilder reset();
}
