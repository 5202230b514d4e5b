/*
 * Builds views for an inflater in two ways: fixed factory methods that construct AppCompat widgets
 * directly, and a reflective path that loads a View class by name and calls its (Context,
 * AttributeSet) constructor. Constructors found by reflection go into one static map shared by
 * every instance, so each class name is looked up once per process. The int arrays each hold a
 * single platform attribute id, kept as one-element arrays.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Constructor;

public class AppCompatViewInflater {
    public static final int[] onClickAttrs;
    public static final int[] screenReaderFocusable;
    public static final int[] accessibilityPaneTitle;
    public static final int[] accessibilityHeading;
    public static final Class[] constructorSignature;
    public static final String[] classPrefixList;
    /**
     * Keyed by the bare name passed to createViewFromTag, not the prefixed class name, so later
     * calls with the same name reuse the first constructor stored, whatever prefix they pass.
     */
    public static final SimpleArrayMap constructorMap;
    /**
     * Constructor argument array, sized to match the two parameter types in constructorSignature
     * (Context, AttributeSet).
     */
    public final Object[] constructorArgs = new Object[2];

    static {
        onClickAttrs = new int[]{android.R.attr.onClick};
        accessibilityHeading = new int[]{android.R.attr.accessibilityHeading};
        accessibilityPaneTitle = new int[]{android.R.attr.accessibilityPaneTitle};
        screenReaderFocusable = new int[]{android.R.attr.screenReaderFocusable};
        constructorSignature = new Class[]{Context.class, AttributeSet.class};
        // Package prefixes that can be passed to createViewFromTag to turn a bare tag name into a
        // full class name.
        classPrefixList = new String[]{"android.widget.", "android.view.", "android.webkit."};
        constructorMap = new SimpleArrayMap(0);
    }

    public AppCompatButton createButton(Context context, AttributeSet attributeSet) {
        return new AppCompatButton(context, attributeSet);
    }

    public AppCompatSpinner createSpinner(Context context, AttributeSet attributeSet) {
        // Unlike the other factories, this passes spinnerStyle as the default style attribute, so
        // spinners pick up the theme's spinner style.
        return new AppCompatSpinner(context, attributeSet, androidx.appcompat.R.attr.spinnerStyle);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attributeSet) {
        return new AppCompatCheckBox(context, attributeSet);
    }

    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attributeSet) {
        return new AppCompatRadioButton(context, attributeSet);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attributeSet) {
        return new AppCompatTextView(context, attributeSet);
    }

    // Creates a view by reflection, caching its constructor by name; returns null on failure.
    public final View createViewFromTag(Context context, String name, String prefix) {
        // A cache hit skips class loading entirely and goes straight to the constructor call.
        Constructor<? extends View> constructor = (Constructor<? extends View>) constructorMap.get(name);
        try {
            if (constructor == null) {
                ClassLoader classLoader = context.getClassLoader();
                // With prefix "android.widget." and name "TextView" the class loaded is
                // android.widget.TextView, while a null prefix treats name as the full class name.
                String className = prefix != null ? prefix.concat(name) : name;

                // forName is asked not to initialize the class. asSubclass throws if the class is
                // not a View, and that exception, like a missing class or constructor, ends in the
                // null return.
                constructor = Class.forName(className, false, classLoader)
                        .asSubclass(View.class)
                        .getConstructor(constructorSignature);

                constructorMap.put(name, constructor);
            }
            constructor.setAccessible(true);
            // Only slot 0 is written here, so slot 1, the AttributeSet, holds whatever the array
            // already had. The array belongs to the instance and is reused on every call.
            constructorArgs[0] = context;
            return (View) constructor.newInstance(constructorArgs);
        } catch (Exception unused) {
            return null;
        }
    }
}
