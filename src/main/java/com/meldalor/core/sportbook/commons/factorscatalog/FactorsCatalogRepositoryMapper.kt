/*
 * Turns an independent factors catalog response into the domain model. Each group's factor ids are
 * expanded with every descendant in the parent-child tree described by allFactors. It first builds
 * a map from parent to children, then precomputes each parent's full descendant list once. After
 * that, each group resolves its ids with plain map lookups.
 */
package com.meldalor.core.sportbook.commons.factorscatalog

import com.meldalor.core.api.domain.ParamsComparisonRuleType
import com.meldalor.core.sportbook.api.factorscatalog.models.IndependentFactor
import com.meldalor.core.sportbook.api.factorscatalog.models.IndependentFactorsCatalog
import com.meldalor.core.sportbook.api.factorscatalog.models.IndependentFactorsGroup
import com.meldalor.core.sportbook.commons.network.factorscatalog.response.IndependentFactorsCatalogResponse
import javax.inject.Inject

class FactorsCatalogRepositoryMapper @Inject constructor() {

    fun mapIndependentFactorsCatalogResponse(response: IndependentFactorsCatalogResponse): IndependentFactorsCatalog {
        // Each entry maps a parent id to its direct children. Entries whose id or parent does not
        // parse as Int are skipped.
        val allFactorsByParentId = HashMap<Int, ArrayList<Int>>(response.allFactors.size)

        response.allFactors.forEach { dto ->
            val factorId = dto.id.toIntOrNull()
            val parentId = dto.parent.toIntOrNull()
            if (factorId != null && parentId != null) {
                val collection = allFactorsByParentId.getOrPut(parentId) { ArrayList(30) }
                collection += factorId
            }
        }

        // Only ids that have children become keys here. A leaf id misses the lookup and falls back
        // to an empty list in the group loops below.
        val cache = HashMap<Int, List<Int>>(response.allFactors.size)
        allFactorsByParentId.forEach { (basicFactorId, _) ->
            cache[basicFactorId] = findAllFactorsByParentId(allFactorsByParentId, basicFactorId)
        }

        return IndependentFactorsCatalog(
            independentFactors = response.independentFactors.map { dto ->
                val group1Ids = linkedSetOf<Int>()
                dto.group1.factors.mapNotNull { it.toIntOrNull() }.forEach {
                    val trueDownFactors = cache[it] ?: emptyList()
                    group1Ids.add(it)
                    group1Ids.addAll(trueDownFactors)
                }

                val group2Ids = linkedSetOf<Int>()
                dto.group2.factors.mapNotNull { it.toIntOrNull() }.forEach {
                    val trueDownFactors = cache[it] ?: emptyList()
                    group2Ids.add(it)
                    group2Ids.addAll(trueDownFactors)
                }

                // A comparison rule exists only when paramsMustDiffer is true. If fromValue
                // returns null for the given value, PARAM_PARAM is used instead.
                IndependentFactor(
                    forAllDisciplines                 = dto.forAllSports,
                    disciplineIDs                     = dto.sports?.mapNotNull { it.toIntOrNull() },
                    group1                       = IndependentFactorsGroup(
                        eventKind = dto.group1.eventKind,
                        quoteIDs   = group1Ids
                    ),
                    group2                       = IndependentFactorsGroup(
                        eventKind = dto.group2.eventKind,
                        quoteIDs   = group2Ids
                    ),
                    paramsMustDiffer             = dto.paramsMustDiffer,
                    paramsComparisonRule = if (dto.paramsMustDiffer) ParamsComparisonRuleType.fromValue(dto.paramsComparisonRule)
                        ?: ParamsComparisonRuleType.PARAM_PARAM else null
                )
            },
            md5                = response.md5
        )
    }

    /**
     * Find all factors who related to basicFactorId
     *
     * Example is bellow:
    1->2
    1->3
    1->4
    2->5
    2->6
    3->7
    4->8
    6->9
    9->10

    Query:
    findAllFactorsByParentId(1) = [2,3,4,5,6,9,10,7,8]
    findAllFactorsByParentId(2) = [5,6,9,10]
    findAllFactorsByParentId(4) = [8]
     * */

    private fun findAllFactorsByParentId(allFactorsByParentId: Map<Int, List<Int>>, basicFactorID: Int): List<Int> {
        // Walks the tree depth first, recursing on each child after the children are added.
        val list = arrayListOf<Int>()
        // all factors related to parameter basicFactorID
        allFactorsByParentId[basicFactorID]?.takeIf { it.isNotEmpty() }?.also {
            // Direct children are added first, before any grandchildren. That is why
            // findAllFactorsByParentId(1) in the example starts with 2, 3, 4.
            list += it
            // A child reachable through two parents appears more than once in the result. The
            // linked sets in mapIndependentFactorsCatalogResponse remove such repeats.
            it.forEach { factorId ->
                list += findAllFactorsByParentId(allFactorsByParentId, factorId)
            }
        }
        // Returns an empty list for an id with no children, or with an empty child list.
        return list
    }
}
