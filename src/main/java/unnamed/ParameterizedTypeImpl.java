/*
 * An immutable ParameterizedType made from an owner, a raw type and type arguments. The
 * constructor checks the owner against the raw class and rejects null arguments, and the argument
 * array is copied both in and out. equals accepts any ParameterizedType implementation and leaves
 * the decision to Uw.J.
 */
package unnamed;

import java.util.Objects;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType
{
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;
    
    public ParameterizedTypeImpl(final Type ownerType, final Type rawType, final Type... array) {
        // A nested raw type needs an owner type, a top-level one must not have one.
        if (rawType instanceof Class && (ownerType == null) != (((Class)rawType).getEnclosingClass() == null)) {
            throw new IllegalArgumentException();
        }
        for (final Type type : array) {
            Objects.requireNonNull(type, "typeArgument == null");
            Uw.w(type);
        }
        this.ownerType = ownerType;
        this.rawType = rawType;
        // Copied so later changes to the caller's array do not reach this object.
        this.typeArguments = array.clone();
    }
    
    @Override
    public boolean equals(final Object o) {
        return o instanceof ParameterizedType && Uw.J(this, (ParameterizedType)o);
    }
    
    @Override
    public Type[] getActualTypeArguments() {
        // Returns a copy again, so callers cannot change the stored arguments.
        return this.typeArguments.clone();
    }
    
    @Override
    public Type getOwnerType() {
        return this.ownerType;
    }
    
    @Override
    public Type getRawType() {
        return this.rawType;
    }
    
    @Override
    public int hashCode() {
        final int hashCode = Arrays.hashCode(this.typeArguments);
        final int hashCode2 = this.rawType.hashCode();
        final Type ownerType = this.ownerType;
        int hashCode3;
        if (ownerType != null) {
            hashCode3 = ownerType.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        // A null owner counts as 0 in this XOR.
        return hashCode ^ hashCode2 ^ hashCode3;
    }
    
    @Override
    public String toString() {
        final Type[] typeArguments = this.typeArguments;
        if (typeArguments.length == 0) {
            // With no arguments the raw name stands alone, with no brackets; for example, two
            // arguments give Raw<A, B>, with each name from Uw.z0.
            return Uw.z0(this.rawType);
        }
        final StringBuilder sb = new StringBuilder((typeArguments.length + 1) * 30);
        sb.append(Uw.z0(this.rawType));
        sb.append("<");
        sb.append(Uw.z0(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; ++i) {
            sb.append(", ");
            sb.append(Uw.z0(typeArguments[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
