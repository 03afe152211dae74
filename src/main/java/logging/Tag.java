package logging;

/**
 * A log tag: a name and its flags.
 */
public final class Tag {
    public final String name;
    public final int flags;

    public Tag(String name, int flags) {
        this.name = name;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return name;
    }
}
