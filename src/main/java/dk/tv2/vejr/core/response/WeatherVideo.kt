/*
 * Weather video view item keyed by guid, where thumbnail, duration and video may be null; as a
 * plain class it gets no generated equals or copy.
 */
package dk.tv2.vejr.core.response

import dk.tv2.android.core.player.entity.CoreVideo
import java.util.UUID

class WeatherVideo(
  override val viewType: WeatherViewItemType,
  override val uuid: String = UUID.randomUUID().toString(),
  val guid: String,
  val time: String,
  val title: String,
  val thumbnail: String?,
  val duration: String?,
  val video: CoreVideo? = null,
) : WeatherViewItem
