package com.meldalor.payments.impl.fon.ui.holder;

import androidx.lifecycle.LiveData;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.payments.commons.ui.controller.IFormController;
import com.meldalor.payments.commons.ui.widget.IFormWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A builder interface to generate {@link WithdrawalFormEpoxyModel}, as Epoxy's processor makes it.
 */
public interface WithdrawalFormEpoxyModelBuilder {
  WithdrawalFormEpoxyModelBuilder onBind(OnModelBoundListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> listener);

  WithdrawalFormEpoxyModelBuilder onUnbind(OnModelUnboundListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> listener);

  WithdrawalFormEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> listener);

  WithdrawalFormEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WithdrawalFormEpoxyModel_, WithdrawalFormEpoxyModel.Holder> listener);

  WithdrawalFormEpoxyModelBuilder viewObject(WithdrawalFormVO viewObject);

  WithdrawalFormEpoxyModelBuilder formController(IFormController<WithdrawalFormVO> formController);

  WithdrawalFormEpoxyModelBuilder bindCallback(Function3<? super IFormWidget, ? super IFormController<WithdrawalFormVO>, ? super LiveData<Boolean>, Unit> bindCallback);

  WithdrawalFormEpoxyModelBuilder id(long id);

  WithdrawalFormEpoxyModelBuilder id(Number... ids);

  WithdrawalFormEpoxyModelBuilder id(long id1, long id2);

  WithdrawalFormEpoxyModelBuilder id(CharSequence key);

  WithdrawalFormEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  WithdrawalFormEpoxyModelBuilder id(CharSequence key, long id);

  WithdrawalFormEpoxyModelBuilder layout(int layoutRes);

  WithdrawalFormEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
