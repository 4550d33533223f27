package com.seltarel.csfrm.ui.panel;

import com.seltarel.csfrm.vo.CallParam;
import com.seltarel.csfrm.vo.CallResult;

/**
 *
 * 业务窗口回调
 */
public interface IBaseWindow {

    /* 打开前调用，失败则不显示 */
    CallResult openingEventCallBack(CallParam callParam);

    /* 被其他菜单替换前调用，失败则保持打开 */
    CallResult closingEventCallBack(CallParam callParam);
}
