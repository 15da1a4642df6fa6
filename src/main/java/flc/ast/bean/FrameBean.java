package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * A frame choice by its icon id; its selection comes from SelBean.
 */
public class FrameBean extends SelBean {

    private int frameIcon;

    public FrameBean(int frameIcon) {
        this.frameIcon = frameIcon;
    }

    public int getFrameIcon() {
        return frameIcon;
    }
}
