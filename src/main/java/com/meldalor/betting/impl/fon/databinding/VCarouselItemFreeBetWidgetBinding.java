/*
 * Binds three views of R.layout.v_carousel_item_free_bet_widget after they are inflated straight
 * into a caller's parent: a LinearLayout container and two MaterialTextViews. inflate requires a
 * non-null parent and then binds against that parent, so getRoot returns the parent rather than a
 * view of this layout. bind searches the root's subtree for each id in turn and, on the first one
 * absent, leaves the labeled block and throws with the resource name of that id.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.google.android.material.textview.MaterialTextView;

public final class VCarouselItemFreeBetWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout freeBetContainerLl;

  @NonNull
  public final MaterialTextView freeBetCountTv;

  @NonNull
  public final MaterialTextView freeBetSumTv;

  private VCarouselItemFreeBetWidgetBinding(@NonNull View rootView,
      @NonNull LinearLayout freeBetContainerLl, @NonNull MaterialTextView freeBetCountTv,
      @NonNull MaterialTextView freeBetSumTv) {
    this.rootView = rootView;
    this.freeBetContainerLl = freeBetContainerLl;
    this.freeBetCountTv = freeBetCountTv;
    this.freeBetSumTv = freeBetSumTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VCarouselItemFreeBetWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent, which is
    // why bind can find them by searching parent.
    inflater.inflate(R.layout.v_carousel_item_free_bet_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static VCarouselItemFreeBetWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.free_bet_container_ll;
      LinearLayout freeBetContainerLl = rootView.findViewById(id);
      if (freeBetContainerLl == null) {
        break missingId;
      }

      id = R.id.free_bet_count_tv;
      MaterialTextView freeBetCountTv = rootView.findViewById(id);
      if (freeBetCountTv == null) {
        break missingId;
      }

      id = R.id.free_bet_sum_tv;
      MaterialTextView freeBetSumTv = rootView.findViewById(id);
      if (freeBetSumTv == null) {
        break missingId;
      }

      return new VCarouselItemFreeBetWidgetBinding(rootView, freeBetContainerLl, freeBetCountTv,
          freeBetSumTv);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
