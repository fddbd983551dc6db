/*
 * Holds an optional start-muted flag that stays null until assigned.
 */
package app.video.player

class VideoSettings {
    var startMuted: Boolean? = null
        set(value) {
            field = value
        }
}
