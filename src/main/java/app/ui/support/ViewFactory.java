/*
 * Builds views for layout tags. Fixed methods return AppCompat versions of common widgets, and
 * createView loads any other view class by name. createView builds instances through the
 * two-argument (Context, AttributeSet) constructor and caches each constructor in a static map
 * keyed by tag name.
 */
package app.ui.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.collection.SimpleArrayMap;

import com.lormetia.sms.R;

import java.lang.reflect.Constructor;

public class ViewFactory {

    /**
     * The constructor shape createView looks up; classes without a public constructor of this
     * shape cannot be created.
     */
    public static final Class<?>[] CONSTRUCTOR_SIGNATURE = new Class[]{
            Context.class, AttributeSet.class
    };
    /**
     * Each of these single-entry arrays holds one framework attribute id.
     */
    public static final int[] ON_CLICK_ATTR = new int[]{android.R.attr.onClick};

    public static final int[] ACCESSIBILITY_HEADING_ATTR =
            new int[]{android.R.attr.accessibilityHeading};
    public static final int[] ACCESSIBILITY_PANE_TITLE_ATTR =
            new int[]{android.R.attr.accessibilityPaneTitle};
    public static final int[] SCREEN_READER_FOCUSABLE_ATTR =
            new int[]{android.R.attr.screenReaderFocusable};

    /**
     * Package prefixes in the form createView expects, each ending in a dot so that prefix + name
     * is a full class name.
     */
    public static final String[] WIDGET_PACKAGE_PREFIXES = new String[]{
            "android.widget.",
            "android.view.",
            "android.webkit."
    };

    /**
     * Shared by all instances and keyed by the bare name without its prefix, so the first prefix
     * that resolves a name fixes the class returned for that name from then on.
     */
    public static final SimpleArrayMap sConstructorMap =
            new SimpleArrayMap();
    /**
     * createView passes this array unchanged as the constructor arguments. Slot 0 must hold the
     * Context and slot 1 the AttributeSet before the call, because createView's own context is
     * used only for its class loader.
     */
    public final Object[] mConstructorArgs = new Object[2];
    public androidx.appcompat.widget.AppCompatEditText createEditText(Context context, AttributeSet attrs) {
        return new androidx.appcompat.widget.AppCompatEditText(context, attrs);
    }
    public androidx.appcompat.widget.AppCompatButton createButton(Context context, AttributeSet attrs) {
        // Passing buttonStyle as the default style attribute lets the theme's button style apply.
        return new androidx.appcompat.widget.AppCompatButton(context, attrs,
                R.attr.buttonStyle);
    }
    public final View createView(Context context, String name, String prefix) {
        Constructor<? extends View> constructor = (Constructor<? extends View>) sConstructorMap.getOrDefault(name, null);
        try {
            if (constructor == null) {
                // Class not found in the cache, see if it's real, and try to add it
                Class<? extends View> clazz =
                        Class.forName(prefix != null ? (prefix + name) : name, false,
                                context.getClassLoader()).asSubclass(View.class);
                constructor = clazz.getConstructor(CONSTRUCTOR_SIGNATURE);
                sConstructorMap.put(name, constructor);
            }
            // Lets a non-public constructor class still be instantiated.
            constructor.setAccessible(true);
            return constructor.newInstance(mConstructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs);
    }
    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attrs) {
        return new AppCompatRadioButton(context, attrs);
    }
    public AppCompatTextView createTextView(Context context,
                                                       AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

}
