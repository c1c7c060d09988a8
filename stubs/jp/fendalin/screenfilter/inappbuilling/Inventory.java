// Stand-in for the in-app billing helper's inventory (Google Play billing is not served).
package jp.fendalin.screenfilter.inappbuilling;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
    private final Set<String> ownedSkus;

    Inventory(Set<String> ownedSkus) {
        this.ownedSkus = new HashSet<>(ownedSkus);
    }

    public boolean hasPurchase(String sku) {
        return ownedSkus.contains(sku);
    }
}
