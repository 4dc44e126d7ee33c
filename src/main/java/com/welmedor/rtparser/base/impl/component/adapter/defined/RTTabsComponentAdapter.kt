/*
 * Turns a "tabs" JSON node and its subtree into an RTComponent.Tabs tree, then flattens that tree
 * into one RTEntity.TabsContainer. The outer adapter registers adapters for "tabItems" and
 * "tabContent", and the items adapter nests "tabItem" and then "tab", so each JSON level is parsed
 * by its own adapter through the discover calls. Tab labels and tab contents live in separate
 * branches and are joined only in createEntities, where each TabItem's uuid must appear as a key
 * of the data's byId map. The tab and content leaves share one pattern: plain text with an
 * optional style, or a list of discovered children.
 */
package com.welmedor.rtparser.base.impl.component.adapter.defined

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.RTEntityMeta
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.component.factory.RTEntityFactory
import com.welmedor.rtparser.base.impl.component.util.asRTEntity
import com.welmedor.rtparser.base.impl.component.util.copyWith
import com.welmedor.rtparser.base.impl.component.util.extractScopes
import com.welmedor.rtparser.base.impl.component.util.getAnchorIds
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonTextStyle
import kotlin.reflect.KClass

internal class RTTabsComponentAdapter : RTDefinedComponentAdapter<RTComponent.Tabs>() {
    
    override val componentClass: KClass<RTComponent.Tabs> = RTComponent.Tabs::class
    
    override val componentJsonNames: Set<String>
        get() = setOf("tabs")
    
    /**
     * Returns new adapter instances on each call; the items adapter brings its own nested
     * "tabItem" and "tab" adapters.
     */
    override fun createNestedComponentAdapters(): List<RTDefinedComponentAdapter<*>> {
        return listOf(
            RTTabItemsComponentAdapter(),
            RTTabContentComponentAdapter()
        )
    }
    
    override fun createDefinedComponent(
        componentJsonName: String,
        fromNode: RTJsonNode,
        factory: RTComponentFactory,
        jsonParser: RTJsonParser,
        config: RTConfig
    ): RTComponent.Tabs {
        // The data payload is required: the !! throws a NullPointerException for a tabs node
        // without data, and Gson maps it onto TabDataJson, whose byId values are JSON nodes not
        // yet turned into components.
        val tabDataJson = jsonParser.gson.fromJson(fromNode.data!!, TabDataJson::class.java)
        
        // Contents are resolved before the tab items are discovered
        val tabContentsById = run {
            // Children already discovered as TabContent are indexed by uuid; if two share a uuid,
            // associateBy keeps the later one.
            val discoveredContentsMap = discoverChildrenByClass(
                fromNode = fromNode,
                factory = factory,
                config = config,
                classFilter = RTComponent.Tabs.TabContent::class
            ).associateBy { it.uuid }
            val byId = tabDataJson.byId
            
            // Each byId entry keeps its key and takes the discovered content whose uuid matches
            // its node, or else builds one through the factory; the cast throws ClassCastException
            // if that node yields something other than TabContent. Example: byId {"a" -> node u1}
            // with a discovered content u1 gives {"a" -> that content} without building u1 again.
            byId.mapValues { (key: String, tabContentNode: RTJsonNode) ->
                discoveredContentsMap[tabContentNode.uuid]
                    ?: factory.createFromNode(tabContentNode) as RTComponent.Tabs.TabContent
            }
        }
        
        // Unlike the contents, the single TabItems child is fetched with the mandatory variant,
        // while byId keys and selectedId are carried over unchanged for createEntities.
        return RTComponent.Tabs(
            uuid = fromNode.uuid,
            anchorId = fromNode.anchorId,
            items = discoverMandatoryChildByClass(
                fromNode = fromNode,
                factory = factory,
                config = config,
                classFilter = RTComponent.Tabs.TabItems::class
            ),
            data = RTComponent.Tabs.TabData(
                byId = tabContentsById,
                selectedId = tabDataJson.selectedId
            )
        )
    }
    
