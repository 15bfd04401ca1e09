/*
 * Tests how AccountBean tells large-balance listeners about a new balance, and how it computes the
 * discounted balance. JUnit makes a new test object for each test, so every test starts with a
 * fresh account and an empty call log. Listeners built by recorder write "name:balance" into that
 * log, and the tests then compare the log to an expected list.
 */
package part1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import part1.event.LargeBalanceListener;

public class AccountBeanTest {

    private final AccountBean account = new AccountBean();
    private final List<String> calls = new ArrayList<String>();

    /**
     * Checks that each event comes from this account and carries the balance already stored, then
     * logs the name and balance so that tests can check call order and count.
     */
    private LargeBalanceListener recorder(final String name) {
        return evt -> {
            assertSame(account, evt.getSource());
            assertEquals(account.getBalance(), evt.getBalance(), 0.0);
            calls.add(name + ":" + evt.getBalance());
        };
    }

    @Test
    public void setBalanceNotifiesListenersAboveStrictThresholdInOrder() {
        LargeBalanceListener a = recorder("a");
        account.addLargeBalanceListener(a);
        account.addLargeBalanceListener(recorder("b"));
        // The same listener can be registered twice, and each copy gets its own call.
        account.addLargeBalanceListener(a);

        // A balance of exactly 10000 is not above the threshold, so no listener runs; 10000.01
        // does trigger them.
        account.setBalance(10000);
        assertEquals(List.of(), calls);

        account.setBalance(10000.01);
        assertEquals(List.of("a:10000.01", "b:10000.01", "a:10000.01"), calls);

        calls.clear();
        // Only the first copy of a is removed, which leaves b and then the second a.
        account.removeLargeBalanceListener(a);
        account.setBalance(20000);
        assertEquals(List.of("b:20000.0", "a:20000.0"), calls);
    }

    @Test
    public void listenerExceptionLeavesSetBalanceAndSkipsTheRest() {
        account.addLargeBalanceListener(evt -> {
            throw new IllegalStateException("refused");
        });
        account.addLargeBalanceListener(recorder("after"));
        try {
            account.setBalance(40000);
            fail("exception expected");
        } catch (IllegalStateException expected) {
            assertEquals("refused", expected.getMessage());
        }
        assertEquals(List.of(), calls);
        // The balance was stored before any listener ran, so it stays 40000 even though setBalance
        // threw.
        assertEquals(40000, account.getBalance(), 0.0);
    }

    @Test
    public void discountedBalanceIsBalanceTimesRate() {
        account.setBalance(40000);
        assertEquals(0.0, account.getDiscountedBalance(), 0.0);
        account.setDiscountRate(0.1);
        // 40000 × 0.1 = 4000; the small tolerance covers floating-point rounding.
        assertEquals(4000.0, account.getDiscountedBalance(), 1e-9);
    }
}
