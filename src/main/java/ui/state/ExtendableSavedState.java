/*
 * Saved view state that carries, next to the parent's state, a map from string ids to Bundles
 * through a Parcel. writeToParcel writes the super state, the entry count, the ids and then the
 * Bundles. The parcel constructor reads them back in that same order, so the two must always
 * change together.
 */
package ui.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState
extends AbsSavedState
{
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>()
    {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader)
        {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in)
        {
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size)
        {
            return new ExtendableSavedState[size];
        }
    };
    public final SimpleArrayMap states;


    public ExtendableSavedState(Parcel source, ClassLoader loader)
    {
        super(source, loader);
        // The count sizes both arrays before they are filled, and each read fills an array of
        // exactly the written length; 2 entries mean 2 ids followed by 2 Bundles.
        int i = source.readInt();
        String[] ids = new String[i];
        source.readStringArray(ids);
        Bundle[] bundles = new Bundle[i];
        source.readTypedArray(bundles, Bundle.CREATOR);
        states = new SimpleArrayMap(i);
        for(int a = 0; a < i; a++)
        {
            // Ids and Bundles pair up by index, so id 0 becomes the key for Bundle 0.
            states.put(ids[a], bundles[a]);
        }

    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(getSuperState(), flags);
        SimpleArrayMap saved = states;
        int t = saved.size();
        dest.writeInt(t);
        String ids[] = new String[t];
        Bundle bundles[] = new Bundle[t];
        for(int i = 0; i < t; i++)
        {
            // Keys and values are copied out by the same index, so both arrays stay aligned with
            // the count written above.
            ids[i] = (String)saved.keyAt(i);
            bundles[i] = (Bundle)saved.valueAt(i);
        }

        dest.writeStringArray(ids);
        dest.writeTypedArray(bundles, 0);
    }

    public ExtendableSavedState(Parcelable superState)
    {
        super(superState);
        states = new SimpleArrayMap();
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("ExtendableSavedState{")).append(Integer.toHexString(System.identityHashCode(this))).append(" states=").append(states).append("}").toString();
    }

}
