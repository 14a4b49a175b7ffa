package app.ml

import java.util.concurrent.ConcurrentHashMap

/** Linear classifiers by task id: a row of features gets the label whose weights score it highest. */
object Classifier {
    /** One weight row per label, one weight per feature. */
    class Model(val labels: Array<String>, val weights: Array<FloatArray>)

    @JvmField
    val models = ConcurrentHashMap<Int, Model>()

    /** One label per row; null while no model is loaded for the task. keys name the rows. */
    fun predict(task: Int, features: Array<FloatArray>, keys: Array<String>): Array<String>? {
        val model = models[task] ?: return null
        return Array(features.size) { row ->
            val scores = model.weights.map { w -> w.indices.sumOf { (w[it] * features[row][it]).toDouble() } }
            model.labels[scores.indices.maxBy { scores[it] }]
        }
    }
}
