/*
 * Checks that the boolean and number inputs read their values live from handles made by
 * NativeInputs, so a later NativeInputs.set shows through getValue. It also checks that toString
 * gives the class name, the input name and a newline.
 */
package app.rive.runtime.kotlin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rive.NativeInputs;

@RunWith(RobolectricTestRunner.class)
public class StateMachineInputTest {
    @Test
    public void eachInputReadsItsValueThroughItsNative() {
        long playing = NativeInputs.create("playing", true);
        long level = NativeInputs.create("level", 0.5f);
        // A trigger carries no value, so its handle is created with null and only its toString is
        // checked.
        long hit = NativeInputs.create("hit", null);
        StateMachineBooleanInput booleanInput = new StateMachineBooleanInput(playing);
        StateMachineNumberInput numberInput = new StateMachineNumberInput(level);

        assertTrue(booleanInput.getValue());
        assertEquals(0.5f, numberInput.getValue(), 0f);
        NativeInputs.set(playing, false);
        NativeInputs.set(level, 3f);
        assertFalse(booleanInput.getValue());
        assertEquals(3f, numberInput.getValue(), 0f);
        assertEquals("StateMachineBooleanInput playing\n", booleanInput.toString());
        assertEquals("StateMachineTriggerInput hit\n", new StateMachineTriggerInput(hit).toString());
    }
}
