package com.meldalor.android.extension

import android.util.Patterns

/** Tells whether the character sequence is a valid email address or not. */
fun CharSequence?.isValidEmail(): Boolean =
        if (isNullOrEmpty()) false
        else Patterns.EMAIL_ADDRESS.matcher(this).matches()
