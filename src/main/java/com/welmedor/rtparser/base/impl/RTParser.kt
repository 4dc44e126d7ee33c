/*
 * Turns a rich-text JSON object into a list of RTEntity values in three stages. The Gson object is
 * first parsed into an RTJsonNode tree, RTComponentFactory turns that tree into components, and
 * RTEntityFactory turns the components into entities. Both factories share one RTConfig and the
 * same adapter instances. The component factory also uses the same RTJsonParser that parses the
 * root.
 */
package com.welmedor.rtparser.base.impl

import com.welmedor.rtparser.base.api.IRTParser
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.impl.component.RTComponent
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtparser.base.impl.component.adapter.RTComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTBrComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTCaptionComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTDivComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTHnComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTImageComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTLinkButtonComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTLinkComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTListComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTParagraphComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTQuoteComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTSectionComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTSmallTextComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTSpanComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTSpoilerComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTSubheaderComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTTableComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTTabsComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTTermComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTTooltipComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.defined.RTVideoComponentAdapter
import com.welmedor.rtparser.base.impl.component.adapter.undefined.RTUndefinedComponentAdapter
import com.welmedor.rtparser.base.impl.component.factory.RTComponentFactory
import com.welmedor.rtparser.base.impl.component.factory.RTEntityFactory
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonNode
import com.welmedor.rtparser.base.impl.jsonparser.RTJsonParser
import com.google.gson.JsonObject

/**
 * The constructor arguments only feed the config built below. With no arguments, divs use
 * DISCARD_USELESS_NESTED_DIVS and br elements get replaceWithNewLineInText set to false.
 */
class RTParser(
    discardStrategy: RTConfig.DivTreatment.DiscardStrategy = RTConfig.DivTreatment.DiscardStrategy.DISCARD_USELESS_NESTED_DIVS,
    replaceWithNewLineInText: Boolean = false,
) : IRTParser {

    /**
     * failOnNodeParseError is fixed at false, so callers cannot change it through this
     * constructor; only the div and br settings vary.
     */
    private val config = RTConfig(
        failOnNodeParseError = false,
        divTreatment = RTConfig.DivTreatment(
            discardStrategy = discardStrategy
        ),
        brTreatment = RTConfig.BrTreatment(
            replaceWithNewLineInText = replaceWithNewLineInText
        )
    )

    /**
     * Property initializers run from top to bottom, so this array and the config must stay
     * declared above the factories that read them; moved below, they would still be null when the
     * factories are built.
     */
    private val adapters: Array<RTComponentAdapter<out RTComponent>> = arrayOf(
        RTUndefinedComponentAdapter(),
        RTDivComponentAdapter(),
        RTQuoteComponentAdapter(),
        RTParagraphComponentAdapter(),
        RTTermComponentAdapter(),
        RTSpanComponentAdapter(),
        RTBrComponentAdapter(),
        RTCaptionComponentAdapter(),
        RTLinkComponentAdapter(),
        RTLinkButtonComponentAdapter(),
        RTHnComponentAdapter(),
        RTSubheaderComponentAdapter(),
        RTSmallTextComponentAdapter(),
        RTImageComponentAdapter(),
        RTTooltipComponentAdapter(),
        RTTabsComponentAdapter(),
        RTSpoilerComponentAdapter(),
        RTSectionComponentAdapter(),
        RTListComponentAdapter(),
        RTTableComponentAdapter(),
        RTVideoComponentAdapter(),
    )


    /**
     * One parser instance serves both the root parse in parseRichText and the component factory.
     */
    private val jsonParser = RTJsonParser()

    /**
     * copyOf gives each factory its own array, so replacing an entry in one array does not touch
     * the other, though both still hold the same adapter objects in the same order.
     */
    private val componentFactory = RTComponentFactory(
        jsonParser = jsonParser,
        config = config,
        adapters = adapters.copyOf()
    )

    private val entityFactory = RTEntityFactory(
        config = config,
        adapters = adapters.copyOf()
    )

    /**
     * The stages run strictly in sequence: the JSON node feeds the component factory, the
     * resulting tree feeds the entity factory, and the entity factory's list is returned
     * unchanged.
     */
    override fun parseRichText(json: JsonObject): List<RTEntity> {
        val jsonNode: RTJsonNode = jsonParser.parseRTJsonNode(
            json = json
        )

        val componentTree = componentFactory.createFromRoot(
            root = jsonNode
        )

        val resultElements = entityFactory.createEntitiesFromRoot(
            components = componentTree
        )

        return resultElements
    }
}
