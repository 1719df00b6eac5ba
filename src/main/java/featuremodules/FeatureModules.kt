package featuremodules

/**
 * The feature modules App registers after its own list: the tire-check UI and data modules.
 */
object FeatureModules {
    val modules = app.elmetra.di.modules
}
