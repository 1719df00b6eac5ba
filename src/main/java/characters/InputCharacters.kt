package characters

/** Characters a vehicle identification field accepts: ASCII letters and digits only. */
object InputCharacters {
    fun isBlocked(c: Char): Boolean = !(c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9')
}
