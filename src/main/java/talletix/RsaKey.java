/*
 * Holds RSA values n and e and turns them to and from a length-prefixed byte encoding; the byte
 * constructor is the inverse of getEncoded.
 */
package talletix;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.Key;

/**
 * An RSA key: the modulus n and the exponent e, encoded in that order, each as a 4-byte
 * big-endian length followed by its bytes.<br>
 */
public class RsaKey implements Key {
    /**
     * Both are null after the no-argument constructor until a subclass sets them.
     */
    protected BigInteger n, e;

    /** Reads back a key from what getEncoded writes. */
    public RsaKey(byte[] encoded) {
        // ByteBuffer reads big-endian by default, matching the order getEncoded writes.
        ByteBuffer buf = ByteBuffer.wrap(encoded);
        n = readNumber(buf);
        e = readNumber(buf);
    }

    public RsaKey(BigInteger n, BigInteger e) {
        this.n = n;
        this.e = e;
    }

    public RsaKey() {
    }

    private static BigInteger readNumber(ByteBuffer buf) {
        // A negative length throws NegativeArraySizeException and too few bytes throw
        // BufferUnderflowException; trailing bytes after e are ignored.
        byte[] number = new byte[buf.getInt()];
        buf.get(number);
        // Two's complement: 3233 is 0c a1, and 128 is stored as 00 80, so the sign byte keeps it
        // positive on reading back.
        return new BigInteger(number);
    }

    public String getAlgorithm() {
        return "RSA";
    }

    public String getFormat() {
        return "RAW";
    }

    /** Gets the encoding, or null for a key with no values. */
    public byte[] getEncoded() {
        if (n == null || e == null)
            return null;
        byte[] nb = n.toByteArray();
        byte[] eb = e.toByteArray();
        // Eight bytes cover the two length prefixes, so 3233 and 17 take 8 + 2 + 1 = 11 bytes.
        return ByteBuffer.allocate(8 + nb.length + eb.length)
            .putInt(nb.length).put(nb).putInt(eb.length).put(eb).array();
    }

    /**
     * The RsaPublicKey test shows that class answering true instead.
     */
    public boolean isPublic() {
        return false;
    }
}
