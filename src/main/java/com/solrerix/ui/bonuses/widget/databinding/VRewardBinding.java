/*
 * Binds the seven views of the v_reward layout into typed fields: a card and a constraint
 * container, type, amount, status and time-left text views, and an activate button. inflate
 * attaches the layout to the parent and binds that parent as the root, while bind works on any
 * view that already contains these ids. Views are checked in a fixed order, and the first missing
 * one causes a NullPointerException naming its resource.
 */
package com.solrerix.ui.bonuses.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrerix.ui.bonuses.widget.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VRewardBinding implements ViewBinding {
  private final View rootView;

  public final MaterialButton activateRewardB;

  public final MaterialTextView amountTv;

  /**
   * Both a ConstraintLayout and a MaterialCardView container are required, and each is looked up
   * by its own id.
   */
  public final ConstraintLayout containerCl;

  public final MaterialCardView containerCw;

  public final MaterialTextView statusTv;

  public final MaterialTextView timeLeftTv;

  public final MaterialTextView typeTv;

  private VRewardBinding(View rootView, MaterialButton activateRewardB,
      MaterialTextView amountTv, ConstraintLayout containerCl,
      MaterialCardView containerCw, MaterialTextView statusTv,
      MaterialTextView timeLeftTv, MaterialTextView typeTv) {
    this.rootView = rootView;
    this.activateRewardB = activateRewardB;
    this.amountTv = amountTv;
    this.containerCl = containerCl;
    this.containerCw = containerCw;
    this.statusTv = statusTv;
    this.timeLeftTv = timeLeftTv;
    this.typeTv = typeTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VRewardBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, inflate attaches the views, so the parent and not a new view becomes
    // the root.
    inflater.inflate(R.layout.v_reward, parent);
    return bind(parent);
  }

  public static VRewardBinding bind(View rootView) {
    int id;
    // Each step records its id first, so if any lookup returns null the break leaves id on that
    // view.
    missingId: {
      id = R.id.activate_reward_b;
      // A view with this id but of a different class fails with ClassCastException at the
      // assignment rather than reaching the null check.
      MaterialButton activateRewardB = rootView.findViewById(id);
      if (activateRewardB == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      MaterialTextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.container_cl;
      ConstraintLayout containerCl = rootView.findViewById(id);
      if (containerCl == null) {
        break missingId;
      }

      // If container_cl exists but container_cw does not, the block stops here and the message
      // names container_cw.
      id = R.id.container_cw;
      MaterialCardView containerCw = rootView.findViewById(id);
      if (containerCw == null) {
        break missingId;
      }

      id = R.id.status_tv;
      MaterialTextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_left_tv;
      MaterialTextView timeLeftTv = rootView.findViewById(id);
      if (timeLeftTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      MaterialTextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views.
      return new VRewardBinding(rootView, activateRewardB, amountTv, containerCl, containerCw,
          statusTv, timeLeftTv, typeTv);
    }
    // Throws NullPointerException rather than returning null, so a binding built from a mismatched
    // layout never reaches callers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
