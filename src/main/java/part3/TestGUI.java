/*
 * Opens a window with one button; each click builds a fresh AccountBean, registers a listener that
 * shows a message dialog, and sets the balance to 40000, which exceeds the 10000 threshold and so
 * triggers the dialog.
 */
package part3;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import part1.AccountBean;
import part1.event.LargeBalanceEvent;
import part1.event.LargeBalanceListener;

public class TestGUI extends JFrame {

    private JButton button = new JButton("Press me");

    public TestGUI() {
        super("Test GUI");

        Container cp = getContentPane();
        cp.setLayout(new BorderLayout());
        cp.add(button, BorderLayout.CENTER);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {

                handleClick();
            }
        });

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(300, 300);
        setVisible(true);
    }

    private void handleClick() {
        // A new bean per click means listeners never accumulate, so each press shows exactly one
        // dialog.
        AccountBean account = new AccountBean();

        account.addLargeBalanceListener(new LargeBalanceListener() {
            public void preferredLevelReached(LargeBalanceEvent evt) {
                // Runs on the event dispatch thread inside setBalance; the modal dialog reads
                // "Large balance: 40000.0".
                JOptionPane.showMessageDialog(TestGUI.this,
                    "Large balance: " + evt.getBalance());
            }
        });
        account.setBalance(40000.0);
    }

    public static void main(String[] args) {
        new TestGUI();
    }
}
