/*
 * Static helpers for building camera surface combinations and Spec objects. The combination
 * helpers add one or two SurfaceConfig entries, or push a combination onto a list and return a
 * fresh empty SurfaceCombination for the caller to keep filling. The spec helpers add an entry
 * made by an EntrySource and then build. onResult ignores its argument.
 */
package app.dispatch

import android.content.DialogInterface
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import entries.EntrySource
import results.CallResult
import results.ResultListener
import spec.Spec
import java.util.ArrayList

class CameraHelpers : ResultListener
{
    override fun onResult(result: CallResult)
    {
        // The result is not used here.
    }

    companion object
    {
        // Adds a config to the current combination, stores the finished one and starts a new one.
        @JvmStatic
        fun addConfigAndReset(type: SurfaceConfig.ConfigType, size: SurfaceConfig.ConfigSize, combination: SurfaceCombination, list: ArrayList<SurfaceCombination>, completed: SurfaceCombination): SurfaceCombination
        {
            // The config goes into combination, while list receives completed; these are separate
            // arguments and need not be the same object.
            combination.addSurfaceConfig(SurfaceConfig.create(type, size))
            list.add(completed)
            return SurfaceCombination()
        }

        // A new empty SurfaceCombination is returned, so later configs do not land in the one just
        // stored in list.
        @JvmStatic
        fun addAndReset(list: ArrayList<SurfaceCombination>, combination: SurfaceCombination): SurfaceCombination
        {
            list.add(combination)
            return SurfaceCombination()
        }

        // Builds the current spec and starts a new builder.
        @JvmStatic
        fun rebuildWith(source: EntrySource, builder: Spec.Builder, path: String): Spec.Builder
        {
            builder.add(source.create())
            builder.build()
            // The returned builder is new and made from path, so entries added before this call do
            // not carry over.
            return Spec.Builder(path)
        }

        // Unlike addAndFinish, this returns the built Spec.
        @JvmStatic
        fun addAndBuild(source: EntrySource, builder: Spec.Builder): Spec
        {
            builder.add(source.create())
            return builder.build()
        }

        // For example, concat("cam", 2, "_id") returns "cam2_id".
        @JvmStatic
        fun concat(prefix: String, number: Int, suffix: String) = StringBuilder(prefix).append(number).append(suffix).toString()

        @JvmStatic
        fun addConfigs(type: SurfaceConfig.ConfigType, size: SurfaceConfig.ConfigSize, combination: SurfaceCombination, secondType: SurfaceConfig.ConfigType, secondSize: SurfaceConfig.ConfigSize)
        {
            // The two configs are added in this order: first (type, size), then (secondType,
            // secondSize).
            combination.addSurfaceConfig(SurfaceConfig.create(type, size))
            combination.addSurfaceConfig(SurfaceConfig.create(secondType, secondSize))
        }

        @JvmStatic
        fun dismissDialog(number: Number, dialog: DialogInterface, parameterName: String)
        {
            number.toInt()
            dialog.dismiss()
        }

        @JvmStatic
        fun addAndFinish(source: EntrySource, builder: Spec.Builder)
        {
            builder.add(source.create())
            builder.build()
        }
    }
}
