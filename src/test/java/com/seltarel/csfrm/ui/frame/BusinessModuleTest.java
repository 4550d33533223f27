/*
 * Checks how second-level menus open configured business classes: a fresh MainFrame is built
 * before each test from a hand-made module tree, menu buttons are clicked on the Swing thread, and
 * the work panel, shared BaseConstant state and status bar are inspected. Cases cover button
 * permissions, a JDialog module, missing or unknown handler classes, vetoed open and close
 * callbacks, and a failing status-bar callback. JUnit 4 runs FrameTestSupport's @Before that
 * clears statics before this class's start.
 */
package com.seltarel.csfrm.ui.frame;

import com.seltarel.csfrm.application.Application;
import com.seltarel.csfrm.env.BaseConstant;
import com.seltarel.csfrm.ui.panel.BasePanel;
import com.seltarel.csfrm.ui.panel.PublicPanel;
import com.seltarel.csfrm.vo.CallParam;
import com.seltarel.csfrm.vo.CallResult;
import com.seltarel.csfrm.vo.SysModuleVo;
import com.seltarel.csfrm.vo.SysUserVo;

import java.awt.Component;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Second-level menus opening business modules, which are the user's classes: these are the test's own.
 */
public class BusinessModuleTest extends FrameTestSupport {

    /**
     * btnDel sits inside an inner panel, so its being disabled in the permission test shows the
     * check reaches nested buttons.
     */
    public static class ButtonsPanel extends BasePanel {

        public ButtonsPanel() {
            add(named(new JButton("增加"), "btnAdd"));
            JPanel inner = new JPanel();
            inner.add(named(new JButton("删除"), "btnDel"));
            add(inner);
        }

        private static JButton named(JButton button, String name) {
            button.setName(name);
            return button;
        }
    }

    public static class GuardedPanel extends BasePanel {

        /**
         * Static so a test can change the next callback's outcome without a reference to the
         * instance the frame created; start resets both because statics outlive a single test.
         */
        static boolean mayOpen = true;
        static boolean mayClose = true;

        @Override
        public CallResult openingEventCallBack(CallParam callParam) {
            return result(mayOpen, "不能打开");
        }

        @Override
        public CallResult closingEventCallBack(CallParam callParam) {
            return result(mayClose, "不能关闭");
        }
    }

    /**
     * An empty JDialog subclass; the frame shows it as a full-screen modal dialog instead of
     * placing it in the work panel.
     */
    public static class DialogModule extends JDialog {
    }

    /**
     * Appends to BaseConstant.availableMenus, the list loadSettings fills, so the frame sees this
     * tree instead of conf/app.properties.
     */
    private static void module(String id, String name, String level, String parentId, String className, boolean checkNext) {
        SysModuleVo moduleVo = new SysModuleVo();
        moduleVo.setModuleId(id);
        moduleVo.setName(name);
        moduleVo.setModuleLevel(level);
        moduleVo.setParentId(parentId);
        moduleVo.setHandleClassName(className);
        moduleVo.setCheckNext(checkNext);
        BaseConstant.availableMenus.add(moduleVo);
    }

    @Before
    public void start() throws Exception {
        // The "$" form is the binary name of a nested class.
        String prefix = BusinessModuleTest.class.getName() + "$";
        module("01", "模块", "0", "", "", false);
        // 0101 checks buttons and lists only btnAdd; 0102 checks with none listed; 0103 lists
        // btnAdd but does not check.
        module("0101", "权限", "1", "01", prefix + "ButtonsPanel", true);
        module("010101", "btnAdd", "2", "0101", "", false);
        module("0102", "未配权限", "1", "01", prefix + "ButtonsPanel", true);
        module("0103", "不查权限", "1", "01", prefix + "ButtonsPanel", false);
        module("010301", "btnAdd", "2", "0103", "", false);
        module("0104", "守卫", "1", "01", prefix + "GuardedPanel", false);
        module("0105", "无处理类", "1", "01", "", false);
        module("0106", "未知类", "1", "01", "no.such.Module", false);
        module("02", "对话框", "0", "", "", false);
        module("0201", "对话框", "1", "02", prefix + "DialogModule", false);
        BaseConstant.user = new SysUserVo();
        // A plain Application whose callbacks all succeed; nothing is loaded from the settings
        // file here.
        BaseConstant.application = new Application();
        GuardedPanel.mayOpen = true;
        GuardedPanel.mayClose = true;
        // invokeAndWait, so the frame exists and BaseConstant.mainFrame is set before any test
        // body runs.
        onEdt(() -> new MainFrame().initFrame());
    }

