/*
 * Holds each app's context strings; Play and PlayTV share "play" and differ only in platform.
 */
package dk.tv2.android.login

enum class Platform(val contextApplication: String, val contextPlatform : String) {
    Sport("sport","android"),
    TvGuide("tvtid", "android"),
    News("nyheder", "android"),
    Weather("vejr", "android"),
    Play ("play", "android"),
    PlayTV ("play", "androidTV")
}
