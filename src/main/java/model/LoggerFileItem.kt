package model

import alerts.items.ListItem

/** One log file of the debug-log browser: its name and where it lies. */
data class LoggerFileItem(val name: String, val absolutePath: String) : ListItem
