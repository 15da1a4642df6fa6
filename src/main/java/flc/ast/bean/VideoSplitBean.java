package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/** A clip to join; an empty url is the add tile at the end. */
public class VideoSplitBean extends SelBean {

    /**
     * The add tile is told apart by an empty string, not by null.
     */
    private String videoUrl;

    public VideoSplitBean(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
