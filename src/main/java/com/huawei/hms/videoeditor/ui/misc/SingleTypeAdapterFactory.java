/*
 * A Gson factory that serves one stored adapter for exactly one type. create returns the adapter
 * when the requested TypeToken equals the stored one, and null otherwise, which lets Gson move on
 * to its next factory.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class SingleTypeAdapterFactory implements TypeAdapterFactory
{

    public final TypeToken typeToken;

    public final TypeAdapter delegateAdapter;

    public SingleTypeAdapterFactory(TypeToken typeToken, TypeAdapter typeAdapter)
    {
        this.typeToken = typeToken;
        this.delegateAdapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken)
    {
        return typeToken.equals(this.typeToken) ? this.delegateAdapter : null;
    }

}
