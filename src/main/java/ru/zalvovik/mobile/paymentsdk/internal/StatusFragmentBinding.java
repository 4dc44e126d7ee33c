/*
 * Binds the payment status screen: its ConstraintLayout root, amount and fee text, recipient
 * details, messages, title, icons and three buttons. The main button comes from an included layout
 * with its own binding. inflate creates the layout detached from the parent, optionally adds it,
 * and delegates to bind. bind looks up every child in a fixed order and throws, naming the first
 * id it cannot find. The binding holds references only and fills in no text.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.zalvovik.mobile.paymentsdk.R;

public final class StatusFragmentBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Сумма платежа.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final Button buttonTertiary;

  /**
   * Комиссия.
   */
  @NonNull
  public final TextView fee;

  /**
   * Иконка.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Binding of the included main button layout rather than a plain view, so its inner views are
   * reached through it.
   */
  @NonNull
  public final ButtonBinding mainButtonInclude;

  /**
   * Первое сообщение о результате операции.
   */
  @NonNull
  public final MaterialTextView message1;

  /**
   * Второе сообщение о результате операции.
   */
  @NonNull
  public final MaterialTextView message2;

  /**
   * Название банка получателя.
   */
  @NonNull
  public final TextView recipientBankName;

  /**
   * Имя получателя.
   */
  @NonNull
  public final TextView recipientName;

  /**
   * Телефон получателя.
   */
  @NonNull
  public final TextView recipientPhone;

  /**
   * Логотип СБП.
   */
  @NonNull
  public final ImageView sbpLogo;

  /**
   * Заголовок.
   */
  @NonNull
  public final MaterialTextView title;

  /**
   * Assigns each argument to its field without checks. bind is the path that guarantees non-null
   * views.
   */
  public StatusFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull Button buttonSecondary, @NonNull Button buttonTertiary, @NonNull TextView fee,
      @NonNull ImageView icon, @NonNull ButtonBinding mainButtonInclude,
      @NonNull MaterialTextView message1, @NonNull MaterialTextView message2,
      @NonNull TextView recipientBankName, @NonNull TextView recipientName,
      @NonNull TextView recipientPhone, @NonNull ImageView sbpLogo,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.buttonSecondary = buttonSecondary;
    this.buttonTertiary = buttonTertiary;
    this.fee = fee;
    this.icon = icon;
    this.mainButtonInclude = mainButtonInclude;
    this.message1 = message1;
    this.message2 = message2;
    this.recipientBankName = recipientBankName;
    this.recipientName = recipientName;
    this.recipientPhone = recipientPhone;
    this.sbpLogo = sbpLogo;
    this.title = title;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // what bind needs. Passing parent still lets the layout params be generated against it.
    View root = inflater.inflate(R.layout.cp_fragment_status, parent, false);
    // Adds the root as the last child of parent only when the caller asks.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so a break from the labeled block leaves it on the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.button_tertiary;
      Button buttonTertiary = ViewBindings.findChildViewById(rootView, id);
      if (buttonTertiary == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.main_button_include;
      // The include is looked up as a plain View because its type depends on the root of the
      // included layout.
      View mainButtonInclude = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonInclude == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, before the remaining
      // lookups run.
      ButtonBinding binding_mainButtonInclude = ButtonBinding.bind(mainButtonInclude);

      id = R.id.message1;
      MaterialTextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      MaterialTextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.recipientBankName;
      TextView recipientBankName = ViewBindings.findChildViewById(rootView, id);
      if (recipientBankName == null) {
        break missingId;
      }

      id = R.id.recipientName;
      TextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.recipientPhone;
      TextView recipientPhone = ViewBindings.findChildViewById(rootView, id);
      if (recipientPhone == null) {
        break missingId;
      }

      id = R.id.sbpLogo;
      ImageView sbpLogo = ViewBindings.findChildViewById(rootView, id);
      if (sbpLogo == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout. A different root throws
      // ClassCastException here, after all lookups have succeeded.
      return new StatusFragmentBinding((ConstraintLayout) rootView, amount, buttonSecondary,
          buttonTertiary, fee, icon, binding_mainButtonInclude, message1, message2,
          recipientBankName, recipientName, recipientPhone, sbpLogo, title);
    }
    // For example, if the layout lacks sbpLogo, every earlier lookup succeeds, id equals
    // R.id.sbpLogo, and the message ends with id/sbpLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
