package com.meldalor.core.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.api.ui.vo.ProblemStateVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A {@link EpoxyModel} interface for adding our {@link com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget}.
 */
public interface ProblemStateWidgetBuilder {

    /** Set this model's id from two long values. */
    ProblemStateWidgetBuilder id(long id1, long id2);

    /** Set this model's id from a key and a long value. */
    ProblemStateWidgetBuilder id(CharSequence key, long id);

    /** Set this model's id from a key and further keys. */
    ProblemStateWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    /** Set this model's id from multiple numbers. */
    ProblemStateWidgetBuilder id(Number... ids);

    /** Set this model's id. */
    ProblemStateWidgetBuilder id(long id);

    /** Set this model's id from a key. */
    ProblemStateWidgetBuilder id(CharSequence key);

    /**
     * The problem state to accept into our view model.
     * This value is required before the model is added to a controller.
     */
    ProblemStateWidgetBuilder acceptState(ProblemStateVO acceptState);

    /** Callback handed to the widget for retry actions. */
    ProblemStateWidgetBuilder onRetryCallback(Function1<? super ProblemStateVO, Unit> onRetryCallback);

    /**
     * Registers a listener called from handlePostBind after the view's properties are set, before
     * afterPropsSets runs; only whether it is null takes part in model equality.
     */
    ProblemStateWidgetBuilder onBind(OnModelBoundListener<ProblemStateWidget_, ProblemStateWidget> listener);

    /**
     * Registers a listener called from unbind after the base unbind, before the retry callback is
     * cleared from the view.
     */
    ProblemStateWidgetBuilder onUnbind(OnModelUnboundListener<ProblemStateWidget_, ProblemStateWidget> listener);

    /**
     * Registers a listener called before the base visibility handling; passing null removes it.
     */
    ProblemStateWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProblemStateWidget_, ProblemStateWidget> listener);

    /**
     * Registers a listener for visibility state changes; setting it counts as a model mutation.
     */
    ProblemStateWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProblemStateWidget_, ProblemStateWidget> listener);

    /**
     * The generated model ignores this for its own span size and always spans the full row.
     */
    ProblemStateWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
