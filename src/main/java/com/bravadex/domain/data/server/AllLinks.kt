/*
 * Bundles five link strings, each defaulting to empty, so any link left unset reads as blank.
 */
package com.bravadex.domain.data.server

data class AllLinks(
    val shareLink: String = "",
    val premiumTermsOfUseLink: String = "",
    val privacyPolicyLink: String = "",
    val termsOfUseLink: String = "",
    val faqLink: String = "",
)
