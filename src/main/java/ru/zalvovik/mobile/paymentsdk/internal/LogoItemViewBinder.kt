/*
 * Inflates a logo item's FrameImageBinding into the given parent without attaching it, leaving
 * attachment to the list.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup

internal object LogoItemViewBinder : (LayoutInflater, ViewGroup) -> FrameImageBinding by { layoutInflater, root ->
    FrameImageBinding.inflate(layoutInflater, root, false)
}
