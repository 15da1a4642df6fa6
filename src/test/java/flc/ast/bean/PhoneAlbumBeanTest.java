/*
 * Checks two list behaviours of PhoneAlbumBean. A ClassBean rebuilt with the same path but another
 * status counts as equal for `contains` and `remove`, while one with another path does not.
 * `lightCopy` gives its own list holding the same ClassBean objects, so removing from the copy
 * leaves the group's list whole.
 */
package flc.ast.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PhoneAlbumBeanTest {

    /**
     * Only path and type vary between test items; every other constructor argument is fixed.
     */
    private static PhoneAlbumBean.ClassBean item(String path, int type) {
        return new PhoneAlbumBean.ClassBean(path, "", "", 1, 0, type, "", 0);
    }

    @Test
    public void reloadedItemIsFoundAndRemovedByPath() {
        List<PhoneAlbumBean.ClassBean> queue = new ArrayList<>(Arrays.asList(item("/a.jpg", 18)));
        PhoneAlbumBean.ClassBean reloaded = item("/a.jpg", 18);
        // A changed status must not stop the match: `contains` and `remove` go through `equals`,
        // so this proves `equals` ignores status.
        reloaded.setStatus(1);

        assertTrue(queue.contains(reloaded));
        assertFalse(queue.contains(item("/b.jpg", 18)));
        assertTrue(queue.remove(reloaded));
        assertTrue(queue.isEmpty());
    }

    @Test
    public void filteringALightCopyLeavesTheGroupWhole() {
        PhoneAlbumBean.ClassBean image = item("/a.jpg", 18);
        PhoneAlbumBean group = new PhoneAlbumBean("2024/05/01",
                new ArrayList<>(Arrays.asList(image, item("/b.mp4", 19))));

        PhoneAlbumBean copy = group.lightCopy();
        // Index 1 is the `/b.mp4` item; the group still holding 2 shows the copy's list is a
        // separate list, and `assertSame` shows its items are not cloned.
        copy.getClassBeanList().remove(1);

        assertEquals(2, group.getClassBeanList().size());
        assertSame(image, copy.getClassBeanList().get(0));
    }
}
