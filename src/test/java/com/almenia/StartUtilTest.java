/*
 * Pins the shape of StartUtil.logTag's messages. It reads the last entry ShadowLog holds for
 * StartUtil.TAG and splits it on line breaks. The no-argument form gives three lines with the
 * calling test on the second. The one-argument form gives five lines, with the caller on the
 * fourth and the object on the fifth.
 */
package com.almenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartUtilTest {
    @Before
    public void setUp() {
        // Cleared so entries from earlier tests cannot be read as the last log.
        ShadowLog.clear();
    }

    private String[] lastLog() {
        var logs = ShadowLog.getLogsForTag(StartUtil.TAG);
        // Fails with an index error if nothing was logged under the tag.
        return logs.get(logs.size() - 1).msg.split("\n");
    }

    @Test
    public void logsTheCallerAndItsCaller() {
        StartUtil.logTag();
        String[] lines = lastLog();
        assertEquals(3, lines.length);
        assertTrue(lines[1], lines[1].contains("StartUtilTest.logsTheCallerAndItsCaller"));
    }

    @Test
    public void logsThreeStackLinesAndTheObject() {
        StartUtil.logTag(7);
        String[] lines = lastLog();
        assertEquals(5, lines.length);
        assertTrue(lines[3], lines[3].contains("StartUtilTest.logsThreeStackLinesAndTheObject"));
        assertEquals("Integer = 7", lines[4]);
        // A null argument is labelled "object"; an array is labelled with its class and its
        // elements joined by ", ".
        StartUtil.logTag(null);
        assertEquals("object = null", lastLog()[4]);
        StartUtil.logTag(new String[] {"a", "b"});
        assertEquals("class java.lang.String[] = a, b", lastLog()[4]);
    }
}
