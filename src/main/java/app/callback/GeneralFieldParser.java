package app.callback;

import com.google.zxing.NotFoundException;

import java.util.HashMap;
import java.util.Map;

/**
 * Splits general-purpose barcode data into "(AI)value" parts using the GS1 application
 * identifier table: each identifier has either a fixed value length or a maximum one.
 */
public final class GeneralFieldParser {
    private static final Map<String, int[]> TWO = new HashMap<>();
    private static final Map<String, int[]> THREE = new HashMap<>();
    private static final Map<String, int[]> THREE_PLUS_DIGIT = new HashMap<>();
    private static final Map<String, int[]> FOUR = new HashMap<>();

    // {0, n}: fixed length n; {1, n}: up to n characters
    static {
        put(TWO, 0, 18, "00");
        put(TWO, 0, 14, "01", "02");
        put(TWO, 1, 20, "10", "21");
        put(TWO, 0, 6, "11", "12", "13", "15", "16", "17");
        put(TWO, 0, 2, "20");
        put(TWO, 1, 29, "22");
        put(TWO, 1, 8, "30", "37");
        put(TWO, 1, 30, "90", "91", "92", "93", "94", "95", "96", "97", "98", "99");
        put(THREE, 1, 30, "240", "241", "250", "251", "400", "401", "403");
        put(THREE, 1, 6, "242");
        put(THREE, 1, 17, "253");
        put(THREE, 1, 20, "254", "420");
        put(THREE, 0, 17, "402");
        put(THREE, 0, 13, "410", "411", "412", "413", "414");
        put(THREE, 1, 15, "421", "423");
        put(THREE, 0, 3, "422", "424", "425", "426");
        int[][] ranges = {{310, 316}, {320, 329}, {330, 337}, {340, 349}, {350, 357}, {360, 369}};
        for (int[] range : ranges) {
            for (int i = range[0]; i <= range[1]; i++) {
                put(THREE_PLUS_DIGIT, 0, 6, String.valueOf(i));
            }
        }
        put(THREE_PLUS_DIGIT, 1, 15, "390", "392");
        put(THREE_PLUS_DIGIT, 1, 18, "391", "393");
        put(THREE_PLUS_DIGIT, 1, 30, "703");
        put(FOUR, 0, 13, "7001");
        put(FOUR, 1, 30, "7002", "8003", "8004", "8007");
        put(FOUR, 0, 10, "7003", "8101");
        put(FOUR, 0, 14, "8001");
        put(FOUR, 1, 20, "8002");
        put(FOUR, 0, 6, "8005", "8100");
        put(FOUR, 0, 18, "8006", "8018");
        put(FOUR, 1, 12, "8008");
        put(FOUR, 1, 25, "8020");
        put(FOUR, 0, 2, "8102");
        put(FOUR, 1, 70, "8110", "8200");
    }

    private static void put(Map<String, int[]> map, int variable, int length, String... ais) {
        for (String ai : ais) {
            map.put(ai, new int[]{variable, length});
        }
    }

    /**
     * An empty input gives null; data that starts with no known identifier throws
     * NotFoundException.
     */
    public static String parse(String raw) {
        if (raw.isEmpty()) {
            return null;
        }
        Object[][] tables = {{2, TWO}, {3, THREE}, {3, THREE_PLUS_DIGIT}, {4, FOUR}};
        for (Object[] table : tables) {
            int aiSize = (Integer) table[0];
            int prefix = table[1] == THREE_PLUS_DIGIT ? 4 : aiSize;
            if (raw.length() < prefix) {
                throw sneaky(NotFoundException.getNotFoundInstance());
            }
            int[] data = ((Map<String, int[]>) table[1]).get(raw.substring(0, aiSize));
            if (data != null) {
                return data[0] == 1 ? processVariable(prefix, data[1], raw) : processFixed(prefix, data[1], raw);
            }
        }
        throw sneaky(NotFoundException.getNotFoundInstance());
    }

    private static String processFixed(int aiSize, int fieldSize, String raw) {
        if (raw.length() < aiSize + fieldSize) {
            throw sneaky(NotFoundException.getNotFoundInstance());
        }
        String result = '(' + raw.substring(0, aiSize) + ')' + raw.substring(aiSize, aiSize + fieldSize);
        String rest = parse(raw.substring(aiSize + fieldSize));
        return rest == null ? result : result + rest;
    }

    private static String processVariable(int aiSize, int maxFieldSize, String raw) {
        int end = Math.min(raw.length(), aiSize + maxFieldSize);
        String result = '(' + raw.substring(0, aiSize) + ')' + raw.substring(aiSize, end);
        String rest = parse(raw.substring(end));
        return rest == null ? result : result + rest;
    }

    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
