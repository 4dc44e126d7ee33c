/*
 * Fixed error screen with a retry button. It inflates the status layout into itself and fills the
 * icon, title, message and button label from resources, so callers only set the retry click.
 */
package ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.StatusFragmentBinding

internal class CpRetryView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    private val binding = StatusFragmentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.cp_color_screen_background))
        binding.icon.setImageResource(R.drawable.cp_ic_error)
        binding.mainButtonInclude.primaryButton.setText(R.string.cp_retry)
        binding.title.setText(R.string.cp_error_title)
        binding.message1.setText(R.string.cp_retry_loading_page)
    }

    fun setOnRetryButtonClick(listener: () -> Unit) {
        // The View argument of the click is dropped and each click calls the lambda; a new call
        // replaces the previous listener.
        binding.mainButtonInclude.primaryButton.setOnClickListener { listener() }
    }
}
