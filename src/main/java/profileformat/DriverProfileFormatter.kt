package profileformat

import app.resources.ResourceTextSource
import java.text.DateFormat

/**
 * The texts and the date format the driver profile screens format with; registered in the driver
 * profile module, which is its only user in this tree.
 */
class DriverProfileFormatter(
    val resourceTextSource: ResourceTextSource,
    val dateFormat: DateFormat,
)
