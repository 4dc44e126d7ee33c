/*
 * Provides the CVV info bottom sheet as a DialogFragment together with a request code that is
 * fixed at 2 for every instance.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.fragment.app.DialogFragment;

public final class DialogProvider implements DialogFragmentProvider {
    /**
     * The sheet is created once per provider, so repeated getDialogFragment calls return the same
     * fragment.
     */
    public final CvvInfoBottomSheet dialog = CvvInfoBottomSheet.Companion.create();
    public final int dialogId;

    public DialogProvider() {
        dialogId = 2;
    }

    @Override
    public DialogFragment getDialogFragment() {
        return dialog;
    }

    @Override
    public int getRequestCode() {
        return dialogId;
    }
}
