package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import ru.zalvovik.mobile.paymentsdk.R;

/**
 * Binding of the "save bank account" switch row of cp_fragment_bank_account.
 */
public final class SavePocketBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final SwitchMaterial savePocketSwitch;

    private SavePocketBinding(@NonNull View rootView, @NonNull SwitchMaterial savePocketSwitch) {
        this.rootView = rootView;
        this.savePocketSwitch = savePocketSwitch;
    }

    @NonNull
    public static SavePocketBinding bind(@NonNull View rootView) {
        return new SavePocketBinding(rootView, rootView.findViewById(R.id.save_pocket_switch));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
