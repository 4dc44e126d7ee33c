/*
 * Shared string keys for user agent, tablet flag and update filename selection.
 */
package com.meldalor.core.commons

const val DI_USER_AGENT = "USER_AGENT"
const val IS_TABLET = "IS_TABLET"

const val UPDATE_FILENAME_TEST = "UPDATE_FILENAME_TEST"
const val UPDATE_FILENAME_PROD = "UPDATE_FILENAME_PROD"
const val UPDATE_FILENAME = "UPDATE_FILENAME"
