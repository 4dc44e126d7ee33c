/*
 * Shows sign-in and sign-up buttons and turns their clicks into SignIn and SignUp events. Events
 * go through a PublishRelay exposed as a plain Observable, so subscribers can listen but cannot
 * push events. A PublishRelay replays nothing, so clicks made before anyone subscribes are lost.
 */
package com.meldalor.betting.ui.widget.internal.betplace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldalor.R
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

internal class BetPlaceUnauthorizedWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A Relay has no error or completion events, so the click stream can never be ended by a
     * terminal event.
     */
    private val _rxUiEvents: Relay<InternalBetPlaceUIEvent> = PublishRelay.create()
    val rxUiEvents: Observable<InternalBetPlaceUIEvent> = _rxUiEvents

    private val signInBtn: View
    private val signUpBtn: View

    init {
        LayoutInflater.from(context).inflate(R.layout.v_bet_place_unauthorized, this, true).also {
            signInBtn = findViewById(R.id.btn_sign_in)
            signUpBtn = findViewById(R.id.btn_sign_up)
        }
        // Listeners are attached only after both buttons are found in the inflated layout.
        setupClickListeners()
    }

    private fun setupClickListeners() {
        signInBtn.setOnClickListener { _rxUiEvents.accept(InternalBetPlaceUIEvent.SignIn) }
        signUpBtn.setOnClickListener { _rxUiEvents.accept(InternalBetPlaceUIEvent.SignUp) }
    }
}
