/*
 * Checks that a new CipherState starts with zeroed 16-byte block and chain arrays, and that clone
 * copies count and gives the copy its own arrays.
 */
package talletix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CipherStateTest {
    @Test
    public void startsZeroedAndClonesIntoItsOwnArrays() {
        CipherState state = new CipherState();
        assertArrayEquals(new byte[16], state.block);
        assertArrayEquals(new byte[16], state.chain);
        state.count = 5;
        state.block[0] = 1;
        state.chain[1] = 2;
        state.tail[2] = 3;
        // Setting the original's arrays to 9 after this leaves the copy's values, so the arrays
        // are copied, not shared.
        CipherState copy = (CipherState) state.clone();
        state.block[0] = state.chain[1] = state.tail[2] = 9;
        assertEquals(5, copy.count);
        assertEquals(1, copy.block[0]);
        assertEquals(2, copy.chain[1]);
        assertEquals(3, copy.tail[2]);
    }
}
