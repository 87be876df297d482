/*
 * Holds the data for one teaser cell and lets it travel between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in the
 * same order. Enums are stored by constant name and rebuilt with valueOf. Booleans are stored as 1
 * or 0 ints. The nullable enum and VideoEntity fields are each preceded by an int flag, so the
 * reader knows whether a value follows.
 */
package dk.tv2.android.core.domain.entity.teaser

import android.os.Parcel
import android.os.Parcelable
import dk.tv2.android.core.domain.entity.VideoEntity

data class Teaser(
    override val cellType: TeaserCellTypeHint,
    override val provider: String,
    override val referenceType: String,
    override val referenceId: String,
    val title: String,
    val label: String,
    val tagLine: String?,
    val labelColor: String,
    val image: String,
    val isBreaking: Boolean = false,
    val isLive: Boolean = false,
    val isLivePlay: Boolean = false,
    val time: Long = 0,
    val showsTimeAsTagLine: Boolean,
    val externalURL: String,
    val textSize: TeaserCellHeadingSize = TeaserCellHeadingSize.MEDIUM,
    val textColor: TeaserTextColor = TeaserTextColor.DARK_GRAY,
    val parentDeck: String,
    val liveVideoId: String? = null,
    val videoPublisher: VideoPublisher? = null,
    val videoUrl: String? = null,
    val video: VideoEntity?
) : ListItem, Parcelable {

    /**
     * Items are compared by title, so two teasers with the same title compare as equal even if
     * every other field differs.
     */
    override val compareTo get() = title

    /**
     * Returns 0 because the parcel carries only strings, ints and longs, with no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The order of the writes here must match the order of the reads in createFromParcel exactly.
     * Adding, removing or reordering a field on one side only shifts every later read and corrupts
     * the result.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constant name is written rather than value, because the reader rebuilds the enum
        // with valueOf.
        parcel.writeString(cellType.name)
        parcel.writeString(provider)
        parcel.writeString(referenceType)
        parcel.writeString(referenceId)
        parcel.writeString(title)
        parcel.writeString(label)
        // tagLine may be null, and writeString and readString carry null directly, so it needs no
        // presence flag. The reader skips the !! for this field.
        parcel.writeString(tagLine)
        parcel.writeString(labelColor)
        parcel.writeString(image)
        // A boolean becomes 1 or 0. The reader treats any non-zero int as true.
        parcel.writeInt(if (isBreaking) 1 else 0)
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeInt(if (isLivePlay) 1 else 0)
        parcel.writeLong(time)
        parcel.writeInt(if (showsTimeAsTagLine) 1 else 0)
        parcel.writeString(externalURL)
        parcel.writeString(textSize.name)
        parcel.writeString(textColor.name)
        parcel.writeString(parentDeck)
        parcel.writeString(liveVideoId)
        // A null enum cannot go through valueOf, so a 1 flag followed by the name, or a lone 0,
        // marks whether a name follows.
        videoPublisher?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(videoUrl)
        // After the flag, VideoEntity writes its own fields. VideoEntity.CREATOR must read exactly
        // those fields back, or every read after it will be misaligned.
        video?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Teaser> = object : Parcelable.Creator<Teaser> {
            // The constructor arguments are read positionally in declaration order. A null where
            // the !! operator is used throws a NullPointerException, and an unknown enum name
            // makes valueOf throw an IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): Teaser {
                return Teaser(
                    TeaserCellTypeHint.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    TeaserCellHeadingSize.valueOf(parcel.readString()!!),
                    TeaserTextColor.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() != 0) VideoPublisher.valueOf(parcel.readString()!!) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) VideoEntity.CREATOR.createFromParcel(parcel) else null
                )
            }

            // Returns an array of the requested size filled with nulls, which the Parcelable
            // framework fills in later.
            override fun newArray(size: Int): Array<Teaser?> = arrayOfNulls(size)
        }
    }
}
