/*
 * Describes a database index by name, uniqueness and column list, with equality that treats every
 * name beginning "index_" as interchangeable.
 */
package app.db2;

import java.util.List;

public final class IndexInfo {
    public final String name;
    public final boolean unique;
    public final List<String> columns;

    public IndexInfo(List<String> columns, String name, boolean unique) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        IndexInfo index = (IndexInfo) obj;
        if (this.unique != index.unique) return false;
        if (!this.columns.equals(index.columns)) return false;

        // For example, "index_a" and "index_b" with the same columns and unique flag are equal,
        // but "idx_a" only equals "idx_a".
        return name.startsWith("index_")
                ? index.name.startsWith("index_")
                : name.equals(index.name);
    }

    @Override
    public int hashCode() {
        // One fixed constant for all "index_" names keeps hashCode consistent with equals.
        int result = name.startsWith("index_") ? -1184239155 : name.hashCode();
        result = result * 31 + (unique ? 1 : 0);
        result = result * 31 + columns.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + '}';
    }
}
