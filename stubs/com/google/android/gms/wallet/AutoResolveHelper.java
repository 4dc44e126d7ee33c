// Stand-in for Google Pay's AutoResolveHelper (com.google.android.gms:play-services-wallet, served only by
// Google's repository): hands a finished task's outcome to the activity's onActivityResult.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    public static <TResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
        int resultCode = task.isSuccessful() ? Activity.RESULT_OK : RESULT_ERROR;
        try {
            activity.createPendingResult(requestCode, new Intent(), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                .send(resultCode);
        } catch (PendingIntent.CanceledException e) {
            Log.e("AutoResolveHelper", "Sending result failed", e);
        }
    }
}
