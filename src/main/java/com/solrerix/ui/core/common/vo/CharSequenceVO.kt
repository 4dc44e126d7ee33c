/*
 * Wraps a context-taking lambda as an ICharSequenceVO, calling it on each get.
 */
package com.solrerix.ui.core.common.vo

import android.content.Context

internal class CharSequenceVO(private val callback: (Context) -> CharSequence) : ICharSequenceVO {

    override fun get(context: Context): CharSequence = callback(context)
}
