/*
 * Declares the chained setters used to configure a LineTableUpcomingHeaderWidget_ model before it
 * is added to a controller. They cover a stable id, the LineTableUpcomingHeaderVO to show, a span
 * size override and bind, unbind and visibility listeners typed to that model and widget. Each
 * method returns the builder, so calls can be chained in one expression.
 */
package com.meldalor.line.impl.fon.ui.holder.table;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.line.impl.fon.ui.vo.table.LineTableUpcomingHeaderVO;

/**
 * A builder interface to generate {@link LineTableUpcomingHeaderWidget_} instances.
 */
public interface LineTableUpcomingHeaderWidgetBuilder {
  /**
   * The id overloads take a key, several keys, one or two longs, a key plus a long, or a list of
   * numbers; keys may be null.
   */
  LineTableUpcomingHeaderWidgetBuilder id(@Nullable CharSequence key);

  LineTableUpcomingHeaderWidgetBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  LineTableUpcomingHeaderWidgetBuilder id(long id);

  LineTableUpcomingHeaderWidgetBuilder id(long id1, long id2);

  LineTableUpcomingHeaderWidgetBuilder id(@Nullable CharSequence key, long id);

  LineTableUpcomingHeaderWidgetBuilder id(@Nullable Number... ids);

  LineTableUpcomingHeaderWidgetBuilder viewObject(LineTableUpcomingHeaderVO viewObject);

  LineTableUpcomingHeaderWidgetBuilder spanSizeOverride(
      @Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  LineTableUpcomingHeaderWidgetBuilder onBind(
      OnModelBoundListener<LineTableUpcomingHeaderWidget_, LineTableUpcomingHeaderWidget> listener_);

  LineTableUpcomingHeaderWidgetBuilder onUnbind(
      OnModelUnboundListener<LineTableUpcomingHeaderWidget_, LineTableUpcomingHeaderWidget> listener_);

  LineTableUpcomingHeaderWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LineTableUpcomingHeaderWidget_, LineTableUpcomingHeaderWidget> listener_);

  LineTableUpcomingHeaderWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineTableUpcomingHeaderWidget_, LineTableUpcomingHeaderWidget> listener_);
}
