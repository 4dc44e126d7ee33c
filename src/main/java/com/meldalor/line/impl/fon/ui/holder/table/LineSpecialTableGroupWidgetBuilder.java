/*
 * Declares the chained setup calls for one group row of the special table: identity through the id
 * overloads, lifecycle and visibility listeners, span override and the group's view object. Each
 * method returns the builder so the calls can be strung together. Unlike the event builder it has
 * no quote click setter, so the view object is the only row-specific data it takes.
 */
package com.meldalor.line.impl.fon.ui.holder.table;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.line.impl.fon.ui.vo.table.LineSpecialTableGroupEventVO;

public interface LineSpecialTableGroupWidgetBuilder {

    /**
     * These id overloads accept text, numbers, or text mixed with a number as the key that
     * identifies the row to the controller.
     */
    LineSpecialTableGroupWidgetBuilder id(CharSequence charSequence);

    LineSpecialTableGroupWidgetBuilder id(CharSequence charSequence, long id);

    LineSpecialTableGroupWidgetBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    LineSpecialTableGroupWidgetBuilder id(long id);

    LineSpecialTableGroupWidgetBuilder id(long id1, long id2);

    LineSpecialTableGroupWidgetBuilder id(Number... numberArr);

    LineSpecialTableGroupWidgetBuilder onBind(OnModelBoundListener<LineSpecialTableGroupWidget_, LineSpecialTableGroupWidget> onModelBoundListener);

    LineSpecialTableGroupWidgetBuilder onUnbind(OnModelUnboundListener<LineSpecialTableGroupWidget_, LineSpecialTableGroupWidget> onModelUnboundListener);

    LineSpecialTableGroupWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LineSpecialTableGroupWidget_, LineSpecialTableGroupWidget> onModelVisibilityChangedListener);

    LineSpecialTableGroupWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineSpecialTableGroupWidget_, LineSpecialTableGroupWidget> onModelVisibilityStateChangedListener);

    /**
     * Sets a callback that can change how many grid columns the row takes.
     */
    LineSpecialTableGroupWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Takes a LineSpecialTableGroupEventVO, the group counterpart of the event row's view object.
     */
    LineSpecialTableGroupWidgetBuilder viewObject(LineSpecialTableGroupEventVO lineSpecialTableGroupEventVO);
}
