/*
 * An RSA key that reports itself as public and is built through the RsaKey constructors from
 * encoded bytes, from n and e, or with no arguments.
 */
package talletix;

import java.math.BigInteger;
import java.security.PublicKey;

public class RsaPublicKey extends RsaKey implements PublicKey {

    public RsaPublicKey(byte[] encoded) {
        super(encoded);
    }

    public RsaPublicKey(BigInteger n, BigInteger e) {
        super(n,e);
    }

    public RsaPublicKey() {
        super();
    }

    public boolean isPublic() {
        return true;
    }
}
