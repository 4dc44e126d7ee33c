/*
 * Contract for an object that feeds an activity's intents to a handler and keeps its
 * consumed-intent flag across state saves. bindToActivity must be called first.
 */
package com.meldalor.navigation.domain

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

interface IIntentReceiver {
    fun handleNewIntent(intent: Intent?)
    fun saveInstanceState(outState: Bundle): Bundle
    fun restoreInstanceState(savedInstanceState: Bundle?)
    fun bindToActivity(activity: AppCompatActivity)
}
