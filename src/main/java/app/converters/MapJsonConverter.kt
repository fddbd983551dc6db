/*
 * Room type converters that store each of several String-keyed maps as one JSON text column and
 * read it back, using Gson in both directions. Each value type has a pair of methods: the toJson
 * one serializes the map, and the matching jsonTo one parses it with one of the private TypeToken
 * subclasses. The stored JSON shape is whatever Gson produces from the value classes' fields. A
 * new Gson is built on every call, so conversions share no state.
 */
package app.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bravadex.domain.data.server.BannerFromLang
import com.bravadex.domain.data.server.ItemOfPromocode
import com.bravadex.domain.data.server.LocationOfLang
import com.bravadex.domain.data.server.TicketTopic

class MapJsonConverter {
    // Явные наследники TypeToken для стабильной генерик-информации
    private class BannerMapToken : TypeToken<Map<String, BannerFromLang>>()
    private class LocationMapToken : TypeToken<Map<String, LocationOfLang>>()
    private class TicketTopicMapToken : TypeToken<Map<String, TicketTopic>>()
    private class ItemMapToken : TypeToken<Map<String, ItemOfPromocode>>()
    private class StringMapToken : TypeToken<Map<String, String>>()

    // BannerFromLang
    @TypeConverter
    fun bannersToJson(value: Map<String, BannerFromLang>): String = Gson().toJson(value)
    /**
     * The token's type carries the full Map<String, BannerFromLang> signature, so Gson builds
     * BannerFromLang values rather than generic maps; malformed JSON makes fromJson throw.
     */
    @TypeConverter
    fun jsonToBanners(value: String): Map<String, BannerFromLang> =
        Gson().fromJson(value, BannerMapToken().type)

    // LocationOfLang
    @TypeConverter
    fun locationsToJson(value: Map<String, LocationOfLang>): String = Gson().toJson(value)
    @TypeConverter
    fun jsonToLocations(value: String): Map<String, LocationOfLang> =
        Gson().fromJson(value, LocationMapToken().type)

    // TicketTopic
    @TypeConverter
    fun topicsToJson(value: Map<String, TicketTopic>): String = Gson().toJson(value)
    @TypeConverter
    fun jsonToTopics(value: String): Map<String, TicketTopic> =
        Gson().fromJson(value, TicketTopicMapToken().type)

    // ItemOfPromocode
    @TypeConverter
    fun itemsToJson(value: Map<String, ItemOfPromocode>): String = Gson().toJson(value)
    @TypeConverter
    fun jsonToItems(value: String): Map<String, ItemOfPromocode> =
        Gson().fromJson(value, ItemMapToken().type)

    // Map<String,String>
    @TypeConverter
    fun stringMapToJson(value: Map<String, String>): String = Gson().toJson(value)
    @TypeConverter
    fun jsonToStringMap(value: String): Map<String, String> =
        Gson().fromJson(value, StringMapToken().type)
}
