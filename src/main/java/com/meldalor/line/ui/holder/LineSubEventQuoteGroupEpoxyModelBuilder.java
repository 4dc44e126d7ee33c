package com.meldalor.line.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.data.vo.QuoteVO;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for building {@link LineSubEventQuoteGroupEpoxyModel_}.
 */
public interface LineSubEventQuoteGroupEpoxyModelBuilder {
  LineSubEventQuoteGroupEpoxyModelBuilder pool(RecyclerView.RecycledViewPool pool);

  LineSubEventQuoteGroupEpoxyModelBuilder viewObject(LineSubEventQuoteGroupVO viewObject);

  LineSubEventQuoteGroupEpoxyModelBuilder onQuoteClickListener(Function1<? super QuoteVO, Unit> onQuoteClickListener);

  LineSubEventQuoteGroupEpoxyModelBuilder id(long id);

  LineSubEventQuoteGroupEpoxyModelBuilder id(long id1, long id2);

  LineSubEventQuoteGroupEpoxyModelBuilder id(CharSequence key);

  LineSubEventQuoteGroupEpoxyModelBuilder id(CharSequence key, long id);

  LineSubEventQuoteGroupEpoxyModelBuilder id(Number... ids);

  LineSubEventQuoteGroupEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LineSubEventQuoteGroupEpoxyModelBuilder layout(int layoutRes);

  LineSubEventQuoteGroupEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  LineSubEventQuoteGroupEpoxyModelBuilder onBind(OnModelBoundListener<LineSubEventQuoteGroupEpoxyModel_, LineSubEventQuoteGroupEpoxyModel.Holder> listener);

  LineSubEventQuoteGroupEpoxyModelBuilder onUnbind(OnModelUnboundListener<LineSubEventQuoteGroupEpoxyModel_, LineSubEventQuoteGroupEpoxyModel.Holder> listener);

  LineSubEventQuoteGroupEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineSubEventQuoteGroupEpoxyModel_, LineSubEventQuoteGroupEpoxyModel.Holder> listener);

  LineSubEventQuoteGroupEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LineSubEventQuoteGroupEpoxyModel_, LineSubEventQuoteGroupEpoxyModel.Holder> listener);
}
