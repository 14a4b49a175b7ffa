package app.predict

import android.util.Log

/** A prediction model identified by its key (id and version); its predictions are reported under EVENT_PREDICT. */
class PredictModel(private val modelKey: String?) {
    fun getModelKey(): String? = modelKey

    companion object {
        const val EVENT_PREDICT = "predicted_event"
    }

    object Reporter {
        fun report(event: String, label: String?, pkg: String?, features: FloatArray) {
            Log.i("PredictModel", "$event: $label for $pkg from ${features.contentToString()}")
        }
    }
}
