package com.seltarel.csfrm.application;

import com.seltarel.csfrm.vo.CallParam;
import com.seltarel.csfrm.vo.CallResult;

/**
 *
 * 应用回调，由主窗口调用
 */
public interface IApplication {

    /* 菜单点击，失败则不处理 */
    CallResult menuClickEventCallBack(CallParam callParam);

    /* 换班（退出） */
    CallResult exitEventCallBack(CallParam callParam);

    /* 状态栏项目，返回 SBarStatusVo 列表 */
    CallResult genStatusBarEventCallBack(CallParam callParam);
}
