/*
 * Enumerates nine fixed sections, each holding its title as a StringVO pointing to a string
 * resource, so the text is localized through resources rather than hard-coded.
 */
package com.meldalor.process.ident.ui.widget.utils.com.meldalor.about.ui.data

import com.meldalor.R
import com.meldalor.core.vo.StringVO

/**
 * The order of these constants is the order that values() returns them in.
 */
enum class AboutSection(val title: StringVO) {
    RULES(StringVO.Resource(R.string.about_rules)),
    TERMS_AND_CONDITIONS(StringVO.Resource(R.string.about_terms_and_conditions)),
    RULES_AND_CONDITIONS(StringVO.Resource(R.string.about_rules_and_conditions)),
    PRIVACY_POLICY(StringVO.Resource(R.string.about_privacy_policy)),
    LICENSES(StringVO.Resource(R.string.about_licences)),
    RESPONSIBLE_GAMING(StringVO.Resource(R.string.about_responsible_gaming)),
    PAYMENTS(StringVO.Resource(R.string.about_payments)),
    OFFICIAL_DOCUMENTS(StringVO.Resource(R.string.about_official_documents)),
    MNS(StringVO.Resource(R.string.about_mns))
}
