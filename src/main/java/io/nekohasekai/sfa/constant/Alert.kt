/*
 * Enumerates alert kinds: missing permissions, empty or legacy configuration, and failed service
 * startup steps.
 */
package io.nekohasekai.sfa.constant

enum class Alert {
    RequestVPNPermission,
    RequestNotificationPermission,
    RequestLocationPermission,
    EmptyConfiguration,
    StartCommandServer,
    CreateService,
    StartService,
    LegacyConfiguration,
}
