/*
 * Carries the balance that triggered a large-balance notification, together with the object that
 * raised it.
 */
package part1.event;

import java.util.EventObject;

public class LargeBalanceEvent extends EventObject {
    private double balance;

    public LargeBalanceEvent(Object src, double balance) {
        super(src);
        this.balance = balance;
    }

    public double getBalance() {
        return balance;
    }
}
