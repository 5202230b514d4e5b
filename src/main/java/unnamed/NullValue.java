/*
 * The single jy for null: a() returns the text null, and serializer() returns cy.a.
 */
package unnamed;

public final class NullValue extends jy
{
    public static final NullValue INSTANCE;
    
    static {
        INSTANCE = new NullValue();
    }
    
    public final Ay serializer() {
        return cy.a;
    }
    
    @Override
    public final String a() {
        return "null";
    }
}
