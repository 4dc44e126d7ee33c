/*
 * Renders one drawer email entry as a vertical layout with an optional notification banner above a
 * clickable block of title, subtitle and description. acceptState stores the given view object and
 * binds it, showing the banner only when the object carries a notification. Click handlers are
 * wired once during construction and read the most recently stored object at click time. They pass
 * it on, or just its notification type for the close button, to whichever callback the three
 * setters last stored, so callbacks and state can be set in any order.
 */
package com.meldalor.drawer.impl.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.drawer.impl.R
import com.google.android.material.textview.MaterialTextView

internal class DrawerEmailWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null until the first acceptState call, so every click handler returns early before any state
     * has been bound.
     */
    private var viewObject: DrawerEmailItemVO? = null

    private var onCloseClickListener: ((DrawerEmailNotificationType) -> Unit)? = null
    private var onItemClickListener: ((DrawerEmailItemVO) -> Unit)? = null
    private var onNotificationActionClickListener: ((DrawerEmailItemVO) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.v_drawer_email_item, this, true)
        orientation = VERTICAL
        setBackgroundResource(R.drawable.ripple_bg_color_bg_content_100)
    }

    /**
     * These lookups must follow the first init block, because Kotlin runs initializers in
     * declaration order and the views only exist once the layout has been inflated into this
     * widget.
     */
    private val notificationContainer: ViewGroup = findViewById(R.id.notification_container)
    private val notificationCloseButton: ImageView = findViewById(R.id.close_button)
    private val notificationText: MaterialTextView = findViewById(R.id.text)
    private val notificationAction: MaterialTextView = findViewById(R.id.action)

    private val valueContainer: ViewGroup = findViewById(R.id.value_container)
    private val title: MaterialTextView = findViewById(R.id.title_tv)
    private val subTitle: MaterialTextView = findViewById(R.id.subtitle_tv)
    private val description: MaterialTextView = findViewById(R.id.description_tv)

    // Listeners are attached once all views have been looked up
    init {
        setupListeners()
    }

    fun acceptState(viewObject: DrawerEmailItemVO) {
        this.viewObject = viewObject
        with (viewObject) {
            if (notificationVO != null) {
                // Visibility is written only when it differs from the wanted value, so rebinding
                // the same state leaves the container alone.
                if (!notificationContainer.isVisible) {
                    notificationContainer.visibility = View.VISIBLE
                }

                // The text is resolved against the widget's context and shown as HTML. This local
                // name shadows the field, which is why the field is reached through the qualified
                // receiver.
                val notificationText = notificationVO.text.get(context)
                this@DrawerEmailWidget.notificationText.setHtmlText(notificationText)
                notificationAction.setTextOrMakeGone(notificationVO.action)
            } else {
                if (!notificationContainer.isGone) {
                    notificationContainer.visibility = View.GONE
                }
            }

            // Inside with, an unqualified title, subTitle or description would resolve to the view
            // object's properties, so the widget's text views are addressed through
            // this@DrawerEmailWidget.
            this@DrawerEmailWidget.title.setText(viewObject.title)
            this@DrawerEmailWidget.subTitle.setTextOrMakeGone(viewObject.subTitle)
            this@DrawerEmailWidget.description.setTextOrMakeGone(viewObject.description)
        }
    }

    private fun setupListeners() {
        notificationCloseButton.setOnClickListener {
            val notification = viewObject ?: return@setOnClickListener
            // Only the notification type is reported, so both a missing view object and a state
            // without a notification end the click without calling anything.
            onCloseClickListener?.invoke(notification.notificationVO?.type ?: return@setOnClickListener)
        }
        notificationAction.setOnClickListener {
            val notification = viewObject ?: return@setOnClickListener
            onNotificationActionClickListener?.invoke(notification)
        }
        valueContainer.setOnClickListener {
            val notification = viewObject ?: return@setOnClickListener
            onItemClickListener?.invoke(notification)
        }
    }

    fun setOnCloseClickListener(listener: ((DrawerEmailNotificationType) -> Unit)?) {
        onCloseClickListener = listener
    }

    fun setOnItemClickListener(listener: ((DrawerEmailItemVO) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setOnNotificationActionClickListener(listener: ((DrawerEmailItemVO) -> Unit)?) {
        onNotificationActionClickListener = listener
    }
}
