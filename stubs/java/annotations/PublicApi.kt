/*
 * Stand-in for the Yandex Mobile Ads SDK's public-API marker annotation, which is not served here
 * (the CTV banner classes import it as annotations.PublicApi; the CTV showcase classes named it
 * under an obfuscated name). It marks a class of the SDK's public surface and carries nothing.
 */
package annotations

annotation class PublicApi
