package profileformat

import app.resources.ResourceTextSource

/**
 * The texts and the date pattern the driver profile screens format with; registered in the driver
 * profile module, which is its only user in this tree.
 */
class DriverProfileFormatter(
    val resourceTextSource: ResourceTextSource,
    val dateFormat: String,
)
