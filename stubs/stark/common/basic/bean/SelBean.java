/* Stand-in for stark.common.basic's SelBean (the library is not served): a bean that a list can mark as selected. */
package stark.common.basic.bean;

public class SelBean extends BaseBean {
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
