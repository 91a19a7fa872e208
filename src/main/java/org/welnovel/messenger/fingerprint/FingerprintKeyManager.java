/*
 * Creates and reads the current account's RSA signing key in the Android KeyStore, taking the
 * alias and a done flag from FingerprintPrefs for the selected user's client id. createKey
 * generates a key pair that requires user authentication and records the flag, so later calls with
 * shouldReCreate false do nothing. createSignature loads that private key into a SHA256withRSA
 * Signature ready to sign, which the authenticators wrap in a CryptoObject. Each lookup reads
 * UserConfig.selectedAccount at call time, so switching account switches the key used.
 */
package org.welnovel.messenger.fingerprint;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.FingerprintPrefs;
import org.welnovel.messenger.UserConfig;

@RequiresApi(api = 23)
public class FingerprintKeyManager {

    private static volatile FingerprintKeyManager instance;

    static FingerprintKeyManager getInstance() {
        if (instance == null) {
            synchronized (FingerprintKeyManager.class) {
                if (instance == null) {
                    instance = new FingerprintKeyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Example: a user with no flag gets a key and the flag set to KEY; the next call with false
     * skips; resetKey passes true and generates again under the same alias.
     */
    void createKey(Context context, boolean shouldReCreate) {

        if (context == null) {
            throw new RuntimeException("context can not be null");
        }

        try {
            if (TextUtils.isEmpty(FingerprintPrefs.getInstance().getKeyFlag(UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId())) || shouldReCreate) {
                // 生成key
                KeyPairGenerator keyGen = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                keyGen.initialize(new KeyGenParameterSpec
                        .Builder(FingerprintPrefs.getKeyAlias(UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId()), KeyProperties.PURPOSE_SIGN)
                        .setKeySize(1024)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .setDigests(KeyProperties.DIGEST_SHA256)
                        .setUserAuthenticationRequired(true)
                        .build());
                FileLog.debug("KeyStoreUtils---create newkey");
                keyGen.generateKeyPair();
                FingerprintPrefs.getInstance().setKeyFlag(UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId(), "KEY");
            }
        } catch (InvalidAlgorithmParameterException e) {
            // A bad parameter spec is rethrown unchecked, while a missing algorithm or provider is
            // only printed; the flag then stays empty, so the next call tries again.
            throw new RuntimeException(e);
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null on any listed failure, including a permanently invalidated key, whose exception
     * is an InvalidKeyException; callers get the null rather than an exception.
     */
    Signature createSignature() {

        try {
            Signature sign = Signature.getInstance("SHA256withRSA");
            KeyStore mKeyStore = KeyStore.getInstance("AndroidKeyStore");
            mKeyStore.load(null);
            PrivateKey pk = (PrivateKey) mKeyStore.getKey(FingerprintPrefs.getKeyAlias(UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId()), null);
            sign.initSign(pk);
            return sign;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }
}
