package com.welmedor.rtparser.base.impl.component.adapter.defined

import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.adapter.RTComponentAdapter
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser

/**
 * Special implementation of [RTComponentAdapter] for cases when [createComponent] method has
 * [componentJsonName] parameter with **not nullable** type [String] and this parameter will be
 * needed for proper creation of the [RTComponent] object.
 *
 * You need to inherit from this class and implement it if the child's [RTComponent] has a variable
 * parameter not empty constructor. For example when the constructor has something
 * like [RTComponent.Header.level] as this parameter.
 *
 * While parsing the json string, the field corresponding to [componentJsonName] will
 * be passed **not nullable. Do not redefine it!**
 */
abstract class RTDefinedComponentAdapter<RTC : RTComponent> : RTComponentAdapter<RTC>() {

    /**
     * Redeclared abstract so every subclass must list the names it handles; these names are what
     * guarantee a non-null name reaches createDefinedComponent.
     */
    abstract override val componentJsonNames: Set<String>

    /**
     * Final so subclasses cannot bypass the null check below; a null name throws
     * IllegalArgumentException instead of reaching a subclass.
     */
    final override fun createComponent(
        componentJsonName: String?,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig
    ): RTC {
        return createDefinedComponent(
            componentJsonName = requireNotNull(componentJsonName),
            fromNode = fromNode,
            factory = factory,
            jsonParser = jsonParser,
            config = config
        )
    }

    /**
     * Receives the exact matched name, for example "h3", letting one adapter serve several names.
     */
    abstract fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig,
    ): RTC
}
