/*
 * Room type converters that store an article's nested values (ads, authors, list items, child ads,
 * videos and a string map) as JSON text columns and read them back. Every pair encodes and decodes
 * through one shared Gson instance. Most readers turn a null column into an empty value, but the
 * vocabulary reader accepts only a non-null string.
 */
package dk.tv2.android.core.domain.data.database.article

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.tv2.android.core.domain.entity.VideoEntity
import dk.tv2.android.core.domain.entity.article.Ads
import dk.tv2.android.core.domain.entity.article.Author
import dk.tv2.android.core.domain.entity.article.ChildAd
import dk.tv2.android.core.domain.entity.teaser.ListItem
import java.lang.reflect.Type

class ArticleTypeConverters {

    companion object {

        /**
         * All converters share this instance. Because it is a var, assigning a new one changes how
         * every column is encoded and decoded.
         */
        var gson = Gson()

        @JvmStatic
        @TypeConverter
        fun adsToString(someObject: Ads): String {
            // Serialises the whole Ads object into one JSON string, which Room stores in a single
            // text column.
            return gson.toJson(someObject)
        }

        @JvmStatic
        @TypeConverter
        fun stringToAds(data: String?): Ads {
            if (data == null) {
                // A null column gives an Ads with an empty list and an empty string.
                return Ads(emptyList(), "")
            }
            // The TypeToken gives Gson the target type to build from the JSON text.
            val ads: Type = object : TypeToken<Ads>() {}.type
            return gson.fromJson(data, ads)
        }


        @JvmStatic
        @TypeConverter
        fun authorsToString(someObject: List<Author>): String {
            return gson.toJson(someObject)
        }

        @JvmStatic
        @TypeConverter
        fun stringToAuthor(data: String?): List<Author> {
            if (data == null) {
                return emptyList()
            }
            // For the Collection interface, Gson builds an ArrayList, which is why the result can
            // be returned as a List<Author>.
            val author: Type = object : TypeToken<Collection<Author>>() {}.type
            return gson.fromJson(data, author)
        }

        @JvmStatic
        @TypeConverter
        fun itemsToString(someObject: List<ListItem>): String {
            return gson.toJson(someObject)
        }

        @JvmStatic
        @TypeConverter
        fun stringToItems(data: String?): List<ListItem> {
            if (data == null) {
                return emptyList()
            }
            val listItems: Type = object : TypeToken<Collection<ListItem>>() {}.type
            return gson.fromJson(data, listItems)
        }

        @JvmStatic
        @TypeConverter
        fun childAdsToString(someObject: List<ChildAd>): String {
            return gson.toJson(someObject)
        }

        @JvmStatic
        @TypeConverter
        fun stringToChildAds(data: String?): List<ChildAd> {
            if (data == null) {
                return emptyList()
            }
            val childAds: Type = object : TypeToken<Collection<ChildAd>>() {}.type
            return gson.fromJson(data, childAds)
        }

        @JvmStatic
        @TypeConverter
        fun videosToString(someObject: List<VideoEntity>): String {
            return gson.toJson(someObject)
        }

        @JvmStatic
        @TypeConverter
        fun stringToVideo(data: String?): List<VideoEntity> {
            if (data == null) {
                return emptyList()
            }
            val items: Type = object : TypeToken<Collection<VideoEntity>>() {}.type
            return gson.fromJson(data, items)
        }

        @JvmStatic
        @TypeConverter
        fun vocabularyToString(someObject: Map<String, String>): String {
            return gson.toJson(someObject)
        }

        @JvmStatic
        @TypeConverter
        fun stringToVocabulary(data: String): Map<String, String> {
            // The TypeToken keeps the String-to-String type parameters, so Gson decodes a JSON
            // object into a map of strings.
            val vocabulary = object : TypeToken<Map<String, String>>() {}.type
            return gson.fromJson(data, vocabulary)
        }
    }
}
