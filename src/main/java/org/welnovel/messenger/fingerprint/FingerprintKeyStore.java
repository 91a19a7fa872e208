/*
 * Wraps a lazily created singleton around the AndroidKeyStore instance, used to make a cipher
 * object and to tell whether the current user's signing key is still usable.
 * BiometricPromptAuthenticator calls isKeyInvalidated before prompting, so a key voided by a
 * fingerprint change leads to the fallback handler instead of a prompt.
 */
package org.welnovel.messenger.fingerprint;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.welnovel.messenger.FingerprintPrefs;
import org.welnovel.messenger.UserConfig;

@RequiresApi(api = 23)
public class FingerprintKeyStore {

    private KeyStore keyStore;
    private static volatile FingerprintKeyStore instance;

    private FingerprintKeyStore() {
        try {
            // If the store type is unavailable, the exception is only printed and keyStore stays
            // null.
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
    }

    static FingerprintKeyStore getInstance() {

        if (instance == null) {
            synchronized (FingerprintKeyStore.class) {
                if (instance == null) {
                    instance = new FingerprintKeyStore();
                }
            }
        }
        return instance;
    }

    Cipher createCipher() {
        try {
            // Returns null rather than throwing when the transformation is not supported.
            return Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Probes the current user's RSA key by initialising a signature for signing. Returns true
     * only on KeyPermanentlyInvalidatedException; every other key or store failure is rethrown
     * unchecked.
     */
    boolean isKeyInvalidated(Signature signature) {

        try {
            // Loading with null reads the platform-backed store without a stream or password, and
            // this is repeated on each probe.
            this.keyStore.load(null);
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(FingerprintPrefs.getKeyAlias(UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId()), null);
            // A null signature is replaced only locally; the caller's reference stays null.
            if (signature == null) {
                signature = Signature.getInstance("SHA256withRSA");
            }
            signature.initSign(privateKey);
            return false;
        } catch (KeyPermanentlyInvalidatedException ex) {
            return true;
        } catch (KeyStoreException
                | CertificateException
                | UnrecoverableKeyException
                | IOException
                | NoSuchAlgorithmException
                | InvalidKeyException ex) {
            throw new RuntimeException("Failed to init Signature", ex);
        }
    }
}
