/*
 * Shows a message either as a modal warning dialog over BaseConstant.mainFrame or as coloured text
 * in the status bar's result label, orange for warnings and red for errors.
 */
package com.seltarel.csfrm.util;

import com.seltarel.csfrm.env.BaseConstant;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 *
 * 信息显示：警告框，或状态栏的操作结果
 */
public class MessageShowUtil {

    public static void alertWarnMsg(String msg) {
        // showMessageDialog blocks until the dialog is closed; with a null mainFrame Swing uses a
        // default parent frame.
        JOptionPane.showMessageDialog(BaseConstant.mainFrame, msg, "警告", JOptionPane.WARNING_MESSAGE);
    }

    public static void warnOpMsg(String msg) {
        showOpMsg(msg, new Color(204, 102, 0));
    }

    public static void errorOpMsg(String msg) {
        showOpMsg(msg, Color.RED);
    }

    private static void showOpMsg(String msg, Color color) {
        JLabel label = BaseConstant.publicPanel.getStatusOpResultComp();
        if (label == null) {        //状态栏回调失败时没有操作结果控件
            return;
        }
        label.setForeground(color);
        label.setText(msg);
    }
}
