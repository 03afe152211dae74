/*
 * Singleton ApiOptions with no fields, whose equality and hash are fixed values.
 */
package auth.options;

import java.util.Arrays;
import java.util.Objects;

import app.install.ApiOptions;

public final class DefaultOptions
implements ApiOptions
{
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final int hashCode()
    {
        // The hash comes from a fixed nine-slot array of false flags and nulls, so every instance
        // returns the same value, which is consistent with equals.
        Object aobj[] = new Object[9];
        Boolean flag = Boolean.valueOf(false);
        aobj[0] = flag;
        aobj[1] = flag;
        aobj[2] = null;
        aobj[3] = flag;
        aobj[4] = flag;
        aobj[5] = null;
        aobj[6] = null;
        aobj[7] = null;
        aobj[8] = null;
        return Arrays.hashCode(aobj);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof DefaultOptions))
            return false;
        DefaultOptions defaultoptions = (DefaultOptions)obj;
        defaultoptions.getClass();
        // Every comparison is null against null and yields true, so any two DefaultOptions are
        // equal.
        return (Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null));
    }

}
