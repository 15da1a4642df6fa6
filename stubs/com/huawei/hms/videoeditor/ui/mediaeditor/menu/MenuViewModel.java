// Stand-in for the Huawei video editor UI's menu view model (the editor is not served): it keeps
// the last AI video-selection result with the item, lane and asset it was asked for.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;
import com.huawei.hms.videoeditor.ui.common.bean.MediaData;

public class MenuViewModel {
    public volatile Object[] selection;

    public static void onVideoSelectionResult(MenuViewModel model, MediaData mediaData, HVEVideoLane lane,
            HVEAsset asset, long resultId) {
        model.selection = new Object[]{mediaData, lane, asset, resultId};
    }
}
