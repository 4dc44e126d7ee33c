/*
 * Captures the generic bundle map type that Gson needs for deserializing.
 */
package com.meldalor.process.commons.domain

import com.google.gson.reflect.TypeToken

internal class BundlesTypeToken : TypeToken<HashMap<String?, HashMap<String, Any>>>()
