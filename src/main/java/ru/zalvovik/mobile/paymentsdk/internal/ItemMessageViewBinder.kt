/*
 * Inflates the message row layout and binds its icon and two text views into a TextIconBinding. If
 * a required child is absent, it fails at once and names that child's resource.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ru.zalvovik.mobile.paymentsdk.R

internal object ItemMessageViewBinder : (LayoutInflater, ViewGroup) -> TextIconBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): TextIconBinding {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller
        // attaches the view.
        val rootView = layoutInflater.inflate(R.layout.cp_item_message, root, false)

        // Holds the id currently being looked up. If messageTitle is absent, for example, the
        // error below names messageTitle rather than editMessage.
        @IdRes var viewId = R.id.editMessage

        val editMessage = ViewBindings.findChildViewById<ImageView>(rootView, viewId)
        if (editMessage != null) {

            viewId = R.id.messageTitle
            val messageTitle = ViewBindings.findChildViewById<TextView>(rootView, viewId)
            if (messageTitle != null) {

                viewId = R.id.transferMessage
                val transferMessage = ViewBindings.findChildViewById<TextView>(rootView, viewId)
                if (transferMessage != null) {

                    return TextIconBinding(
                        rootView as ConstraintLayout,
                        editMessage,
                        messageTitle,
                        transferMessage
                    )
                }
            }
        }

        val missingId = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

}
