/*
 * Default business-module panel; both callbacks return a fresh, successful CallResult, so a module
 * overriding neither always opens and can always be replaced.
 */
package com.seltarel.csfrm.ui.panel;

import com.seltarel.csfrm.vo.CallParam;
import com.seltarel.csfrm.vo.CallResult;

import javax.swing.JPanel;

/**
 *
 * 业务模块面板基类，缺省两个回调都成功，业务模块按需覆盖
 */
public class BasePanel extends JPanel implements IBaseWindow {

    @Override
    public CallResult openingEventCallBack(CallParam callParam) {
        return new CallResult();
    }

    @Override
    public CallResult closingEventCallBack(CallParam callParam) {
        return new CallResult();
    }
}
