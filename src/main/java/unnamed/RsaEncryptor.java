/*
 * Encrypts a string with RSA under a fixed public key and returns the ciphertext as Base64 text,
 * or null when any step throws. The key is rebuilt from its Base64 modulus and exponent on every
 * call. Failures are logged under the rsa_at tag rather than thrown.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaEncryptor {

    public static String encrypt(String data) {

        String modulus = "yLTrV0famdtLx4+ewt1bnbBoGg2xRhvP4cmHxNhfcqDnw0Ta5sCfaCQ509BzasmjMhe9aaNkdwg6zNjTc9cB+M/RQOBIPKARkgfv6siHroqo3wEAQD+5fZYa636eHZCQ+spIas3YuDOHKcjPgfbj0ex+VrT/BVOZcC5GpmwDqsE=";
        String public_key_exponent = "AQAB";

        try {
            byte[] modulusBytes = Base64.decode(modulus, Base64.DEFAULT);
            byte[] exponentBytes = Base64.decode(public_key_exponent, Base64.DEFAULT);
            // Signum 1 reads the decoded bytes as an unsigned big-endian number, so a high first
            // byte cannot make the modulus negative.
            BigInteger mod = new BigInteger(1, modulusBytes);
            BigInteger exp = new BigInteger(1, exponentBytes);

            RSAPublicKeySpec rsaPubKey = new RSAPublicKeySpec(mod, exp);

            try {
                KeyFactory fact = KeyFactory.getInstance("RSA");
                PublicKey pubKey = fact.generatePublic(rsaPubKey);
                // PKCS#1 v1.5 padding takes 11 bytes, so the input may be at most the modulus
                // length in bytes minus 11. Longer input makes doFinal throw
                // IllegalBlockSizeException, and the method then returns null.
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
                cipher.init(Cipher.ENCRYPT_MODE, pubKey);
                // UTF-32LE spends four bytes per code point, so a 20-character string already
                // needs 80 bytes of the block.
                byte[] result = cipher.doFinal(data.getBytes("UTF-32LE"));
                // Base64.DEFAULT wraps the output into lines ending in newlines, so the returned
                // text contains line breaks.
                return Base64.encodeToString(result, Base64.DEFAULT);

            } catch (NoSuchAlgorithmException e) {
                Log.i("rsa_at", "error on encrpting : " + e.getMessage());
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                Log.i("rsa_at", "error on encrpting : " + e.getMessage());
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                Log.i("rsa_at", "error on encrpting : " + e.getMessage());
                e.printStackTrace();
            } catch (BadPaddingException e) {
                Log.i("rsa_at", "error on encrpting : " + e.getMessage());
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                Log.i("rsa_at", "error on encrpting : " + e.getMessage());
                e.printStackTrace();
            } catch (InvalidKeySpecException e) {
                Log.i("rsa_at", "error on encrpting : " + e.getMessage());
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                Log.i("rsa_at", "error on encrpting : " + e.getMessage());
                e.printStackTrace();
            }
        } catch (Exception e) {
            Log.i("rsa_at", "error general  encrpting : " + e.getMessage());
            e.printStackTrace();
        }

        Log.i("rsa_at", "  encrpting text in null: ");
        return null;
    }
}
