/*
 * Runs a two-step export through RxUtil: doBackground renders the view held in the activity
 * binding's k field to a new PNG and emits whether saving succeeded, then accept, on success,
 * places that PNG over the whole frame of VideoTextActivity.videoTextPath and starts EpEditor.exec
 * into a freshly generated .mp4 path. The imagePath field carries the PNG path from doBackground
 * to accept, so accept depends on doBackground having run first. Results of the edit go to the
 * VideoTextExportListener built with this exporter and the output path.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.ui.misc.a5;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 文字叠加导出器类，实现RxUtil.Callback接口，用于后台处理文字叠加导出任务
 */
public class TextOverlayExporter implements RxUtil.Callback {
    // 活动实例，用于访问UI控件和上下文信息
    public final VideoTextActivity activity;
    // 存储生成的图片路径
    public String imagePath;

    /**
     * 构造函数
     * @param activity VideoTextActivity的实例
     */
    public TextOverlayExporter(VideoTextActivity activity) {
        this.activity = activity;
    }

    /**
     * 在后台将文字视图保存为图片，并发射保存结果
     * @param emitter 用于发射数据的ObservableEmitter
     */
    @Override
    public void doBackground(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter emitter) {
        // 获取文字视图的Bitmap
        Bitmap bitmap = ImageUtils.view2Bitmap(((a5) activity.mDataBinding)
                .k);
        // 生成图片路径
        imagePath = FileUtil.generateFilePath("/image", ".png");
        // 将Bitmap保存到文件，并发射保存结果
        emitter.onNext(ImageUtils.save(bitmap, FileUtils.getFileByPath(imagePath), Bitmap.CompressFormat.PNG, 100, false));
    }

    /**
     * 处理后台任务结果的方法
     * @param o 后台任务返回的结果对象
     */
    @Override
    public void accept(Object o) {
        // The emitted value is the boolean from ImageUtils.save, so only a written PNG starts the
        // export. The draw is placed at (0,0) with videoWidth by videoHeight, the size the
        // activity recorded when its player was prepared, so the overlay spans the full video
        // frame.
        if ((boolean) o) {
            // 创建EpDraw对象，用于设置文字叠加的相关属性
            EpDraw epDraw = new EpDraw(imagePath, 0, 0, activity.videoWidth, activity.videoHeight, false);
            // 设置角度（此处为0，即不旋转）
            epDraw.setRotate(0);
            // 生成视频文件路径
            String videoPath = FileUtil.generateFilePath("/appVideo", ".mp4");
            // 创建EpVideo对象，用于处理视频
            EpVideo epVideo = new EpVideo(VideoTextActivity.videoTextPath);
            // 添加文字叠加效果
            epVideo.addDraw(epDraw);
            // 使用EpEditor执行视频编辑，并指定输出路径和回调函数
            EpEditor.exec(epVideo, new EpEditor.OutputOption(videoPath), new VideoTextExportListener(this, videoPath));
        }
    }

}
