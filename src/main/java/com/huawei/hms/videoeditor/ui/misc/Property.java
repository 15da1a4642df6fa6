package com.huawei.hms.videoeditor.ui.misc;

/**
 * Meta data about a property, which may be used as a query parameter.
 */
public class Property {
    /**
     * Ordinal, name and column name are stored as given and not checked.
     */
    public final int ordinal;
    public final Class<?> type;

    public final String name;

    public final boolean primaryKey;

    public final String columnName;

    /**
     * 构造函数
     */
    public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        this.ordinal = ordinal;
        this.type = type;
        this.name = name;
        this.primaryKey = primaryKey;
        this.columnName = columnName;
    }

    /**
     * Builds an equality condition with one bound parameter, so the value is not inlined into the
     * SQL.
     */
    public QueryCondition eq(Object value) {
        return new QueryCondition.PropertyCondition(this, "=?", value);
    }

}
