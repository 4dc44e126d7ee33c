/*
 * Holds a feature key constant, and JvmName fixes the Java facade class name that Java callers
 * use.
 */
@file:JvmName("SelectLocalePayloadKt")

package com.meldalor.settings.api.ui.data

const val SELECT_LOCALE_ON_LAUNCH_FEATURE = "select_locale_on_load_feature"
