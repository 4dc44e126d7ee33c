package com.meldalor.search.impl.fon.ui.holder;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/** Builder side of RecentQueryWidget_ (as Epoxy makes it): the setters its model offers. */
public interface RecentQueryWidgetBuilder {
    RecentQueryWidgetBuilder onClickListener(Function1<? super String, Unit> onClickListener);
    RecentQueryWidgetBuilder viewObject(RecentQueryVO viewObject);
    RecentQueryWidgetBuilder id(long id);
    RecentQueryWidgetBuilder id(Number... ids);
    RecentQueryWidgetBuilder id(long id1, long id2);
    RecentQueryWidgetBuilder id(CharSequence key);
    RecentQueryWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
    RecentQueryWidgetBuilder id(CharSequence key, long id);
    RecentQueryWidgetBuilder layout(int layoutRes);
    RecentQueryWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    RecentQueryWidgetBuilder show();
    RecentQueryWidgetBuilder show(boolean show);
    RecentQueryWidgetBuilder hide();
    RecentQueryWidgetBuilder reset();
}
