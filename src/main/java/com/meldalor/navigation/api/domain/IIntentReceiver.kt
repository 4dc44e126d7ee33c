/*
 * Contract for an intent handler that is bound to an AppCompatActivity, fed new intents, and given
 * Bundle state to save and restore.
 */
package com.meldalor.navigation.api.domain

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Обрабатывает [android.content.Intent] и обеспечивает его сохранение.
 */
interface IIntentReceiver {
    fun bindToActivity(activity: AppCompatActivity)

    fun handleNewIntent(intent: Intent?)

    fun saveInstanceState(outState: Bundle): Bundle

    fun restoreInstanceState(savedInstanceState: Bundle?)
}
