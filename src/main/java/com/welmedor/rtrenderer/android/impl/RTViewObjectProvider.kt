/*
 * Converts parsed rich-text entities into a flat list of view objects for rendering. JSON input
 * goes through the parser, and the parsed entities are cached against the last JsonObject
 * instance. Entity lists can also be passed in directly, skipping the parser. `convert` uses the
 * caller's content state or builds an initial one. It then hands everything to `convertRTEntity`,
 * which walks the entity tree recursively. Each emitted object carries its own scopes and those of
 * its neighbours. Spoilers and tabs emit a header and show their body only when the state marks
 * them expanded. List items carry their position, and table cells become nested view objects.
 */
package com.welmedor.rtrenderer.android.impl

import com.welmedor.rtparser.base.api.IRTParser
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtrenderer.android.api.IRTContentStateReducer
import com.welmedor.rtrenderer.android.api.IRTViewObjectProvider
import com.welmedor.rtrenderer.android.api.data.RTContentState
import com.welmedor.rtrenderer.android.api.data.RTEntityScopeMeta
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTFullState
import com.welmedor.rtrenderer.android.api.data.RTPositionInList
import com.google.gson.JsonObject

class RTViewObjectProvider(
    private val parser: IRTParser
) : IRTViewObjectProvider {

    /**
     * Cache for the JSON overload. Parsing runs again only when a different JsonObject instance is
     * passed, since the check is by reference, not by equality.
     */
    private var lastJson: JsonObject? = null
    private var lastEntities: List<RTEntity> = emptyList()

    override fun updateRichTextContent(
        json: JsonObject,
        contentState: RTContentState?,
        contentStateReducer: IRTContentStateReducer?,
        isBreakProcessed: Boolean
    ): RTFullState {
        val entities = if (json !== lastJson) {
            parser.parseRichText(json).also {
                lastJson = json
                lastEntities = it
            }
        } else {
            lastEntities
        }
        return convert(entities, contentState, contentStateReducer, isBreakProcessed)
    }

    /**
     * Works on already parsed entities and leaves the JSON cache untouched.
     */
    override fun updateRichTextContent(
        entities: List<RTEntity>,
        contentState: RTContentState?,
        contentStateReducer: IRTContentStateReducer?,
        isBreakProcessed: Boolean
    ): RTFullState {
        return convert(entities, contentState, contentStateReducer, isBreakProcessed)
    }

    private fun convert(
        entities: List<RTEntity>,
        contentState: RTContentState?,
        contentStateReducer: IRTContentStateReducer?,
        isBreakProcessed: Boolean
    ): RTFullState {
        // When no state is given, one is derived from the entities. The same state drives
        // expansion during conversion and is returned as `initialState`, so the caller can keep it
        // and pass it back later.
        val state = contentState ?: extractContentState(entities)
        return RTFullState(
            voEntities = convertRTEntity(entities, null, null, state, contentStateReducer, null, isBreakProcessed),
            initialState = state
        )
    }

    private fun convertRTEntity(
        entities: List<RTEntity>,
        prevRecursionEntity: RTEntity?,
        nextRecursionEntity: RTEntity?,
        contentState: RTContentState?,
        contentStateReducer: IRTContentStateReducer?,
        positionInList: RTPositionInList?,
        isBreakProcessed: Boolean
    ): List<RTEntityVO> {
        val state = contentState ?: extractContentState(entities)
        val result = mutableListOf<RTEntityVO>()
        // Each entity is visited together with its previous and next neighbours.
        for ((prevEntity, entity, nextEntity) in sequenceOf(prevRecursionEntity, *entities.asSequence().toList().toTypedArray(), nextRecursionEntity).windowed(3)) {
            val entityVO = entity ?: RTEntity.Break("emptyId", emptySet(), emptyList())
            val richTextScopeMeta = RTEntityScopeMeta(
                scopes = entityVO.scopes,
                prevEntityScopes = prevEntity?.let { if (it is RTEntity.RTList) null else it.scopes },
                nextEntityScopes = nextEntity?.scopes
            )
            when (entityVO) {
                is RTEntity.Break -> if (isBreakProcessed) {
                    result += RTEntityVO.Break(entityVO.id, entityVO.anchorIds, richTextScopeMeta, positionInList)
                }
                is RTEntity.Text -> result += RTEntityVO.Text(entityVO, entityVO.id, entityVO.anchorIds, richTextScopeMeta, positionInList)
                is RTEntity.Caption -> result += RTEntityVO.Caption(entityVO, entityVO.id, entityVO.anchorIds, richTextScopeMeta, positionInList)
                is RTEntity.Button.Link -> result += RTEntityVO.LinkButton(entityVO, entityVO.id, entityVO.anchorIds, richTextScopeMeta, positionInList)
                is RTEntity.Image -> result += RTEntityVO.Image(entityVO, entityVO.id, entityVO.anchorIds, richTextScopeMeta, positionInList)
                is RTEntity.Video -> result += RTEntityVO.Video(entityVO, entityVO.id, entityVO.anchorIds, richTextScopeMeta, positionInList)
                is RTEntity.TabsContainer -> {
                    // `expandedSpoilers` maps a container id to the set of its open tab ids; a
                    // missing entry means every tab is closed. Each tab's header is the first Text
                    // entity in its header, converted on its own. A tab with no such header is
                    // skipped, together with its content.
                    val openedSpoilerIds = state.expandedSpoilers[entityVO.id] ?: emptySet()
                    for (tab in entityVO.tabs) {
                        val isOpened = openedSpoilerIds.contains(tab.id)
                        val header = tab.header.filterIsInstance<RTEntity.Text>().firstOrNull()?.let {
                            convertRTEntity(listOf(it), prevEntity, nextEntity, state, contentStateReducer, positionInList, isBreakProcessed)
                                .filterIsInstance<RTEntityVO.Text>().firstOrNull()
                        } ?: continue
                        result += RTEntityVO.Spoiler(
                            content = header,
                            isExpanded = isOpened,
                            id = tab.id,
                            anchorIds = entityVO.anchorIds,
                            tabContainerId = entityVO.id,
                            scopeMeta = richTextScopeMeta,
                            positionInList = positionInList,
                            stateReducer = contentStateReducer
                        )
                        // Content is emitted only for an open tab. Expanding or collapsing a tab
                        // therefore changes the length and indices of the result list.
                        if (isOpened) {
                            for (tabItem in tab.content) {
                                result += convertRTEntity(listOf(tabItem), prevEntity, nextEntity, state, contentStateReducer, positionInList, isBreakProcessed)
                            }
                        }
                    }
                }
                is RTEntity.Spoiler -> {
                    // A standalone spoiler is open when the entry under its own id contains that
                    // same id. The spoiler also passes its own id as `tabContainerId`, so
                    // expansion state for it can be stored under the same id.
                    val openedSpoilerIds = state.expandedSpoilers[entityVO.id] ?: emptySet()
                    val isOpened = openedSpoilerIds.contains(entityVO.id)
                    val header = entityVO.header.filterIsInstance<RTEntity.Text>().firstOrNull()?.let {
                        convertRTEntity(listOf(it), prevEntity, nextEntity, state, contentStateReducer, positionInList, isBreakProcessed)
                            .filterIsInstance<RTEntityVO.Text>().firstOrNull()
                    } ?: continue
                    result += RTEntityVO.Spoiler(
                        content = header,
                        isExpanded = isOpened,
                        id = entityVO.id,
                        anchorIds = entityVO.anchorIds,
                        tabContainerId = entityVO.id,
                        scopeMeta = richTextScopeMeta,
                        positionInList = positionInList,
                        stateReducer = contentStateReducer
                    )
                    if (isOpened) {
                        for (body in entityVO.body) {
                            result += convertRTEntity(listOf(body), prevEntity, nextEntity, state, contentStateReducer, positionInList, isBreakProcessed)
                        }
                    }
                }
                is RTEntity.RTList -> {
                    // `items` holds rows, and each entity inside is converted with neighbours that
                    // cross row boundaries. For [[A, B], [C]]: A gets the outer previous entity
                    // and B, B gets A and C, and C gets B and null. The last item's next neighbour
                    // is null, not the entity that follows the list. An empty neighbouring row
                    // makes the previous neighbour fall back to `prevEntity` and the next one
                    // become null.
                    entityVO.items.forEachIndexed { rowNumber, list ->
                        list.forEachIndexed { indexInColumn, innerEntity ->
                            val listItemPrevEntity: RTEntity? = when {
                                rowNumber == 0 && indexInColumn == 0 -> prevEntity
                                rowNumber != 0 && indexInColumn == 0 -> entityVO.items[rowNumber - 1].lastOrNull() ?: prevEntity
                                else -> list[indexInColumn - 1]
                            }
                            val listItemNextEntity: RTEntity? = when {
                                rowNumber == entityVO.items.lastIndex && indexInColumn == list.lastIndex -> null
                                rowNumber != entityVO.items.lastIndex && indexInColumn == list.lastIndex -> entityVO.items[rowNumber + 1].firstOrNull()
                                else -> list[indexInColumn + 1]
                            }
                            result += convertRTEntity(
                                listOf(innerEntity),
                                listItemPrevEntity,
                                listItemNextEntity,
                                state,
                                contentStateReducer,
                                positionInList = RTPositionInList(
                                    isListOrdered = entityVO.isOrdered,
                                    listLevel = entityVO.level,
                                    listSize = entityVO.items.size,
                                    outerIndex = rowNumber,
                                    innerIndex = indexInColumn
                                ),
                                isBreakProcessed
                            )
                        }
                    }
                }
                is RTEntity.Table -> {
                    // Each cell is wrapped in a one-element list, so it reaches the Table.Cell
                    // branch, which flattens its content. Every cell gets the table's neighbours
                    // rather than those of adjacent cells. A table without a head yields an empty
                    // head row.
                    val headRow: List<RTEntityVO.Table.Cell> = entityVO.head?.content?.map { cell ->
                        RTEntityVO.Table.Cell(
                            isHeader = cell.isHeader,
                            content = convertRTEntity(
                                listOf(cell),
                                prevEntity,
                                nextEntity,
                                state,
                                contentStateReducer,
                                positionInList,
                                isBreakProcessed
                            )
                        )
                    } ?: emptyList()
                    val bodyRows = entityVO.body.map { row ->
                        row.content.map { cell ->
                            RTEntityVO.Table.Cell(
                                isHeader = cell.isHeader,
                                content = convertRTEntity(
                                    listOf(cell),
                                    prevEntity,
                                    nextEntity,
                                    state,
                                    contentStateReducer,
                                    positionInList,
                                    isBreakProcessed
                                )
                            )
                        }
                    }
                    val tableVO = RTEntityVO.Table(
                        entity = entityVO,
                        head = headRow,
                        body = bodyRows,
                        id = entityVO.id,
                        anchorIds = entityVO.anchorIds,
                        scopeMeta = richTextScopeMeta,
                        positionInList = positionInList
                    )
                    result += tableVO
                }
                is RTEntity.Table.Cell -> {
                    // A cell adds no wrapper of its own; its content's view objects go straight
                    // into the parent's result.
                    result += convertRTEntity(entityVO.content, prevEntity, nextEntity, contentState, contentStateReducer, positionInList, isBreakProcessed)
                }
                else -> Unit
            }
        }
        return result
    }

    /**
     * Walks nested lists, spoilers, tables, rows, cells, tabs and tab contents, passing the same
     * map down every recursive call. No branch writes to the map, so the map given to
     * RTContentState holds no entries and the state is flagged as initial.
     */
    private fun extractContentState(
        entities: List<RTEntity>,
        expandedSpoilers: MutableMap<String, MutableSet<String>> = HashMap()
    ): RTContentState {
        for (entity in entities) {
            when (entity) {
                is RTEntity.RTList -> entity.items.forEach { innerEntities ->
                    extractContentState(innerEntities, expandedSpoilers)
                }
                is RTEntity.Spoiler -> {
                    extractContentState(entity.header, expandedSpoilers)
                    extractContentState(entity.body, expandedSpoilers)
                }
                is RTEntity.Table -> {
                    extractContentState(listOfNotNull(entity.head), expandedSpoilers)
                    extractContentState(entity.body, expandedSpoilers)
                }
                is RTEntity.Table.Row -> extractContentState(entity.content, expandedSpoilers)
                is RTEntity.Table.Cell -> extractContentState(entity.content, expandedSpoilers)
                is RTEntity.TabsContainer -> extractContentState(entity.tabs, expandedSpoilers)
                is RTEntity.TabsContainer.Tab -> {
                    extractContentState(entity.header, expandedSpoilers)
                    extractContentState(entity.content, expandedSpoilers)
                }
                else -> {}
            }
        }
        return RTContentState(isInitialState = true, expandedSpoilers)
    }
}
