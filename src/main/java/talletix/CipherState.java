/*
 * Holds a cipher mode's working state: a 16-byte block, chain and tail plus a counter, all zeroed
 * when constructed.
 */
package talletix;

/** Class to handle state of cipher mode. */
class CipherState {
    public byte[] block = new byte[16];
    public byte[] chain = new byte[16];
    public int count;
    public byte[] tail;

    public CipherState() {
        Utils.fill(block, (byte)0);
        Utils.fill(chain, (byte)0);
        count = 0;
        tail = new byte[16];
    }

    /**
     * A deep copy whose arrays are separate, so changing the clone leaves this state untouched.
     */
    public Object clone() {
        CipherState c = new CipherState();
        c.count=count;
        System.arraycopy(block,0,c.block,0,16);
        System.arraycopy(chain,0,c.chain,0,16);
        System.arraycopy(tail,0,c.tail,0,16);
        return c;
    }
}
