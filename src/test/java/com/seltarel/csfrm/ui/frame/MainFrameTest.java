/*
 * Starts the application exactly as main does, from conf/app.properties in the working directory,
 * then checks the full-screen frame, its top menus, left column, status bar and shift button.
 * Callbacks are replaced with anonymous Application subclasses to veto a click or record an exit,
 * and a SecurityManager turns System.exit into an exception.
 */
package com.seltarel.csfrm.ui.frame;

import com.seltarel.csfrm.application.Application;
import com.seltarel.csfrm.env.BaseConstant;
import com.seltarel.csfrm.vo.CallParam;
import com.seltarel.csfrm.vo.CallResult;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The start from the shipped conf/app.properties, and the clicks on the main window.
 */
public class MainFrameTest extends FrameTestSupport {

    @Before
    public void start() throws Exception {
        // Loads the real settings file into BaseConstant; the assertions below rely on its name,
        // user, menus and status items.
        Application.main(new String[0]);
        onEdt(() -> { });       // initFrame was queued by main
    }

    private static boolean inLeftColumn(String name) throws Exception {
        JPanel subMenuPanel = field("subMenuPanel");
        // Searches only the left column panel, so a top-menu button elsewhere is not counted.
        return find(subMenuPanel, name) != null;
    }

    @Test
    public void startOpensFullScreenWindowFromSettings() throws Exception {
        // The frame covers the whole screen from origin 0,0.
        assertEquals(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()), frame().getBounds());
        assertTrue(((JLabel) field("logoLabel")).getText().startsWith("客户端业务平台"));
        assertEquals("欢迎你！管理员", ((JLabel) field("welcomeLongLabel")).getText());

        // After start the first top menu is selected: its button is disabled and its items fill
        // the left column.
        assertFalse(button("01").isEnabled());
        assertTrue(button("02").isEnabled());
        assertEquals("换班", button("shift").getText());
        assertTrue(inLeftColumn("0101") && inLeftColumn("0102"));
        assertFalse(inLeftColumn("0201"));

        assertEquals("  提示信息:", labelText("opResultLabel"));
        assertEquals("操作员:", labelText("_operator"));
        assertEquals("当前模块:", labelText("_module"));
        assertEquals("", labelText("module"));
    }

    @Test
    public void topMenuClickRebuildsLeftColumn() throws Exception {
        click("02");

        // A top-menu click replaces the left column with that menu's items and moves the disabled
        // state to its button.
        assertTrue(inLeftColumn("0201") && inLeftColumn("0202"));
        assertFalse(inLeftColumn("0101"));
        assertFalse(button("02").isEnabled());
        assertTrue(button("01").isEnabled());
    }

    @Test
    public void vetoedClickChangesNothing() throws Exception {
        // Replaced after start, so the frame picks up the new callback at click time.
        BaseConstant.application = new Application() {
            @Override
            public CallResult menuClickEventCallBack(CallParam callParam) {
                return result(false, "");
            }
        };
        click("02");

        // A failed menuClickEventCallBack leaves the left column and both button states as they
        // were.
        assertTrue(inLeftColumn("0101"));
        assertFalse(button("01").isEnabled());
        assertTrue(button("02").isEnabled());
    }

    @Test
    public void statusSlotShowsWrittenText() {
        // Writes through the shared PublicPanel to the label named operator; other slots keep
        // their text.
        BaseConstant.publicPanel.setStatusOpLinkText("operator", "admin");

        assertEquals("admin", labelText("operator"));
        assertEquals("", labelText("module"));
    }

    @Test
    public void shiftRunsExitCallbackAndExits() throws Exception {
        boolean[] exitCalled = {false};
        BaseConstant.application = new Application() {
            @Override
            public CallResult exitEventCallBack(CallParam callParam) {
                exitCalled[0] = true;
                return super.exitEventCallBack(callParam);
            }
        };
        // checkExit throws, so System.exit(0) from the shift handler surfaces as the cause of
        // invokeAndWait's InvocationTargetException; the empty checkPermission lets the manager be
        // set back to null.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            click("shift");
            fail("System.exit was not called");
        } catch (InvocationTargetException ex) {
            assertEquals("exit 0", ex.getCause().getMessage());
        } finally {
            // Restored in finally so later tests and the JVM can exit normally.
            System.setSecurityManager(null);
        }
        // The flag shows the exit callback ran before exit was attempted.
        assertTrue(exitCalled[0]);
    }
}
