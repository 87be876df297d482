/*
 * Room type converters that store a whole List of Promo as one JSON column through the shared
 * Gson, and parse it back.
 */
package dk.tv2.android.core.domain.data.database.promo

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.tv2.android.core.domain.entity.config.Promo

class PromoTypeConverters {
    companion object {
        var gson = Gson()

        @TypeConverter
        @JvmStatic
        fun stringToPromos(data : String?) : List<Promo> {
            // A null column reads as an empty list, never null.
            if (data == null) return emptyList()

            // The anonymous TypeToken keeps the generic element type, so Gson builds Promo objects
            // rather than maps.
            val listType = object : TypeToken<List<Promo>>() {}.type
            return gson.fromJson<List<Promo>>(data, listType)
        }

        @TypeConverter
        @JvmStatic
        fun promoToString(promo : List<Promo>) : String {
            return gson.toJson(promo)
        }
    }
}
