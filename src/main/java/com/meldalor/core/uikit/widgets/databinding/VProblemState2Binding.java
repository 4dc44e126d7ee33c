/*
 * Gives typed access to the v_problem_state_2 layout's MaterialButton and two MaterialTextView
 * views. inflate adds the layout to the given parent and binds that parent. bind looks the views
 * up by id and throws on the first one missing, naming it through the view's Resources.
 */
package com.meldalor.core.uikit.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.core.uikit.widgets.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VProblemState2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton actionB;

  @NonNull
  public final MaterialTextView descriptionTv;

  @NonNull
  public final MaterialTextView titleTv;

  private VProblemState2Binding(@NonNull View rootView, @NonNull MaterialButton actionB,
      @NonNull MaterialTextView descriptionTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.actionB = actionB;
    this.descriptionTv = descriptionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VProblemState2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_problem_state_2, parent);
    return bind(parent);
  }

  /**
   * Works on any view whose subtree holds action_b, description_tv and title_tv, not only one made
   * by inflate; rootView itself is kept as the root.
   */
  @NonNull
  public static VProblemState2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.action_b;
      MaterialButton actionB = rootView.findViewById(id);
      if (actionB == null) {
        break missingId;
      }

      id = R.id.description_tv;
      MaterialTextView descriptionTv = rootView.findViewById(id);
      if (descriptionTv == null) {
        break missingId;
      }

      // title_tv is checked last, so when both description_tv and title_tv are missing the error
      // names description_tv.
      id = R.id.title_tv;
      MaterialTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new VProblemState2Binding(rootView, actionB, descriptionTv, titleTv);
    }
    // If rootView's Resources cannot resolve the id, getResourceName throws
    // Resources.NotFoundException in place of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
