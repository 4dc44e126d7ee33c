/*
 * Declares the chained setters for a row model showing a LineTableComplexTournamentHeaderWidget: a
 * state value, ids, two click callbacks, lifecycle listeners and a span-size override. Every
 * method returns the builder type, so calls can be strung together before the model is used.
 */
package com.meldalor.line.impl.fon.ui.holder.table;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.sportbook.api.event.CompositeMarketID;
import com.meldalor.line.impl.fon.ui.vo.table.LineTableComplexTournamentHeaderVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface LineTableComplexTournamentHeaderWidgetBuilder {
    /**
     * Takes the widget's state as a LineTableComplexTournamentHeaderVO.
     */
    LineTableComplexTournamentHeaderWidgetBuilder acceptState(LineTableComplexTournamentHeaderVO lineTableComplexTournamentHeaderVO);

    /**
     * The id overloads offer different ways of giving the row its identity: longs, character keys,
     * mixes of both, or a list of numbers.
     */
    LineTableComplexTournamentHeaderWidgetBuilder id(long id);

    LineTableComplexTournamentHeaderWidgetBuilder id(long id1, long id2);

    LineTableComplexTournamentHeaderWidgetBuilder id(CharSequence key);

    LineTableComplexTournamentHeaderWidgetBuilder id(CharSequence key, long id);

    LineTableComplexTournamentHeaderWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    LineTableComplexTournamentHeaderWidgetBuilder id(Number... ids);

    /**
     * The callback receives an Integer and a CompositeMarketID and returns Unit, so it works as a
     * Kotlin lambda.
     */
    LineTableComplexTournamentHeaderWidgetBuilder localMarketClickListener(Function2<? super Integer, ? super CompositeMarketID, Unit> listener);

    LineTableComplexTournamentHeaderWidgetBuilder onBind(OnModelBoundListener<LineTableComplexTournamentHeaderWidget_, LineTableComplexTournamentHeaderWidget> onModelBoundListener);

    /**
     * The callback receives only an Integer.
     */
    LineTableComplexTournamentHeaderWidgetBuilder onTournamentClickListener(Function1<? super Integer, Unit> listener);

    LineTableComplexTournamentHeaderWidgetBuilder onUnbind(OnModelUnboundListener<LineTableComplexTournamentHeaderWidget_, LineTableComplexTournamentHeaderWidget> onModelUnboundListener);

    LineTableComplexTournamentHeaderWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LineTableComplexTournamentHeaderWidget_, LineTableComplexTournamentHeaderWidget> onModelVisibilityChangedListener);

    LineTableComplexTournamentHeaderWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineTableComplexTournamentHeaderWidget_, LineTableComplexTournamentHeaderWidget> onModelVisibilityStateChangedListener);

    /**
     * Takes a custom callback for how many grid spans the row uses.
     */
    LineTableComplexTournamentHeaderWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
