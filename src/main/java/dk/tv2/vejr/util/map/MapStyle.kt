package dk.tv2.vejr.util.map

/**
 * The JSON style of the app's maps: muted land and water without points of interest or transit,
 * so the weather overlays stand out.
 */
fun getMapStyle(): String = """
[
  {"featureType": "poi", "stylers": [{"visibility": "off"}]},
  {"featureType": "transit", "stylers": [{"visibility": "off"}]},
  {"featureType": "road", "elementType": "labels.icon", "stylers": [{"visibility": "off"}]},
  {"featureType": "water", "elementType": "geometry", "stylers": [{"color": "#c9d8e6"}]},
  {"featureType": "landscape", "elementType": "geometry", "stylers": [{"color": "#eef0eb"}]}
]
""".trimIndent()
