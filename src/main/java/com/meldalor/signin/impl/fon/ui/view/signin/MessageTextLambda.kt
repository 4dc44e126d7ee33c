/*
 * Callback that ignores the given Context and always returns the same prebuilt spannable message.
 */
package com.meldalor.signin.impl.fon.ui.view.signin

import android.content.Context
import android.text.SpannableStringBuilder

internal class MessageTextLambda(private val messageBuilder: SpannableStringBuilder) : (Context) -> CharSequence {
  override fun invoke(context: Context): CharSequence = messageBuilder
}
