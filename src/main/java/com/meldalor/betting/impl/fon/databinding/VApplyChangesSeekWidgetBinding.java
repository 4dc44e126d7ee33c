/*
 * Binds the seek widget layout, a hint text plus a category seek bar, to typed fields. inflate
 * puts the layout's contents straight into the given parent and then runs bind on that parent, so
 * the parent itself serves as the root. bind looks up each view under the root in a fixed order
 * and throws on the first one it cannot find.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.core.uikit.widgets.categoryseekbar.CategorySeekBar;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VApplyChangesSeekWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView chooseHint;

  @NonNull
  public final CategorySeekBar seekBar;

  private VApplyChangesSeekWidgetBinding(@NonNull View rootView,
      @NonNull MaterialTextView chooseHint, @NonNull CategorySeekBar seekBar) {
    this.rootView = rootView;
    this.chooseHint = chooseHint;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VApplyChangesSeekWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the parent is both where the inflated content is attached and the root
    // that bind searches, so there is nothing to work on without it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_apply_changes_seek_widget, parent);
    return VApplyChangesSeekWidgetBinding.bind(parent);
  }

  @NonNull
  public static VApplyChangesSeekWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chooseHint;
      MaterialTextView chooseHint = rootView.findViewById(id);
      if (chooseHint == null) {
        break missingId;
      }

      id = R.id.seekBar;
      CategorySeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      return new VApplyChangesSeekWidgetBinding(rootView, chooseHint, seekBar);
    }
    // id still holds the last id assigned, so if chooseHint is found but seekBar is not, the
    // message names seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
