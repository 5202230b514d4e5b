/*
 * Builds a Typeface through the Typeface method createFromFamiliesWithDefault, found by
 * reflection. getCreateMethod looks it up for an array of the given element class and makes it
 * accessible. createTypeface wraps one families object in a one-element array of arrayClass and
 * calls the method statically, with a sans-serif fallback.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCreator extends TypefaceCreatorBase {
    @Override // unnamed.TypefaceCreatorBase
    public final Method getCreateMethod(Class arrayElementClass) throws NoSuchMethodException {
        Method m = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{Array.newInstance(arrayElementClass, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE});
        m.setAccessible(true);
        return m;
    }

    @Override // unnamed.TypefaceCreatorBase
    public final Typeface createTypeface(Object families) {
        Object familyArray = Array.newInstance(this.arrayClass, 1);
        Array.set(familyArray, 0, families);
        try {
            // A failure inside the call arrives as InvocationTargetException; it and
            // IllegalAccessException are both rethrown as RuntimeException with the original as
            // cause.
            return (Typeface) this.createMethod.invoke(null, new Object[]{familyArray, "sans-serif", -1, -1});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        }
    }
}
