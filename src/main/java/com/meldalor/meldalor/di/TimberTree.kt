package com.meldalor.meldalor.di

import timber.log.Timber

/**
 * The tree planted at start: logs to logcat, tagged with the calling class.
 */
class TimberTree : Timber.DebugTree()
