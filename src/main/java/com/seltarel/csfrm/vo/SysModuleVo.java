/*
 * One menu or permission entry parsed from a module.N setting in the order
 * moduleId|name|level|parentId|handleClassName|checkNext. Entries form a tree through parentId: a
 * level "1" entry points at its level "0" menu and a level "2" button entry at its level "1"
 * entry, as the test data shows with "0101" under "01" and "010101" under "0101".
 */
package com.seltarel.csfrm.vo;

/**
 *
 * 系统模块：level "0" 主菜单, "1" 二级菜单, "2" 按钮权限
 */
public class SysModuleVo {

    private String moduleId;
    private String name;            //菜单文本；level 2 为按钮名称
    private String moduleLevel;
    private String parentId;
    /**
     * The tests give nested classes in binary form, Outer$Inner.
     */
    private String handleClassName; //业务处理类
    private boolean checkNext;      //是否检查按钮权限

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModuleLevel() {
        return moduleLevel;
    }

    public void setModuleLevel(String moduleLevel) {
        this.moduleLevel = moduleLevel;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getHandleClassName() {
        return handleClassName;
    }

    public void setHandleClassName(String handleClassName) {
        this.handleClassName = handleClassName;
    }

    public boolean isCheckNext() {
        return checkNext;
    }

    public void setCheckNext(boolean checkNext) {
        this.checkNext = checkNext;
    }
}
