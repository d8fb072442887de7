/*
 * Wraps a SharedPreferences store and one editor that is created in the constructor. Subclasses
 * encrypt and decrypt values through an Encryptor with an optional key prefix, and commit flushes
 * the queued edits asynchronously.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")
public abstract class BasePreferences {
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	public Encryptor encryptor;
	public String keyPrefix = "";

	public BasePreferences(SharedPreferences prefs) {
		this.keyPrefix = "";

		if (prefs == null) {
			throw new IllegalArgumentException("Need to initialize SharedChamber.ChamberBuilder first");
		}
		this.prefs = prefs;
		// A single editor serves the whole object, so edits from every call pile up until commit
		// applies them.
		editor = this.prefs.edit();
	}

	public SharedPreferences.Editor getEditor() {
		if (editor == null) {
			throw new IllegalArgumentException("Need to initialize SharedChamber.ChamberBuilder first");
		}
		return editor;
	}

	public String encryptValue(String value) {
		// setEncryptor must be called first. The prefix, empty by default, is prepended to the
		// plaintext before encryption.
		return encryptor.encrypt(keyPrefix + value);
	}

	public String decryptValue(String value) {
		return encryptor.decrypt(value);
	}

	public void commit() {
		getEditor().apply();
	}

	public void setEncryptor(Encryptor e) {
		encryptor = e;
	}
}
