package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ru.zalvovik.mobile.paymentsdk.R;

/**
 * Binding of cp_fragment_edit_message, the transfer message editor (EditMessageFragment).
 */
public final class EditMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppBarBinding appBar;
    @NonNull
    public final MaterialButton mainButton;
    @NonNull
    public final EditText message;

    private EditMessageBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull MaterialButton mainButton, @NonNull EditText message) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.mainButton = mainButton;
        this.message = message;
    }

    @NonNull
    public static EditMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cp_fragment_edit_message, null, false));
    }

    @NonNull
    public static EditMessageBinding bind(@NonNull View rootView) {
        return new EditMessageBinding(
                (LinearLayout) rootView,
                AppBarBinding.bind(rootView.findViewById(R.id.appbar_include)),
                rootView.findViewById(R.id.main_button),
                rootView.findViewById(R.id.message));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
