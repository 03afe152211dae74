/*
 * Pairs a major.minor version with a name and SQL text, ordered by version alone.
 */
package app.db2;

public final class VersionKey implements Comparable<VersionKey> {
    public final int major;
    public final int minor;
    public final String name;
    public final String sql;

    public VersionKey(int major, int minor, String name, String sql) {
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.sql = sql;
    }

    /**
     * Major decides first and minor breaks ties, so 2.1 against 2.3 gives 0 and then -2; name and
     * sql are ignored.
     */
    @Override
    public int compareTo(VersionKey obj) {
        int diff = major - obj.major;
        return diff == 0 ? minor - obj.minor : diff;
    }
}
