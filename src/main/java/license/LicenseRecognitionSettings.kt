/*
 * Supplies the issuing states as two parallel lists. The parser finds a state name in a text line
 * and returns the code at the same index.
 */
package license

/** US states, the District of Columbia and the territories that issue driver's licences. */
class LicenseRecognitionSettings : LicenseConfiguration {
    /**
     * 54 codes, each at the index of its name in stateNames; adding or moving an entry here needs
     * the same change there, or state() returns the wrong code.
     */
    override val stateCodes: List<String> = listOf(
        "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL", "IN", "IA",
        "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM",
        "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA",
        "WV", "WI", "WY", "PR", "GU", "VI",
    )
    /**
     * WEST VIRGINIA (index 48) contains VIRGINIA (index 46), so a line reading WEST VIRGINIA
     * matches both; the longer name wins, which gives WV.
     */
    override val stateNames: List<String> = listOf(
        "Alabama", "Alaska", "Arizona", "Arkansas", "California", "Colorado", "Connecticut", "Delaware",
        "District of Columbia", "Florida", "Georgia", "Hawaii", "Idaho", "Illinois", "Indiana", "Iowa",
        "Kansas", "Kentucky", "Louisiana", "Maine", "Maryland", "Massachusetts", "Michigan", "Minnesota",
        "Mississippi", "Missouri", "Montana", "Nebraska", "Nevada", "New Hampshire", "New Jersey",
        "New Mexico", "New York", "North Carolina", "North Dakota", "Ohio", "Oklahoma", "Oregon",
        "Pennsylvania", "Rhode Island", "South Carolina", "South Dakota", "Tennessee", "Texas", "Utah",
        "Vermont", "Virginia", "Washington", "West Virginia", "Wisconsin", "Wyoming", "Puerto Rico",
        "Guam", "Virgin Islands",
    )
}
