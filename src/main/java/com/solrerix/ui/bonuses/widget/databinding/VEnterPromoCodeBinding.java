/*
 * Binds the v_enter_promo_code layout, whose single required view is a SubmittableInputAreaLayout,
 * into a typed field. inflate attaches the layout to the parent and binds that parent as the root.
 * bind throws a NullPointerException that names the view if it is missing.
 */
package com.solrerix.ui.bonuses.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.bonuses.widget.R;
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableInputAreaLayout;

import java.util.Objects;

public final class VEnterPromoCodeBinding implements ViewBinding {
  /**
   * Holds the inflate parent or the view passed to bind; it is never a newly created view.
   */
  private final View rootView;

  public final SubmittableInputAreaLayout promoCodeIl;

  private VEnterPromoCodeBinding(View rootView,
      SubmittableInputAreaLayout promoCodeIl) {
    this.rootView = rootView;
    this.promoCodeIl = promoCodeIl;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VEnterPromoCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent must not be null: the views are attached to it and it serves as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_enter_promo_code, parent);
    return bind(parent);
  }

  public static VEnterPromoCodeBinding bind(View rootView) {
    int id;
    // With a single view the labelled block still keeps the same failure path, so id always names
    // the failed lookup.
    missingId: {
      id = R.id.promo_code_il;
      SubmittableInputAreaLayout promoCodeIl = rootView.findViewById(id);
      if (promoCodeIl == null) {
        break missingId;
      }

      return new VEnterPromoCodeBinding(rootView, promoCodeIl);
    }
    // Only reached when promo_code_il is absent; getResourceName turns that id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
