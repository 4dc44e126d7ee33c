package com.meldalor.payments.impl.fon.ui.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link BankNameEpoxyModel}, as Epoxy's processor makes it.
 */
public interface BankNameEpoxyModelBuilder {
  BankNameEpoxyModelBuilder id(long id);

  BankNameEpoxyModelBuilder id(long id1, long id2);

  BankNameEpoxyModelBuilder id(CharSequence key);

  BankNameEpoxyModelBuilder id(CharSequence key1, long id1);

  BankNameEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  BankNameEpoxyModelBuilder id(Number... ids);

  BankNameEpoxyModelBuilder layout(int layoutRes);

  BankNameEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  BankNameEpoxyModelBuilder viewObject(BankNameVO viewObject);

  BankNameEpoxyModelBuilder onClickListener(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onClickListener);

  BankNameEpoxyModelBuilder onBind(OnModelBoundListener<BankNameEpoxyModel_, BankNameEpoxyModel.Holder> onModelBound);

  BankNameEpoxyModelBuilder onUnbind(OnModelUnboundListener<BankNameEpoxyModel_, BankNameEpoxyModel.Holder> onModelUnbound);

  BankNameEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BankNameEpoxyModel_, BankNameEpoxyModel.Holder> onModelVisibilityStateChanged);

  BankNameEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BankNameEpoxyModel_, BankNameEpoxyModel.Holder> onModelVisibilityChanged);

}
