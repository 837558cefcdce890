/*
 * Scans the compiled command package for top-level classes that directly extend TL1_Message_Def
 * and loads each one. For each class it takes the StagingBlock of the static cmdInput and builds
 * an AidWidget for every AidDef in it. Failures are collected per class instead of stopping at the
 * first, and the count of widgets built guards against a scan that finds nothing.
 */
package craft.base.fwk.tl1.cmds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import craft.base.fwk.tl1.AidDef;
import craft.base.fwk.tl1.AidWidget;
import craft.base.fwk.tl1.CommandInput;
import craft.base.fwk.tl1.StagingBlock;

/**
 * Every command class loads (its static block builds its AID groups from AidDefinitions), and
 * every AID it stages can be picked in an AidWidget, as the dialogs do.
 */
public class CommandClassesTest {

    @Test
    public void everyCommandLoadsAndEveryStagedAidCanBePicked() throws Exception {
        // Lists the directory holding RTRV_HDR.class, so the classes must sit on disk as files
        // rather than packed in a jar.
        File dir = new File(RTRV_HDR.class.getResource("RTRV_HDR.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<String>();
        int widgets = 0;
        for (String file : dir.list()) {
            // Names containing $ are nested or anonymous classes and are skipped.
            if (!file.endsWith(".class") || file.contains("$")) {
                continue;
            }
            String name = file.substring(0, file.length() - ".class".length());
            try {
                Class<?> cmd = Class.forName("craft.base.fwk.tl1.cmds." + name);
                // Only direct subclasses are checked; classes with any other superclass are
                // skipped.
                if (!cmd.getSuperclass().getName().endsWith("TL1_Message_Def")) {
                    continue;
                }
                StagingBlock staging = ((CommandInput)cmd.getField("cmdInput").get(null)).getStagingBlock();
                for (int i = 0; staging != null && i < staging.getAidDefCount(); i++) {
                    AidDef aidDef = staging.getAidDef(i);
                    assertTrue(name, aidDef.getAidCount() > 0);
                    assertNotNull(name, new AidWidget(aidDef, 1, true).toString());
                    widgets++;
                }
            } catch (Throwable t) {
                failures.add(name + ": " + t);
            }
        }
        assertEquals(new ArrayList<String>(), failures);
        // More than 100 widgets shows the scan really reached the command classes.
        assertTrue(widgets > 100);
    }
}
