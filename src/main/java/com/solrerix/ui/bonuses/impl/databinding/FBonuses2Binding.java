/*
 * Gives typed access to the seven views of the bonuses screen layout, whose root is a FrameLayout.
 * Both inflate overloads create the layout detached, optionally add it to a parent, and pass the
 * new root to bind. bind looks the views up by id in a fixed order, stops at the first one missing
 * and throws a NullPointerException naming it. It builds the binding only when all seven are
 * found, so no instance holds a null view field.
 */
package com.solrerix.ui.bonuses.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.bonuses.impl.R;
import com.solrerix.ui.bonuses.widget.main.EnterPromoCodeWidget;
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView;
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer;
import com.google.android.material.button.MaterialButton;

public final class FBonuses2Binding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bottomStickyContainer;

    @NonNull
    public final MaterialButton enterPromoCodeBtn;

    @NonNull
    public final EnterPromoCodeWidget enterPromoCodeWidget;

    @NonNull
    public final CustomEpoxyRecyclerView itemsErv;

    @NonNull
    public final FrameLayout kindFiltersContainer;

    @NonNull
    public final CustomEpoxyRecyclerView kindFiltersRcv;

    @NonNull
    public final RestrictionWidgetContainer restrictionWidget;

    private FBonuses2Binding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout bottomStickyContainer,
            @NonNull MaterialButton enterPromoCodeBtn,
            @NonNull EnterPromoCodeWidget enterPromoCodeWidget,
            @NonNull CustomEpoxyRecyclerView itemsErv,
            @NonNull FrameLayout kindFiltersContainer,
            @NonNull CustomEpoxyRecyclerView kindFiltersRcv,
            @NonNull RestrictionWidgetContainer restrictionWidget) {
        this.rootView = rootView;
        this.bottomStickyContainer = bottomStickyContainer;
        this.enterPromoCodeBtn = enterPromoCodeBtn;
        this.enterPromoCodeWidget = enterPromoCodeWidget;
        this.itemsErv = itemsErv;
        this.kindFiltersContainer = kindFiltersContainer;
        this.kindFiltersRcv = kindFiltersRcv;
        this.restrictionWidget = restrictionWidget;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FBonuses2Binding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent and leaves it detached, so the root's own layout
        // attributes have no parent to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FBonuses2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params for
        // the root. Adding the view by hand keeps root pointing at the inflated view rather than
        // at the parent. Passing attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.f_bonuses_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FBonuses2Binding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the latest lookup, so breaking out of the block leaves it naming the
        // view that was not found; e.g. if the first four views exist but kind_filters_container
        // does not, the exception names kind_filters_container and the later lookups are skipped.
        missingId: {
            id = R.id.bottom_sticky_container;
            LinearLayout bottomStickyContainer = rootView.findViewById(id);
            if (bottomStickyContainer == null) {
                break missingId;
            }
            id = R.id.enter_promo_code_btn;
            MaterialButton enterPromoCodeBtn = rootView.findViewById(id);
            if (enterPromoCodeBtn == null) {
                break missingId;
            }
            id = R.id.enter_promo_code_widget;
            EnterPromoCodeWidget enterPromoCodeWidget = rootView.findViewById(id);
            if (enterPromoCodeWidget == null) {
                break missingId;
            }
            id = R.id.items_erv;
            CustomEpoxyRecyclerView itemsErv = rootView.findViewById(id);
            if (itemsErv == null) {
                break missingId;
            }
            id = R.id.kind_filters_container;
            FrameLayout kindFiltersContainer = rootView.findViewById(id);
            if (kindFiltersContainer == null) {
                break missingId;
            }
            id = R.id.kind_filters_rcv;
            CustomEpoxyRecyclerView kindFiltersRcv = rootView.findViewById(id);
            if (kindFiltersRcv == null) {
                break missingId;
            }
            id = R.id.restriction_widget;
            RestrictionWidgetContainer restrictionWidget = rootView.findViewById(id);
            if (restrictionWidget == null) {
                break missingId;
            }
            // The cast to FrameLayout happens only after every lookup succeeds, so a root of
            // another type that holds all seven ids raises ClassCastException rather than the
            // missing-view error.
            return new FBonuses2Binding((FrameLayout) rootView, bottomStickyContainer,
                    enterPromoCodeBtn, enterPromoCodeWidget, itemsErv, kindFiltersContainer,
                    kindFiltersRcv, restrictionWidget);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
