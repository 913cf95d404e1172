/*
 * Turns one JSON toggle item into a typed toggle. deserialize reads the item's type field and
 * hands the object to the boolean or the string parser. Each parser pulls value, path and the
 * nested dco status through small field readers. An unknown type yields null rather than an error.
 * A missing type, path, value or dco field makes a Gson accessor return null, and the next call on
 * it throws, so the whole parse fails.
 */
package ru.tinkoff.acquiring.sdk.toggles

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class FeatureItemDeserializer : JsonDeserializer<FeatureToggleApiResponse.Item> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FeatureToggleApiResponse.Item? {
        val jsonObject = json.asJsonObject
        // A missing type key gives a null primitive here, and asString then throws.
        val type = jsonObject.getAsJsonPrimitive("type").asString

        return when (type) {
            "boolean" -> parseBooleanToggle(jsonObject)
            "string" -> parseStringToggle(jsonObject)
            else -> null //not supported
        }
    }

    private fun parseBooleanToggle(jsonObject: JsonObject): FeatureToggleApiResponse.Item.BooleanToggle {
        val value = getBooleanValue(jsonObject)
        val path = getPath(jsonObject)
        val dcoAppliedStatus = getDcoAppliedStatus(jsonObject)

        return FeatureToggleApiResponse.Item.BooleanToggle(
            value = value,
            path = path,
            dcoAppliedStatus = dcoAppliedStatus
        )
    }

    private fun parseStringToggle(jsonObject: JsonObject): FeatureToggleApiResponse.Item.StringToggle {
        val value = getStringValue(jsonObject)
        val path = getPath(jsonObject)
        val dcoAppliedStatus = getDcoAppliedStatus(jsonObject)

        return FeatureToggleApiResponse.Item.StringToggle(
            value = value,
            path = path,
            dcoAppliedStatus = dcoAppliedStatus
        )
    }

    /**
     * Reads one level down, as in {"dco":{"dcoAppliedStatus":"applied"}}, so both the dco object
     * and its field must exist.
     */
    private fun getDcoAppliedStatus(jsonObject: JsonObject): String {
        return jsonObject.getAsJsonObject("dco").getAsJsonPrimitive("dcoAppliedStatus").asString
    }

    private fun getPath(jsonObject: JsonObject): String {
        return jsonObject.getAsJsonPrimitive("path").asString
    }

    /**
     * Gson's asBoolean also accepts a JSON string: "true" reads as true, and any other string
     * reads as false.
     */
    private fun getBooleanValue(jsonObject: JsonObject): Boolean {
        return jsonObject.getAsJsonPrimitive("value").asBoolean
    }

    /**
     * A number value is returned as its text, so 5 becomes "5".
     */
    private fun getStringValue(jsonObject: JsonObject): String {
        return jsonObject.getAsJsonPrimitive("value").asString
    }
}
