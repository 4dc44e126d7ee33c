package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fluent setup for TemplateFieldOperationWidget_ models, as Epoxy's processor writes it beside the model; every setter
 * returns the builder so calls can be chained.
 */
public interface TemplateFieldOperationWidgetBuilder {
  TemplateFieldOperationWidgetBuilder onBind(OnModelBoundListener<TemplateFieldOperationWidget_, TemplateFieldOperationWidget> listener);

  TemplateFieldOperationWidgetBuilder onUnbind(OnModelUnboundListener<TemplateFieldOperationWidget_, TemplateFieldOperationWidget> listener);

  TemplateFieldOperationWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TemplateFieldOperationWidget_, TemplateFieldOperationWidget> listener);

  TemplateFieldOperationWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TemplateFieldOperationWidget_, TemplateFieldOperationWidget> listener);

  TemplateFieldOperationWidgetBuilder acceptState(TemplateFieldVO.Operation acceptState);

  TemplateFieldOperationWidgetBuilder onPickOperationClickListener(Function1<? super String, Unit> onPickOperationClickListener);

  TemplateFieldOperationWidgetBuilder id(long id);

  TemplateFieldOperationWidgetBuilder id(Number... ids);

  TemplateFieldOperationWidgetBuilder id(long id1, long id2);

  TemplateFieldOperationWidgetBuilder id(CharSequence key);

  TemplateFieldOperationWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  TemplateFieldOperationWidgetBuilder id(CharSequence key, long id);
}
