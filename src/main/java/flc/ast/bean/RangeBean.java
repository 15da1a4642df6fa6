package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/** A choice of what to show: 23 all, 18 pictures, 19 videos. */
public class RangeBean extends SelBean {

    private Integer rangeIcon;
    private int rangeType;

    /**
     * The icon is boxed, so a choice can be made with a null icon.
     */
    public RangeBean(Integer rangeIcon, int rangeType) {
        this.rangeIcon = rangeIcon;
        this.rangeType = rangeType;
    }

    public Integer getRangeIcon() {
        return rangeIcon;
    }

    public int getRangeType() {
        return rangeType;
    }
}
