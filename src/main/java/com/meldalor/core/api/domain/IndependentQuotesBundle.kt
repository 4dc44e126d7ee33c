/*
 * Pairs a set of quote IDs with parameter comparison rules and checks whether two quotes'
 * parameter values match under at least one rule. Each rule type names which fields are compared
 * (main, low or high), and for mixed types the group decides which quote supplies which field. The
 * main value is integer-divided by 100 before any comparison, while low and high values are
 * compared as stored.
 */
package com.meldalor.core.api.domain

data class IndependentQuotesBundle(
    val quoteIDs: Set<Int> = setOf(),
    val comparisonRules: Set<ParamsComparisonRule> = setOf(),
) {
    /**
     * Этот метод принимает два набора значений котировок для коэффициентов и определяет, имеют ли они одинаковые параметры в
     * соответствии с заданным правилами сравнения параметров.
     * Успешное выполнение любого из правил считается успешным сравнением
     */
    fun isSameParams(selectedQuoteValues: QuoteValues, quote2Values: QuoteValues): Boolean {
        // Holds one result per rule; with no rules the list stays empty and the method returns
        // false.
        val results = mutableListOf<Boolean>()
        for (rule in comparisonRules) {
            results.add(
                when (rule.comparisonRuleType) {
                    ParamsComparisonRuleType.PARAM_PARAM -> {
                        // Integer division truncates, so 250 and 299 both become 2 and match; two
                        // null values also compare equal.
                        selectedQuoteValues.paramValue?.div(100) == quote2Values.paramValue?.div(100)
                    }

                    ParamsComparisonRuleType.PARAM_LOW -> {
                        // GROUP_1 compares the selected quote's scaled main value with the other
                        // quote's low value; GROUP_2 swaps the quotes, which makes it the same
                        // check as LOW_PARAM under GROUP_1.
                        when (rule.group) {
                            IndependentGroup.GROUP_1 -> {
                                selectedQuoteValues.paramValue?.div(100) == quote2Values.lowParamValue
                            }

                            IndependentGroup.GROUP_2 -> {
                                selectedQuoteValues.lowParamValue == quote2Values.paramValue?.div(100)
                            }
                        }
                    }

                    ParamsComparisonRuleType.PARAM_HIGH -> {
                        when (rule.group) {
                            IndependentGroup.GROUP_1 -> {
                                selectedQuoteValues.paramValue?.div(100) == quote2Values.highParamValue
                            }

                            IndependentGroup.GROUP_2 -> {
                                selectedQuoteValues.highParamValue == quote2Values.paramValue?.div(100)
                            }
                        }
                    }

                    ParamsComparisonRuleType.LOW_PARAM -> {
                        when (rule.group) {
                            IndependentGroup.GROUP_1 -> {
                                selectedQuoteValues.lowParamValue == quote2Values.paramValue?.div(100)
                            }

                            IndependentGroup.GROUP_2 -> {
                                selectedQuoteValues.paramValue?.div(100) == quote2Values.lowParamValue
                            }
                        }
                    }

                    ParamsComparisonRuleType.HIGH_PARAM -> {
                        when (rule.group) {
                            IndependentGroup.GROUP_1 -> {
                                selectedQuoteValues.highParamValue == quote2Values.paramValue?.div(100)
                            }

                            IndependentGroup.GROUP_2 -> {
                                // Same comparison as PARAM_HIGH under GROUP_1, with the operands
                                // written in reverse order.
                                quote2Values.highParamValue == selectedQuoteValues.paramValue?.div(100)
                            }
                        }
                    }

                    // Low and high bounds are compared without scaling.
                    ParamsComparisonRuleType.LOW_LOW -> {
                        selectedQuoteValues.lowParamValue == quote2Values.lowParamValue
                    }

                    ParamsComparisonRuleType.HIGH_HIGH -> {
                        selectedQuoteValues.highParamValue == quote2Values.highParamValue
                    }
                },
            )
        }
        // Every rule is evaluated before this check, and one true result is enough.
        return results.any { it }
    }
}
