/*
 * Holds account properties and notifies registered LargeBalanceListener objects synchronously, in
 * registration order, whenever setBalance stores a value above 10000.
 */
package part1;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

import part1.event.LargeBalanceEvent;
import part1.event.LargeBalanceListener;

public class AccountBean implements Serializable {

    private String accountHolder;
    private int accountNumber;
    private double balance;
    private double discountRate;
    /**
     * Duplicates are allowed: a listener added twice is notified twice.
     */
    private Vector<LargeBalanceListener> listeners = new Vector<LargeBalanceListener>();

    public void addLargeBalanceListener(LargeBalanceListener l) {
        listeners.add(l);
    }

    public void removeLargeBalanceListener(LargeBalanceListener l) {
        listeners.remove(l);
    }

    protected void fireLargeBalanceEvent(double balance) {
        Vector<LargeBalanceListener> copy = null;
        LargeBalanceEvent evt = new LargeBalanceEvent(this, balance);

        // Notify a snapshot so listeners may be added or removed during delivery
        synchronized(this) {
            copy = (Vector<LargeBalanceListener>)listeners.clone();
        }

        // Listeners run on the caller's thread; an exception from one stops delivery to the rest
        // and leaves setBalance.
        Iterator<LargeBalanceListener> iter = copy.iterator();
        while (iter.hasNext())
            iter.next().preferredLevelReached(evt);
    }

    public double getDiscountedBalance() {
        // discountRate defaults to 0.0; balance 40000 at rate 0.1 gives 4000.0.
        return balance * discountRate;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public int getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(int accountNumber) {
        this.accountNumber = accountNumber;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        // Stored before notifying, so listeners calling getBalance see the new value. The test is
        // strict: 10000 does not fire, 10000.01 does, and each qualifying call fires again.
        this.balance = balance;
        if (balance > 10000)
            fireLargeBalanceEvent(balance);
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }
}
