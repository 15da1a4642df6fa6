/*
 * Holds pluggable hooks used while serializing an object: key filters, conditions, string and
 * value transforms, value processors, tag handlers, serializers and post-processors. Items are
 * registered into per-kind lists. The check and transform methods run the hooks held by the given
 * SerializationContext first, then this chain's own. Checks stop at the first rejection, and
 * transforms pass each hook's output to the next.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ConverterChain {

    public List<PostProcessor> postProcessors;
    public List<ValueProcessor> valueProcessors;
    public List<ValueTransform> valueTransforms;
    public List<Condition> conditions;
    public List<TagHandler> tagHandlers;
    public List<StringTransform> stringTransforms;
    public List<KeyFilter> keyFilters;
    public List<Serializer> serializers;
    /**
     * Every hook list starts null and is created only when register adds the first item of its
     * kind. The methods below treat a null list as having no hooks.
     */
    public ConverterChain() {
        this.tagHandlers = null;
        this.serializers = null;
        this.conditions = null;
        this.valueTransforms = null;
        this.stringTransforms = null;
        this.keyFilters = null;
        this.postProcessors = null;
        this.valueProcessors = null;
    }

    /**
     * An item is tested against every kind separately, so an object implementing several hook
     * interfaces lands in each matching list. Null is ignored. Registering the same item twice
     * adds it twice, so it then runs twice.
     */
    public void register(ConverterItem converterItem) {
        if(converterItem == null) return;
        if(converterItem instanceof KeyFilter) {
            if(keyFilters == null) {
                keyFilters = new ArrayList<>();
            }
            keyFilters.add((KeyFilter) converterItem);
        }
        if(converterItem instanceof StringTransform) {
            if(stringTransforms == null) {
                stringTransforms = new ArrayList<>();
            }
            stringTransforms.add((StringTransform) converterItem);
        }
        if(converterItem instanceof ValueTransform) {
            if(valueTransforms == null) {
                valueTransforms = new ArrayList<>();
            }
            valueTransforms.add((ValueTransform) converterItem);
        }
        if(converterItem instanceof ValueProcessor) {
            if(valueProcessors == null) {
                valueProcessors = new ArrayList<>();
            }
            valueProcessors.add((ValueProcessor) converterItem);
        }
        if(converterItem instanceof Condition) {
            if(conditions == null) {
                conditions = new ArrayList<>();
            }
            conditions.add((Condition) converterItem);
        }
        if(converterItem instanceof TagHandler) {
            if(tagHandlers == null) {
                tagHandlers = new ArrayList<>();
            }
            tagHandlers.add((TagHandler) converterItem);
        }
        if(converterItem instanceof Serializer) {
            if(serializers == null) {
                serializers = new ArrayList<>();
            }
            serializers.add((Serializer) converterItem);
        }
        if(converterItem instanceof PostProcessor) {
            if(postProcessors == null) {
                postProcessors = new ArrayList<>();
            }
            postProcessors.add((PostProcessor) converterItem);
        }
    }

    /**
     * Returns true only if every condition of the context, and then of this chain, accepts; the
     * first false stops the loop. With no conditions on either side the result is true.
     */
    public boolean checkConditions(SerializationContext converterChain, Object obj, String str, Object obj2) {
        if(converterChain.conditions != null) {
            for(Condition condition : converterChain.conditions) {
                if(!condition.test(obj, str, obj2)) {
                    return false;
                }
            }
        }
        if(this.conditions != null) {
            for(Condition condition2 : this.conditions) {
                if(!condition2.test(obj, str, obj2)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean checkKeyFilters(SerializationContext converterChain, Object propertyObj, String str) {
        if(converterChain.keyFilters != null) {
            for(KeyFilter keyFilter : converterChain.keyFilters) {
                // Unlike conditions, key filters also receive the context itself as their first
                // argument.
                if(!keyFilter.accept(converterChain, propertyObj, str)) {
                    return false;
                }
            }
        }
        if(this.keyFilters != null) {
            for(KeyFilter keyFilter2 : this.keyFilters) {
                if(!keyFilter2.accept(converterChain, propertyObj, str)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Transforms are chained: each receives the string produced by the one before, with context
     * transforms first. For example, if the context appends a and this chain appends b, the key x
     * becomes xab. With no transforms the input is returned unchanged.
     */
    public String transformString(SerializationContext converterChain, Object obj, String str, Object obj2) {
        String str2;
        if(converterChain.stringTransforms != null) {
            str2 = str;
            for(StringTransform transform : converterChain.stringTransforms) {
                str2 = transform.transform(obj, str2, obj2);
            }
        } else {
            str2 = str;
        }
        if(this.stringTransforms != null) {
            for(StringTransform stringTransform2 : this.stringTransforms) {
                str2 = stringTransform2.transform(obj, str2, obj2);
            }
            return str2;
        }
        return str2;
    }

    /**
     * Formats the value first. It then runs the context's value transforms, this chain's value
     * transforms, the context's value processors and this chain's value processors, in that order,
     * each on the previous result. A null value skips the formatting step but still passes through
     * every hook.
     */
    public Object transformValue(SerializationContext converterChain, FormatInfo formatInfo, Object str, String str2, Object pageInfo, int i) {
        if(pageInfo != null) {
            Feature feature = Feature.WriteNonStringValueAsString;
            // Numbers and booleans are written as strings when WriteNonStringValueAsString is on.
            // The feature can come from the writer's features for this call or from the field's
            // own options mask.
            if((Feature.isEnabled(converterChain.writer.features, i, feature) || (formatInfo != null && (((ConfigOptions) formatInfo.options).features & feature.mask) != 0))
                    && ((pageInfo instanceof Number) || (pageInfo instanceof Boolean))) {
                // Only numbers use the field's format pattern; for example, the pattern 0.00 turns
                // 3.14159 into 3.14. A boolean such as true becomes the string true.
                String format = ((pageInfo instanceof Number) && formatInfo != null) ? (String) formatInfo.format : null;
                if(format != null) {
                    pageInfo = new DecimalFormat(format).format(pageInfo);
                } else {
                    pageInfo = pageInfo.toString();
                }
            } else if(formatInfo != null && ((ConfigOptions) formatInfo.options).rawJson) {
                // Raw JSON text is parsed back into an object
                pageInfo = JsonUtils.parse((String) pageInfo);
            }
        }
        if(converterChain.valueTransforms != null) {
            for(ValueTransform transform : converterChain.valueTransforms) {
                pageInfo = transform.apply(str, str2, pageInfo);
            }
        }
        if(this.valueTransforms != null) {
            for(ValueTransform transform2 : this.valueTransforms) {
                pageInfo = transform2.apply(str, str2, pageInfo);
            }
        }
        if(converterChain.valueProcessors != null) {
            for(ValueProcessor valueProcessor : converterChain.valueProcessors) {
                pageInfo = valueProcessor.process(formatInfo, str, str2, pageInfo);
            }
        }
        if(this.valueProcessors != null) {
            Iterator<ValueProcessor> it = this.valueProcessors.iterator();
            Object obj4 = pageInfo;
            while(it.hasNext()) {
                obj4 = it.next().process(formatInfo, str, str2, obj4);
            }
            pageInfo = obj4;
        }
        return pageInfo;
    }
}
