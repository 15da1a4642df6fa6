// Stand-in for the Huawei video-editor AI kit's remote model (not served): a model known by name.
package com.huawei.hms.videoeditor.ai.download;

public abstract class AIRemoteModel {
    private final String modelName;

    protected AIRemoteModel(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }
}
