/*
 * Adds a class-name string to the state kept by cF. The name is filled from layout attributes in f
 * and folded into equals, hashCode and toString after the parent's results.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ClassAttributeView extends cF
{
    public String className;
    
    public ClassAttributeView(final FF ff) {
        super(ff);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Both the parent's state and the names must match, so two instances with equal names but
        // different parent state are unequal.
        if (o == null || !(o instanceof ClassAttributeView) || !super.equals(o)) {
            return false;
        }
        final ClassAttributeView classAttributeView = (ClassAttributeView)o;
        return Uw.f(this.className, classAttributeView.className);
    }
    
    @Override
    public void f(final Context context, final AttributeSet set) {
        super.f(context, set);
        // Index 0 below is the first attribute in the OK.b array.
        final TypedArray obtainAttributes = context.getResources().obtainAttributes(set, OK.b);
        Uw.t(obtainAttributes, "obtainAttributes(...)");
        final String string = obtainAttributes.getString(0);
        // An absent attribute keeps any earlier value instead of clearing it.
        if (string != null) {
            this.className = string;
        }
        // Recycled after the only read; the array must not be used afterwards.
        obtainAttributes.recycle();
    }
    
    @Override
    public int hashCode() {
        final int hashCode = super.hashCode();
        final String className = this.className;
        int hashCode2;
        if (className != null) {
            hashCode2 = className.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // For example, a parent hash of 1 and a null name give 1 * 31 + 0 = 31.
        return hashCode * 31 + hashCode2;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(" class=");
        final String className = this.className;
        if (className == null) {
            sb.append("null");
        }
        else {
            sb.append(className);
        }
        final String string = sb.toString();
        Uw.t(string, "toString(...)");
        return string;
    }
}
