/*
 * Inflates the sign-in placeholder layout and turns taps on its sign-in area into SignInAttempt
 * events, published through events.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.meldalor.R
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable

class TranslationAuthPlaceholder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr)
{
    private val eventsRelay = PublishRelay.create<UIEvent>()

    /**
     * Exposed as a plain Observable so subscribers cannot push events, and the relay never emits a
     * terminal event.
     */
    val events = eventsRelay as Observable<UIEvent>

    init
    {
        LayoutInflater.from(context).inflate(R.layout.v_broadcast_auth_placeholder, this, true)
    }

    /**
     * Must stay below the inflating init block, since initializers run in declaration order.
     */
    private val signInArea = findViewById<View>(R.id.v_broadcast_auth_placeholder_sign_in)

    init
    {
        signInArea.setOnClickListener {
            eventsRelay.accept(UIEvent.SignInAttempt())
        }
    }

    sealed class UIEvent : Serializable
    {
        class SignInAttempt : UIEvent()
    }
}
