/*
 * Holds one row of the resource picker: a time label with the media entries under it, each entry a
 * path and a duration kept in a long. Both classes extend SelBean, and their fields are set only
 * by the constructors, with no setters.
 */
package flc.ast.bean;

import java.util.List;

import stark.common.basic.bean.SelBean;

/** One day of media offered by the resource picker. */
public class ResourceBean extends SelBean {

    private String time;
    /**
     * Kept as passed, not copied, so later changes to the caller's list show through
     * getClassBeanList.
     */
    private List<ClassBean> classBeanList;

    public ResourceBean(String time, List<ClassBean> classBeanList) {
        this.time = time;
        this.classBeanList = classBeanList;
    }

    public String getTime() {
        return time;
    }

    public List<ClassBean> getClassBeanList() {
        return classBeanList;
    }

    public static class ClassBean extends SelBean {

        private String path;
        private long duration;

        public ClassBean(String path, long duration) {
            this.path = path;
            this.duration = duration;
        }

        public String getPath() {
            return path;
        }

        public long getDuration() {
            return duration;
        }
    }
}
