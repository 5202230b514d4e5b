/*
 * Value wrapper around a nullable Integer product id. Equality is null-safe, and the hash is the
 * id's hash XOR 1000003.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ProductData)) {
            return false;
        } else {
            Integer productData = ((ProductData) obj).productId;
            if (this.productId == null) {
                return productData == null;
            } else {
                return this.productId.equals(productData);
            }
        }
    }

    public final int hashCode() {
        Integer productId = this.productId;
        // A null id hashes to 1000003, and id 5 gives 5 ^ 1000003 = 1000006.
        return (productId == null ? 0 : productId.hashCode()) ^ 1000003;
    }

    public final String toString() {
        return "ProductData{productId=" + productId + "}";
    }
}
