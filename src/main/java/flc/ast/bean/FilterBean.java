package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * A filter choice: a name and an icon id; its selection comes from SelBean.
 */
public class FilterBean extends SelBean {

    private String filterName;
    private int filterIcon;

    public FilterBean(String filterName, int filterIcon) {
        this.filterName = filterName;
        this.filterIcon = filterIcon;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getFilterIcon() {
        return filterIcon;
    }
}