    private static Component shownModule() throws Exception {
        JPanel workPanel = field("workPanel");
        // Index 0 of the work panel is the open module, or a JLabel when none is open, as the
        // failing-callbacks test expects.
        return workPanel.getComponent(0);
    }

    private static boolean enabled(String buttonName) throws Exception {
        return find((JPanel) shownModule(), buttonName).isEnabled();
    }

    @Test
    public void secondMenuOpensModuleWithButtonPrivileges() throws Exception {
        // Preset so the assertion below shows the click clears the result label.
        BaseConstant.publicPanel.getStatusOpResultComp().setText("old");
        click("0101");

        assertEquals("", labelText("statusOpResult"));
        assertTrue(shownModule() instanceof ButtonsPanel);
        assertSame(shownModule(), BaseConstant.baseMainWindow);
        assertEquals("0101", BaseConstant.SECOND_CUR_MODULE_ID);
        assertEquals("权限", BaseConstant.SECOND_CUR_MODULE_NAME);
        // The clicked menu's button is disabled while its module is open and enabled again once
        // another opens.
        assertFalse(button("0101").isEnabled());
        assertTrue(enabled("btnAdd"));
        // 0101 checks and lists only btnAdd, so btnDel is disabled even though it is nested.
        assertFalse(enabled("btnDel"));

        click("0102");      // checked, none listed
        // With checking on but nothing listed, every button stays enabled.
        assertTrue(enabled("btnAdd") && enabled("btnDel"));
        assertTrue(button("0101").isEnabled());

        click("0103");      // listed, not checked
        assertTrue(enabled("btnAdd") && enabled("btnDel"));
    }

    @Test
    public void dialogModuleOpensFullScreenModalThenFirstTopMenuReturns() throws Exception {
        click("02");
        // The dialog is modal, so the click would block; clickClosingModal disposes it from a
        // timer.
        JDialog dialog = clickClosingModal("0201");

        assertTrue(dialog instanceof DialogModule);
        assertTrue(dialog.isModal());
        assertEquals(Toolkit.getDefaultToolkit().getScreenSize(), dialog.getSize());
        // After the modal closes the left column shows the first top menu's items again: 01's
        // child is present and 02's is gone.
        assertNotNull(button("0101"));
        assertNull(button("0201"));
    }

    @Test
    public void missingHandlerClassIsReported() throws Exception {
        click("0105");
        // 0105 has an empty class name and 0106 names a class that cannot be loaded; each gives
        // its own message.
        assertEquals("增加模块0105的处理类信息", labelText("statusOpResult"));

        click("0106");
        assertEquals("处理业务类没有定义，请添加业务处理类no.such.Module", labelText("statusOpResult"));
    }

    @Test
    public void failingCallbacksWarnAndKeepWindows() throws Exception {
        click("0104");
        GuardedPanel guarded = (GuardedPanel) shownModule();
        // With close vetoed, clicking another menu shows a warning dialog carrying the callback's
        // message and leaves the guarded panel in place.
        GuardedPanel.mayClose = false;

        clickClosingModal("0101");
        assertEquals("不能关闭", closedMessage);
        assertSame(guarded, shownModule());
        assertSame(guarded, BaseConstant.baseMainWindow);

        GuardedPanel.mayClose = true;
        click("0101");
        // Set after 0101 has opened, so only the reopening of 0104 is refused.
        GuardedPanel.mayOpen = false;

        clickClosingModal("0104");
        assertEquals("不能打开", closedMessage);
        assertTrue(shownModule() instanceof JLabel);        // the closed panel is gone
        // A refused open leaves no current window at all rather than restoring the one that was
        // closed.
        assertNull(BaseConstant.baseMainWindow);
    }

    @Test
    public void modulesOpenWhenStatusBarCallbackFails() throws Exception {
        // Rebuilding the frame needs cleared menu lists and a fresh PublicPanel, so no status-bar
        // labels from the first frame remain.
        MainFrame.availableTopMenus.clear();
        MainFrame.availableSecondMenus.clear();
        BaseConstant.publicPanel = new PublicPanel();
        BaseConstant.application = new Application() {
            @Override
            public CallResult genStatusBarEventCallBack(CallParam callParam) {
                return result(false, "");
            }
        };
        onEdt(() -> new MainFrame().initFrame());

        click("0101");
        assertTrue(shownModule() instanceof ButtonsPanel);
        click("0105");      // its message has no status bar to go to
        // The button is still disabled, so the click went on although there was no result label to
        // write to.
        assertFalse(button("0105").isEnabled());
    }
}
