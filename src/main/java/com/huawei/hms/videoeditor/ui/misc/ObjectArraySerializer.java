/*
 * Writes an Object array as a JSON array through the serializer's SerializeWriter, one element at
 * a time. Elements whose runtime class equals componentClass use the serializer given at
 * construction. Other elements, subclasses included, get a serializer looked up from the
 * serializer's config by their own class, with their index passed as the field name.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;
import java.lang.reflect.Type;

public class ObjectArraySerializer implements ObjectSerializer {
    public final Class<?> componentClass;
    public final ObjectSerializer elementSerializer;

    public ObjectArraySerializer(Class<?> componentType, ObjectSerializer componentSerializer) {
        this.componentClass = componentType;
        this.elementSerializer = componentSerializer;
    }

    @Override
    public final void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        SerializeWriter out = serializer.out;
        // A null array goes to writeNull with WriteNullListAsEmpty, so that feature governs what
        // is written.
        if (object == null) {
            out.writeNull(SerializeFeature.WriteNullListAsEmpty);
            return;
        }
        Object[] array = (Object[]) object;
        int i = 0;
        int size = array.length;
        SerializeContext context = serializer.context;
        // The saved context is put back in the finally block, so it is restored even when an
        // element's serializer throws.
        serializer.setContext(context, object, fieldName, 0);
        try {
            // 91, 44 and 93 are the char codes of '[', ',' and ']'. A comma is written before
            // every element except the first.
            out.write(91);
            while (true) {
                int i2 = i;
                if (i2 >= size) {
                    break;
                }
                if (i2 != 0) {
                    out.write(44);
                }
                Object item = array[i2];
                if (item == null) {
                    // A null element becomes an empty string only when WriteNullStringAsEmpty is
                    // on and the array is a String[], using the writer's quote style. For example,
                    // {"a", null} then gives ["a",""], and otherwise ["a",null].
                    if (!out.isEnabled(SerializeFeature.WriteNullStringAsEmpty) || !(object instanceof String[])) {
                        out.writeRaw("null");
                    } else if (out.useSingleQuotes) {
                        out.writeStringWithSingleQuote("");
                    } else {
                        out.writeStringWithDoubleQuote("", (char) 0);
                    }
                } else if (item.getClass() == this.componentClass) {
                    this.elementSerializer.write(serializer, item, Integer.valueOf(i2), null, 0);
                } else {
                    serializer.config.getSerializer(item.getClass()).write(serializer, item, Integer.valueOf(i2), null, 0);
                }
                i = i2 + 1;
            }
            out.write(93);
        } finally {
            serializer.context = context;
        }
    }
}
