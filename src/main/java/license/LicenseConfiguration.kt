package license

/** The issuing states a licence can name: codes and display names at the same positions. */
interface LicenseConfiguration {
    val stateCodes: List<String>
    val stateNames: List<String>
}
