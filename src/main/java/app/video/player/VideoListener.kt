/*
 * Callback interface for video mute, unmute, pause, play and end events.
 */
package app.video.player

interface VideoListener  {
    fun onVideoMute()
    fun onVideoUnmute()
    fun onVideoPause()
    fun onVideoPlay()
    fun onVideoEnd()
}
