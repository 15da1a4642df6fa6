package flc.ast.bean;

import java.util.List;

import stark.common.basic.bean.SelBean;

/** One day of files in a local album. */
public class LocalPhotoBean extends SelBean {

    private String date;
    private List<ClassBean> classBeanList;

    public LocalPhotoBean(String date, List<ClassBean> classBeanList) {
        this.date = date;
        this.classBeanList = classBeanList;
    }

    public String getDate() {
        return date;
    }

    public List<ClassBean> getClassBeanList() {
        return classBeanList;
    }

    /**
     * One file of a local album, known by its path.
     */
    public static class ClassBean extends SelBean {

        private String path;
        /**
         * Left at 0 unless set; SeeAdapter treats any value above 0 as a video.
         */
        private long duration;

        public ClassBean(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }
    }
}
