/*
 * Process-wide mutable state shared as public statics by the frame, the application and business
 * modules, with no locking. Application.loadSettings fills the name, user, menus and application
 * before the window is built; nothing here resets them.
 */
package com.seltarel.csfrm.env;

import com.seltarel.csfrm.application.IApplication;
import com.seltarel.csfrm.ui.frame.MainFrame;
import com.seltarel.csfrm.ui.panel.IBaseWindow;
import com.seltarel.csfrm.ui.panel.PublicPanel;
import com.seltarel.csfrm.vo.SysModuleVo;
import com.seltarel.csfrm.vo.SysUserVo;

import java.util.Vector;

/**
 *
 * 系统公共变量
 */
public class BaseConstant {

    public static String APP_NAME_SELF_ADAPTION = "";          //系统名称
    public static String appWorkDir = System.getProperty("user.dir");   //工作目录：images、conf

    public static SysUserVo user = null;                        //当前用户
    public static MainFrame mainFrame = null;
    public static IApplication application = null;
    public static IBaseWindow baseMainWindow = null;            //当前操作窗口

    public static String SECOND_CUR_MODULE_ID = null;           //当前二级模块ID
    public static String SECOND_CUR_MODULE_NAME = null;         //当前二级模块名称

    /**
     * Created at class load, before any status bar exists; its labels stay null until set.
     */
    public static PublicPanel publicPanel = new PublicPanel();
    public static Vector<SysModuleVo> availableMenus = new Vector();    //用户可用模块
}
