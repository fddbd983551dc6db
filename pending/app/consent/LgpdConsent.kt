/*
 * Stores the behavioral-targeting flag as a Boolean consent value under the lgpd type label.
 */
package app.consent

/**
 * Consent under LGPD (Brazil's Lei Geral de Proteção de Dados).
 *
 * @param allowBehavioralTargeting LGPD consent
 */
class LgpdConsent(allowBehavioralTargeting: Boolean) : ConsentBase() {
    init {
        consentType = TYPE
        consentValue = allowBehavioralTargeting
    }

    override val consent: Boolean
        get() {
            // Casting back to Boolean relies on consentValue keeping the value init assigned.
            return consentValue as Boolean
        }

    companion object {
        const val TYPE = "lgpd"
    }
}
