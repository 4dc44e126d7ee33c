/*
 * Binds the views of the amount-info layout after inflating it straight into a given parent, so
 * the parent itself serves as the root. inflate adds the layout to the parent and looks up each
 * required child by id in a fixed order. It builds the binding only if every one of them is found;
 * otherwise it throws, naming the first id it could not find.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.zalvovik.mobile.paymentsdk.R;

public final class AmountInfoBinding implements ViewBinding {
  /**
   * Корневой {@link android.view.View}, который содержит весь макет.
   */
  @NonNull
  public final View rootView;

  /**
   * Тело платежа.
   */
  @NonNull
  public final MaterialTextView amount;

  /**
   * Сумма с комиссией.
   */
  @NonNull
  public final MaterialTextView amountWithCommission;

  /**
   * Сумма комиссии.
   */
  @NonNull
  public final MaterialTextView commission;

  /**
   * Ссылка на документы.
   */
  @NonNull
  public final ImageView legalInfo;

  /**
   * Вывод организации получателя.
   */
  @NonNull
  public final MaterialTextView recipient;

  public AmountInfoBinding(@NonNull View rootView, @NonNull MaterialTextView amount,
      @NonNull MaterialTextView amountWithCommission, @NonNull Barrier barrier,
      @NonNull Space space, @NonNull MaterialTextView commission, @NonNull ImageView legalInfo,
      @NonNull MaterialTextView recipient) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountWithCommission = amountWithCommission;
    this.commission = commission;
    this.legalInfo = legalInfo;
    this.recipient = recipient;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // needed because every lookup below searches parent.
    inflater.inflate(R.layout.cp_amount_info, parent);
    int id;
    // Each step stores the id it is about to look up before searching, so a break leaves id on the
    // first missing view and skips the later lookups. For example, if the layout lacks commission,
    // id is R.id.commission when control reaches the throw.
    missingId: {
      id = R.id.amount;
      MaterialTextView amount = ViewBindings.findChildViewById(parent, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_with_commission;
      MaterialTextView amountWithCommission = ViewBindings.findChildViewById(parent, id);
      if (amountWithCommission == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(parent, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space space = ViewBindings.findChildViewById(parent, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.commission;
      MaterialTextView commission = ViewBindings.findChildViewById(parent, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.legal_info;
      ImageView legalInfo = ViewBindings.findChildViewById(parent, id);
      if (legalInfo == null) {
        break missingId;
      }

      id = R.id.recipient;
      MaterialTextView recipient = ViewBindings.findChildViewById(parent, id);
      if (recipient == null) {
        break missingId;
      }

      // parent is passed as the root view because the layout's views were added directly under it.
      return new AmountInfoBinding(parent, amount, amountWithCommission, barrier, space, commission, legalInfo, recipient);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, so
    // the message is readable.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
