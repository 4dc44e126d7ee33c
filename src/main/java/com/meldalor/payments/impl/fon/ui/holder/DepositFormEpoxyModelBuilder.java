package com.meldalor.payments.impl.fon.ui.holder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import androidx.lifecycle.LiveData;
import com.meldalor.payments.commons.ui.controller.IFormController;
import com.meldalor.payments.commons.ui.vo.DepositFormVO;
import com.meldalor.payments.commons.ui.widget.IFormWidget;

/**
 * A builder interface to generate {@link DepositFormEpoxyModel}, as Epoxy's processor makes it.
 */
public interface DepositFormEpoxyModelBuilder {
  DepositFormEpoxyModelBuilder id(long id);

  DepositFormEpoxyModelBuilder id(long id1, long id2);

  DepositFormEpoxyModelBuilder id(CharSequence key);

  DepositFormEpoxyModelBuilder id(CharSequence key1, long id1);

  DepositFormEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DepositFormEpoxyModelBuilder id(Number... ids);

  DepositFormEpoxyModelBuilder layout(int layoutRes);

  DepositFormEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DepositFormEpoxyModelBuilder viewObject(DepositFormVO viewObject);

  DepositFormEpoxyModelBuilder formController(IFormController<DepositFormVO> formController);

  DepositFormEpoxyModelBuilder bindCallback(kotlin.jvm.functions.Function3<? super IFormWidget, ? super IFormController<DepositFormVO>, ? super LiveData<Boolean>, kotlin.Unit> bindCallback);

  DepositFormEpoxyModelBuilder onBind(OnModelBoundListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> onModelBound);

  DepositFormEpoxyModelBuilder onUnbind(OnModelUnboundListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> onModelUnbound);

  DepositFormEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> onModelVisibilityStateChanged);

  DepositFormEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DepositFormEpoxyModel_, DepositFormEpoxyModel.Holder> onModelVisibilityChanged);

}
