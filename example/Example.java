/*
 * Runs each library part once and prints the result: a caller-defined XOR stream cipher over
 * "hello", an RSA key encoded and read back, a pushback stream, and the native device builder
 * falling back to a Java class and then refusing a required slot. Byte results go through one
 * HexOutputStream over System.out, which is flushed after each write before println ends the line.
 */
import COM.rsa.jsafe.JSAFE_DeviceBuilderNative;
import COM.rsa.jsafe.JSAFE_UnimplementedException;
import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.util.Arrays;
import javax.crypto.spec.SecretKeySpec;
import talletix.AbstractStreamCipher;
import talletix.CryptoException;
import talletix.HexOutputStream;
import talletix.PushbackStream;
import talletix.RsaPublicKey;

/**
 * Runs each part of the library once. From the project folder, after `mvn -B -q compile`:
 * java -cp target/classes -Djava.library.path=target/native example/Example.java
 */
public class Example {

    /** A caller's own stream cipher: XOR with the key bytes in turn. */
    static class XorCipher extends AbstractStreamCipher {
        /**
         * Index of the next key byte, counted across every byte since the last initCipher, so with
         * key {1, 2, 3} bytes 0 and 3 both use 1.
         */
        private int pos;

        XorCipher() throws CryptoException {
            super();
        }

        /**
         * Relies on a block size of one, so each call gets one byte; getKey() is null until
         * setKey, so this needs a key first. Example: 'h' is 0x68, and 0x68 ^ 1 = 0x69.
         */
        public byte[] transformBlock(byte[] in) {
            byte[] k = getKey().getEncoded();
            return new byte[] {(byte) (in[0] ^ k[pos++ % k.length])};
        }

        /**
         * XOR undoes itself, so both directions are the same operation.
         */
        public byte[] transformBlockAlt(byte[] in) {
            return transformBlock(in);
        }

        public String getName() {
            return "XOR";
        }

        /**
         * Restarts the key from its first byte; the stream cipher tests show a new key re-runs
         * this.
         */
        public void initCipher() {
            pos = 0;
        }
    }

    public static void main(String[] args) throws Exception {
        HexOutputStream hex = new HexOutputStream(System.out);

        XorCipher cipher = new XorCipher();
        cipher.setKey(new SecretKeySpec(new byte[] {1, 2, 3}, "XOR"));
        System.out.print(cipher.getName() + " of \"hello\": ");
        // "hello" is 68 65 6c 6c 6f, XORed with 1 2 3 1 2, which prints 69676f6d6d.
        hex.write(cipher.processBlocks("hello".getBytes("UTF-8")));
        hex.flush();
        System.out.println();

        RsaPublicKey key = new RsaPublicKey(BigInteger.valueOf(3233), BigInteger.valueOf(17));
        RsaPublicKey read = new RsaPublicKey(key.getEncoded());
        System.out.print(read.getAlgorithm() + " " + read.getFormat() + " key read back: ");
        hex.write(read.getEncoded());
        hex.flush();
        System.out.println();

        // The capacity of 4 leaves room for the two bytes of "un", which are read ahead of the
        // stream, giving "unstream".
        PushbackStream in = new PushbackStream(new ByteArrayInputStream("stream".getBytes("UTF-8")), 4);
        in.unread("un".getBytes("UTF-8"));
        System.out.println("pushback: " + new String(in.readAllBytes(), "UTF-8"));

        String names[] = {"NullOutput"};
        String interfaceNames[] = {"java.io.OutputStream"};
        String javaClassNames[] = {"talletix.NullOutputStream"};
        JSAFE_DeviceBuilderNative builder = new JSAFE_DeviceBuilderNative();
        // The slot is not required and "Java" is the only fallback, so the Java class
        // NullOutputStream is expected to fill it.
        Object devices[] = builder.buildDevices(names, new boolean[] {false}, interfaceNames,
            javaClassNames, null, new String[] {"Java"});
        System.out.println("device: " + devices[0].getClass().getName()
            + " from " + Arrays.toString(builder.getSourceTypes()));
        try {
            // A required slot takes only a native device, so this call throws "Cannot
            // instantiate." instead of using the Java class.
            builder.buildDevices(names, new boolean[] {true}, interfaceNames, javaClassNames, null,
                new String[] {"Java"});
        } catch (JSAFE_UnimplementedException e) {
            System.out.println("required: " + e.getMessage());
        }
    }
}
