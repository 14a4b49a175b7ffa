package app.predict

import org.json.JSONObject

/** Turns an event's details into the classifier's features. */
object PredictFeatures {
    /** Length, word count and digit count of the details' "text", then 1 for English; null without text. */
    fun extractFeatures(lang: String, details: JSONObject): FloatArray? {
        val text = details.optString("text").trim()
        if (text.isEmpty()) return null
        return floatArrayOf(
            text.length.toFloat(), text.split(Regex("\\s+")).size.toFloat(),
            text.count { it.isDigit() }.toFloat(), if (lang == "en") 1f else 0f
        )
    }

    /** The key of one prediction: package, model key and language. */
    fun buildKey(pkg: String?, modelId: String?, lang: String): String = "$pkg|$modelId|$lang"
}
