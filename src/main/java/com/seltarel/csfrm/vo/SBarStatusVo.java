/*
 * One status-bar item parsed from a status.N setting as name|text|percent; the name is the key
 * that business code later passes to PublicPanel.setStatusOpLinkText.
 */
package com.seltarel.csfrm.vo;

/**
 *
 * 状态栏项目
 */
public class SBarStatusVo {

    private String name;        //状态控件名称
    private String text;        //说明文本
    private float percent;      //占屏幕宽度的比例

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
