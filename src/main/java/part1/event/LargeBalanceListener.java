/*
 * Callback interface that AccountBean invokes when a stored balance exceeds 10000.
 */
package part1.event;

import java.util.EventListener;

public interface LargeBalanceListener extends EventListener {
    public void preferredLevelReached(LargeBalanceEvent evt);
}
