/*
 * Value object that carries a PrivacyContext together with a product-id origin fixed at
 * EVENT_OVERRIDE, so equality, hashing and the text form all turn on that context alone.
 */
package unnamed;

public final class ComplianceData extends ComplianceBase {
    public final PrivacyContext privacyContext;

    public ComplianceData(PrivacyContext privacyContext) {
        super();
        this.privacyContext = privacyContext;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ComplianceBase) {
                PrivacyContext privacyContext = ((ComplianceData) ((ComplianceBase) obj)).privacyContext;
                if (this.privacyContext.equals(privacyContext)) {
                    // Both sides of the origin check are the same EVENT_OVERRIDE constant, so this
                    // test always passes and equality rests on privacyContext.
                    ProductIdOrigin productIdOrigin = ProductIdOrigin.EVENT_OVERRIDE;
                    if (productIdOrigin.equals(productIdOrigin)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes the context hash with the fixed origin hash using the 1000003 multiply-and-xor
        // pattern, so equal contexts give equal hashes, as equals requires.
        return ((this.privacyContext.hashCode() ^ 1000003) * 1000003) ^ ProductIdOrigin.EVENT_OVERRIDE.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + ProductIdOrigin.EVENT_OVERRIDE + "}";
    }
}
