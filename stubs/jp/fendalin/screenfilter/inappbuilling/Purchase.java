// Stand-in for the in-app billing helper's purchase (Google Play billing is not served); the
// stand-in never completes one.
package jp.fendalin.screenfilter.inappbuilling;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
