/*
 * Collects the eleven child views of the single-bet info layout: event and quote name texts, a
 * quote change widget in a quote container slot, apply-changes and combo-factor icons, debug and
 * important-info texts, and separate error, loading and normal-state views for a coupon. The
 * layout is inflated into a required parent that becomes the binding's root. bind resolves each
 * child under that root in declaration order. All eleven are mandatory, and the first one not
 * found stops binding with a NullPointerException naming its resource.
 */
package com.meldalor.betting.impl.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldalor.betting.impl.fon.R;
import com.meldalor.betting.impl.ui.widget.internal.SingleBetInfoErrorWidget;
import com.meldalor.betting.impl.ui.widget.internal.SingleBetInfoLoadingWidget;
import com.meldalor.coupon.impl.ui.widget.QuoteChangeWidget;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VSingleBetInfo2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView applyChangesIv;

  @NonNull
  public final ImageView comboFactorIv;

  @NonNull
  public final SingleBetInfoErrorWidget couponErrorWidget;

  @NonNull
  public final SingleBetInfoLoadingWidget couponLoadingWidget;

  @NonNull
  public final LinearLayout couponNormalStateContainer;

  @NonNull
  public final MaterialTextView debugInfoTv;

  @NonNull
  public final MaterialTextView eventNameTv;

  @NonNull
  public final MaterialTextView importantInfo;

  @NonNull
  public final FrameLayout quoteContainer;

  @NonNull
  public final MaterialTextView quoteNameTv;

  @NonNull
  public final QuoteChangeWidget quoteTv;

  private VSingleBetInfo2Binding(@NonNull View rootView, @NonNull ImageView applyChangesIv,
      @NonNull ImageView comboFactorIv, @NonNull SingleBetInfoErrorWidget couponErrorWidget,
      @NonNull SingleBetInfoLoadingWidget couponLoadingWidget,
      @NonNull LinearLayout couponNormalStateContainer, @NonNull MaterialTextView debugInfoTv,
      @NonNull MaterialTextView eventNameTv, @NonNull MaterialTextView importantInfo,
      @NonNull FrameLayout quoteContainer, @NonNull MaterialTextView quoteNameTv,
      @NonNull QuoteChangeWidget quoteTv) {
    this.rootView = rootView;
    this.applyChangesIv = applyChangesIv;
    this.comboFactorIv = comboFactorIv;
    this.couponErrorWidget = couponErrorWidget;
    this.couponLoadingWidget = couponLoadingWidget;
    this.couponNormalStateContainer = couponNormalStateContainer;
    this.debugInfoTv = debugInfoTv;
    this.eventNameTv = eventNameTv;
    this.importantInfo = importantInfo;
    this.quoteContainer = quoteContainer;
    this.quoteNameTv = quoteNameTv;
    this.quoteTv = quoteTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VSingleBetInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating. The views are attached
    // into parent, and parent is what bind receives as root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_single_bet_info_2, parent);
    return bind(parent);
  }

  @NonNull
  public static VSingleBetInfo2Binding bind(@NonNull View rootView) {
    int id;
    // Every step stores the ID first and then looks it up, so a break leaves id on the failing
    // view. For example, if both icons are found but coupon_error_widget is not, the exception
    // names that widget's resource and none of the later eight views are searched.
    missingId: {
      id = R.id.apply_changes_iv;
      ImageView applyChangesIv = rootView.findViewById(id);
      if (applyChangesIv == null) {
        break missingId;
      }

      id = R.id.combo_factor_iv;
      ImageView comboFactorIv = rootView.findViewById(id);
      if (comboFactorIv == null) {
        break missingId;
      }

      id = R.id.coupon_error_widget;
      // findViewById infers its target type from the assignment. So if a view of an unrelated
      // class sits under this ID, this line throws ClassCastException instead of reaching the null
      // check.
      SingleBetInfoErrorWidget couponErrorWidget = rootView.findViewById(id);
      if (couponErrorWidget == null) {
        break missingId;
      }

      id = R.id.coupon_loading_widget;
      SingleBetInfoLoadingWidget couponLoadingWidget = rootView.findViewById(id);
      if (couponLoadingWidget == null) {
        break missingId;
      }

      id = R.id.coupon_normal_state_container;
      LinearLayout couponNormalStateContainer = rootView.findViewById(id);
      if (couponNormalStateContainer == null) {
        break missingId;
      }

      id = R.id.debug_info_tv;
      MaterialTextView debugInfoTv = rootView.findViewById(id);
      if (debugInfoTv == null) {
        break missingId;
      }

      id = R.id.event_name_tv;
      MaterialTextView eventNameTv = rootView.findViewById(id);
      if (eventNameTv == null) {
        break missingId;
      }

      id = R.id.important_info;
      MaterialTextView importantInfo = rootView.findViewById(id);
      if (importantInfo == null) {
        break missingId;
      }

      id = R.id.quote_container;
      FrameLayout quoteContainer = rootView.findViewById(id);
      if (quoteContainer == null) {
        break missingId;
      }

      id = R.id.quote_name_tv;
      MaterialTextView quoteNameTv = rootView.findViewById(id);
      if (quoteNameTv == null) {
        break missingId;
      }

      // quote_tv is assigned to a QuoteChangeWidget, not a plain text view, so the layout must
      // declare that widget type under this ID.
      id = R.id.quote_tv;
      QuoteChangeWidget quoteTv = rootView.findViewById(id);
      if (quoteTv == null) {
        break missingId;
      }

      return new VSingleBetInfo2Binding(rootView, applyChangesIv, comboFactorIv, couponErrorWidget,
          couponLoadingWidget, couponNormalStateContainer, debugInfoTv, eventNameTv, importantInfo,
          quoteContainer, quoteNameTv, quoteTv);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the message, and it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
