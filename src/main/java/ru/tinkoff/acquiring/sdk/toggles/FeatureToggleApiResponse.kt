/*
 * Describes the Gson shape of the toggle reply: a response object whose nullable items list holds
 * typed toggles, each built by FeatureItemDeserializer through the JsonAdapter on the sealed Item
 * interface.
 */
package ru.tinkoff.acquiring.sdk.toggles

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class FeatureToggleApiResponse(
    @SerializedName("response")
    val response: Response
) {
    data class Response(
        @SerializedName("items")
        val items: List<Item>?
    )

    @JsonAdapter(FeatureItemDeserializer::class)
    sealed interface Item {
        val path: String
        val dcoAppliedStatus: String

        data class BooleanToggle(
            val value: Boolean?,
            override val path: String,
            override val dcoAppliedStatus: String
        ) : Item

        data class StringToggle(
            val value: String?,
            override val path: String,
            override val dcoAppliedStatus: String
        ) : Item
    }
}
