/*
 * Builds the key by appending the model name and then str to whatever sb already holds, and
 * returns map's value for it.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;

import java.util.Map;

public final class ModelLookup {
    public static Object lookupModelEntry(AIRemoteModel model, StringBuilder sb, String str, Map map) {
        sb.append(model.getModelName());
        sb.append(str);
        return map.get(sb.toString());
    }
}
