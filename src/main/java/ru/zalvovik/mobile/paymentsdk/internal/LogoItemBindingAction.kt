/*
 * Setup block run for each logo view holder: registers a LogoBinder, created with that holder, as
 * its bind callback.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object LogoItemBindingAction :
    (AdapterDelegateViewBindingViewHolder<LogoItem, FrameImageBinding>) -> Unit by { holder ->
        holder.bind(LogoBinder(holder))
    }
