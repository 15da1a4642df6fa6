package com.huawei.hms.videoeditor.ui.misc;

import java.util.List;

import flc.ast.bean.TextBean;

/** Adds a colour choice ("#RRGGBB") to a list. */
public class d21 {
    /**
     * Duplicates are kept; a malformed string only fails when c21 parses it.
     */
    public static void a(String color, List<TextBean> list) {
        list.add(new TextBean(color));
    }
}
