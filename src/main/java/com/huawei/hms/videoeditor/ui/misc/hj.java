package com.huawei.hms.videoeditor.ui.misc;

/**
 * Listener of the clip track's handles. Each call gets (moved handle's time, start, end, end - start,
 * duration), all in ms of the source video.
 */
public interface hj {
    /**
     * length arrives ready as end - start; for example start 2000 and end 5000 give length 3000.
     */
    void clipLeftSliderChange(long time, long start, long end, long length, long duration);

    void clipRightSliderChange(long time, long start, long end, long length, long duration);

    /**
     * Every method shares the same argument order, so one handler body can serve several handles.
     */
    void cropFirstLeftSliderChange(long time, long start, long end, long length, long duration);

    void cropFirstRightSliderChange(long time, long start, long end, long length, long duration);

    void cropSecondLeftSliderChange(long time, long start, long end, long length, long duration);

    void cropSecondRightSliderChange(long time, long start, long end, long length, long duration);

    void splitFirstSliderChange(long time, long start, long end, long length, long duration);

    void splitSecondSliderChange(long time, long start, long end, long length, long duration);
}
