/*
 * Runs TestGUI through its real Swing window. The test starts main, finds the showing "Test GUI"
 * frame, and clicks "Press me" twice. After each click it checks that exactly one option-pane
 * dialog is open and that it shows the large-balance message. It then clicks the dialog's button
 * and checks that no dialog is left. find searches the component tree, and settledDialogs waits
 * for the event queue before it counts dialogs. The frame is disposed in finally, so a failed
 * assertion still closes the window.
 */
package part3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class TestGUITest {

    /**
     * Searches the tree depth first and returns the first match; when text is not null, the match
     * is cast to AbstractButton, so text only fits button types.
     */
    private static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)
                    && (text == null || text.equals(((AbstractButton) c).getText())))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Open dialogs once the event queue has had time to show any that are pending. */
    private static List<JDialog> settledDialogs() throws Exception {
        // The sleep gives the queued click time to open its dialog, and the empty invokeAndWait
        // then waits until every event queued before it has run.
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> { });
        List<JDialog> dialogs = new ArrayList<JDialog>();
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing())
                dialogs.add((JDialog) w);
        return dialogs;
    }

    @Test
    public void eachPressShowsOneLargeBalanceDialog() throws Exception {
        TestGUI.main(new String[0]);
        Frame frame = null;
        // If more than one showing frame has this title, the last one found is kept.
        for (Frame f : Frame.getFrames())
            if ("Test GUI".equals(f.getTitle()) && f.isShowing())
                frame = f;
        assertNotNull(frame);
        try {
            AbstractButton press = find(frame, AbstractButton.class, "Press me");
            for (int i = 0; i < 2; i++) {
                // The click is posted without waiting, so this thread is free to look at the
                // dialog while the click is still being handled.
                SwingUtilities.invokeLater(press::doClick);
                List<JDialog> dialogs = settledDialogs();
                assertEquals(1, dialogs.size());
                JDialog dialog = dialogs.get(0);
                JOptionPane pane = find(dialog, JOptionPane.class, null);
                assertEquals("Large balance: 40000.0", pane.getMessage());
                // The first button in the pane is taken as the one that closes it.
                AbstractButton ok = find(pane, AbstractButton.class, null);
                SwingUtilities.invokeAndWait(ok::doClick);
                assertEquals(0, settledDialogs().size());
            }
        } finally {
            frame.dispose();
        }
    }
}
