package com.meldalor.about.commons.fon.ui.holder;

import com.meldalor.about.commons.fon.ui.vo.AboutLinkVO;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AboutLinkWidgetBuilder {
  AboutLinkWidgetBuilder id(long id);

  AboutLinkWidgetBuilder id(long id1, long id2);

  AboutLinkWidgetBuilder id(CharSequence key);

  AboutLinkWidgetBuilder id(CharSequence key, long id);

  AboutLinkWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

  AboutLinkWidgetBuilder id(Number... ids);

  AboutLinkWidgetBuilder onBind(OnModelBoundListener<AboutLinkWidget_, AboutLinkWidget> listener);

  AboutLinkWidgetBuilder onUnbind(OnModelUnboundListener<AboutLinkWidget_, AboutLinkWidget> listener);

  AboutLinkWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AboutLinkWidget_, AboutLinkWidget> listener);

  AboutLinkWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AboutLinkWidget_, AboutLinkWidget> listener);

  AboutLinkWidgetBuilder acceptState(AboutLinkVO viewObject);

  AboutLinkWidgetBuilder onItemClickListener(Function1<? super AboutLinkVO, Unit> onItemClickListener);

  AboutLinkWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
