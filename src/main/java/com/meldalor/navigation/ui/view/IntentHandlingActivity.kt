package com.meldalor.navigation.ui.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.meldalor.navigation.util.IntentHelper

/**
 * The activity which is designed to handle deep-links.
 *
 * Propagates the intent to other interested parties
 * (by sending ordered broadcast) and if no one has captured it –
 * launches usual application entry point. The application
 * handling flow depends on how the app entry point processes
 * incoming intent.
 */
class IntentHandlingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The incoming intent is rewritten and rebroadcast; this activity then finishes itself
        // here.
        IntentHelper.sendOrLaunch(this, intent)
        finish()
    }

}
