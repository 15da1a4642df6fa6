/*
 * Lets the user pick media from the device, grouped by the day each item was added, and then hands
 * the choice to the next screen chosen by resourceType. getResourceData loads the items off the
 * main thread, drops any whose file no longer exists, groups them by a formatted day string and
 * sorts the groups newest first. Item clicks update the selected flags and mResultAdapter, which
 * holds the chosen paths: at most nine when resourceType is 9, otherwise a single path that is
 * also kept in mSelectPath. The confirm click calls jumpActivity, which checks the count and
 * passes the selection on through a static field or a result intent. Both static fields must be
 * set before this activity starts.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.videoeditor.ui.misc.d81;
import com.huawei.hms.videoeditor.ui.misc.l3;
import com.huawei.hms.videoeditor.ui.misc.ResourceAdapter;
import com.huawei.hms.videoeditor.ui.misc.q71;
import com.huawei.hms.videoeditor.ui.misc.rt0;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.ResourceBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class ResourceActivity extends BaseAc<l3> {

    /**
     * Picks the selection mode and the destination: 9 allows several items and goes to
     * PicPuzzleActivity, and every other handled value selects one item.
     */
    public static int resourceType;
    /**
     * Read once in getResourceData: 18 and 19 pass 1 and 2 to rt0.a, and any other value loads
     * nothing.
     */
    public static int resourceFlag;
    private List<ResourceBean> mResourceBeanList;
    /**
     * Groups items by their day string during loading; it is cleared at the start of each load.
     */
    private Map<String, List<ResourceBean.ClassBean>> mTimeCategoryMap;
    private ResourceAdapter mResourceAdapter;
    /**
     * Together with tmpPos, gives the group index and the item index of the single selected item;
     * both start at 0.
     */
    private int mCurrentPos;
    /**
     * Path of the single selected item; empty or null means nothing is chosen, and jumpActivity
     * then refuses to continue.
     */
    private String mSelectPath;
    private d81 mResultAdapter;
    private int tmpPos;

    @Override
    public int onCreate() {
        return R.layout.activity_resource;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);

        mResourceBeanList = new ArrayList<>();
        mTimeCategoryMap = new HashMap<>();

        mCurrentPos = 0;
        tmpPos = 0;
        // The tip shows the minimum count: 2 for the multi-select mode and 1 otherwise, matching
        // the checks in jumpActivity.
        int maxSize = 1;
        if (resourceType == 9) {
            maxSize = 2;
        }
        mDataBinding.f.setText(getString(R.string.min_select_resource_tips, maxSize));
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.c.setOnClickListener(this);

        mDataBinding.d.setLayoutManager(new LinearLayoutManager(mContext));
        mResourceAdapter = new ResourceAdapter();
        mDataBinding.d.setAdapter(mResourceAdapter);
        mResourceAdapter.setOnItemClickListener(this);

        mDataBinding.e.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Keeps the chosen paths as plain strings, so removing or finding an item works by path
        // rather than by position.
        mResultAdapter = new d81();
        mDataBinding.e.setAdapter(mResultAdapter);
        // Clicks on the close icon of a chosen item reach onItemClickCallback as child clicks.
        mResultAdapter.addChildClickViewIds(R.id.ivResultClose);
        mResultAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getResourceData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivResourceBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivResourceConfirm) {
            jumpActivity();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A group row's item adapter sends item clicks here, while mResultAdapter sends close
        // clicks from the chosen list.
        if (adapter instanceof q71) {
            q71 classAdapter = (q71) adapter;
            ResourceBean.ClassBean classBean = classAdapter.getItem(position);
            if (resourceType == 9) {
                // Multi-select toggles the clicked item and adds or removes its path, so the
                // chosen list and the flags stay in step.
                if (classBean.isSelected()) {
                    classBean.setSelected(false);
                    mResultAdapter.remove(classBean.getPath());
                } else {
                    // Caps the selection at nine: with nine paths chosen, a tenth click only shows
                    // a toast and changes nothing.
                    if (mResultAdapter.getData().size() >= 9) {
                        ToastUtils.showShort(getString(R.string.max_select_resource_tips, 9));
                        return;
                    }
                    classBean.setSelected(true);
                    mResultAdapter.addData(classBean.getPath());
                }
                classAdapter.notifyItemChanged(position);
            } else {
                // position of the date group this item adapter belongs to
                int pos = classAdapter.a_4;
                // Clears the previous selection first. Within the same group, notifyDataSetChanged
                // below redraws both items. Across groups, the old group's row is redrawn through
                // the outer adapter. On the first click the pair is 0,0, so item 0 of group 0 is
                // merely set to unselected.
                if (mCurrentPos == pos) {
                    ResourceBean.ClassBean tempBean = classAdapter.getItem(tmpPos);
                    tempBean.setSelected(false);
                } else {
                    ResourceBean resourceBean1 = mResourceAdapter.getItem(mCurrentPos);
                    ResourceBean.ClassBean tempBean = resourceBean1.getClassBeanList().get(tmpPos);
                    tempBean.setSelected(false);
                    mResourceAdapter.notifyItemChanged(mCurrentPos);
                    mCurrentPos = pos;
                }
                classBean.setSelected(true);
                tmpPos = position;
                classAdapter.notifyDataSetChanged();
                mSelectPath = classBean.getPath();
                // In single mode the chosen list holds one path at index 0, which is added on the
                // first pick and replaced after that.
                if (mResultAdapter.getData().size() == 0) {
                    mResultAdapter.addData(classBean.getPath());
                } else {
                    mResultAdapter.setData(0, classBean.getPath());
                }
            }
        } else if (adapter instanceof d81) {
            d81 resultAdapter = (d81) adapter;
            if (view.getId() == R.id.ivResultClose) {
                if (resourceType == 9) {
                    // Clears the first item with the closed path in each group, then redraws every
                    // group, because the path alone does not say which group holds it.
                    for (ResourceBean resourceBean : mResourceAdapter.getData()) {
                        for (ResourceBean.ClassBean classBean : resourceBean.getClassBeanList()) {
                            if (classBean.getPath().equals(resultAdapter.getItem(position))) {
                                classBean.setSelected(false);
                                break;
                            }
                        }
                    }
                    mResourceAdapter.notifyDataSetChanged();
                } else {
                    // Single mode clears the item recorded by mCurrentPos and tmpPos, and empties
                    // mSelectPath so confirming now shows the minimum-count toast.
                    ResourceBean resourceBean = mResourceAdapter.getItem(mCurrentPos);
                    ResourceBean.ClassBean classBean = resourceBean.getClassBeanList().get(tmpPos);
                    classBean.setSelected(false);
                    mResourceAdapter.notifyItemChanged(mCurrentPos);
                    mSelectPath = "";
                }
                // Removed last because the loop above reads this position's path before it is
                // gone.
                resultAdapter.removeAt(position);
            }
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(Color.BLACK).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }

    private void getResourceData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = new ArrayList<>();
                // Any flag other than 18 or 19 keeps the empty list, so the screen shows no
                // groups.
                switch (resourceFlag) {
                    case 18:
                        list = rt0.a(mContext, 1);
                        break;
                    case 19:
                        list = rt0.a(mContext, 2);
                        break;
                }
                // Decrementing i after a removal checks the element that moved into that slot:
                // removing index 2 shifts index 3 down to 2, and i-- followed by i++ visits 2
                // again.
                for (int i = 0; i < list.size(); i++) {
                    if (!FileUtils.isFileExists(list.get(i).getPath())) {
                        list.remove(i--);
                    }
                }
                // The filtered list is passed to accept, which builds the groups.
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                mTimeCategoryMap.clear();
                for (SelectMediaEntity selectMediaEntity : list) {
                    // getDateAdded is multiplied as a long because it is in seconds: 1,700,000,000
                    // × 1000 is past the int range. The pattern ends in E, the weekday, so items
                    // from the same calendar day share one key.
                    String time = TimeUtils.millis2String(selectMediaEntity.getDateAdded() * 1000L, "yyyy\u5e74MM\u6708dd\u65e5 E");
                    List<ResourceBean.ClassBean> classBeanList;
                    if (mTimeCategoryMap.containsKey(time)) {
                        classBeanList = mTimeCategoryMap.get(time);
                    } else {
                        classBeanList = new ArrayList<>();
                        mTimeCategoryMap.put(time, classBeanList);
                    }
                    classBeanList.add(new ResourceBean.ClassBean(selectMediaEntity.getPath(), selectMediaEntity.getDuration()));
                }
                // HashMap key order is not defined, so the groups are appended unordered and
                // getSortShotBefore puts them in order before they are shown.
                for (String time : mTimeCategoryMap.keySet()) {
                    mResourceBeanList.add(new ResourceBean(time, mTimeCategoryMap.get(time)));
                }
                getSortShotBefore();
                // mResourceBeanList is only appended to, and this runs once from initData, so each
                // group appears once.
                mResourceAdapter.setNewInstance(mResourceBeanList);
            }
        });
    }


    private void getSortShotBefore() {
        // Parses each group's day string back into a Date with the same pattern and orders later
        // days first: when bean1 is earlier, it returns 1 and bean1 moves after bean2. No pair
        // compares as 0.
        Collections.sort(mResourceBeanList, new Comparator<ResourceBean>() {
            @Override
            public int compare(ResourceBean bean1, ResourceBean bean2) {
                Date dt1 = stringToDate(bean1.getTime(), "yyyy\u5e74MM\u6708dd\u65e5 E");
                Date dt2 = stringToDate(bean2.getTime(), "yyyy\u5e74MM\u6708dd\u65e5 E");
                if (dt1.before(dt2)) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Uses the ParsePosition overload, which returns null when the text does not match instead of
     * throwing ParseException. The formatter uses the default locale, the same one used to build
     * the strings.
     */
    public static Date stringToDate(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        ParsePosition pos = new ParsePosition(0);
        Date dateFormat = sdf.parse(time, pos);
        return dateFormat;
    }


    private void jumpActivity() {
        // Each target screen reads its input from a static field that is set just before it
        // starts. A resourceType not listed here makes the confirm click do nothing.
        switch (resourceType) {
            case 5:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                PicFilterActivity.picFilterPath = mSelectPath;
                startActivity(PicFilterActivity.class);
                break;
            case 9:
                if (mResultAdapter.getData().size() < 2) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 2));
                    return;
                }
                // Requires two or more paths; the upper limit of nine is enforced when items are
                // clicked.
                PicPuzzleActivity.picPuzzleList = mResultAdapter.getData();
                startActivity(PicPuzzleActivity.class);
                break;
            case 20:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                // Returns the chosen path to the caller under the key "selectPathData" instead of
                // opening another screen.
                Intent intent = new Intent();
                intent.putExtra("selectPathData", mSelectPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 4:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                PicTailorActivity.picTailorPath = mSelectPath;
                startActivity(PicTailorActivity.class);
                break;
            case 8:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                PicTonalActivity.picTonalPath = mSelectPath;
                startActivity(PicTonalActivity.class);
                break;
            case 6:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                PicTextActivity.picTextPath = mSelectPath;
                startActivity(PicTextActivity.class);
                break;
            case 36:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                PicFrameActivity.picFramePath = mSelectPath;
                startActivity(PicFrameActivity.class);
                break;
            case 7:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                PicPaintBrushActivity.picPaintBrushPath = mSelectPath;
                startActivity(PicPaintBrushActivity.class);
                break;
            case 13:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                VideoCutActivity.videoCutPath = mSelectPath;
                startActivity(VideoCutActivity.class);
                break;
            case 12:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                VideoTailorActivity.videoTailorPath = mSelectPath;
                // This target also gets the clip length, read from the file at confirm time.
                VideoTailorActivity.videoTailorDuration = MediaUtil.getDuration(mSelectPath);
                startActivity(VideoTailorActivity.class);
                break;
            case 10:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                VideoSpeedActivity.videoSpeedPath = mSelectPath;
                startActivity(VideoSpeedActivity.class);
                break;
            case 11:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                VideoInvertedActivity.videoInvertedPath = mSelectPath;
                startActivity(VideoInvertedActivity.class);
                break;
            case 16:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                VideoCompressActivity.videoCompressPath = mSelectPath;
                startActivity(VideoCompressActivity.class);
                break;
            case 15:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                VideoTextActivity.videoTextPath = mSelectPath;
                startActivity(VideoTextActivity.class);
                break;
            case 17:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                VideoGifActivity.videoGifPath = mSelectPath;
                startActivity(VideoGifActivity.class);
                break;
            case 14:
                if (TextUtils.isEmpty(mSelectPath)) {
                    ToastUtils.showShort(getString(R.string.min_select_resource_tips, 1));
                    return;
                }
                VideoSplitActivity.videoSplitPath = mSelectPath;
                startActivity(VideoSplitActivity.class);
                // Unlike the other screen targets, this one also closes the picker.
                finish();
                break;
        }
    }
}
