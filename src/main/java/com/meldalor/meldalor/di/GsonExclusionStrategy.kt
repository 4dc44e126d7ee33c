package com.meldalor.meldalor.di

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.solrerix.core.common.annotation.Exclude

/**
 * Leaves out of (de)serialization the fields marked with [Exclude]; no class is skipped.
 */
class GsonExclusionStrategy : ExclusionStrategy {

    override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(Exclude::class.java) != null

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