    /**
     * Contents are converted first, then one Tab entity is built per TabItem in items order,
     * pairing each item with the content whose byId key equals the item's uuid.
     */
    override fun createEntities(
        fromComponent: RTComponent.Tabs,
        meta: RTEntityMeta,
        factory: RTEntityFactory,
        config: RTConfig
    ): List<RTEntity> {
        // Every byId entry is converted, including entries no TabItem refers to; those results are
        // never used below.
        val entityTabContentsById = fromComponent.data.byId.mapValues { (key: String, tabContent: RTComponent.Tabs.TabContent) -> 
            factory.createEntities(tabContent, meta) 
        }
        
        // Output tab order follows the items list, not the order of the byId map.
        val tabs = fromComponent.items.items.map { it: RTComponent.Tabs.TabItems.TabItem ->
            val tabUuid = it.uuid
            val tabItemEntities = factory.createEntities(it, meta)
            // Throws IllegalArgumentException when a TabItem uuid is not a byId key; for example,
            // items [t1, t2] with byId {t1} fails on t2.
            val tabContentEntities = requireNotNull(entityTabContentsById[tabUuid]) {
                "Content missing for tab with uuid=$tabUuid"
            }
            
            RTEntity.TabsContainer.Tab(
                id = tabUuid,
                anchorIds = fromComponent.getAnchorIds(meta),
                header = tabItemEntities,
                content = tabContentEntities,
                scopes = meta.extractScopes()
            )
        }
        
        val tabsRTEntity = RTEntity.TabsContainer(
            id = fromComponent.uuid,
            anchorIds = fromComponent.getAnchorIds(meta),
            tabs = tabs,
            defaultTab = run {
                // defaultTab is null when selectedId is null or matches no tab id; if several tabs
                // share the id, the first one in items order is chosen.
                val selectedItemId = fromComponent.data.selectedId
                tabs.firstOrNull { it.id == selectedItemId }
            },
            scopes = meta.extractScopes()
        )
        
        return listOf(tabsRTEntity)
    }
    
    /**
     * Parses "tabItems", the node whose TabItem children hold the tab labels.
     */
    private class RTTabItemsComponentAdapter : RTDefinedComponentAdapter<RTComponent.Tabs.TabItems>() {
        
        override val componentClass: KClass<RTComponent.Tabs.TabItems> = RTComponent.Tabs.TabItems::class
        
        override val componentJsonNames: Set<String>
            get() = setOf("tabItems")
        
        override fun createNestedComponentAdapters(): List<RTDefinedComponentAdapter<*>> {
            return listOf(RTTabItemComponentAdapter())
        }
        
        override fun createDefinedComponent(
            componentJsonName: String,
            fromNode: RTJsonNode,
            factory: RTComponentFactory,
            jsonParser: RTJsonParser,
            config: RTConfig
        ): RTComponent.Tabs.TabItems {
            // classFilter restricts the result to TabItem children.
            return RTComponent.Tabs.TabItems(
                uuid = fromNode.uuid,
                anchorId = fromNode.anchorId,
                items = discoverChildrenByClass(
                    fromNode = fromNode,
                    factory = factory,
                    config = config,
                    classFilter = RTComponent.Tabs.TabItems.TabItem::class
                )
            )
        }
        
        override fun createEntities(
            fromComponent: RTComponent.Tabs.TabItems,
            meta: RTEntityMeta,
            factory: RTEntityFactory,
            config: RTConfig
        ): List<RTEntity> {
            // Passes meta on unchanged to the base list overload; only the levels below add
            // themselves through copyWith.
            return createEntities(fromComponent.items, meta, factory, config)
        }
        
        
        /**
         * Parses one "tabItem" label; the entities of its Tab children become the header of one
         * tab.
         */
        private class RTTabItemComponentAdapter : RTDefinedComponentAdapter<RTComponent.Tabs.TabItems.TabItem>() {
            
            override val componentClass: KClass<RTComponent.Tabs.TabItems.TabItem> = RTComponent.Tabs.TabItems.TabItem::class
            
            override val componentJsonNames: Set<String>
                get() = setOf("tabItem")
            
            override fun createNestedComponentAdapters(): List<RTDefinedComponentAdapter<*>> {
                return listOf(RTTabComponentAdapter())
            }
            
            override fun createDefinedComponent(
                componentJsonName: String,
                fromNode: RTJsonNode,
                factory: RTComponentFactory,
                jsonParser: RTJsonParser,
                config: RTConfig
            ): RTComponent.Tabs.TabItems.TabItem {
                return RTComponent.Tabs.TabItems.TabItem(
                    uuid = fromNode.uuid,
                    anchorId = fromNode.anchorId,
                    tabs = discoverChildrenByClass(
                        fromNode = fromNode,
                        factory = factory,
                        config = config,
                        classFilter = RTComponent.Tabs.TabItems.TabItem.Tab::class
                    ),
                )
            }
            
            override fun createEntities(
                fromComponent: RTComponent.Tabs.TabItems.TabItem,
                meta: RTEntityMeta,
                factory: RTEntityFactory,
                config: RTConfig
            ): List<RTEntity> {
                // Shadows the parameter so every Tab entity below sees meta extended with this
                // TabItem.
                val meta = meta.copyWith(fromComponent)
                return createEntities(fromComponent.tabs, meta, factory, config)
            }
            
            /**
             * Parses a "tab" node into either a text run or a container of arbitrary children,
             * depending on whether the JSON node is a leaf.
             */
            private class RTTabComponentAdapter : RTDefinedComponentAdapter<RTComponent.Tabs.TabItems.TabItem.Tab>() {
                
