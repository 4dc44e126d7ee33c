package com.meldalor.line.impl.fon.ui.holder;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.line.impl.fon.ui.vo.LineTournamentVO;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/** Builder side of LineTournamentWidget_ (as Epoxy makes it): the setters its model offers. */
public interface LineTournamentWidgetBuilder {
    LineTournamentWidgetBuilder onBind(OnModelBoundListener<LineTournamentWidget_, LineTournamentWidget> onModelBoundListener);
    LineTournamentWidgetBuilder onUnbind(OnModelUnboundListener<LineTournamentWidget_, LineTournamentWidget> onModelUnboundListener);
    LineTournamentWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineTournamentWidget_, LineTournamentWidget> onModelVisibilityStateChangedListener);
    LineTournamentWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LineTournamentWidget_, LineTournamentWidget> onModelVisibilityChangedListener);
    LineTournamentWidgetBuilder acceptState(LineTournamentVO acceptState);
    LineTournamentWidgetBuilder onTournamentClickListener(Function1<? super Integer, Unit> onTournamentClickListener);
    LineTournamentWidgetBuilder id(long id);
    LineTournamentWidgetBuilder id(Number... ids);
    LineTournamentWidgetBuilder id(long id1, long id2);
    LineTournamentWidgetBuilder id(CharSequence key);
    LineTournamentWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
    LineTournamentWidgetBuilder id(CharSequence key, long id);
    LineTournamentWidgetBuilder layout(int layoutRes);
    LineTournamentWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    LineTournamentWidgetBuilder show();
    LineTournamentWidgetBuilder show(boolean show);
    LineTournamentWidgetBuilder hide();
    LineTournamentWidgetBuilder reset();
}
