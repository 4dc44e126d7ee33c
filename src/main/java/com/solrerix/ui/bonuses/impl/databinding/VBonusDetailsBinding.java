/*
 * Wraps the bonus-details layout, whose root view is itself the recycler, so the binding exposes
 * one CustomEpoxyRecyclerView both as its root and as itemsErv. inflate creates the layout
 * detached, optionally adds it to the parent and then binds it.
 */
package com.solrerix.ui.bonuses.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.bonuses.impl.R;
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView;

import java.util.Objects;

public final class VBonusDetailsBinding implements ViewBinding {
    private final CustomEpoxyRecyclerView rootView;

    @NonNull
    public final CustomEpoxyRecyclerView itemsErv;

    private VBonusDetailsBinding(@NonNull CustomEpoxyRecyclerView rootView,
            @NonNull CustomEpoxyRecyclerView itemsErv) {
        this.rootView = rootView;
        this.itemsErv = itemsErv;
    }

    @Override
    @NonNull
    public CustomEpoxyRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static VBonusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VBonusDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.v_bonus_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VBonusDetailsBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // No id lookup is done because the root is the bound view. A null root fails the check
        // above with the message "rootView", and a root of another type fails this cast with
        // ClassCastException.
        CustomEpoxyRecyclerView customEpoxyRecyclerView = (CustomEpoxyRecyclerView) rootView;
        return new VBonusDetailsBinding(customEpoxyRecyclerView, customEpoxyRecyclerView);
    }
}
