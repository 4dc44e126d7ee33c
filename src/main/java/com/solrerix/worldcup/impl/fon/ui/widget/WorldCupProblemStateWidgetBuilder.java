/*
 * Declares the chained setters for an Epoxy model of WorldCupProblemStateWidget, each returning
 * the builder so calls can be chained. The id overloads give the model its key and
 * spanSizeOverride sets its grid width. The remaining methods supply the problem state, a retry
 * callback, and bind, unbind and visibility listeners typed to WorldCupProblemStateWidget_ and its
 * view.
 */
package com.solrerix.worldcup.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.api.ui.vo.ProblemStateVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WorldCupProblemStateWidgetBuilder {

    WorldCupProblemStateWidgetBuilder id(long id);

    WorldCupProblemStateWidgetBuilder id(long id1, long id2);

    WorldCupProblemStateWidgetBuilder id(CharSequence key);

    WorldCupProblemStateWidgetBuilder id(CharSequence key, long id);

    WorldCupProblemStateWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    WorldCupProblemStateWidgetBuilder id(Number... ids);

    WorldCupProblemStateWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Supplies the ProblemStateVO the widget shows, even though the parameter is named request.
     */
    WorldCupProblemStateWidgetBuilder acceptState(ProblemStateVO request);

    /**
     * The callback is typed to receive a ProblemStateVO and return Unit.
     */
    WorldCupProblemStateWidgetBuilder onRetryCallback(Function1<? super ProblemStateVO, Unit> onRetryCallback);

    WorldCupProblemStateWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WorldCupProblemStateWidget_, WorldCupProblemStateWidget> onVisibilityStateChanged);

    WorldCupProblemStateWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WorldCupProblemStateWidget_, WorldCupProblemStateWidget> onVisibilityChanged);

    WorldCupProblemStateWidgetBuilder onBind(OnModelBoundListener<WorldCupProblemStateWidget_, WorldCupProblemStateWidget> onBind);

    WorldCupProblemStateWidgetBuilder onUnbind(OnModelUnboundListener<WorldCupProblemStateWidget_, WorldCupProblemStateWidget> onUnbind);
}
