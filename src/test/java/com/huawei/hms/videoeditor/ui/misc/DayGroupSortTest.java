package com.huawei.hms.videoeditor.ui.misc;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.PhoneAlbumBean;

import org.junit.Test;

public class DayGroupSortTest {

    @Test
    public void dayGroupsComeNewestFirst() {
        List<PhoneAlbumBean> groups = new ArrayList<>();
        for (String day : new String[]{"2023/12/31", "2024/05/01", "2024/01/15"}) {
            groups.add(new PhoneAlbumBean(day, new ArrayList<>()));
        }

        me1.b(groups);

        assertEquals("2024/05/01", groups.get(0).getDate());
        assertEquals("2024/01/15", groups.get(1).getDate());
        assertEquals("2023/12/31", groups.get(2).getDate());
    }
}
