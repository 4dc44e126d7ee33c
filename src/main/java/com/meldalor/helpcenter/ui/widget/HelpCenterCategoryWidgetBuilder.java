/*
 * Lists the chainable setters used to configure a HelpCenterCategoryWidget_ list row. Every method
 * returns the builder, so a row can be set up in a single chain of calls. The chain covers the id,
 * the category state, the click callback, the bound, unbound and visibility listeners, and an
 * optional span-size override.
 */
package com.meldalor.helpcenter.ui.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to ease assembly of {@link HelpCenterCategoryWidget_}
 */
public interface HelpCenterCategoryWidgetBuilder {

    /**
     * The id overloads take numbers, keys or mixed forms, and each form identifies the row across
     * list updates.
     */
    HelpCenterCategoryWidgetBuilder id(@Nullable Number... ids);

    HelpCenterCategoryWidgetBuilder id(long id);

    HelpCenterCategoryWidgetBuilder id(long id1, long id2);

    HelpCenterCategoryWidgetBuilder id(@Nullable CharSequence key);

    HelpCenterCategoryWidgetBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    HelpCenterCategoryWidgetBuilder id(@Nullable CharSequence key, long id);

    /**
     * Marked non-null, so callers must always pass a category state.
     */
    HelpCenterCategoryWidgetBuilder acceptState(@NonNull HelpCenterCategoryVO acceptState);

    /**
     * The callback receives a String and a list of Strings and returns Unit; it is declared
     * non-null.
     */
    HelpCenterCategoryWidgetBuilder onCategoryClickListener(@NonNull Function2<? super String, ? super List<String>, Unit> onCategoryClickListener);

    HelpCenterCategoryWidgetBuilder onBind(OnModelBoundListener<HelpCenterCategoryWidget_, HelpCenterCategoryWidget> listener);

    HelpCenterCategoryWidgetBuilder onUnbind(OnModelUnboundListener<HelpCenterCategoryWidget_, HelpCenterCategoryWidget> listener);

    HelpCenterCategoryWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HelpCenterCategoryWidget_, HelpCenterCategoryWidget> listener);

    HelpCenterCategoryWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HelpCenterCategoryWidget_, HelpCenterCategoryWidget> listener);

    /**
     * A null callback is accepted here, as the parameter annotation allows.
     */
    HelpCenterCategoryWidgetBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
