/*
 * Builds an RTComponent.Section from a "section" JSON node by pairing one Main and one Aside
 * child, each looked up by class. It also supplies private nested adapters that turn "sectionMain"
 * and "sectionAside" nodes into those two parts. The parent returns the nested adapters from
 * createNestedComponentAdapters, and each nested adapter wraps every discovered child of its node.
 * All three adapters return an empty list from createEntities, so nothing in a section is
 * flattened into entities by this code.
 */
package com.welmedor.rtparser.base.impl.component.adapter.defined

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.component.factory.RTEntityFactory
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import kotlin.reflect.KClass

internal class RTSectionComponentAdapter : RTDefinedComponentAdapter<RTComponent.Section>() {
    override val componentClass: KClass<RTComponent.Section> = RTComponent.Section::class

    override val componentJsonNames: Set<String>
        get() = setOf("section")

    /**
     * Gives the sectionMain and sectionAside JSON names adapters that produce the Main and Aside
     * classes that createDefinedComponent below asks for.
     */
    override fun createNestedComponentAdapters(): List<RTDefinedComponentAdapter<*>> = listOf(
        RTSectionMainComponentAdapter(),
        RTSectionAsideComponentAdapter(),
    )

    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig
    ): RTComponent.Section =
        RTComponent.Section(
            fromNode.uuid,
            fromNode.anchorId,
            discoverMandatoryChildByClass(fromNode, factory, config, RTComponent.Section.Main::class),
            discoverMandatoryChildByClass(fromNode, factory, config, RTComponent.Section.Aside::class)
        )

    override fun createEntities(
        fromComponent: RTComponent.Section,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity> = emptyList()

    /**
     * Accepts either node kind and wraps all discovered children in a Main carrying the node's own
     * uuid and anchorId.
     */
    private class RTSectionMainComponentAdapter : RTDefinedComponentAdapter<RTComponent.Section.Main>() {
        override val componentClass: KClass<RTComponent.Section.Main> = RTComponent.Section.Main::class

        override val componentJsonNames: Set<String>
            get() = setOf("sectionMain")

        override fun createDefinedComponent(
            componentJsonName: String,
            fromNode: RTJsonNode,
            factory: RTComponentFactory,
            jsonParser: RTJsonParser,
            config: RTConfig
        ): RTComponent.Section.Main =
            RTComponent.Section.Main(fromNode.uuid, fromNode.anchorId, discoverAllChildren(fromNode, factory, config))

        override fun createEntities(
            fromComponent: RTComponent.Section.Main,
            meta: RTEntityMeta,
            factory: RTEntityFactory,
            config: RTConfig
        ): List<RTEntity> = emptyList()
    }

    /**
     * Same shape as the Main adapter, but bound to the sectionAside JSON name and producing Aside.
     */
    private class RTSectionAsideComponentAdapter : RTDefinedComponentAdapter<RTComponent.Section.Aside>() {
        override val componentClass: KClass<RTComponent.Section.Aside> = RTComponent.Section.Aside::class

        override val componentJsonNames: Set<String>
            get() = setOf("sectionAside")

        override fun createDefinedComponent(
            componentJsonName: String,
            fromNode: RTJsonNode,
            factory: RTComponentFactory,
            jsonParser: RTJsonParser,
            config: RTConfig
        ): RTComponent.Section.Aside =
            RTComponent.Section.Aside(fromNode.uuid, fromNode.anchorId, discoverAllChildren(fromNode, factory, config))

        override fun createEntities(
            fromComponent: RTComponent.Section.Aside,
            meta: RTEntityMeta,
            factory: RTEntityFactory,
            config: RTConfig
        ): List<RTEntity> = emptyList()
    }
}
