/*
 * Starts the client: main reads conf/app.properties from the working directory into the shared
 * BaseConstant statics, then queues building of the main window on the Swing event thread, so the
 * settings are in place before the frame is built. loadSettings fills the system name, the user,
 * the module list and this instance's status-bar items, and stores the instance as
 * BaseConstant.application, the callback target for menu clicks, exit and status-bar building. All
 * three callbacks here report success.
 */
package com.seltarel.csfrm.application;

import com.seltarel.csfrm.env.BaseConstant;
import com.seltarel.csfrm.ui.frame.MainFrame;
import com.seltarel.csfrm.vo.CallParam;
import com.seltarel.csfrm.vo.CallResult;
import com.seltarel.csfrm.vo.SBarStatusVo;
import com.seltarel.csfrm.vo.SysModuleVo;
import com.seltarel.csfrm.vo.SysUserVo;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**
 *
 * 应用程序：读取配置，启动主窗口
 */
public class Application implements IApplication {

    private static final Logger logger = Logger.getLogger(Application.class.getName());

    /**
     * Filled only by loadSettings, in the order status.1, status.2 and so on;
     * genStatusBarEventCallBack hands out this same Vector rather than a copy.
     */
    private Vector<SBarStatusVo> statusBarItems = new Vector();    //状态栏项目

    public static void main(String[] args) throws IOException {
        // Must finish before invokeLater below; an IOException from a missing or unreadable file
        // ends main before any window is made.
        loadSettings();

        SwingUtilities.invokeLater(() -> {
            MainFrame mainFrame = new MainFrame();
            mainFrame.initFrame();
        });
    }

    /**
     * 读取工作目录下的 conf/app.properties（UTF-8）：系统名称、用户、模块 module.1..n、状态栏 status.1..n，
     * 编号不连续处结束。
     */
    private static void loadSettings() throws IOException {
        Properties props = new Properties();
        // The path is resolved against the JVM's start directory; try-with-resources closes the
        // reader even when load throws on malformed input.
        try (Reader reader = Files.newBufferedReader(Paths.get(BaseConstant.appWorkDir, "conf", "app.properties"), StandardCharsets.UTF_8)) {
            props.load(reader);
        }

        // A missing key gives null here and in the two user fields below; no default is applied.
        BaseConstant.APP_NAME_SELF_ADAPTION = props.getProperty("app.name");
        SysUserVo user = new SysUserVo();
        user.setAccount(props.getProperty("user.account"));
        user.setUsername(props.getProperty("user.username"));
        BaseConstant.user = user;

        //moduleId|name|level|parentId|handleClassName|checkNext
        for (int i = 1; props.containsKey("module." + i); i++) {
            // Limit -1 keeps trailing empty fields, so "01|模块|0|||false" still gives six parts; a
            // value with fewer than six fields throws ArrayIndexOutOfBoundsException and stops the
            // load. The loop ends at the first missing number, so with module.1, module.2 and
            // module.4 present, module.4 is never read.
            String[] parts = props.getProperty("module." + i).split("\\|", -1);
            SysModuleVo moduleVo = new SysModuleVo();
            moduleVo.setModuleId(parts[0]);
            moduleVo.setName(parts[1]);
            moduleVo.setModuleLevel(parts[2]);
            moduleVo.setParentId(parts[3]);
            moduleVo.setHandleClassName(parts[4]);
            // parseBoolean gives true only for "true" in any case; anything else, including an
            // empty field, gives false.
            moduleVo.setCheckNext(Boolean.parseBoolean(parts[5]));
            BaseConstant.availableMenus.add(moduleVo);
        }

        //name|text|percent
        Application application = new Application();
        // A fresh instance collects the items because statusBarItems is an instance field; it
        // becomes the shared application only at the end.
        for (int i = 1; props.containsKey("status." + i); i++) {
            String[] parts = props.getProperty("status." + i).split("\\|", -1);
            SBarStatusVo statusVo = new SBarStatusVo();
            statusVo.setName(parts[0]);
            statusVo.setText(parts[1]);
            // Float.parseFloat throws NumberFormatException on a non-number such as an empty third
            // field.
            statusVo.setPercent(Float.parseFloat(parts[2]));
            application.statusBarItems.add(statusVo);
        }
        // Assigned last, so any parse failure above leaves BaseConstant.application as it was.
        BaseConstant.application = application;
    }

    @Override
    public CallResult menuClickEventCallBack(CallParam callParam) {
        // A new CallResult defaults to success, so this implementation never vetoes a menu click.
        return new CallResult();
    }

    @Override
    public CallResult exitEventCallBack(CallParam callParam) {
        logger.info("换班，释放资源");
        return new CallResult();
    }

    @Override
    public CallResult genStatusBarEventCallBack(CallParam callParam) {
        CallResult callResult = new CallResult();
        // The live field is returned, so a caller's changes to the list show in later calls.
        callResult.setObjs(statusBarItems);
        return callResult;
    }
}
