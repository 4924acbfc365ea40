/*
 * Casts both arguments to RankedItem and returns FileUtils.sign of their info order difference, so
 * order 3 against 5 passes -2.
 */
package app.sort;

import java.util.Comparator;

import common.FileUtils;
import ranking.RankedItem;

// Orders items ascending by their order value.
public final class RankComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        return FileUtils.sign(((RankedItem)obj1).getInfo().order - ((RankedItem)obj2).getInfo().order);
    }
}
