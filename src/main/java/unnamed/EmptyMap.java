/*
 * A stateless empty Map shared through INSTANCE. get, containsKey and containsValue always report
 * nothing, and every direct mutator throws UnsupportedOperationException. The defaulted methods go
 * to the desugared Map defaults in j$.util, which act through get, containsKey, put and remove
 * here, so each one either finds nothing or ends in one of those throws.
 */
package unnamed;

import j$.util.Map$_CC;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class EmptyMap implements Map, Serializable, vy, j$.util.Map {
    public static final EmptyMap INSTANCE;
    
    static {
        INSTANCE = new EmptyMap();
    }
    
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public Object compute(Object o, BiFunction biFunction) {
        // Calls the function with null; a null result returns null with no change, while a
        // non-null one reaches put and throws.
        return Map$_CC.$default$compute(this, o, biFunction);
    }

    public Object computeIfAbsent(Object o, Function function) {
        // As with compute, only a function that returns null avoids the throw from put.
        return Map$_CC.$default$computeIfAbsent(this, o, function);
    }

    public Object computeIfPresent(Object o, BiFunction biFunction) {
        // get is null, so this returns null without calling the function.
        return Map$_CC.$default$computeIfPresent(this, o, biFunction);
    }

    public final boolean containsKey(final Object o) {
        return false;
    }

    public final boolean containsValue(final Object o) {
        return false;
    }
    
    public void forEach(BiConsumer biConsumer) {
        Map$_CC.$default$forEach(this, biConsumer);
    }
    
    public final Object get(final Object o) {
        return null;
    }
    
    public Object getOrDefault(Object o, Object o2) {
        // Always returns the given default, since get is null and containsKey is false.
        return Map$_CC.$default$getOrDefault(this, o, o2);
    }
    
    public Object merge(Object o, Object o2, BiFunction biFunction) {
        // A non-null value reaches put and throws; a null value fails the default's null check
        // first.
        return Map$_CC.$default$merge(this, o, o2, biFunction);
    }
    
    public final Object put(final Object o, final Object o2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    public final void putAll(final Map m) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    public Object putIfAbsent(Object o, Object o2) {
        // get is null, so this always calls put and throws.
        return Map$_CC.$default$putIfAbsent(this, o, o2);
    }
    
    public final Object remove(final Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    public Object replace(Object o, Object o2) {
        // The key is never present, so this returns null without calling put.
        return Map$_CC.$default$replace(this, o, o2);
    }
    
    public void replaceAll(BiFunction biFunction) {
        Map$_CC.$default$replaceAll(this, biFunction);
    }

    public final Set entrySet() {
        return bn.q;
    }

    public final Set keySet() {
        return bn.q;
    }

    public final Collection values() {
        return EmptyList.INSTANCE;
    }
    
    public final int size() {
        return 0;
    }

    public final boolean isEmpty() {
        return true;
    }
    
    public final boolean remove(final Object key, final Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    public boolean replace(Object o, Object o2, Object o3) {
        // Returns false, since no key is ever present.
        return Map$_CC.$default$replace(this, o, o2, o3);
    }
    
    public final boolean equals(final Object o) {
        // Equal to any empty Map of any class.
        return o instanceof Map && ((Map)o).isEmpty();
    }
    
    public final int hashCode() {
        // 0 is the sum of no entry hashes, as Map.hashCode defines it.
        return 0;
    }
    
    public final String toString() {
        return "{}";
    }
    
}
