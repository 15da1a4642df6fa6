package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/** A colour choice, held as "#RRGGBB". */
public class TextBean extends SelBean {

    /**
     * Kept exactly as passed. Nothing here checks the "#RRGGBB" form.
     */
    private String textColor;

    public TextBean(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
