/*
 * Reacts to a back press during sign-up by asking, through a label, for a confirmation dialog to
 * be shown. Every other sign-up intent is ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import ru.zalvovik.mobile.paymentsdk.R;

public final class InterruptSignUpHandler implements ActionHandler2<SignUpStore.SignUpIntent, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel> {
    @Nullable
    @Override
    public Object handle(
        SignUpStore.SignUpIntent intent,
        StoreExecutor<? super SignUpStore.SignUpIntent, ?, SignUpStore.State, SignUpStoreFactory.Result, SignUpStore.SignUpLabel> executor,
        Continuation<? super Unit> continuation
    ) {
        if (intent instanceof SignUpStore.SignUpIntent.OnBackClicked) {
            // The dialog is built from string resources for the interrupt message, its info text,
            // and the yes and cancel buttons, and it is tagged with the SEND_REQUEST command.
            Object object = executor.dispatchLabel(
                new SignUpStore.SignUpLabel.ShowBehaviorErrorDialog(new BehaviorError(
                    DialogCommand.SEND_REQUEST,
                        new TextSource.ResText(R.string.cp_interrupt_sign_up_info),
                        R.string.cp_interrupt_sign_up,
                        R.string.cp_yes,
                        R.string.cp_cancel,
                        null, 3, null,
                    null, java.util.Collections.emptyList(), null)),
                continuation
            );
            // Propagates the suspension marker so the coroutine machinery resumes this call after
            // the label is delivered.
            if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return object;
            }
        }
        return Unit.INSTANCE;
    }
}
