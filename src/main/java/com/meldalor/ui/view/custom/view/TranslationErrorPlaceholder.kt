/*
 * Inflates the broadcast error layout, shows a settable message, and publishes a Reload event each
 * time the reload button is clicked.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalor.R
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable

class TranslationErrorPlaceholder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr)
{
    private val eventsRelay = PublishRelay.create<UIEvent>()

    val events = eventsRelay as Observable<UIEvent>

    init
    {
        LayoutInflater.from(context).inflate(R.layout.v_broadcast_error_placeholder, this, true)
    }

    /**
     * These lookups must follow the inflating init block, because initializers run top to bottom
     * and earlier lookups would find nothing.
     */
    private val messageTv = findViewById<TextView>(R.id.v_broadcast_error_placeholder_message)

    private val reloadButton = findViewById<View>(R.id.v_broadcast_error_placeholder_reload)

    init
    {
        reloadButton.setOnClickListener {
            eventsRelay.accept(UIEvent.Reload())
        }
    }

    /**
     * The initial empty value is stored without running the setter, so the layout's own text stays
     * until the first assignment.
     */
    var message: String = ""
        set(value)
        {
            field = value
            messageTv.text = value
        }

    sealed class UIEvent : Serializable
    {
        class Reload : UIEvent()
    }
}