                override val componentClass: KClass<RTComponent.Tabs.TabItems.TabItem.Tab> = RTComponent.Tabs.TabItems.TabItem.Tab::class
                
                override val componentJsonNames: Set<String>
                    get() = setOf("tab")
                
                override fun createDefinedComponent(
                    componentJsonName: String,
                    fromNode: RTJsonNode,
                    factory: RTComponentFactory,
                    jsonParser: RTJsonParser,
                    config: RTConfig
                ): RTComponent.Tabs.TabItems.TabItem.Tab {
                    // An InternalNode keeps all its children through discoverAllChildren, with no
                    // class filter; a Leaf becomes Text, with null text turned into an empty
                    // string and a style, when present, decoded by Gson into RTJsonTextStyle.
                    return when (fromNode) {
                        is RTJsonNode.InternalNode -> {
                            RTComponent.Tabs.TabItems.TabItem.Tab.WithChildren(
                                uuid = fromNode.uuid,
                                anchorId = fromNode.anchorId,
                                children = discoverAllChildren(fromNode, factory, config)
                            )
                        }
                        
                        
                        is RTJsonNode.Leaf -> {
                            RTComponent.Tabs.TabItems.TabItem.Tab.Text(
                                uuid = fromNode.uuid,
                                anchorId = fromNode.anchorId,
                                text = fromNode.text ?: "",
                                textStyle = fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) }
                            )
                        }
                    }
                }
                
                override fun createEntities(
                    fromComponent: RTComponent.Tabs.TabItems.TabItem.Tab,
                    meta: RTEntityMeta,
                    factory: RTEntityFactory,
                    config: RTConfig
                ): List<RTEntity> {
                    // Both branches extend meta with this Tab first, so the Tab's own data reaches
                    // its text entity or every child entity.
                    return when (fromComponent) {
                        is RTComponent.Tabs.TabItems.TabItem.Tab.Text -> {
                            listOf(fromComponent.text.asRTEntity(fromComponent.uuid, meta.copyWith(fromComponent)))
                        }
                        
                        is RTComponent.Tabs.TabItems.TabItem.Tab.WithChildren -> {
                            val children = fromComponent.children
                            createEntities(children, meta.copyWith(fromComponent), factory, config)
                        }
                    }
                }
                
            }
        }
    }
    
    /**
     * Parses "tabContent", the body of one tab, with the same leaf and internal-node split as the
     * Tab adapter.
     */
    private class RTTabContentComponentAdapter : RTDefinedComponentAdapter<RTComponent.Tabs.TabContent>() {
        
        override val componentClass: KClass<RTComponent.Tabs.TabContent> = RTComponent.Tabs.TabContent::class
        
        override val componentJsonNames: Set<String>
            get() = setOf("tabContent")
        
        override fun createDefinedComponent(
            componentJsonName: String,
            fromNode: RTJsonNode,
            factory: RTComponentFactory,
            jsonParser: RTJsonParser,
            config: RTConfig
        ): RTComponent.Tabs.TabContent {
            // Missing leaf text becomes an empty string, and textStyle stays null when the node
            // has no style.
            return when (fromNode) {
                is RTJsonNode.InternalNode -> {
                    RTComponent.Tabs.TabContent.WithChildren(
                        uuid = fromNode.uuid,
                        anchorId = fromNode.anchorId,
                        children = discoverAllChildren(fromNode, factory, config)
                    )
                }
                
                
                is RTJsonNode.Leaf -> {
                    RTComponent.Tabs.TabContent.Text(
                        uuid = fromNode.uuid,
                        anchorId = fromNode.anchorId,
                        text = fromNode.text ?: "",
                        textStyle = fromNode.style?.let { jsonParser.gson.fromJson(it, RTJsonTextStyle::class.java) }
                    )
                }
            }
        }
        
        override fun createEntities(
            fromComponent: RTComponent.Tabs.TabContent,
            meta: RTEntityMeta,
            factory: RTEntityFactory,
            config: RTConfig
        ): List<RTEntity> {
            return when (fromComponent) {
                is RTComponent.Tabs.TabContent.Text -> {
                    // Like the label Text and Term.Text, content text receives meta extended
                    // with copyWith for this component.
                    listOf(fromComponent.text.asRTEntity(fromComponent.uuid, meta.copyWith(fromComponent)))
                }
                
                is RTComponent.Tabs.TabContent.WithChildren -> {
                    val children = fromComponent.children
                    // Children go to the base list overload with meta extended by this content, so
                    // nested components receive it.
                    createEntities(children, meta.copyWith(fromComponent), factory, config)
                }
            }
        }
    }
    
    /**
     * Gson decoding target for the tabs node data: byId maps a key, which must equal a TabItem
     * uuid, to that tab's content node, and selectedId names the tab opened by default and may be
     * null.
     */
    private class TabDataJson(
        val byId: Map<String, RTJsonNode>,
        val selectedId: String?,
    )
}
