package com.meldalor.analytics.common.controller.internal.deeplink

/**
 * Information from deeplink with utm_ prefixed parameters.
 */
class DeeplinkInfo : HashMap<String, String>()
