/*
 * Value object holding a copy of a list together with a version number and an enabled flag.
 * Equality and hashing use only the items and the flag, so two instances that differ only in
 * version are equal.
 */
package model;

import java.util.ArrayList;

public final class ItemList
{
    public final ArrayList items;
    public final int version;
    public final boolean enabled ;


    public ItemList(int suggested_version,ArrayList entries)
    {
        // Copying means later changes to the caller's list do not affect this instance; a null
        // list throws a NullPointerException.
        items = new ArrayList(entries);
        version = suggested_version;
        enabled = false;

    }

    @Override
    public int hashCode()
    {
        // Version is left out here just as in equals, which keeps equal objects' hash codes equal.
        return items.hashCode() ^
               Boolean.valueOf(enabled).hashCode() ;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof ItemList))
            return false;
        ItemList other = (ItemList)obj;
        return items.equals(other.items) &&
               enabled == other.enabled;
    }

    @Override
    public String toString()
    {
        return "{ " + items + " }";
    }

}
