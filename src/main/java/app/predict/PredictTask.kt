/*
 * Classifies one JSON details object on whatever thread runs it. Features come from the device
 * language, and the cache key from the package name, the owner's model key and the language. The
 * first label is stored under resultKey, and any label other than "other" is reported. Exceptions
 * are swallowed silently; other Throwables go to CrashGuard.
 */
package app.predict

import app.core.AppContextHolder
import app.crash.CrashGuard
import app.ml.Classifier
import app.util.DeviceUtils
import org.json.JSONObject

class PredictTask(
    private val owner: PredictModel, private val details: JSONObject, private val packageName: String?, private val resultKey: String?
) : Runnable {
    override fun run() {
        if (CrashGuard.isDisabled(this)) return
        try {
            val ctx = AppContextHolder.get()
            val lang = DeviceUtils.getLanguage(ctx).lowercase()
            val features = PredictFeatures.extractFeatures(lang, details)
            var modelId: String? = null
            // The model key is read under the crash guard of the owning class
            if (!CrashGuard.isDisabled(PredictModel::class.java)) {
                try {
                    modelId = owner.getModelKey()
                } catch (t: Throwable) {
                    CrashGuard.handle(PredictModel::class.java, t)
                }
            }
            val cacheKey = PredictFeatures.buildKey(packageName, modelId, lang)
            if (features == null) return
            val labels = Classifier.predict(
                2, arrayOf(features), arrayOf(cacheKey)
            ) ?: return
            val result: String? = labels[0]
            ResultStore.save(resultKey, result)
            // A null label is also reported, because null differs from "other".
            if (result != "other") {
                PredictModel.Reporter.report(PredictModel.EVENT_PREDICT, result, packageName, features)
            }
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            CrashGuard.handle(this, t)
        }
    }
}
