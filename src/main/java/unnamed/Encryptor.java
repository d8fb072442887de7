package unnamed;

/**
 * Turns a stored preference value into its encrypted form and back.
 */
public interface Encryptor {

    String encrypt(String value);

    String decrypt(String value);
}
