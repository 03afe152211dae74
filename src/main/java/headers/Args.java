package headers;

import java.util.ArrayList;
import java.util.List;

/**
 * Header lines being collected: each name followed by its value.
 */
public final class Args {
    public final List<String> items = new ArrayList<>();
}
