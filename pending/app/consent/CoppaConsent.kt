/*
 * Stores the child-directed flag as a Boolean consent value under the coppa type label.
 */
package app.consent

/**
 * Consent under COPPA (Children's Online Privacy Protection Act).
 * @param isChildDirected whether the user is to be treated as child-directed.
 */
class CoppaConsent(isChildDirected: Boolean) : ConsentBase() {
    init {
        consentType = TYPE
        consentValue = isChildDirected
    }

    override val consent: Boolean
        get() {
            // The cast relies on consentValue still holding the Boolean assigned in init.
            return consentValue as Boolean
        }

    companion object {
        const val TYPE = "coppa"
    }
}
