/*
 * Shows a full-screen processing overlay with a title and a message, inflating its layout into
 * itself and painting it with the screen background colour. render drives it from a ProgressState:
 * Idle hides it with GONE, while Loading makes it visible, fills both texts and calls
 * hideKeyboard. The public setters take string resource ids, and private overloads of the same
 * names take a TextSource and branch on raw text versus a resource id.
 */
package ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.ProgressState
import ru.zalvovik.mobile.paymentsdk.internal.ProgressWithTitleBinding
import ru.zalvovik.mobile.paymentsdk.internal.TextSource
import ru.zalvovik.mobile.paymentsdk.internal.asResId
import ru.zalvovik.mobile.paymentsdk.internal.asText
import ru.zalvovik.mobile.paymentsdk.internal.hideKeyboard

internal class ProcessingView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    private val binding: ProgressWithTitleBinding

    init {
        // Attaching to this view makes the layout's children direct children of the
        // ConstraintLayout, and the bind call below relies on that to find them.
        LayoutInflater.from(context).inflate(R.layout.cp_view_processing, this, true)
        setBackgroundColor(ContextCompat.getColor(context, R.color.cp_color_screen_background))
        binding = ProgressWithTitleBinding.bind(this)
    }

    fun render(loaderViewState: ProgressState) {
        when (loaderViewState) {
            // GONE takes the view out of layout, but the last title and message stay set until the
            // next Loading state.
            ProgressState.Idle -> visibility = View.GONE
            is ProgressState.Loading -> {
                visibility = View.VISIBLE
                setTitle(loaderViewState.title)
                setMessage(loaderViewState.description)
                hideKeyboard()
            }
        }
    }

    fun setMessage(@StringRes message: Int) {
        binding.message.setText(message)
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding.title.setText(titleRes)
    }

    /**
     * Kotlin chooses between this overload and the public Int one by argument type, so render
     * reaches this one with a TextSource.
     */
    private fun setMessage(resourceString: TextSource) {
        when (resourceString) {
            is TextSource.RawText -> binding.message.text = resourceString.asText()
            is TextSource.ResText -> binding.message.setText(resourceString.asResId())
        }
    }

    private fun setTitle(resourceString: TextSource) {
        when (resourceString) {
            is TextSource.RawText -> binding.title.text = resourceString.asText()
            is TextSource.ResText -> binding.title.setText(resourceString.asResId())
        }
    }

}
