/*
 * Sizes a dialog to the full default-screen size at the top-left origin; taskbar areas are not
 * subtracted.
 */
package com.seltarel.csfrm.util;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;

/**
 *
 * 界面工具
 */
public class UIUtil {

    //窗口铺满整个屏幕
    public static void maxWindow(JDialog dialog) {
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        dialog.setBounds(0, 0, (int) d.getWidth(), (int) d.getHeight());
    }
}
