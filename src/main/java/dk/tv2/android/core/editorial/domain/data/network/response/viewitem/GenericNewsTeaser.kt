/*
 * Holds the display data for one news teaser and makes it Parcelable by hand so it can pass
 * between Android components. writeToParcel writes every field in a fixed order, and
 * createFromParcel in CREATOR reads them back in exactly that order. Any field that is added,
 * removed or moved must change in both places, or later reads will misalign. Enums travel by their
 * name and come back through valueOf. Nullable booleans, nullable enums and time are each preceded
 * by an int presence flag.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import android.os.Parcel
import android.os.Parcelable
import dk.tv2.android.core.designsystem.custom.label.ArticleLabel
import dk.tv2.android.core.player.entity.CoreVideo
import java.util.UUID

/**
 * uuid defaults to a fresh random value for each instance, so two teasers built from the same data
 * are not equal unless the same uuid is passed in. The parcel round trip keeps uuid because it is
 * written out and read back.
 */
data class GenericNewsTeaser(
    override val contentType: ContentType,
    override val viewType: EditorialViewItemType,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
    override val renderStyle: RenderStyle?,
    val backgroundColor: String? = null,
    val fontSize: FontSize,
    val fontStyle: FontStyle,
    val headlineColor: String = "Base/text/primary",
    val lowImage: String? = null,
    val teaserType: TeaserType? = null,
    val externalURL: String? = null,
    val headline: String?,
    val image: String?,
    val imageAspect: ImageAspect? = null,
    val isBreaking: Boolean? = null,
    val isLive: Boolean? = null,
    val isLivePlay: Boolean? = null,
    val label: ArticleLabel? = null,
    val liveVideoId: String? = null,
    val parentDeck: String? = null,
    val referenceId: String,
    val showTimeAsTagLine: Boolean? = null,
    val tagLine: String?,
    val tagLineColor: String?,
    val tagLineIcon: String? = null,
    val time: Long?,
    val video: CoreVideo? = null,
    val videoUrl: String? = null,
) : Parcelable, NewsViewItem {

    /**
     * Strings go straight to writeString whether or not they are nullable. Fields whose type
     * cannot carry null on its own get the flag pattern shown below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType.name)
        parcel.writeString(viewType.name)
        // Presence flag pattern: null writes a single 0, while a value writes 1 and then the
        // value. For example, ignorable = false writes 1, 0 and ignorable = null writes only 0.
        // The reader therefore consumes the second int only after seeing a flag of 1.
        if (ignorable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ignorable) 1 else 0)
        }
        parcel.writeString(uuid)
        if (renderStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name. If the constant is renamed, valueOf on the read side
            // throws IllegalArgumentException for parcels written under the old name.
            parcel.writeString(renderStyle.name)
        }
        parcel.writeString(backgroundColor)
        parcel.writeString(fontSize.name)
        parcel.writeString(fontStyle.name)
        parcel.writeString(headlineColor)
        parcel.writeString(lowImage)
        if (teaserType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(teaserType.name)
        }
        parcel.writeString(externalURL)
        parcel.writeString(headline)
        parcel.writeString(image)
        if (imageAspect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(imageAspect.name)
        }
        if (isBreaking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBreaking) 1 else 0)
        }
        if (isLive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLive) 1 else 0)
        }
        if (isLivePlay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLivePlay) 1 else 0)
        }
        // writeParcelable records the label's class along with its data. The reader resolves that
        // class through this class's class loader.
        parcel.writeParcelable(label, flags)
        parcel.writeString(liveVideoId)
        parcel.writeString(parentDeck)
        parcel.writeString(referenceId)
        if (showTimeAsTagLine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showTimeAsTagLine) 1 else 0)
        }
        parcel.writeString(tagLine)
        parcel.writeString(tagLineColor)
        parcel.writeString(tagLineIcon)
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // time is a Long, so the value after the flag is written with writeLong rather than
            // writeInt.
            parcel.writeLong(time)
        }
        // video uses Java serialization instead of Parcelable, so it must be read back with
        // readSerializable and a cast.
        parcel.writeSerializable(video)
        parcel.writeString(videoUrl)
    }

    /**
     * 0 declares that no special objects such as file descriptors are contained.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GenericNewsTeaser> {
        /**
         * Kotlin evaluates named arguments in the order they are written. That order is what keeps
         * each read aligned with the matching write above. Fields read with !! were written from
         * non-null properties, so a malformed parcel fails there with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            GenericNewsTeaser(
                contentType = ContentType.valueOf(parcel.readString()!!),
                viewType = EditorialViewItemType.valueOf(parcel.readString()!!),
                ignorable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                uuid = parcel.readString()!!,
                renderStyle = if (parcel.readInt() == 0) null else RenderStyle.valueOf(
                    parcel.readString()!!
                ),
                backgroundColor = parcel.readString(),
                fontSize = FontSize.valueOf(parcel.readString()!!),
                fontStyle = FontStyle.valueOf(parcel.readString()!!),
                headlineColor = parcel.readString()!!,
                lowImage = parcel.readString(),
                teaserType = if (parcel.readInt() == 0) null else TeaserType.valueOf(parcel.readString()!!),
                externalURL = parcel.readString(),
                headline = parcel.readString(),
                image = parcel.readString(),
                imageAspect = if (parcel.readInt() == 0) null else ImageAspect.valueOf(parcel.readString()!!),
                isBreaking = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isLive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isLivePlay = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                label = parcel.readParcelable(GenericNewsTeaser::class.java.classLoader),
                liveVideoId = parcel.readString(),
                parentDeck = parcel.readString(),
                referenceId = parcel.readString()!!,
                showTimeAsTagLine = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                tagLine = parcel.readString(),
                tagLineColor = parcel.readString(),
                tagLineIcon = parcel.readString(),
                time = if (parcel.readInt() == 0) null else parcel.readLong(),
                video = parcel.readSerializable() as CoreVideo?,
                videoUrl = parcel.readString(),
            )

        /**
         * Required by Parcelable.Creator so the framework can allocate typed arrays, and every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<GenericNewsTeaser?> {
            return arrayOfNulls(size)
        }
    }
}
