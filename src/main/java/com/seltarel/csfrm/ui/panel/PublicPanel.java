/*
 * Holds the status-bar labels that business code writes to: one label for operation results and a
 * name-to-label table for the configured status items. Both stay null until their setters are
 * called.
 */
package com.seltarel.csfrm.ui.panel;

import java.util.Hashtable;

import javax.swing.JLabel;

/**
 *
 * 状态栏公共控件，业务面板通过它写状态栏
 */
public class PublicPanel {

    private JLabel statusOpResultComp = null;                   //操作结果
    private Hashtable<String, JLabel> statusOpLinkComp = null;  //状态项目，按名称

    public JLabel getStatusOpResultComp() {
        return statusOpResultComp;
    }

    public void setStatusOpResultComp(JLabel statusOpResultComp) {
        this.statusOpResultComp = statusOpResultComp;
    }

    public void setStatusOpLinkComp(Hashtable<String, JLabel> statusOpLinkComp) {
        this.statusOpLinkComp = statusOpLinkComp;
    }

    /**
     * 在指定名称的状态项目中显示文本
     */
    public void setStatusOpLinkText(String name, String text) {
        // A name not in the table, or a call before setStatusOpLinkComp, throws
        // NullPointerException.
        statusOpLinkComp.get(name).setText(text);
    }
}
