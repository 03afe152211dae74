package common;

public final class Utils {

    private Utils() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static int typeIndex(Enum<?> value) {
        return value.ordinal();
    }
}
