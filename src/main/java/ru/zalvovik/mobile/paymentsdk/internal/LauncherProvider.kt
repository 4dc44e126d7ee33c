package ru.zalvovik.mobile.paymentsdk.internal

import androidx.activity.result.ActivityResultLauncher

/**
 * A fragment that holds activity result launchers by key, so the navigator can launch through the
 * current screen.
 */
internal interface LauncherProvider {
    /**
     * Returns null when this fragment has no launcher under [key].
     */
    fun <Input> getLauncher(key: String): ActivityResultLauncher<Input>?
}
