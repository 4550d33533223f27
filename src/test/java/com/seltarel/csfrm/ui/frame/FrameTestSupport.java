/*
 * Base for the frame tests: clears shared statics before each test, disposes every window after
 * it, and offers helpers that run code on the Swing thread, read private MainFrame fields by
 * reflection, find components by Swing name and click buttons. clickClosingModal pairs a click
 * with a polling timer so that a modal dialog opened by the click gets closed.
 */
package com.seltarel.csfrm.ui.frame;

import com.seltarel.csfrm.env.BaseConstant;
import com.seltarel.csfrm.vo.CallResult;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;

/**
 * Clears the static menu state that MainFrame and BaseConstant keep between frames, and drives
 * the frame on the Swing thread.
 */
public abstract class FrameTestSupport {

    @Before
    public void clearStatics() {
        // MainFrame keeps these three as statics, so without clearing a new frame would also see
        // the previous test's entries.
        MainFrame.availableTopMenus.clear();
        MainFrame.availableSecondMenus.clear();
        MainFrame.modulePriviledges.clear();
        BaseConstant.availableMenus.clear();
        BaseConstant.baseMainWindow = null;
        // Only baseMainWindow and mainFrame are reset; user, application and publicPanel are left
        // for each test to set.
        BaseConstant.mainFrame = null;
    }

    @After
    public void disposeFrame() throws Exception {
        onEdt(() -> {
            // Window.getWindows includes dialogs and any earlier frame, so no window carries over
            // into the next test.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    static void onEdt(Runnable r) throws Exception {
        // invokeAndWait blocks until r has run and wraps what it throws in
        // InvocationTargetException, which MainFrameTest's exit test relies on.
        SwingUtilities.invokeAndWait(r);
    }

    static CallResult result(boolean success, String msg) {
        CallResult callResult = new CallResult();
        callResult.setSuccess(success);
        callResult.setMsg(msg);
        return callResult;
    }

    static MainFrame frame() {
        return BaseConstant.mainFrame;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(String name) throws Exception {
        Field f = MainFrame.class.getDeclaredField(name);
        f.setAccessible(true);
        // Reads from the current BaseConstant.mainFrame; a wrong name throws NoSuchFieldException.
        return (T) f.get(frame());
    }

    /** The first component with that Swing name below c, or null. */
    static Component find(Container c, String name) {
        // Depth-first in component order, so a match inside an earlier child's subtree wins over a
        // later sibling.
        for (Component child : c.getComponents()) {
            if (name.equals(child.getName())) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JButton button(String name) {
        // Null when nothing matches; a match that is not a JButton throws ClassCastException.
        return (JButton) find(frame().getContentPane(), name);
    }

    static String labelText(String name) {
        return ((JLabel) find(frame().getContentPane(), name)).getText();
    }

    static void click(String name) throws Exception {
        // doClick runs the listeners on the event thread, so click returns only after they finish,
        // including any modal dialog they show.
        onEdt(() -> button(name).doClick());
    }

    /** The message of the last option pane that clickClosingModal closed, read before closing empties it. */
    static Object closedMessage;

    /** Clicks, and closes the modal dialog the click opens; returns that dialog. */
    static JDialog clickClosingModal(String name) throws Exception {
        AtomicReference<JDialog> shown = new AtomicReference<>();
        closedMessage = null;
        // The timer fires on the event thread, which keeps dispatching while the modal dialog
        // blocks inside doClick, so every 50 ms it can find each showing JDialog and dispose it.
        Timer closer = new Timer(50, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    shown.set((JDialog) w);
                    for (Component c : ((JDialog) w).getContentPane().getComponents()) {
                        if (c instanceof JOptionPane) {
                            closedMessage = ((JOptionPane) c).getMessage();
                        }
                    }
                    w.dispose();
                }
            }
        });
        closer.start();
        try {
            click(name);
        } finally {
            // Stopped even if the click throws, so the timer cannot close dialogs of a later test.
            closer.stop();
        }
        // Null when the click opened no dialog; if several were closed, the last one seen is
        // returned.
        return shown.get();
    }
}
