package helpers;

/**
 * String concatenation shared by the generated data binding mappers.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
