/*
 * Background panel: paints as usual, then stretches the image to the panel's full current width
 * and height, ignoring aspect ratio, before children paint over it.
 */
package com.seltarel.csfrm.ui.common;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 *
 * 背景图片面板：图片拉伸铺满整个面板，子控件画在图片之上
 */
public class ImagePanel extends JPanel {

    private Image image = null;

    public ImagePanel(Image image) {
        this.image = image;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
    }
}
