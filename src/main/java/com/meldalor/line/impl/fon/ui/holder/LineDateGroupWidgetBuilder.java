/*
 * Declares chainable setters, each returning the builder so calls can be strung together, for
 * configuring the Epoxy model of a date-group widget: its lifecycle and visibility listeners, its
 * LineDateGroupVO data, its id, layout, span and visibility.
 */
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
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO;

import java.util.BitSet;


/** Builder side of LineDateGroupWidget_ (as Epoxy makes it): the setters its model offers. */
public interface LineDateGroupWidgetBuilder {
    /**
     * Listeners are typed to both the generated model and the widget view, so callbacks receive
     * each without casting.
     */
    LineDateGroupWidgetBuilder onBind(OnModelBoundListener<LineDateGroupWidget_, LineDateGroupWidget> listener);
    LineDateGroupWidgetBuilder onUnbind(OnModelUnboundListener<LineDateGroupWidget_, LineDateGroupWidget> listener);
    LineDateGroupWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineDateGroupWidget_, LineDateGroupWidget> listener);
    LineDateGroupWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LineDateGroupWidget_, LineDateGroupWidget> listener);
    LineDateGroupWidgetBuilder viewObject(LineDateGroupVO viewObject);
    LineDateGroupWidgetBuilder id(long id);
    /**
     * The id overloads follow EpoxyModel's, which fold numbers or keys into one long id that Epoxy
     * uses to match models across builds.
     */
    LineDateGroupWidgetBuilder id(Number... ids);
    LineDateGroupWidgetBuilder id(long id1, long id2);
    LineDateGroupWidgetBuilder id(CharSequence key);
    LineDateGroupWidgetBuilder id(CharSequence key, CharSequence... otherKeys);
    LineDateGroupWidgetBuilder id(CharSequence key, long id);
    LineDateGroupWidgetBuilder layout(int layoutRes);
    /**
     * Lets a grid layout give this model a span other than the default.
     */
    LineDateGroupWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    LineDateGroupWidgetBuilder show();
    /**
     * In Epoxy, show(false) has the same effect as hide().
     */
    LineDateGroupWidgetBuilder show(boolean show);
    LineDateGroupWidgetBuilder hide();
    LineDateGroupWidgetBuilder reset();
}
