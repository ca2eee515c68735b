/*
 * Checks that the ContentBean held by the CacheFileManager singleton is parsed from its embedded
 * content into four populated lists: electricity, appliance power usage, power-saving tips and
 * power tips.
 */
package unnamed;

import com.zentevan.enttrace.entity.ContentBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ContentBeanParseTest {

    @Test
    public void embeddedContentParsesIntoItsFourLists() {
        ContentBean content = CacheFileManager.INSTANCE.getContentBean();
        // The first electricity entry is expected to carry index 1.
        assertEquals(1, content.getElectricity().get(0).getIndex());
        // prices are JSON numbers read into text
        assertEquals("0.617", content.getElectricity().get(0).getPrice());
        assertFalse(content.getAppliancePowerUsage().get(0).getPower().isEmpty());
        assertFalse(content.getPowerSavingTips().isEmpty());
        assertFalse(content.getPowerTips().get(0).getContent().isEmpty());
    }
}
