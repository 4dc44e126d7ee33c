/*
 * Provides a MasterpassInfoFragment dialog together with the fixed request code 4915. Each holder
 * builds its own dialog through the factory when it is constructed and then returns that same
 * instance on every call.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.fragment.app.DialogFragment;

public final class FragmentHolder implements DialogFragmentProvider {
    public final DialogFragment dialogFragment = MasterpassInfoFragment.factory.create();
    public final int requestCode;

    public FragmentHolder() {
        requestCode = 4915;
    }

    @Override
    public DialogFragment getDialogFragment() {
        return dialogFragment;
    }

    @Override
    public int getRequestCode() {
        return requestCode;
    }
}
