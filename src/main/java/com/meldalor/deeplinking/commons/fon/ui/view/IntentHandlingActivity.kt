package com.meldalor.deeplinking.commons.fon.ui.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldalor.core.commons.intent.IntentHelper

class IntentHandlingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All handling is delegated to IntentHelper with the incoming intent; this activity then
        // finishes itself, so no empty screen stays in the task.
        IntentHelper.sendOrLaunch(this, intent)
        finish()
    }
}
