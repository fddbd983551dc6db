/*
 * Contract for a consent record: a type label plus its value.
 */
package app.consent

interface Consent {
    val consentType: String
    val consent: Any
}
